/*
 * Caches the views of one ProductPreviewAdapter2 cell: a title, six icons, three rounded frames
 * and four dividers, all found by id in the constructor. The whole cell is its own click listener.
 * A tap stores the cell's adapter position as the adapter's selection, passes it to the adapter's
 * clickListener through onChoice, and rebinds every row.
 */
package app.editor.frames;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

public final class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ProductPreviewAdapter2 adapter;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;
    public final ImageView tertiaryIcon;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    public final View fourthDivider;
    public final ImageView quaternaryIcon;
    public final ImageView quinaryIcon;
    public final ImageView senaryIcon;
    public final TextView titleView;
    public final LinearLayout rowLayout;
    public final RoundedFrameLayout primaryFrame;
    public final RoundedFrameLayout secondaryFrame;
    public final RoundedFrameLayout tertiaryFrame;


    public ColorViewHolder(ProductPreviewAdapter2 pickerAdapter, View view) {
        super(view);
        this.adapter = pickerAdapter;
        titleView = view.findViewById(R.id.actions_text_view);
        primaryIcon = view.findViewById(R.id.id_img_1);
        secondaryIcon = view.findViewById(R.id.id_img_2);
        rowLayout = view.findViewById(R.id.linear_layout_front);
        tertiaryIcon = view.findViewById(R.id.id_img_3);
        quaternaryIcon = view.findViewById(R.id.id_img_4);
        quinaryIcon = view.findViewById(R.id.id_img_5);
        senaryIcon = view.findViewById(R.id.id_img_6);
        primaryFrame = view.findViewById(R.id.frame_layout);
        secondaryFrame = view.findViewById(R.id.frame_layout2);
        tertiaryFrame = view.findViewById(R.id.frame_layout3);
        firstDivider = view.findViewById(R.id.line);
        secondDivider = view.findViewById(R.id.line2);
        thirdDivider = view.findViewById(R.id.line3);
        fourthDivider = view.findViewById(R.id.line4);
        // The item view is tagged with itself and made the click target, so a tap anywhere in the
        // cell reaches onClick.
        itemView.setTag(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition returns the position in the adapter's data. RecyclerView reports it
        // as NO_POSITION (-1) while a layout update is pending.
        adapter.selectedPosition = getAdapterPosition();
        adapter.clickListener.onChoice(adapter.selectedPosition);
        // The selection is stored and reported before the rebind, so binding can read the new
        // selectedPosition.
        adapter.notifyDataSetChanged();
    }
}
