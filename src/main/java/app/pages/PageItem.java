package app.pages;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.view.View;

/**
 * One picture of a collage layout. In a fixed layout the picture fills its cell (the polygon, cut
 * by an optional mask) and matrix maps the picture into the page. In free style the whole picture
 * is placed in the cell and transform moves it over the page.
 */
public class PageItem {
    public final PointF[] polygon;
    public Bitmap bitmap;
    public final Bitmap mask;
    public final boolean freeStyle;
    public final int slot;
    public final Paint paint;
    public final Paint outlinePaint;
    public final View listener;
    public final int pageWidth;
    public final int pageHeight;
    public final RectF bounds = new RectF();
    public final Path path = new Path();
    public final Matrix matrix = new Matrix();
    public final Matrix transform = new Matrix();
    public float freeScale = 1f;

    public PageItem(PointF[] polygon, Bitmap bitmap, int width, int height, boolean freeStyle, int slot, Paint style, Paint options, View listener) {
        this(polygon, bitmap, width, height, null, freeStyle, slot, style, options, listener);
    }

    public PageItem(PointF[] polygon, Bitmap bitmap, int width, int height, Bitmap mask, boolean freeStyle, int slot, Paint style, Paint options, View listener) {
        this.polygon = polygon;
        this.bitmap = bitmap;
        this.pageWidth = width;
        this.pageHeight = height;
        this.mask = mask;
        this.freeStyle = freeStyle;
        this.slot = slot;
        this.paint = new Paint(style);
        this.outlinePaint = options;
        this.listener = listener;
        setGeometry(1f, 0f);
        if (!freeStyle) {
            fitBitmap();
        }
    }

    /**
     * Lays out the cell: the polygon scaled by pageScale about the page centre (the margin), then
     * shrunk about its own centre by spacing pixels on each side.
     */
    public void setGeometry(float pageScale, float spacing) {
        float pageX = pageWidth / 2f;
        float pageY = pageHeight / 2f;
        PointF[] points = new PointF[polygon.length];
        float centerX = 0;
        float centerY = 0;
        for (int i = 0; i < polygon.length; i++) {
            points[i] = new PointF(pageX + (polygon[i].x - pageX) * pageScale, pageY + (polygon[i].y - pageY) * pageScale);
            centerX += points[i].x / polygon.length;
            centerY += points[i].y / polygon.length;
        }
        path.reset();
        path.moveTo(points[0].x, points[0].y);
        for (int i = 1; i < points.length; i++) {
            path.lineTo(points[i].x, points[i].y);
        }
        path.close();
        path.computeBounds(bounds, true);
        float shrink = Math.max(0f, 1f - 2f * spacing / Math.max(1f, Math.min(bounds.width(), bounds.height())));
        Matrix inset = new Matrix();
        inset.setScale(shrink, shrink, centerX, centerY);
        path.transform(inset);
        path.computeBounds(bounds, true);
        if (freeStyle) {
            applyFreeStyle(freeScale);
        } else {
            applyMatrix();
        }
    }

    // The picture covers the cell, centred and cropped.
    public void fitBitmap() {
        float scale = Math.max(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(bounds.centerX() - bitmap.getWidth() * scale / 2f, bounds.centerY() - bitmap.getHeight() * scale / 2f);
    }

    /** Free style: the whole picture inside the cell at scale times its fitting size. */
    public void applyFreeStyle(float scale) {
        freeScale = scale;
        float fit = Math.min(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight()) * scale;
        matrix.setScale(fit, fit);
        matrix.postTranslate(bounds.centerX() - bitmap.getWidth() * fit / 2f, bounds.centerY() - bitmap.getHeight() * fit / 2f);
    }

    /** Scales the placed picture about its cell centre. */
    public void scale(float scaleX, float scaleY) {
        transform.postScale(scaleX, scaleY, bounds.centerX(), bounds.centerY());
        if (listener != null) {
            listener.invalidate();
        }
    }

    /** A fixed cell never shows its background: a picture that no longer covers it is fitted again. */
    public void applyMatrix() {
        if (freeStyle) {
            return;
        }
        RectF mapped = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(mapped);
        if (!mapped.contains(bounds)) {
            fitBitmap();
        }
    }

    public boolean contains(float x, float y) {
        if (freeStyle) {
            RectF placed = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(placed);
            transform.mapRect(placed);
            return placed.contains(x, y);
        }
        Region region = new Region();
        region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom)));
        return region.contains((int) x, (int) y);
    }

    public void draw(Canvas canvas, float rounding) {
        if (freeStyle) {
            canvas.save();
            canvas.concat(transform);
            canvas.drawBitmap(bitmap, matrix, paint);
            canvas.restore();
            return;
        }
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        paint.setPathEffect(rounding > 0 ? new CornerPathEffect(rounding) : null);
        if (mask == null) {
            canvas.drawPath(path, paint);
            return;
        }
        int layer = canvas.saveLayer(bounds, null);
        canvas.drawPath(path, paint);
        Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, null, bounds, maskPaint);
        canvas.restoreToCount(layer);
    }
}
