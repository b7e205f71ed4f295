/*
 * Caches the title, first icon, first frame and four divider views of one ThumbnailAdapter cell
 * and sends taps on the whole cell to LabClickListener.
 */
package app.editor.frames;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

public final class LabViewHolder extends RecyclerView.ViewHolder {
    public final ThumbnailAdapter adapter;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    public final View fourthDivider;
    public final ImageView iconView;
    public final TextView titleView;
    public final RoundedFrameLayout frameView;

    /**
     * The ids looked up here match those used by ColorViewHolder.
     */
    public LabViewHolder(ThumbnailAdapter thumbnailAdapter, View view) {
        super(view);
        // adapter links each tap back to the ThumbnailAdapter whose selectedIndex and listener
        // LabClickListener uses.
        adapter = thumbnailAdapter;
        titleView = view.findViewById(R.id.actions_text_view);
        iconView = view.findViewById(R.id.id_img_1);
        LinearLayout linearLayout = view.findViewById(R.id.linear_layout_front);
        ImageView imageOne = view.findViewById(R.id.id_img_3);
        ImageView imageTwo = view.findViewById(R.id.id_img_4);
        ImageView imageThree = view.findViewById(R.id.id_img_5);
        ImageView imageFour = view.findViewById(R.id.id_img_6);
        frameView = view.findViewById(R.id.frame_layout);
        RoundedFrameLayout frameLayoutTwo = view.findViewById(R.id.frame_layout2);
        RoundedFrameLayout frameLayoutThree = view.findViewById(R.id.frame_layout3);
        firstDivider = view.findViewById(R.id.line);
        secondDivider = view.findViewById(R.id.line2);
        thirdDivider = view.findViewById(R.id.line3);
        fourthDivider = view.findViewById(R.id.line4);
        // Tagging itemView with itself and attaching LabClickListener to it makes the whole cell
        // tappable. The listener reads adapter and getLayoutPosition from this holder.
        itemView.setTag(itemView);
        itemView.setOnClickListener(new LabClickListener(this));
    }
}
