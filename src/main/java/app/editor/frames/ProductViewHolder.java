/*
 * Holds the views of one compact product row, found by id in the item layout, and handles its
 * click. A click stores the row's adapter position as the adapter's selectedPosition and reports
 * it through clickListener.onChoice. It then calls notifyDataSetChanged, so every row rebinds with
 * the new highlight colors.
 */
package app.editor.frames;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

public final class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView previewImage;

    public final TextView titleView;

    public final ProgressBar progressBar;

    public final RoundedFrameLayout imageFrame;

    public final RoundedFrameLayout outerFrame;

    public final ProductListAdapter adapter;


    public final RoundedFrameLayout badgeFrame;

    public final LinearLayout bottomLayout;

    public final View proBadge;

    public final ImageView adsBadge;

    public final View firstMarker;

    public final View specialMarker;

    public ProductViewHolder(ProductListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView=(TextView)itemView.findViewById(R.id.txt_title);
        previewImage=(ImageView)itemView.findViewById(R.id.previewImage);
        progressBar=(ProgressBar)itemView.findViewById(R.id.progressBar);
        outerFrame=(RoundedFrameLayout)itemView.findViewById(R.id.outerFrame);
        bottomLayout=(LinearLayout)itemView.findViewById(R.id.bottomLayout);
        adsBadge=(ImageView)itemView.findViewById(R.id.adsBadge);
        ImageView iconView=(ImageView)itemView.findViewById(R.id.productOptionThumbnail);
        imageFrame=(RoundedFrameLayout)itemView.findViewById(R.id.imageFrame);
        badgeFrame=(RoundedFrameLayout)itemView.findViewById(R.id.badgeFrame);

        proBadge=itemView.findViewById(R.id.proBadge);

        firstMarker=itemView.findViewById(R.id.firstMarker);
        specialMarker=itemView.findViewById(R.id.specialMarker);

        // The item view is stored as its own tag.
        itemView.setTag(itemView);
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int old=adapter.selectedPosition;
        // getAdapterPosition can return NO_POSITION (-1) while the row is being removed, and that
        // value is stored and reported as it is.
        adapter.selectedPosition= getAdapterPosition();

        // clickListener must be set on the adapter before the first click, or this throws
        // NullPointerException.
        adapter.clickListener.onChoice(adapter.selectedPosition);

        // A full refresh rebinds both the previously selected row and the newly selected one
        // without tracking which they were.
        adapter.notifyDataSetChanged();

    }
}
