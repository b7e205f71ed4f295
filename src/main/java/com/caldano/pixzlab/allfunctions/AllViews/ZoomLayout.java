/*
 * Tracks a pinch-zoom factor kept between 1 and 4. Touches go to ZoomTouchListener, which gets
 * this layout and a ScaleGestureDetector that calls back into onScale to update zoomScale.
 */
package com.caldano.pixzlab.allfunctions.AllViews;

import app.adjust.ZoomTouchListener;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

public class ZoomLayout extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {
    //Touch Mode
    public int scaleMode = 1;
    public float zoomScale = 1.0f;
    //Scale and Translate
    public float lastScaleFactor = 0;
    public float translateX = 0;
    public float translateY = 0;
    public float startX = 0;
    public float startY = 0;
    public float lastX = 0;
    public float lastY = 0;
    public  ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The detector is not kept as a field; only the touch listener holds it.
        ScaleGestureDetector mDetector = new ScaleGestureDetector(context, this);
        ZoomTouchListener touchListener = new ZoomTouchListener(this, mDetector);
        setOnTouchListener(touchListener);
    }
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        Log.i("ZoomLayout","onScale" + scaleFactor);
        // When the sign differs from the previous factor, this event is dropped and the reset lets
        // the next one apply.
        if (lastScaleFactor != 0 && (Math.signum(scaleFactor) != Math.signum(lastScaleFactor))) {
            // Scale direction changed
            lastScaleFactor = 0;
        } else {
            zoomScale *= scaleFactor;
            // From 3.5 a factor of 1.2 gives 4.2, clamped to 4.0; from 1.5 a factor of 0.5 gives
            // 0.75, raised to 1.0.
            zoomScale = Math.max(1.0f, Math.min(zoomScale, 4.0f));  // Scale between 1 to 4
            lastScaleFactor = scaleFactor;
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        Log.i("ZoomLayout","onScaleBegin");
        // Returning true tells the detector to keep sending onScale events for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        Log.i("ZoomLayout","onScaleEnd");
    }
}
