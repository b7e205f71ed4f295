/*
 * Binds a Datum's product details to medium preview tiles. Each bind loads the preview through
 * Glide with a placeholder and a glide_frame thumbnail, colors the label and three frames by
 * comparing the position with selectedPosition, and switches the layout between row 0 and all
 * other rows. context, datum and dispatcher are public fields that the creator sets, and each
 * TabHolder receives this adapter when it is created.
 */
package app.editor.frames;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.TaggedDispatcher;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.ProductDetail;
import com.google.android.gms.measurement.internal.SharedSteps;

public final class ProductPreviewAdapter3 extends RecyclerView.Adapter<TabHolder> {

    /**
     * Must be an Activity, because onBindViewHolder casts it.
     */
    public Context context;

    public Datum datum;

    public TaggedDispatcher dispatcher;

    /**
     * Compared with each bound position to choose the highlight colors; it starts at row 0.
     */
    public int selectedPosition = 0;

    @Override
    public int getItemCount() {
        return datum.getProductDetails().size();
    }

    @Override
    public void onBindViewHolder(TabHolder holder, int position) {
        TabHolder tabHolder=holder;
        String strPrev=datum.getProductDetails().get(position).getPreview();

        ((Activity) context).getIntent().getStringExtra("openFrom");



        if (this.selectedPosition == position) {
            tabHolder.label.setTextColor(context.getResources().getColor(R.color.colorProIconBg));
            tabHolder.frame1.setBorderColor(context. getResources().getColor(R.color.colorProIconBg));
            tabHolder.frame2.setBorderColor(context.getResources().getColor(R.color.colorProIconBg));
            tabHolder.frame3.setBorderColor(context.getResources().getColor(R.color.colorProIconBg));
        } else {
            tabHolder.frame1.setBorderColor(context.getResources().getColor(R.color.colorUnsellected));
            tabHolder.frame2.setBorderColor(context.getResources().getColor(R.color.colorUnsellected));
            tabHolder.frame3.setBorderColor(context.getResources().getColor(R.color.colorUnsellected));

            // Unlike ProductListAdapter, the unselected label color here does not depend on dark
            // mode.
            tabHolder.label.setTextColor(context.getResources().getColor(R.color.colorunselected));
        }


        context.getResources().getDimension(R.dimen.stroke_frame);
        context.getResources().getDimension(R.dimen.radius_frame);


        RequestManager requests = Glide.with(context);
        StringBuilder url = new StringBuilder("https://i.postimg.cc");
        PixzlLabEditorApp app = PixzlLabEditorApp.instance;
        // The thumbnail request shows the glide_frame drawable while the full preview loads, and
        // the placeholder covers the time before either one is ready.
        SharedSteps.loadPreview(url, strPrev, requests)
                .apply(new RequestOptions().placeholder(R.mipmap.placeholder))
                .thumbnail(Glide.with(context)
                        .load(R.drawable.glide_frame))
                .into(tabHolder.thumb);


        // These hides run before the branch: every tile hides the label, decor and frame2, and
        // frame3 stays hidden unless the row is 0.
        tabHolder.label.setVisibility(View.GONE);
        tabHolder.frame3.setVisibility(View.GONE);
        tabHolder.decor.setVisibility(View.GONE);

        tabHolder.frame2.setVisibility(View.GONE);


        // Row 0 shows the top bar, frame3 and a tinted PDF icon instead of the image container.
        if(position==0){
        tabHolder.topBar.setVisibility(View.VISIBLE);
        tabHolder.frame3.setVisibility(View.VISIBLE);
        tabHolder.decor.setVisibility(View.GONE);
        tabHolder.container.setVisibility(View.GONE);

            tabHolder.icon.setImageResource(R.drawable.ic_baseline_picture_as_pdf_24);
            tabHolder.icon.setColorFilter(context.getResources().getColor(R.color.color_anim));
        }else {

            // Other rows show the container with a center-cropped thumbnail and hide the top bar.
            // Repeating the hides keeps a recycled row-0 holder from carrying over its layout.
            tabHolder. frame3.setVisibility(View.GONE);
            tabHolder.decor.setVisibility(View.GONE);
            tabHolder.frame2.setVisibility(View.GONE);
            tabHolder.container.setVisibility(View.VISIBLE);
            tabHolder.topBar.setVisibility(View.GONE);

            tabHolder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);

        }

    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every tile uses the medium layout; viewType is not consulted.
        TabHolder tabHolder = new TabHolder(this,SharedSteps.inflate(parent,R.layout.preview_item_layout_medium,parent,false));

        return tabHolder;
    }
}
