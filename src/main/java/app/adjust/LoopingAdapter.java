/*
 * Presents a wrapped adapter as an endless list while the AutoScrollRecyclerView's loopEnabled is
 * on. It reports Integer.MAX_VALUE items and folds each position back into the wrapped range
 * before delegating. View creation, observers and stable ids are forwarded, so the wrapped adapter
 * drives both binding and change notices.
 */
package app.adjust;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.allfunctions.AllViews.AutoScrollRecyclerView;

// Wraps another adapter and repeats its items endlessly while looping is enabled
public final class LoopingAdapter extends RecyclerView.Adapter {
    /**
     * Both fields must be set before the adapter is used. With looping on and at least one item,
     * getItemCount reports Integer.MAX_VALUE and wrapPosition maps each position back into range.
     */
    public RecyclerView.Adapter adapter;
    public AutoScrollRecyclerView recyclerView;

    /**
     * Only positions at or past the real count are folded: with 5 items, position 12 gives 12 % 5
     * = 2. An empty wrapped adapter makes getItemCount report 0, so no position reaches the
     * modulo.
     */
    public final int wrapPosition(int position) {
        if (this.recyclerView.loopEnabled) {
            int itemCount = this.adapter.getItemCount();
            if (position >= itemCount) {
                return position % itemCount;
            }
        }
        return position;
    }

    @Override
    public final int getItemCount() {
        return this.recyclerView.loopEnabled && this.adapter.getItemCount() > 0 ? Integer.MAX_VALUE : this.adapter.getItemCount();
    }

    @Override
    public final long getItemId(int i) {
        return this.adapter.getItemId(wrapPosition(i));
    }

    @Override
    public final int getItemViewType(int i) {
        return this.adapter.getItemViewType(wrapPosition(i));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        this.adapter.onBindViewHolder(viewHolder, wrapPosition(i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View types already come from the wrapped adapter through getItemViewType, so the type is
        // passed through unchanged.
        return this.adapter.onCreateViewHolder(viewGroup, i);
    }

    @Override
    public final void registerAdapterDataObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
        super.registerAdapterDataObserver(adapterDataObserver);
        // Registered on both adapters, so change notices raised by the wrapped adapter reach the
        // RecyclerView directly.
        this.adapter.registerAdapterDataObserver(adapterDataObserver);
    }

    @Override
    public final void setHasStableIds(boolean z) {
        super.setHasStableIds(z);
        this.adapter.setHasStableIds(z);
    }

    @Override
    public final void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
        super.unregisterAdapterDataObserver(adapterDataObserver);
        this.adapter.unregisterAdapterDataObserver(adapterDataObserver);
    }
}
