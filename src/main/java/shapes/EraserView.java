/*
 * Keeps an unchanged original in the static sourceBitmap and edits a mutable baseBitmap that the
 * view measures and draws at its own pixel size. Single-finger gestures are routed by currentMode;
 * more fingers go to touchDetector. Erase, restore and lasso draw straight into baseBitmap through
 * a Canvas, each after pushUndo saves a full copy. Auto mode sets isProcessing and hands off to
 * ThresholdEraseTask, whose result replaces baseBitmap. undo and redo swap whole bitmaps between
 * the two stacks and report both sizes to undoRedoListener. Because sourceBitmap and currentMode
 * are static, every instance shares them and the latest setter wins.
 */
package shapes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

import gesture.MultiTouchHandler;

/**
 * The background eraser. baseBitmap is the image being worked on, shown at the view's own size.
 * currentMode picks what a finger does: modeErase clears pixels under the stroke, modeRestore
 * paints the original back, modeAuto clears the area of similar colour around the touched point,
 * and modeLasso keeps only what the drawn outline encloses. The stroke runs offset pixels below
 * the finger so that the finger does not hide it. Two fingers pan and zoom instead.
 */
public class EraserView extends ImageView {
    /**
     * Read by restore mode and auto erase.
     */
    public static Bitmap sourceBitmap;
    /**
     * Compared against the instance fields modeErase, modeAuto, modeLasso and modeRestore.
     */
    public static int currentMode;

    public Bitmap baseBitmap;
    public Bitmap maskBitmap;
    public Bitmap eraseBitmap;
    public Point seedPoint;
    /**
     * Compared by value only, so the four mode fields need distinct values; otherwise the earlier
     * branch in onTouchEvent hides the later one.
     */
    public int modeErase;
    public int modeAuto;
    public int modeLasso;
    public int modeRestore;
    /**
     * Largest allowed difference per colour channel, 0 to 255; 0 matches only the exact seed
     * colour.
     */
    public int threshold;
    public float touchX;
    public float touchY;
    public ArrayList paths;
    public int brushSize;
    public int strokeWidth;
    /**
     * Each entry is a full ARGB_8888 copy at 4 bytes per pixel, so one step of a 1000x1000 image
     * holds about 4 MB.
     */
    public ArrayList undoStack;
    public ArrayList redoStack;
    /**
     * Index of the newest undo entry, -1 when the stack is empty.
     */
    public int currentIndex;
    public boolean touchStarted;
    public boolean firstLayout;
    public Paint outlinePaint;
    public Paint dashedPaint;
    public int lineWidth;
    public boolean drawOnTouch;
    public boolean isProcessing;
    public boolean zoomed;
    public boolean canDraw;
    public boolean canZoom;
    public boolean canPan;
    public boolean lassoClosed;
    public boolean showOverlay;
    public Path lassoPath;
    public ArrayList lassoPoints;
    /**
     * Minimum finger travel in pixels before the erase path is extended.
     */
    public float touchTolerance;
    public float minScale;
    public ArrayList actionList;
    public int cursorX;
    public int cursorY;
    public Paint bitmapPaint;
    public Paint erasePaint;
    public Path erasePath;
    public int magnifierWidth;
    public int magnifierHeight;
    public boolean hasChanges;
    public ArrayList changeList;
    public MultiTouchHandler touchDetector;
    public Activity host;
    public Dialog loadingDialog;
    public UndoRedoListener undoRedoListener;
    public TransformHandler actionListener;
    public boolean touchEnabled;
    /**
     * Vertical shift in pixels from the finger to where the stroke lands.
     */
    public int offset;

    public EraserView(Context context) {
        super(context);
    }

