/*
 * Draws prerecordedImage stretched to the view inside an offscreen layer, then cuts into it either
 * with the splash shape (mode 0) or with recorded eraser strokes (other modes). Shape gestures
 * snapshot the shape's matrix when a finger goes down and rebuild the transform from that snapshot
 * on every move, so changes never pile up. Eraser gestures grow an in-progress path; on finger up
 * the path moves to the strokes stack with its own paint copy, and onDraw replays every stored
 * stroke before the live path.
 */
package com.caldano.pixzlab.allfunctions.square;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

import app.editor.StickerView;
import app.masks.MaskFramePair;
import shapes.MosaicStroke;

/**
 * The top layer of the square/splash dialog: prerecordedImage stretched over the view. In mode 0
 * the splash shape (overlay) cuts through it and is moved with one finger or scaled and rotated
 * with two; in any other mode finger strokes erase it.
 */
public class SquareView extends View {
    public Bitmap prerecordedImage;
    public MaskFramePair overlay;
    public int mode;
    /**
     * Each finished stroke keeps its own paint copy, so a later brushSize change leaves earlier
     * strokes as they were.
     */
    public final Stack<MosaicStroke> strokes = new Stack<>();
    /**
     * CLEAR makes the covered pixels transparent inside the saved layer.
     */
    public final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds the stroke in progress. It is null between gestures, so onDraw and ACTION_MOVE skip
     * it.
     */
    public Path path;
    public float brushSize = 40f;
    /**
     * downMatrix is the shape's matrix when the gesture or a finger change began. moveMatrix is
     * rebuilt from it on each move.
     */
    public final Matrix downMatrix = new Matrix();
    public final Matrix moveMatrix = new Matrix();
    public float downX;
    public float downY;
    public float oldDistance;
    public float oldRotation;
    public float midX;
    public float midY;
    /**
     * True only between a second finger going down and a finger lifting; it selects
     * scale-and-rotate over drag.
     */
    public boolean zooming;

    public SquareView(Context context) {
        this(context, null);
    }

    public SquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setImageBitmap(Bitmap bitmap) {
        prerecordedImage = bitmap;
        invalidate();
    }

    public MaskFramePair getSticker() {
        return overlay;
    }

    // Placement 1 centres the new shape at half the view's smaller side; any other placement
    // keeps the previous shape's position and size.
    public void setMaskFrame(MaskFramePair pair, int placement) {
        // The old matrix is copied before overlay is replaced, because the new pair may take it.
        Matrix previous = overlay != null ? new Matrix(overlay.matrix) : null;
        overlay = pair;
        if (placement != 1 && previous != null) {
            pair.setMatrix(previous);
        } else {
            // Example: view 1000x800 and shape 200x100 give scale = 400/200 = 2. The shape moves
            // to (400,350), then scales by 2 about (500,400) to cover 300..700 by 300..500, so its
            // longer side is half of 800.
            float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(pair.getWidth(), pair.getHeight());
            Matrix matrix = new Matrix();
            matrix.postTranslate((getWidth() - pair.getWidth()) / 2f, (getHeight() - pair.getHeight()) / 2f);
            matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
            pair.setMatrix(matrix);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (prerecordedImage == null || prerecordedImage.isRecycled()) {
            return;
        }
        // The layer makes CLEAR strokes and the overlay act on prerecordedImage alone before the
        // result is composited onto the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        // The null source and the view-sized destination stretch the whole bitmap to the view,
        // ignoring its aspect ratio.
        canvas.drawBitmap(prerecordedImage, null, new RectF(0, 0, getWidth(), getHeight()), null);
        if (mode == 0) {
            if (overlay != null && overlay.enabled) {
                overlay.draw(canvas);
            }
        } else {
            // Stored strokes are replayed oldest first, then the live path is drawn on top.
            for (MosaicStroke stroke : strokes) {
                canvas.drawPath(stroke.path, stroke.paint);
            }
            if (path != null) {
                // The live path follows the current brushSize until it is stored.
                erasePaint.setStrokeWidth(brushSize);
                canvas.drawPath(path, erasePaint);
            }
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == 0) {
            return moveShape(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch-down starts a fresh path, dropping any unfinished one.
                path = new Path();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (path != null) {
                    path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (path != null) {
                    path.lineTo(x, y);
                    // The paint is copied so the stored stroke keeps this width after erasePaint
                    // changes.
                    Paint paint = new Paint(erasePaint);
                    paint.setStrokeWidth(brushSize);
                    strokes.push(new MosaicStroke(path, paint));
                    path = null;
                }
                break;
            default:
        }
        // Every event redraws, so the live path follows the finger.
        invalidate();
        return true;
    }

    private boolean moveShape(MotionEvent event) {
        if (overlay == null) {
            // Returning false on ACTION_DOWN means Android sends no further events of that gesture
            // to this view.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downMatrix.set(overlay.matrix);
                zooming = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                midX = (event.getX(0) + event.getX(1)) / 2f;
                midY = (event.getY(0) + event.getY(1)) / 2f;
                // Distance and angle at the second finger-down are the base values; for example,
                // fingers going from 100 to 150 apart give a scale of 1.5.
                oldDistance = StickerView.calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                oldRotation = StickerView.calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                downMatrix.set(overlay.matrix);
                zooming = true;
                break;
            case MotionEvent.ACTION_MOVE:
                moveMatrix.set(downMatrix);
                // The oldDistance > 0 check avoids dividing by zero when both fingers started at
                // one point.
                if (zooming && event.getPointerCount() >= 2 && oldDistance > 0) {
                    float scale = StickerView.calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) / oldDistance;
                    float rotation = StickerView.calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    moveMatrix.postScale(scale, scale, midX, midY);
                    // Scale and rotation both pivot on the midpoint fixed at pointer-down, not on
                    // the live midpoint.
                    moveMatrix.postRotate(rotation - oldRotation, midX, midY);
                } else if (!zooming) {
                    // A one-finger drag shifts the snapshot by the offset from the down point.
                    moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                }
                overlay.setMatrix(moveMatrix);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger continues as a drag from where it is now.
                zooming = false;
                // With two fingers down, the finger that stays is index 1 when index 0 lifts, and
                // index 0 otherwise.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                downX = event.getX(remaining);
                downY = event.getY(remaining);
                // Re-snapshotting the matrix here keeps the shape from jumping when the drag
                // resumes.
                downMatrix.set(overlay.matrix);
                break;
            default:
        }
        invalidate();
        return true;
    }
}
