/*
 * Collects finger strokes over an image drawn stretched to fill the view. A touch-down starts a
 * new path and moves extend it. On lift-up the path is frozen together with a copy of the paint
 * then in use, pushed onto strokes and undoStack, and redoStack is emptied. onDraw draws
 * everything inside its own layer, so the erase paint's DST_OUT removes only this view's pixels
 * and lets the view beneath show through.
 */
package com.caldano.pixzlab.allfunctions.gladepixzEditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.Stack;

import app.editor.frames.MosaicItem;
import shapes.MosaicStroke;

/**
 * The mosaic dialog's top layer: the source image stretched over the view. For item types 1 and 2
 * finger strokes erase it, so the effect preview beneath shows; for type 3 strokes paint the
 * item's shape pattern over it. Each stroke is kept in strokes and undoStack.
 */
public class MosaicView extends ImageView {
    public Path path = new Path();
    public boolean pathStarted;
    public final Paint erasePaint = new Paint();
    public final Paint brushPaint = new Paint();
    /**
     * The paints take this width only in the constructor.
     */
    public float strokeWidth = 40f;
    public final Stack<MosaicStroke> strokes = new Stack<>();
    public final Stack<MosaicStroke> undoStack = new Stack<>();
    public final Stack<MosaicStroke> redoStack = new Stack<>();
    public MosaicItem mosaicItem;

    public MosaicView(Context context) {
        this(context, null);
    }

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        // BlurMaskFilter is ignored by hardware-accelerated drawing, so the view draws in software
        // to keep the erase edges soft.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        for (Paint paint : new Paint[]{erasePaint, brushPaint}) {
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(strokeWidth);
        }
        // DST_OUT removes destination pixels in proportion to the stroke's alpha, so the blurred
        // rim erases only partly.
        erasePaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL));
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    public void setBrushBitmapSize(int size) {
        // Only stores the size; neither paint's stroke width changes here.
        strokeWidth = size;
    }

    // Types 1 and 2 erase; type 3 paints the item's drawable as a repeating pattern.
    public void setMosaicItem(MosaicItem item) {
        mosaicItem = item;
        if (item.type == 3) {
            // imageUrl is used as a drawable resource id. If decoding gives null, the shader is
            // cleared and strokes paint in the paint's plain colour.
            Bitmap pattern = BitmapFactory.decodeResource(getResources(), item.imageUrl);
            brushPaint.setShader(pattern == null ? null : new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
    }

    public Paint currentPaint() {
        // With no item chosen yet, strokes erase.
        return mosaicItem != null && mosaicItem.type == 3 ? brushPaint : erasePaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        for (MosaicStroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        if (pathStarted) {
            // The stroke in progress uses the current paint, so its preview matches how it will be
            // saved.
            canvas.drawPath(path, currentPaint());
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Creates a fresh Path rather than resetting, because the previous one now belongs
                // to a saved stroke.
                path = new Path();
                path.moveTo(x, y);
                pathStarted = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pathStarted) {
                    path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pathStarted) {
                    path.lineTo(x, y);
                    // Copying the paint freezes its shader, mode and width, so a later item change
                    // leaves saved strokes as drawn.
                    MosaicStroke stroke = new MosaicStroke(path, new Paint(currentPaint()));
                    strokes.push(stroke);
                    undoStack.push(stroke);
                    // A new stroke makes any redo history obsolete.
                    redoStack.clear();
                    pathStarted = false;
                }
                break;
            default:
        }
        invalidate();
        // Claims every event so the view keeps receiving the rest of the gesture.
        return true;
    }
}
