/*
 * Collects single-finger gestures into smoothed paths while brush drawing mode is on and redraws
 * every finished stroke plus the gesture in progress. When a finger lifts, finishStroke turns the
 * path into a Stroke whose paint createPaint builds from the current size, colour, opacity and
 * mode. In mode 3 it also fills the stroke's stamp lists. The stroke is then pushed to strokes
 * and, as a one-stroke group, to undoStack, redoStack is emptied, and changeListener.onViewAdd is
 * called. The setters only store values, which take effect at the next createPaint.
 */
package shapes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The brush layer of the editor. Draw mode 1 paints plain strokes, 2 paints glowing (neon)
 * strokes and 3 stamps the icons of the current magic brush along the finger's path. Each
 * finished gesture is pushed to undoStack as one group of strokes.
 */
public class BrushView extends View {
    /**
     * Finished strokes in the order they were drawn; drawStrokes walks them from the bottom, so
     * later strokes land on top.
     */
    public final Stack<Stroke> strokes = new Stack<>();
    /**
     * finishStroke pushes one group per gesture, holding the same Stroke object it pushes to
     * strokes.
     */
    public final Stack<List<Stroke>> undoStack = new Stack<>();
    public final Stack<List<Stroke>> redoStack = new Stack<>();
    public BrushViewChangeListener changeListener;
    /**
     * createPaint reads it for the blur (2) and finishStroke for stamping (3); any other value
     * draws plain strokes, like 1.
     */
    public int drawMode = 1;
    /**
     * While false, onTouchEvent returns false and touches pass through to views below.
     */
    public boolean brushDrawMode;
    /**
     * Stroke width in pixels; also sets the mode 2 blur radius (half of it) and the mode 3 stamp
     * size and spacing.
     */
    public float brushSize = 25f;
    /**
     * Applied after the colour, so it replaces the colour's own alpha rather than multiplying it.
     */
    public int opacity = 255;
    public int brushColor = Color.BLACK;
    public IconItem currentMagicBrush;
    /**
     * The gesture in progress, null between gestures.
     */
    public Path currentPath;
    public float lastX;
    public float lastY;

    public BrushView(Context context) {
        this(context, null);
    }

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The BlurMaskFilter used in mode 2 is not drawn by hardware-accelerated canvases on many
        // Android versions, so this view renders in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setDrawMode(int drawMode) {
        this.drawMode = drawMode;
    }

    public void setCurrentMagicBrush(IconItem magicBrush) {
        this.currentMagicBrush = magicBrush;
    }

    public void setBrushColor(int color) {
        this.brushColor = color;
    }

    public void setBrushSize(float size) {
        this.brushSize = size;
    }

    public void setPaintOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setBrushViewChangeListener(BrushViewChangeListener listener) {
        this.changeListener = listener;
    }

    public void setBrushDrawingMode(boolean enabled) {
        this.brushDrawMode = enabled;
        // GONE also takes the layer out of drawing and touch dispatch until drawing is turned back
        // on.
        setVisibility(enabled ? VISIBLE : GONE);
    }

    public void clearAll() {
        strokes.clear();
        undoStack.clear();
        redoStack.clear();
        invalidate();
    }

    /**
     * A new Paint on every call, so each finished Stroke keeps the settings it was drawn with and
     * later setter calls leave it unchanged.
     */
    public Paint createPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(brushSize);
        paint.setColor(brushColor);
        paint.setAlpha(opacity);
        if (drawMode == 2) {
            // SOLID keeps the stroke opaque and adds a blurred halo outside it; a size of 25 gives
            // a halo of 12.5 px.
            paint.setMaskFilter(new BlurMaskFilter(brushSize / 2f, BlurMaskFilter.Blur.SOLID));
        }
        return paint;
    }

    public void drawStrokes(Canvas canvas) {
        for (Stroke stroke : strokes) {
            stroke.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStrokes(canvas);
        if (currentPath != null) {
            // Built fresh each frame, so a setter called mid-gesture already shows in the preview.
            canvas.drawPath(currentPath, createPaint());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!brushDrawMode) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    // The last point is the control and the midpoint to the new point is the end,
                    // which smooths corners: last (0,0) and finger at (10,20) curve to (5,10).
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    // The midpoint curves stop short of the finger, so this closes the gap to the
                    // point where it lifted.
                    currentPath.lineTo(x, y);
                    finishStroke(currentPath);
                    // A cancelled gesture is kept as a stroke, the same as a lifted one.
                    currentPath = null;
                }
                break;
            default:
                // Other actions, such as a second finger going down, are consumed without a
                // redraw.
                return true;
        }
        invalidate();
        return true;
    }

    // A finished gesture becomes one undo group and makes the redo history stale.
    public void finishStroke(Path path) {
        Stroke stroke = new Stroke(path, createPaint());
        if (drawMode == 3) {
            stampMagicBrush(stroke);
        }
        List<Stroke> group = new ArrayList<>();
        group.add(stroke);
        // Pushed before the listener runs, so the listener already sees the new stroke.
        strokes.push(stroke);
        undoStack.push(group);
        redoStack.clear();
        if (changeListener != null) {
            changeListener.onViewAdd(this);
        }
    }

    // Places the brush's icons one after another along the path, one brush size apart.
    private void stampMagicBrush(Stroke stroke) {
        // Without a brush or any decodable icon the stamp lists stay empty, and Stroke.draw falls
        // back to drawing the path.
        if (currentMagicBrush == null) {
            return;
        }
        List<Bitmap> bitmaps = currentMagicBrush.getBitmaps();
        if (bitmaps.isEmpty()) {
            return;
        }
        // The stamps are drawn with this paint, so no mask filter may apply to them.
        stroke.paint.setMaskFilter(null);
        PathMeasure measure = new PathMeasure(stroke.path, false);
        float[] position = new float[2];
        // At least 1 px, so the loop still ends when brushSize is 0 or negative.
        float step = Math.max(brushSize, 1f);
        float half = brushSize / 2f;
        int index = 0;
        // A 100 px path with size 25 gives stamps at 0, 25, 50, 75 and 100; with 3 icons they
        // cycle 0, 1, 2, 0, 1, each in a 25 px square centred on its point.
        for (float distance = 0; distance <= measure.getLength(); distance += step) {
            measure.getPosTan(distance, position, null);
            stroke.stampBitmaps.add(bitmaps.get(index++ % bitmaps.size()));
            stroke.stampRects.add(new RectF(position[0] - half, position[1] - half, position[0] + half, position[1] + half));
        }
    }
}
