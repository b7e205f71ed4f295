/*
 * Holds the icon and label views of one ratio row and turns a tap on the row's container into a
 * selection change on the owning FilterAdapter.
 */
package app.editor.frames;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import model.RatioItem;
import com.caldano.pixzlab.R;

public final class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final ImageView iconView;
    public final TextView labelView;

    public FilterViewHolder(FilterAdapter filterAdapter, View view) {
        super(view);
        this.adapter = filterAdapter;
        this.iconView = (ImageView) view.findViewById(R.id.iconView_021b);
        this.labelView = (TextView) view.findViewById(R.id.titleView);
        ((LinearLayout) view.findViewById(2131362699)).setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A holder that is being removed or is awaiting layout has no position, and indexing items
        // with it would fail.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        FilterAdapter filterAdapter = this.adapter;
        int selectedPosition = filterAdapter.selectedPosition;
        // Tapping the row that is already selected does nothing, so the listener fires only on a
        // real change.
        if (selectedPosition != getAdapterPosition()) {
            // selectedItem is set before the listener runs because the listener receives that
            // field.
            filterAdapter.selectedItem = (RatioItem) filterAdapter.items.get(getAdapterPosition());
            filterAdapter.selectedPosition = getAdapterPosition();
            OnItemSelectedListener onItemSelectedListener = filterAdapter.listener;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(filterAdapter.selectedItem);
            }
            // A full rebind repaints both the old and the new selected rows.
            filterAdapter.notifyDataSetChanged();
        }
    }
}
