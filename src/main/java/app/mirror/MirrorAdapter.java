/*
 * Backs a RecyclerView of count identical rows labelled label 1, label 2 and so on, each with the
 * mirror icon. One row at a time is selected: onBindViewHolder tints the selected row's icon and
 * text with the theme colour and all others white. A row tap stores its position, tells
 * clickListener, then rebinds every row so the old highlight goes.
 */
package app.mirror;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;

import app.editor.frames.ChoiceListener;

/**
 * One list of the mirror screen: count numbered layout rows, the selected one highlighted. A tap
 * selects the row and reports its position to clickListener.
 */
public final class MirrorAdapter extends RecyclerView.Adapter<MirrorAdapter.Holder> {
    public final int count;
    public final String label;
    public final ChoiceListener clickListener;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    public int selectedPosition = 0;

    public MirrorAdapter(int count, String label, ChoiceListener clickListener) {
        this.count = count;
        this.label = label;
        this.clickListener = clickListener;
    }

    /** Back to the first row, as when the list is shown again. */
    public void refresh() {
        selectedPosition = 0;
        // Full rebind, since any row may have held the highlight.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.editor_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        int color = holder.itemView.getResources().getColor(position == selectedPosition ? R.color.app_theme_color : R.color.white);
        holder.icon.setImageResource(R.drawable.ic_mirror);
        holder.icon.setColorFilter(color);
        // Numbers are 1-based: position 2 shows label followed by 3.
        holder.name.setText(label + " " + (position + 1));
        holder.name.setTextColor(color);
    }

    public final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView icon;
        public final TextView name;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.option_icon);
            name = view.findViewById(R.id.option_label);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the holder's current position rather than one captured at bind time.
            selectedPosition = getAdapterPosition();
            clickListener.onChoice(selectedPosition);
            notifyDataSetChanged();
        }
    }
}
