package app.editor.frames;

import android.view.View;
import android.widget.ImageView;

import recycler.ItemHolder;

/**
 * imageView is not looked up here. It stays null until something assigns it.
 */
public final class PreviewHolder extends ItemHolder {
    public ImageView imageView;

    public PreviewHolder(View view) {
        super(view);
    }
}
