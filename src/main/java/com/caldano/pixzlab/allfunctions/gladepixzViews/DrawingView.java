/*
 * A touch drawing surface that paints finger strokes into a bitmap and supports pinch zoom.
 * Callers set bitmap, bitmapWidth and bitmapHeight before layout, and onSizeChanged then rescales
 * that bitmap and wraps it in bitmapCanvas. onDraw scales the canvas, draws the bitmap and the
 * live path, and records clipBounds. onTouchEvent uses clipBounds to map screen touches into
 * bitmap coordinates, so a draw must happen before the first touch. Each touch extends path and
 * paints it into the bitmap, then goes to the ScaleGestureDetector, whose focus is kept in focusX
 * and focusY; init, applyBitmapBrush and setColor configure the stroke paint.
 */
package com.caldano.pixzlab.allfunctions.gladepixzViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;

import app.gesture.ScaleListener;

public class DrawingView extends View {

    /**
     * This is static, so every DrawingView shares one list, and each call to init or
     * applyBitmapBrush replaces it and seeds it with the current path.
     */
    public static ArrayList strokeList;
    /**
     * Id of the tracked pointer; -1 means no pointer is down.
     */
    public int activePointerId = -1;
    public Bitmap bitmap;
    public Canvas bitmapCanvas;
    public int bitmapHeight;
    public Paint bitmapPaint;
    public int bitmapWidth;
    public Rect clipBounds;
    public Paint paint;
    public int paintColor = 0xFFFFFF;
    public float lastX,lastY;
    public Path path = new Path();
    public final int maxAlpha = 255;
    public float focusX;
    public float focusY;
    /**
     * Last touch in bitmap coordinates; both start at -100 until the first touch.
     */
    public int touchY = -100;
    public int touchX = -100;
    public float scaleFactor = 1.0f;
    public int strokeWidth = 20;


    public ScaleGestureDetector scaleDetector;

