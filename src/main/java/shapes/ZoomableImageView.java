package shapes;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that fits its drawable (baseMatrix) and lets the user zoom and pan on top of that
 * (userMatrix). The scale reported is the user zoom: 1 is the fitted size.
 */
public abstract class ZoomableImageView extends ImageView {
    public final Matrix baseMatrix = new Matrix();
    public final Matrix userMatrix = new Matrix();
    private final float[] values = new float[9];
    public float minScale = 1f;
    public float maxScale = 1f;

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable drawable = getDrawable();
        if (changed && drawable != null) {
            fitDrawable(drawable);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable != null && getWidth() > 0) {
            fitDrawable(drawable);
        }
    }

    private void fitDrawable(Drawable drawable) {
        float width = Math.max(1, drawable.getIntrinsicWidth());
        float height = Math.max(1, drawable.getIntrinsicHeight());
        float scale = Math.min(getWidth() / width, getHeight() / height);
        baseMatrix.setScale(scale, scale);
        baseMatrix.postTranslate((getWidth() - width * scale) / 2f, (getHeight() - height * scale) / 2f);
        userMatrix.reset();
        // The most zoom allowed shows the image at four times its own pixel size, at least 1.
        onDrawableSet(drawable, baseMatrix, 1f, Math.max(1f, 4f / scale));
        applyMatrix();
    }

    protected void onDrawableSet(Drawable drawable, Matrix matrix, float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float getScale() {
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public PointF getCenter() {
        return new PointF(getWidth() / 2f, getHeight() / 2f);
    }

    // A pinch may go down to half the minimum; lifting the finger animates back (see subclasses).
    public void zoomTo(float scale, float centerX, float centerY) {
        scale = Math.max(minScale / 2f, Math.min(maxScale, scale));
        float factor = scale / getScale();
        userMatrix.postScale(factor, factor, centerX, centerY);
        applyMatrix();
    }

    public void scrollBy(float dx, float dy) {
        userMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    public void animateScale(float scale, float centerX, float centerY, float durationMs) {
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), scale);
        animator.setDuration((long) durationMs);
        animator.addUpdateListener(animation -> zoomTo((Float) animation.getAnimatedValue(), centerX, centerY));
        animator.start();
    }

    /** The matrix the image is drawn with: the fit, then the user's zoom and pan. */
    public Matrix getImageViewMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(userMatrix);
        return matrix;
    }

    public void applyMatrix() {
        setImageMatrix(getImageViewMatrix());
    }
}
