/*
 * Shows the preview images of one product's detail entries, one row per entry of
 * product.getProductDetails(), and loads each image with Glide. For users who are not premium,
 * each row also shows a lock icon on pro entries and a second icon on ad entries. The row at
 * selectedIndex shows a badge. Rows are built as PresetViewHolder instances around
 * item_product_preview.
 */
package app.editor.frames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.ProductDetail;

import flags.AppConfig;
import com.bumptech.glide.request.RequestOptions;
import com.caldano.pixzlab.R;

public final class ProductPreviewAdapter extends RecyclerView.Adapter {
    public Datum product;
    public ProductClickListener listener;
    public Context context;
    /**
     * Defaults to 0, so the first entry shows the badge until this changes.
     */
    public int selectedIndex;

    @Override
    public final int getItemCount() {
        // product must be set before the list is laid out, since the row count comes from it.
        return this.product.getProductDetails().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PresetViewHolder viewHolder = (PresetViewHolder) holder;
        Datum product = this.product;
        String preview = product.getProductDetails().get(position).getPreview();
        // Both flags are unboxed by the if statements below, so for users who are not premium each
        // entry must carry non-null values.
        Boolean isPro = ((ProductDetail) product.getProductDetails().get(position)).getIsPro();
        Boolean isAds = ((ProductDetail) product.getProductDetails().get(position)).getIsAds();
        Context context = this.context;
        RequestManager requestManager = Glide.with(context);
        StringBuilder urlBuilder = new StringBuilder("https://i.postimg.cc");
        PixzlLabEditorApp app = PixzlLabEditorApp.instance;
        // The request built by SharedSteps.loadPreview from the base-address builder, the entry's
        // preview string and the RequestManager shows the placeholder mipmap until it loads, uses
        // a second resource as its thumbnail, and fills previewImage.
        com.google.android.gms.measurement.internal.SharedSteps.loadPreview(urlBuilder, preview, requestManager)
                .apply(new RequestOptions().placeholder(R.mipmap.placeholder))
                .thumbnail(Glide.with(context).load(2131231535))
                .into(viewHolder.previewImage);
        // Premium users skip both icons here, so their visibility stays as the layout or an
        // earlier bind left it.
        if (!AppConfig.isPremium) {
            if (isPro) {
                viewHolder.lockIcon.setVisibility(0);
            } else {
                viewHolder.lockIcon.setVisibility(8);
            }
            if (isAds) {
                viewHolder.favouriteIcon.setVisibility(0);
            } else {
                viewHolder.favouriteIcon.setVisibility(8);
            }
        }
        // Checked for every row so that a recycled holder loses a badge it showed for another
        // position.
        if (this.selectedIndex == position) {
            viewHolder.badgeIcon.setVisibility(0);
        } else {
            viewHolder.badgeIcon.setVisibility(8);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PresetViewHolder(
                this,
                LayoutInflater.from(this.context).inflate(R.layout.item_product_preview, parent, false));
    }
}
