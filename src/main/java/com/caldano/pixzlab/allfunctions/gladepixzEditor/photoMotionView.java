/*
 * A ZoomableImageView that sends each touch event first to a ScaleGestureDetector. When no pinch
 * is in progress, it also sends the event to a GestureDetector. When a touch ends below the
 * minimum scale, the image animates back to that scale. Both detectors are built in the
 * constructor from the listeners returned by getGestureListener and getScaleListener. fitScale is
 * recomputed each time a drawable is set.
 */
package com.caldano.pixzlab.allfunctions.gladepixzEditor;

import gestures.GestureListener;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import shapes.ScaleListener;
import shapes.ZoomableImageView;

public class photoMotionView extends ZoomableImageView {
    public GestureDetector gestureDetector;
    public GestureDetector.OnGestureListener gestureListener;
    public ScaleGestureDetector.OnScaleGestureListener scaleListener;
    public final boolean panEnabled;
    public final boolean zoomEnabled;
    public final boolean rotateEnabled;
    public float fitScale;
    public ScaleGestureDetector scaleDetector;
    public int touchMode;

    public photoMotionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.panEnabled = true;
        this.zoomEnabled = true;
        this.rotateEnabled = true;
        this.gestureListener = getGestureListener();
        this.scaleListener = getScaleListener();
        this.gestureDetector = new GestureDetector(context, this.gestureListener);
        this.scaleDetector = new ScaleGestureDetector(context, this.scaleListener);
    }

    @Override // shapes.ZoomableImageView
    public final void onDrawableSet(Drawable drawable, Matrix matrix, float f, float f2) {
        super.onDrawableSet(drawable, matrix, f, f2);
        // fitScale is a third of the maximum scale; for example, a maximum of 3.0 gives 1.0.
        this.fitScale = getMaxScale() / 3.0f;
    }

    public GestureDetector.OnGestureListener getGestureListener() {
        return new GestureListener(this, 2);
    }

    public ScaleGestureDetector.OnScaleGestureListener getScaleListener() {
        return new ScaleListener(this);
    }

    @Override // shapes.ZoomableImageView, android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        this.scaleDetector.onTouchEvent(motionEvent);
        // Skipping the gesture detector during a pinch keeps its handlers from acting on the same
        // fingers as the scale listener.
        if (!this.scaleDetector.isInProgress()) {
            this.gestureDetector.onTouchEvent(motionEvent);
        }
        // Masking with 255 drops the pointer index from the action, and 1 is ACTION_UP, so this
        // runs when the last finger lifts.
        if ((motionEvent.getAction() & 255) == 1 && getScale() < getMinScale()) {
            float minScale = getMinScale();
            PointF center = getCenter();
            // For example, a scale of 0.6 with a minimum of 1.0 animates back to 1.0 around the
            // view's center.
            animateScale(minScale, center.x, center.y, 500.0f);
        }
        // Always returns true, so this view keeps receiving the rest of the gesture.
        return true;
    }
}
