package app.editor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * One item placed over the editor image. Its matrix maps the item's own bounds
 * (0, 0, getWidth(), getHeight()) into view coordinates.
 */
public abstract class OverlayTool {
    public final Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public boolean shown = true;
    public boolean flippedHorizontally;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    public abstract void setOpacity(int alpha);

    public void release() {
    }

    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    // The item's corners in view coordinates: top-left, top-right, bottom-left, bottom-right.
    public float[] getMappedCorners() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public PointF getMappedCenterPoint() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return new PointF(center[0], center[1]);
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new RectF(0, 0, getWidth(), getHeight()).contains(point[0], point[1]);
    }

    // Applies the flip about the item's own centre before the placement matrix.
    protected void concatDrawMatrix(Canvas canvas) {
        canvas.concat(matrix);
        if (flippedHorizontally) {
            canvas.scale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        }
    }
}
