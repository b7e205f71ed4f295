package app.editor.frames;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarkworks.roundedframelayout.RoundedFrameLayout;

/**
 * The view lookups use the same ids as EffectHolder, so both holders expect the same row layout.
 */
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

    public TabHolder(ProductPreviewAdapter3 productPreviewAdapter, View view) {
        super(view);
        this.adapter = productPreviewAdapter;
        this.label = (TextView) view.findViewById(2131362968);
        this.thumb = (ImageView) view.findViewById(2131362333);
        this.container = (LinearLayout) view.findViewById(2131362428);
        this.background = view.findViewById(2131362296);
        ImageView productThumbnail = (ImageView) view.findViewById(2131362334);
        this.topBar = view.findViewById(2131362996);
        ImageView productOptionThumbnail = (ImageView) view.findViewById(2131362345);
        this.icon = (ImageView) view.findViewById(2131362343);
        this.frame1 = (RoundedFrameLayout) view.findViewById(2131362681);
        this.frame2 = (RoundedFrameLayout) view.findViewById(2131362685);
        this.frame3 = (RoundedFrameLayout) view.findViewById(2131362683);
        this.decor = view.findViewById(2131362997);
        this.selection = view.findViewById(2131362985);
        view.setTag(view);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ProductPreviewAdapter3 productPreviewAdapter = this.adapter;
        int previousPosition = productPreviewAdapter.selectedPosition;
        ProductPreviewAdapter3 productPreviewAdapter2 = this.adapter;
        productPreviewAdapter2.selectedPosition = getAdapterPosition();
        // clickListener is called without a null check, so it must be set before any click. It is
        // notified before the rows are rebound.
        productPreviewAdapter2.dispatcher.onChoice(productPreviewAdapter2.selectedPosition);
        // All rows are rebound rather than just the old and new positions.
        productPreviewAdapter2.notifyDataSetChanged();
    }
}
