/*
 * Binds a Datum's product details to compact preview rows. Each bind reads the preview path, title
 * and pro/ads flags at that position and loads the preview through Glide, with a
 * PreviewLoadListener driving the row's progress bar. It picks border and title colors by
 * comparing the position with selectedPosition, and row 0 and four fixed positions get their own
 * marker layout. ProductViewHolder updates selectedPosition on click, calls clickListener.onChoice
 * and refreshes the whole list, so context, datum and clickListener must be set before the list is
 * shown.
 */
package app.editor.frames;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.TaskDispatcher;
import flags.AppConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.ProductDetail;
import com.google.android.gms.measurement.internal.SharedSteps;

public final class ProductListAdapter extends RecyclerView.Adapter<ProductViewHolder> {

   /**
    * Must be an Activity, because onBindViewHolder casts it; it also supplies resources and the
    * Glide context.
    */
   public Context context;

   public TaskDispatcher clickListener;

    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until a click
     * changes it.
     */
    public int selectedPosition = 0;

    public Datum datum;


    @Override
    public int getItemCount() {
        // datum must be set before the RecyclerView asks for a count, or this throws
        // NullPointerException.
        return datum.getProductDetails().size();
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        ProductViewHolder productViewHolder=holder;


        String strPrev=datum.getProductDetails().get(position).getPreview();
        // These Boolean flags are unboxed below only for non-premium users, and a null value there
        // throws NullPointerException.
        Boolean  isPro=((ProductDetail) datum.getProductDetails().get(position)). getIsPro();

        Boolean  isAds=((ProductDetail) datum.getProductDetails().get(position)). getIsAds();
        String strTit=datum.getProductDetails().get(position).getTitle();


        ((Activity) context).getIntent().getStringExtra("openFrom");

          // The selected row gets colorProIconBg on its title and all three frames. Other rows get
          // colorUnsellected frames and a title color that depends on dark mode.
          if ( this.selectedPosition == position) {
            productViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.colorProIconBg));
            productViewHolder.imageFrame.setBorderColor(context. getResources().getColor(R.color.colorProIconBg));
              productViewHolder.outerFrame.setBorderColor(context.getResources().getColor(R.color.colorProIconBg));
              productViewHolder.badgeFrame.setBorderColor(context.getResources().getColor(R.color.colorProIconBg));
          } else {
            productViewHolder.imageFrame.setBorderColor(context.getResources().getColor(R.color.colorUnsellected));
              productViewHolder.badgeFrame.setBorderColor(context.getResources().getColor(R.color.colorUnsellected));
              productViewHolder.outerFrame.setBorderColor(context.getResources().getColor(R.color.colorUnsellected));


              // Only the unselected title color depends on dark mode; the selected color is the
              // same in both modes.
              if(AppConfig.darkMode) {
                  productViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.colorunselected));
              }else{
                  productViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.text_color));
              }

        }


        context.getResources().getDimension(R.dimen.stroke_frame);
        context.getResources().getDimension(R.dimen.radius_frame);


        // Glide.with on an Activity context ties the request to that activity's lifecycle.
        RequestManager requests = Glide.with(context);
        StringBuilder url = new StringBuilder("https://i.postimg.cc");
        PixzlLabEditorApp app = PixzlLabEditorApp.instance;
        // loadPreview gets the base address builder, the preview path and the request manager. The
        // listener reports start and completion, so the row's progress bar follows the load.
        SharedSteps.loadPreview(url, strPrev, requests)
                .listener(new PreviewLoadListener(productViewHolder))
                .into(productViewHolder.previewImage);


        productViewHolder.titleView.setText(strTit);

        // Both views are reset first because holders are reused; the position branches below turn
        // them back on where needed.
        holder.specialMarker.setVisibility(View.GONE);

        holder.badgeFrame.setVisibility(View.GONE);

        // Premium users skip this block, so proBadge and adsBadge keep the visibility set by the
        // layout or by a previous bind.
        if(AppConfig.isPremium) {
        }else {
            if (isPro) {
                productViewHolder.proBadge.setVisibility(View.VISIBLE);
            }else{
                productViewHolder.proBadge.setVisibility(View.GONE);
            }
            if (isAds) {
                productViewHolder.adsBadge.setVisibility(View.VISIBLE);
            }else{
                productViewHolder.adsBadge.setVisibility(View.GONE);
            }
        }


        // Row 0 shows the first marker and the badge frame and hides the outer frame and bottom
        // layout; its scale type is not set here.
        if(position==0){

            productViewHolder.firstMarker.setVisibility(View.VISIBLE);
            productViewHolder.badgeFrame.setVisibility(View.VISIBLE);
            productViewHolder.specialMarker.setVisibility(View.GONE);
            productViewHolder.outerFrame.setVisibility(View.GONE);
            productViewHolder.bottomLayout.setVisibility(View.GONE);
        }else{


            // these fixed positions carry the special marker instead of the normal layout
            if (position == 16 || position == 40 ||
                    position == 54|| position == 70) {

                // Special rows show the special marker with the regular bottom layout and crop.
                productViewHolder.specialMarker.setVisibility(View.VISIBLE);
                productViewHolder.firstMarker.setVisibility(View.GONE);
                productViewHolder.outerFrame.setVisibility(View.GONE);
                productViewHolder.bottomLayout.setVisibility(View.VISIBLE);
                productViewHolder.previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }else {

                // Every marker and frame visibility is set in this branch, so a recycled holder
                // that last showed row 0 or a special row is reset.
                productViewHolder.firstMarker.setVisibility(View.GONE);


                productViewHolder.specialMarker.setVisibility(View.GONE);
                productViewHolder.badgeFrame.setVisibility(View.GONE);
                productViewHolder.outerFrame.setVisibility(View.GONE);
                productViewHolder.bottomLayout.setVisibility(View.VISIBLE);
                productViewHolder.previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the compact layout; getItemViewType is not overridden, so viewType is not
        // consulted.
        ProductViewHolder productViewHolder = new ProductViewHolder(this,SharedSteps.inflate(parent,R.layout.preview_item_layout_compact,parent,false));

        return productViewHolder;
    }

}
