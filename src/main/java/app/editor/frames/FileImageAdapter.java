/*
 * Shows image files as thumbnails in a RecyclerView. onCreateViewHolder wraps each item_file_image
 * view in a FilePreviewHolder, and onBindViewHolder turns the File at that position into a file
 * Uri that Glide loads as a Drawable into the holder's thumbnail.
 */
package app.editor.frames;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.listeners.EventDispatcher;
import com.caldano.pixzlab.R;

public final class FileImageAdapter extends RecyclerView.Adapter {
    public Context context;
    public EventDispatcher listener;
    /**
     * Each element is cast to File when bound, and getItemCount reads its size directly, so the
     * list must be set before the adapter is attached.
     */
    public ArrayList files;

    @Override
    public final int getItemCount() {
        return this.files.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilePreviewHolder fp = (FilePreviewHolder) holder;
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.context);

        Uri uri = Uri.fromFile((File) this.files.get(position));

        // Requesting a Drawable rather than a Bitmap lets Glide hand the ImageView whatever
        // drawable type the decoded file yields.
        com.bumptech.glide.RequestBuilder white = requestManager.as(Drawable.class).load(uri);
        white.into(fp.thumbnail);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int layoutId = R.layout.item_file_image;
        View view = com.google.android.gms.measurement.internal.SharedSteps.inflate(viewGroup, layoutId, viewGroup, false);

        FilePreviewHolder fp = new FilePreviewHolder(this, view);
        return fp;
    }
}
