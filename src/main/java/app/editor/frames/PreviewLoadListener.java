/*
 * Image-load callback tied to one product row: it shows the row's progress bar when loading starts
 * and hides it when loading completes.
 */
package app.editor.frames;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.imaging.LoadListener;

public final class PreviewLoadListener implements LoadListener {

    public final ProductViewHolder holder;

    public PreviewLoadListener(ProductViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoadStart(){
        this.holder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadComplete(Object resource ){
        Drawable d=(Drawable)resource;
        // GONE rather than INVISIBLE also frees the space the spinner took in the layout.
        holder.progressBar.setVisibility(View.GONE);


    }

}
