/*
 * Maps the value linearly onto a track that runs from thumbRadius to the width minus thumbRadius,
 * so the thumb never leaves the view. Touches map back through the same span. Each change, whether
 * from a touch, setValue or setRange, reaches the listener if one is set, and then the view
 * redraws.
 */
package com.caldano.pixzlab.allfunctions.AllViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.adjust.SeekListener;

/**
 * A slider drawn as two lines, the whole range and the part up to the value, with a round thumb.
 * Every new value, set by touch or by setValue, goes to the listener.
 */
public class TwoLineSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private int min;
    private int max = 100;
    private float value;
    private SeekListener listener;

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 8 * density;
        trackPaint.setColor(Color.GRAY);
        trackPaint.setStrokeWidth(2 * density);
        valuePaint.setColor(Color.WHITE);
        valuePaint.setStrokeWidth(2 * density);
    }

    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
        // Clamps the current value into the new range and reports it even when it is unchanged.
        // For example, value 150 with range 0..100 becomes 100.
        setValue(Math.max(min, Math.min(max, value)));
    }

    public void setValue(float value) {
        this.value = value;
        if (listener != null) {
            listener.onValueChanged(value);
        }
        invalidate();
    }

    public void setOnSeekChangeListener(SeekListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = getWidth() - 2 * thumbRadius;
        // Leaves the event unhandled when the view is no wider than two thumb radii or the range
        // is empty, which also avoids dividing by zero.
        if (width <= 0 || max <= min) {
            return false;
        }
        // Example: width 200 and thumbRadius 16 give a 168 px track. A touch at x = 100 gives (100
        // − 16) / 168 = 0.5, which is 50 on a 0..100 range. Touches past either end clamp to 0 or
        // 1.
        float fraction = Math.max(0f, Math.min(1f, (event.getX() - thumbRadius) / width));
        setValue(min + fraction * (max - min));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float start = thumbRadius;
        float end = getWidth() - thumbRadius;
        // With max not above min, the thumb rests at the start.
        float fraction = max > min ? (value - min) / (max - min) : 0f;
        float x = start + fraction * (end - start);
        canvas.drawLine(start, y, end, y, trackPaint);
        canvas.drawLine(start, y, x, y, valuePaint);
        canvas.drawCircle(x, y, thumbRadius, valuePaint);
    }
}