    public DrawingView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        new Paint();
        new Paint();
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));

        init();
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener(
                this));
        init();
    }

    public final void applyBitmapBrush(Bitmap bm) {
        this.path = new Path();
        this.paint = new Paint();

        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);

        this.bitmapPaint = new Paint();
        strokeList = new ArrayList();
        strokeList.add(this.path);
        paint.setColor(paintColor);

        // CLAMP repeats the bitmap's edge pixels beyond its bounds instead of tiling it.
        BitmapShader bitmapShader = new BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // A paint with a shader takes its colors from the shader and only the alpha from its
        // color, so white keeps strokes fully opaque.
        paint.setColor(Color.WHITE);
        paint.setShader(bitmapShader);
    }

    /**
     * Resets the brush to a fresh path and an antialiased, round-capped stroke paint of
     * strokeWidth in paintColor.
     */
    public final void init() {
        setFocusable(true);
        setFocusableInTouchMode(true);

        this.path = new Path();
        this.paint = new Paint();
        this.paint.setColor(paintColor);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);

        this.bitmapPaint = new Paint();
        strokeList = new ArrayList();
        strokeList.add(this.path);
    }

    public int getPaintAlpha() {
        // With maxAlpha at 255 this is round(1.0 * 40) = 40.
        return Math.round(maxAlpha / 255.0f * 40);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save and restore stop the zoom from carrying over to later drawing on the same canvas.
        canvas.save();
        // While a pinch runs, the canvas scales about the live focus; afterwards it scales about
        // the stored focus, so the zoom stays where it ended.
        if (this.scaleDetector.isInProgress()) {
            canvas.scale(this.scaleFactor,
                    this.scaleFactor,
                    scaleDetector.getFocusX(),
                    scaleDetector.getFocusY());
        } else {
            canvas.scale(this.scaleFactor,
                    this.scaleFactor,
                    focusX,
                    focusY);
        }
        canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, this.bitmapPaint);
        // The bounds are read after scaling, so they are in bitmap coordinates; onTouchEvent adds
        // their left and top when it maps touches.
        this.clipBounds = canvas.getClipBounds();
        // The current path is drawn over the bitmap on every frame.
        canvas.drawPath(this.path, this.paint);
        canvas.restore();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // bitmap, bitmapWidth and bitmapHeight must be set before layout; the bitmap is replaced
        // by the result of scaling it to bitmapWidth + 1 by bitmapHeight + 1, and bitmapCanvas
        // draws into that result.
        this.bitmap = Bitmap.createScaledBitmap(this.bitmap, this.bitmapWidth + 1, this.bitmapHeight + 1, true);
        this.bitmapCanvas = new Canvas(bitmap);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {

        if (this.scaleFactor == 1.0f) {
            this.touchX = (int) ev.getX();
            this.touchY = (int) ev.getY();
        } else {
            this.touchX = (int) (ev.getX() / this.scaleFactor);
            this.touchY = (int) (ev.getY() / this.scaleFactor);
        }
        // A screen point becomes a bitmap point by dividing out the zoom and then shifting by the
        // visible area's origin. With x 300, scaleFactor 2 and clipBounds.left 50, touchX is 300 /
        // 2 + 50 = 200.
        touchX = (int) (ev.getX() / scaleFactor + clipBounds.left);
        touchY = (int) (ev.getY() / scaleFactor + clipBounds.top);
        this.paint.setStrokeWidth(strokeWidth);

        // draw the stroke according to the action
        ev.getAction();
        // getActionMasked keeps only the low action byte, so ANDing it with getAction gives that
        // same byte; for ACTION_POINTER_UP of pointer 1, 0x106 & 0x6 = 0x6.
        switch (ev.getAction() & ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float x = touchX;
                float y = touchY;
                // Each press starts a new path at the touch point and paints it into the bitmap at
                // once.
                this.path = new Path();

                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;

                bitmapCanvas.drawPath(path, paint);
                invalidate();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // The stroke ends at the last accepted point and is painted into the bitmap; then
                // an empty path is started and appended to strokeList.
                path.lineTo(lastX, lastY);

                bitmapCanvas.drawPath(path, paint);

                path = new Path();
                strokeList.add(path);
                path.reset();
                invalidate();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float x = touchX;
                float y = touchY;
                // check so that drawing is continuous
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);
                // Moves of under 2 pixels on both axes, moves with more than one finger and moves
                // during a pinch are ignored, so a pinch does not paint.
                if (ev.getPointerCount() == 1 && !scaleDetector.isInProgress() && (dx >= 2 || dy >= 2)) {
                    // A curve runs to the midpoint and then a line to the new point: going from
                    // (10, 10) to (14, 11), the curve ends at (12, 10.5) and the line at (14, 11).
                    path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                    path.lineTo(x, y);

                    // The whole accumulated path is painted into the bitmap on each accepted move.
                    bitmapCanvas.drawPath(path, paint);
                }
                invalidate();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // The stroke goes on from the finger that stays down.
                int keep = ev.getActionIndex() == 0 ? 1 : 0;
                lastX = ev.getX(keep) / scaleFactor + clipBounds.left;
                lastY = ev.getY(keep) / scaleFactor + clipBounds.top;
                // moveTo starts a new contour, so no segment joins the lifted finger's point to
                // the remaining one.
                path.moveTo(lastX, lastY);
                break;
            }
        }

        ScaleGestureDetector scaleGestureDetector = this.scaleDetector;
        // The detector sees every event, after the stroke handling above has run.
        scaleGestureDetector.onTouchEvent(ev);
        // This second pass tracks which pointer is active and where the zoom is focused.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                if (!scaleGestureDetector.isInProgress()) {
                    ev.getX();
                    ev.getY();
                    this.activePointerId = ev.getPointerId(0);
                }
                break;

            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                break;

            case MotionEvent.ACTION_MOVE:
                if (scaleGestureDetector.isInProgress()) {
                    if (scaleGestureDetector.isInProgress()) {
                        float scaleGestureDetectorFocusX =
                                scaleGestureDetector.getFocusX();
                        float scaleGestureDetectorFocusY =
                                scaleGestureDetector.getFocusY();
                        invalidate();
                        // onDraw scales about this stored focus once the pinch ends.
                        focusX = scaleGestureDetectorFocusX;
                        focusY = scaleGestureDetectorFocusY;
                        System.out.println("move1:" + focusX + "move2:" + focusY);
                    }
                } else {
                    int pointerIndex = ev.findPointerIndex(this.activePointerId);
                    ev.getX(pointerIndex);
                    ev.getY(pointerIndex);

                    invalidate();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;

            case MotionEvent.ACTION_POINTER_UP: {
                // The pointer index sits in the second action byte, so action 0x0106 gives index
                // 1.
                int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId != activePointerId) {
                    int activeIndex = ev.findPointerIndex(this.activePointerId);
                    ev.getX(activeIndex);
                    ev.getY(activeIndex);
                    break;
                }

                // the active pointer went up, so another pointer takes over
                int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                ev.getX(newPointerIndex);
                ev.getY(newPointerIndex);

                this.activePointerId = ev.getPointerId(newPointerIndex);
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN:
                if (scaleGestureDetector.isInProgress()) {
                    focusX = scaleGestureDetector.getFocusX();
                    focusY = scaleGestureDetector.getFocusY();
                }
                break;
        }
        // Returning true consumes the event, so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * A string starting with '#' goes through Color.parseColor, which throws
     * IllegalArgumentException on an unknown format, and clears any shader; any other string
     * switches to a tiled bitmap brush decoded from a fixed resource.
     */
    public void setColor(String newColor) {
        invalidate();
        if (newColor.startsWith("#")) {
            paintColor = Color.parseColor(newColor);
            paint.setColor(paintColor);
            paint.setShader(null);
        } else {
            Bitmap newBitmap = BitmapFactory.decodeResource(getResources(), 2131231543);

            Log.e("drawing view", newBitmap + "dsfsdsd"+getPaintAlpha());

            // REPEAT tiles the bitmap along the stroke, and the white color leaves the shader's
            // colors at full alpha.
            BitmapShader bitmapShader = new BitmapShader(newBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            paint.setColor(Color.WHITE);
            paint.setShader(bitmapShader);
        }
    }
}
