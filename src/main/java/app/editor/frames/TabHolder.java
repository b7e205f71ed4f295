/*
 * Holds the views of one tab tile for ProductPreviewAdapter3 and reports taps to it. A tap stores
 * the position as the adapter's selectedPosition and passes it to the adapter's dispatcher through
 * onChoice. It then rebinds the whole list so the highlight moves.
 */
package app.editor.frames;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarkworks.roundedframelayout.RoundedFrameLayout;
import com.caldano.pixzlab.R;

public final class TabHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ProductPreviewAdapter3 adapter;
    public final TextView label;
    public final LinearLayout container;
    public final ImageView icon;
    public final View background;
    public final ImageView thumb;
    public final RoundedFrameLayout frame1;
    public final RoundedFrameLayout frame2;
    public final RoundedFrameLayout frame3;
    public final View topBar;
    public final View decor;
    public final View selection;

    /**
     * Looks up the tile views once so that each bind reuses them, and makes the holder the click
     * listener for the whole row.
     */
    public TabHolder(ProductPreviewAdapter3 productPreviewAdapter, View view) {
        super(view);
        this.adapter = productPreviewAdapter;
        this.label = (TextView) view.findViewById(R.id.label);
        this.thumb = (ImageView) view.findViewById(R.id.thumb);
        this.container = (LinearLayout) view.findViewById(R.id.container_027c);
        this.background = view.findViewById(R.id.background);
        ImageView productThumbnail = (ImageView) view.findViewById(R.id.productThumbnail);
        this.topBar = view.findViewById(R.id.topBar);
        ImageView productOptionThumbnail = (ImageView) view.findViewById(R.id.productOptionThumbnail);
        this.icon = (ImageView) view.findViewById(R.id.icon_0227);
        this.frame1 = (RoundedFrameLayout) view.findViewById(R.id.frame1);
        this.frame2 = (RoundedFrameLayout) view.findViewById(R.id.frame2);
        this.frame3 = (RoundedFrameLayout) view.findViewById(R.id.frame3);
        this.decor = view.findViewById(R.id.decor);
        this.selection = view.findViewById(R.id.selection);
        view.setTag(view);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ProductPreviewAdapter3 productPreviewAdapter = this.adapter;
        int previousPosition = productPreviewAdapter.selectedPosition;
        ProductPreviewAdapter3 productPreviewAdapter2 = this.adapter;
        // The position goes to onChoice just as getAdapterPosition returns it, which is -1
        // (NO_POSITION) if the holder is not bound at that moment.
        productPreviewAdapter2.selectedPosition = getAdapterPosition();
        productPreviewAdapter2.dispatcher.onChoice(productPreviewAdapter2.selectedPosition);
        // A full rebind is used rather than notifying the two changed rows, so every tile restyles
        // for the new selection.
        productPreviewAdapter2.notifyDataSetChanged();
    }
}
