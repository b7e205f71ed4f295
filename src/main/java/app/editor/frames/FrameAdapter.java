/*
 * Shows the preview images of one Datum's product details, loading each one with Glide from a
 * fixed base address plus the detail's preview path. The GraphicsHelper given to the constructor
 * is kept as click state. FrameViewHolder2 reads that state to learn which sticker group and which
 * mode apply when a frame is tapped.
 */
package app.editor.frames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import app.render.GraphicsHelper;

import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.ProductDetail;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import com.caldano.pixzlab.R;

public final class FrameAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Datum datum;
    public final FrameListener state;

    public FrameAdapter(LabPixzActivity context, Datum datum, GraphicsHelper state) {
        this.context = context;
        this.datum = datum;
        this.state = state;
    }

    @Override
    public final int getItemCount() {
        // The count is read from the Datum on each call, so it tracks that list's current size.
        return this.datum.getProductDetails().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameViewHolder2 frameHolder = (FrameViewHolder2) holder;
        String preview = this.datum.getProductDetails().get(position).getPreview();
        Context context = this.context;
        // Requests are made through Glide for this adapter's context, so their lifetime follows
        // whatever lifecycle Glide attaches to that context.
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        StringBuilder builder = new StringBuilder("https://i.postimg.cc");
        PixzlLabEditorApp app = PixzlLabEditorApp.instance;
        // Options set the placeholder, and a second request for a drawable resource is
        // chained before loading into frameHolder.image.
        com.google.android.gms.measurement.internal.SharedSteps.loadPreview(builder, preview, requestManager)
                .apply(new RequestOptions().placeholder(R.mipmap.placeholder))
                .thumbnail(com.bumptech.glide.Glide.with(context).load(2131231535)).into(frameHolder.image);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_frame with the adapter's own context rather than the parent's. The holder
        // is given this adapter so its clicks can reach the adapter's click state.
        return new FrameViewHolder2(this, LayoutInflater.from(this.context).inflate(R.layout.item_frame, parent, false));
    }
}
