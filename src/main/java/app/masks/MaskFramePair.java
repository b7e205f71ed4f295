/*
 * A splash overlay that draws two bitmaps under one shared transform. The mask is drawn with
 * DST_OUT, so its opaque pixels remove the layer already on the canvas and let the image beneath
 * show through. The frame is then stretched over the same area as a border. Opacity changes affect
 * only the frame. After release, draw skips the recycled bitmaps.
 */
package app.masks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import app.editor.OverlayTool;

/**
 * A splash shape: where mask is opaque it cuts through the layer it is drawn on, so the image
 * beneath shows, and frame is drawn over the cut as its border.
 */
public class MaskFramePair extends OverlayTool {
    public final Bitmap mask;
    public final Bitmap frame;
    public boolean enabled = true;
    /**
     * DST_OUT keeps the destination only where the mask is transparent, so the mask's own colours
     * never show. Anti-aliasing and bitmap filtering smooth edges when the matrix scales or
     * rotates.
     */
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public MaskFramePair(Bitmap mask, Bitmap frame) {
        this.mask = mask;
        this.frame = frame;
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    public int getWidth() {
        // The mask sets the size and the frame is only the fallback, so the frame is stretched to
        // the mask. For example, a 200x100 mask with a 400x200 frame draws the frame at half scale
        // into 200x100. The size is 1 when both bitmaps are null.
        return mask != null ? mask.getWidth() : frame != null ? frame.getWidth() : 1;
    }

    @Override
    public int getHeight() {
        return mask != null ? mask.getHeight() : frame != null ? frame.getHeight() : 1;
    }

    @Override
    public void draw(Canvas canvas) {
        // The save and restore pair keeps the matrix added by concatDrawMatrix from reaching
        // anything drawn after this tool.
        canvas.save();
        concatDrawMatrix(canvas);
        // The recycled checks let draw run after release without touching freed bitmaps.
        if (mask != null && !mask.isRecycled()) {
            canvas.drawBitmap(mask, 0, 0, maskPaint);
        }
        if (frame != null && !frame.isRecycled()) {
            // A null source rect takes the whole frame, scaled into the rect given by getWidth and
            // getHeight.
            canvas.drawBitmap(frame, null, new android.graphics.RectF(0, 0, getWidth(), getHeight()), framePaint);
        }
        canvas.restore();
    }

    @Override
    public void setOpacity(int alpha) {
        // Only the frame fades. The mask still cuts at full strength because maskPaint keeps its
        // alpha.
        framePaint.setAlpha(alpha);
    }

    @Override
    public void release() {
        if (mask != null) {
            mask.recycle();
        }
        if (frame != null) {
            frame.recycle();
        }
    }
}
