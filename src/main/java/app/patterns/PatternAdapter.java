/*
 * Shows each drawable id in patterns as a square image; selectedPosition marks the one tapped last
 * with a light grey background, -1 meaning none. A tap rebinds only the previously and newly
 * selected rows, then passes the tapped drawable id to listener.
 */
package app.patterns;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.frames.OnSelectionListener;

/** One page of collage background patterns; a tap hands the pattern's drawable to the listener. */
public class PatternAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int[] patterns;
    public final OnSelectionListener listener;
    public int selectedPosition = -1;

    public PatternAdapter(int[] patterns, OnSelectionListener listener) {
        this.patterns = patterns;
        this.listener = listener;
    }

    /** Clears the selection, as when the page is shown again. */
    public void reset() {
        // Only the field changes; rows already bound keep their background until they are next
        // bound.
        selectedPosition = -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // 48 dp in pixels; at density 2 that is 96 px, and the padding below is 96 / 10 = 9 px on
        // each side.
        int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setPadding(size / 10, size / 10, size / 10, size / 10);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        view.setImageResource(patterns[position]);
        view.setBackgroundColor(position == selectedPosition ? Color.LTGRAY : Color.TRANSPARENT);
        view.setOnClickListener(v -> {
            // A holder leaving the list has no position; the tap is ignored rather than indexing
            // patterns with -1.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selectedPosition;
            selectedPosition = holder.getAdapterPosition();
            // On the first tap previous is -1, so only the new row is rebound.
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(selectedPosition);
            listener.onSelected(patterns[selectedPosition]);
        });
    }

    @Override
    public int getItemCount() {
        return patterns.length;
    }
}
