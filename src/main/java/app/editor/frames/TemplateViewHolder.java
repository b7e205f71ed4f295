/*
 * Holds the thumbnail, the two overlay views and the two rounded frames of one cell in a
 * ColorPickerAdapter list, and turns a tap on the cell into a selection on that adapter. The
 * adapter's selectedPosition, listener and colorList are read and written directly here.
 */
package app.editor.frames;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarkworks.roundedframelayout.RoundedFrameLayout;
import com.caldano.pixzlab.R;

public final class TemplateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView thumbnail;
    public final View overlayOne;
    public final View overlayTwo;
    public final RoundedFrameLayout frameOne;
    public final RoundedFrameLayout frameTwo;
    public final ColorPickerAdapter adapter;

    public TemplateViewHolder(ColorPickerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ImageView extra = (ImageView) view.findViewById(R.id.extra);
        this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail_04ae);
        this.overlayOne = view.findViewById(R.id.overlayOne);
        this.overlayTwo = view.findViewById(R.id.overlayTwo);
        this.frameOne = (RoundedFrameLayout) view.findViewById(R.id.frameOne);
        this.frameTwo = (RoundedFrameLayout) view.findViewById(R.id.frameTwo);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // NO_POSITION means the holder is being removed or is not yet laid out, and colorList
        // cannot be indexed with it.
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ColorPickerAdapter adapter = this.adapter;
        adapter.selectedPosition = position;
        // Unlike FilterViewHolder, this runs even when the tapped cell is already selected. The
        // listener must be non-null because it is called without a check.
        adapter.listener.onTemplateSelected(position, (SelectionInfo) adapter.colorList.get(position));
        adapter.notifyDataSetChanged();
    }
}
