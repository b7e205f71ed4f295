/*
 * Rebuilds the image matrix from scratch in three steps: it fits the image to the view, centres
 * it, and then applies zoomMatrix, which holds pinch scaling and panning in view coordinates. zoom
 * tracks the total pinch scale, kept between 1 and 5; panning is allowed only while it is above 1.
 * With a touch interface set, single-finger touches outside a pinch go to that listener and never
 * reach the zoom logic.
 */
package com.caldano.pixzlab.allfunctions.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * The body tools' image view. It fits its image in the view and pinch-zooms it; while a tool has
 * set a touch interface, single-finger touches go to that tool instead.
 */
public class ScaleImage extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {
    public View.OnTouchListener touchInterface;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Applied after fitting, so pinch focus points and pan offsets are in view pixels.
     */
    public final Matrix zoomMatrix = new Matrix();
    /**
     * The product of all applied pinch factors, kept between 1 and 5.
     */
    public float zoom = 1f;
    public float lastX;
    public float lastY;

    public ScaleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    public void setOnTouchInterface(View.OnTouchListener touchInterface) {
        this.touchInterface = touchInterface;
    }

    // The scale at which the whole image fits in the view.
    public float getCalculatedMinScale() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return 1f;
        }
        // Example: a 1080x1920 view and a 2160x1440 image give min(0.5, 1.333) = 0.5.
        return Math.min(getWidth() / (float) drawable.getIntrinsicWidth(), getHeight() / (float) drawable.getIntrinsicHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyMatrix();
    }

    public void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        float scale = getCalculatedMinScale();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // For the example above, the offsets are (1080-1080)/2 = 0 and (1920-720)/2 = 600.
        matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2f, (getHeight() - drawable.getIntrinsicHeight() * scale) / 2f);
        // postConcat applies the zoom after the fit, in view coordinates.
        matrix.postConcat(zoomMatrix);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A running pinch keeps its events even if a finger is about to lift, so the tool does not
        // get a stray touch mid-pinch.
        if (touchInterface != null && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            return touchInterface.onTouch(this, event);
        }
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // When a finger lifts, the one that stays becomes the pan anchor, so the image does
            // not jump.
            int index = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(index);
            lastY = event.getY(index);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && zoom > 1f) {
            zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            lastX = event.getX();
            lastY = event.getY();
            applyMatrix();
        }
        return true;
    }

    // The zoom stays between 1x and 5x of the fitted size.
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Example: zoom 4 and a detector factor of 1.5 clamp to 5, so the applied factor is 1.25.
        // Zoom 1.2 with a factor of 0.5 clamps to 1, so the factor is about 0.833.
        float factor = Math.max(1f, Math.min(5f, zoom * detector.getScaleFactor())) / zoom;
        zoom *= factor;
        zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        // When the zoom lands back at 1, any pan is dropped and the image returns to its fitted,
        // centred place.
        if (zoom == 1f) {
            zoomMatrix.reset();
        }
        applyMatrix();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on reporting this pinch.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