    // Copies of the bitmap become the original (sourceBitmap) and the image worked on, so the
    // caller may recycle its bitmap.
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        // Kept mutable because drawStroke and closeLasso wrap it in a Canvas, which needs a
        // mutable bitmap.
        baseBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // onMeasure sizes the view from the new bitmap.
        requestLayout();
        invalidate();
    }

    public void enableTouch(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * Switching mode drops any unfinished lasso outline.
     */
    public void setMODE(int mode) {
        currentMode = mode;
        lassoPath = new Path();
        lassoPoints.clear();
        invalidate();
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRadius(int radius) {
        // The radius becomes a diameter: radius 20 gives a 40 px stroke.
        brushSize = radius * 2;
        strokeWidth = brushSize;
        erasePaint.setStrokeWidth(strokeWidth);
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setUndoRedoListener(UndoRedoListener listener) {
        undoRedoListener = listener;
        // Reports at once, so the listener starts out matching the current stacks.
        notifyHistory();
    }

    public void setActionListener(TransformHandler listener) {
        actionListener = listener;
    }

    // Each step zooms by a quarter, between minScale and 4x.
    public void zoom(boolean in) {
        // From 1, one step in gives 1.25 and another gives 1.5625; one step out from 1.25 returns
        // to 1.
        float scale = getScaleX() * (in ? 1.25f : 0.8f);
        scale = Math.max(minScale, Math.min(4f, scale));
        setScaleX(scale);
        setScaleY(scale);
        zoomed = scale != 1f;
    }

    public Bitmap getFinalBitmap() {
        // A copy, so the caller never holds the bitmap that later edits change.
        return baseBitmap == null ? null : baseBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    // Saves the image before a change; a new change drops the redo history.
    public void pushUndo() {
        // Snapshots the image before it changes, so undo brings back the state before this edit.
        undoStack.add(baseBitmap.copy(Bitmap.Config.ARGB_8888, true));
        currentIndex = undoStack.size() - 1;
        redoStack.clear();
        hasChanges = true;
        notifyHistory();
    }

    public void undo() {
        if (undoStack.isEmpty()) {
            return;
        }
        // The current image goes to redo and the newest snapshot becomes current: with undo [A0,
        // A1] and base A2, undo leaves undo [A0], redo [A2] and base A1.
        redoStack.add(baseBitmap);
        baseBitmap = (Bitmap) undoStack.remove(undoStack.size() - 1);
        currentIndex = undoStack.size() - 1;
        notifyHistory();
        postInvalidate();
    }

    public void redo() {
        if (redoStack.isEmpty()) {
            return;
        }
        // Mirrors undo, so a redo can itself be undone.
        undoStack.add(baseBitmap);
        baseBitmap = (Bitmap) redoStack.remove(redoStack.size() - 1);
        currentIndex = undoStack.size() - 1;
        notifyHistory();
        postInvalidate();
    }

    private void notifyHistory() {
        if (undoRedoListener != null) {
            undoRedoListener.onHistoryChanged(undoStack.size(), redoStack.size());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (baseBitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Sized exactly to the bitmap, ignoring the parent's limits, so view coordinates match
        // bitmap pixels one to one, as onDraw at (0,0) and the touch code expect.
        setMeasuredDimension(baseBitmap.getWidth(), baseBitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (baseBitmap == null) {
            return;
        }
        canvas.drawBitmap(baseBitmap, 0, 0, bitmapPaint);
        if (currentMode == modeLasso && !lassoPath.isEmpty()) {
            canvas.drawPath(lassoPath, dashedPaint);
        }
        if (touchStarted && currentMode != modeLasso) {
            // The circle marks where the stroke lands, offset below the finger, at the stroke's
            // diameter.
            canvas.drawCircle(touchX, touchY + offset, strokeWidth / 2f, outlinePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || baseBitmap == null) {
            return false;
        }
        // touchDetector.active keeps the gesture in pan and zoom until the detector ends it, even
        // after only one finger is left.
        if (event.getPointerCount() > 1 || touchDetector.active) {
            // A second finger turns the gesture into pan and zoom and ends the stroke.
            touchStarted = false;
            erasePath = null;
            // With zoom off, the stroke still ends but the multi-finger gesture is ignored.
            if (canZoom) {
                touchDetector.onTouchEvent(event);
            }
            invalidate();
            return true;
        }
        // While the auto task runs or drawing is off, touches are consumed but change nothing.
        if (isProcessing || !canDraw) {
            return true;
        }
        touchX = event.getX();
        touchY = event.getY();
        float x = touchX;
        // Every mode works on the offset point, not the finger itself.
        float y = touchY + offset;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStarted = true;
                if (currentMode == modeLasso) {
                    lassoPath = new Path();
                    lassoPath.moveTo(x, y);
                    lassoPoints.clear();
                    lassoPoints.add(new Point((int) x, (int) y));
                } else if (currentMode == modeErase || currentMode == modeRestore) {
                    // Snapshot at touch-down, before any pixel changes, so one undo takes back the
                    // whole stroke.
                    pushUndo();
                    erasePath = new Path();
                    erasePath.moveTo(x, y);
                    cursorX = (int) x;
                    cursorY = (int) y;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!touchStarted) {
                    break;
                }
                if (currentMode == modeLasso) {
                    lassoPath.lineTo(x, y);
                    lassoPoints.add(new Point((int) x, (int) y));
                } else if (erasePath != null && Math.hypot(x - cursorX, y - cursorY) >= touchTolerance) {
                    erasePath.lineTo(x, y);
                    cursorX = (int) x;
                    cursorY = (int) y;
                    // Draws the path so far, from its start, into baseBitmap each time it grows.
                    drawStroke(erasePath);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!touchStarted) {
                    break;
                }
                touchStarted = false;
                if (currentMode == modeLasso) {
                    closeLasso();
                } else if (currentMode == modeAuto) {
                    // The seed uses the offset point, like the strokes; ThresholdEraseTask checks
                    // that it lies inside the bitmap.
                    seedPoint = new Point((int) x, (int) y);
                    // Set before the task starts, so further touches are ignored until
                    // onPostExecute clears it.
                    isProcessing = true;
                    new ThresholdEraseTask(this, sourceBitmap, 0).execute(new Void[0]);
                } else if (erasePath != null) {
                    erasePath.lineTo(x, y);
                    drawStroke(erasePath);
                    erasePath = null;
                }
                break;
            default:
        }
        invalidate();
        return true;
    }

    // Erase mode clears the stroke's pixels; restore mode paints the original back there.
    public void drawStroke(Path path) {
        Paint paint = erasePaint;
        if (currentMode == modeRestore) {
            // A copy keeps erasePaint's width and caps while leaving erasePaint itself unchanged.
            paint = new Paint(erasePaint);
            // erasePaint is fully transparent, and a paint's alpha scales its shader.
            paint.setAlpha(255);
            // SRC writes the shader's pixels as they are, replacing even fully transparent ones.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            // The shader draws sourceBitmap unscaled from the origin, so positions line up because
            // setImageBitmap gives both bitmaps the same size.
            paint.setShader(new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        new Canvas(baseBitmap).drawPath(path, paint);
    }

    // Clears everything outside the closed outline.
    public void closeLasso() {
        // Fewer than 3 points enclose no area; the open outline stays until the next touch or
        // setMODE replaces it.
        if (lassoPoints.size() < 3) {
            return;
        }
        lassoPath.close();
        lassoClosed = true;
        pushUndo();
        Path outside = new Path(lassoPath);
        // An inverse fill covers everything outside the outline instead of inside it.
        outside.setFillType(Path.FillType.INVERSE_WINDING);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR sets each covered pixel to fully transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        new Canvas(baseBitmap).drawPath(outside, paint);
        lassoPath = new Path();
        lassoPoints.clear();
    }
}
