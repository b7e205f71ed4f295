/*
 * Holds one OptionAdapter row and, on tap, moves the highlight and prepares the host activity for
 * the chosen option. After the old and new rows are rebound, it refreshes the canvas preview and
 * resets the opacity bar. It also sets the activity's selectedTab to one more than the tapped
 * position.
 */
package app.editor.frames;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzPixActivity;

public final class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView icon;
    public final TextView label;
    public final OptionAdapter owner;

    public OptionViewHolder(OptionAdapter adapter, View view) {
        super(view);
        this.owner = adapter;
        this.icon = (ImageView) view.findViewById(R.id.option_icon);
        this.label = (TextView) view.findViewById(R.id.option_label);
        RelativeLayout card = (RelativeLayout) view.findViewById(R.id.option_card);
        view.setTag(view);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int previousIndex = this.owner.selectedIndex;
        this.owner.selectedIndex = getAdapterPosition();
        this.owner.notifyItemChanged(previousIndex);
        this.owner.notifyItemChanged(this.owner.selectedIndex);

        LabPixzPixActivity activity = this.owner.host.activity;
        activity.refreshCanvasPreview();
        // The maximum is set before the progress so that 100 falls within the range and lands at
        // its midpoint rather than being clamped by an older, smaller maximum.
        activity.opacitySeekBar.setMax(200);
        activity.opacitySeekBar.setProgress(100);


        // Positions 0 to 4 map to tabs 1 to 5; for example, a tap on row 2 sets selectedTab to 3.
        // Any other position leaves selectedTab unchanged.
        if (getAdapterPosition() == 0) {
            activity.selectedTab=1;

        } else if (getAdapterPosition() == 1) {
            activity.selectedTab=2;


        } else if (getAdapterPosition() == 2) {
            activity.selectedTab=3;

        } else if (getAdapterPosition() == 3) {
            activity.selectedTab=4;

        } else if (getAdapterPosition() == 4) {
            activity.selectedTab=5;
        }
    }
}
