/*
 * Sticker that draws one Drawable at its intrinsic size under the sticker's draw matrix, with
 * setOpacity setting the drawable's alpha.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import app.editor.OverlayTool;

/** A sticker that shows a drawable at its intrinsic size. */
public class DrawableSticker extends OverlayTool {
    public final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // The field must be set first because getWidth and getHeight read it; a drawable reporting
        // -1 for its size gets bounds 0,0,1,1.
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    @Override
    public int getHeight() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        // Save and restore keep the matrix that concatDrawMatrix adds from reaching later drawing
        // on the same canvas.
        canvas.save();
        concatDrawMatrix(canvas);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setOpacity(int alpha) {
        drawable.setAlpha(alpha);
    }
}
