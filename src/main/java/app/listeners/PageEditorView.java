/*
 * Draws a collage page and edits it by touch. The constructor asks ShapeFactory for the layouts
 * for the picture count and builds one PageLayer of PageItems per layout, one item per polygon up
 * to the number of pictures, recording each layout's ratio. Size, border, spacing, rounding and
 * background setters change fields, then lay the items out again or just redraw. onDraw maps page
 * pixels into the view through displayMatrix and draws only the layer at layoutIndex. Touches go
 * back through the inverse, so hit tests, drags and taps all work in page pixels.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.media.ActionDispatchRunnable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCollageActivity;

import java.util.ArrayList;

import app.gesture.ScaleListener;
import app.pages.PageItem;
import app.pages.PageLayer;
import app.tiles.GridCell;
import app.tiles.ShapeFactory;
import app.tiles.TileGroup;

/**
 * The collage page: one PageLayer per layout for the picked pictures, of which layoutIndex is
 * shown. The page is a square of viewWidth page pixels, fitted into the view. A drag moves the
 * picture inside its cell, a pinch scales it (ScaleListener), and a tap selects the cell.
 */
public class PageEditorView extends View {
    /** Mask drawables the layouts name by id (GridCell columns). */
    public static final int[] MASK_IDS = {2131231565, 2131231566, 2131231567, 2131231568, 2131231569, 2131231571,
            2131231572, 2131231573, 2131231574, 2131231575, 2131231578};

    public final LabPixzCollageActivity collageActivity;
    /**
     * One PageLayer per layout, in the order ShapeFactory lists them.
     */
    public final ArrayList pageLayers = new ArrayList();
    /**
     * Float ratios at the same index as pageLayers.
     */
    public final ArrayList layerRatios = new ArrayList();
    /**
     * Read without bounds checks by currentLayer, drawing and touch handling, so it must stay a
     * valid index into pageLayers.
     */
    public int layoutIndex;
    public int viewWidth;
    public int viewHeight;
    public int[] maskIds = MASK_IDS;
    /**
     * Created on first use, and each mask is decoded once at the same index as its id in maskIds,
     * then shared by every item that uses it.
     */
    public Bitmap[] maskBitmaps;
    /**
     * Handed to every PageItem the constructor builds.
     */
    public View itemListener = this;
    public Paint backgroundPaint;
    /**
     * 1 while a touch that began on a picture is dragging it, otherwise 0.
     */
    public int touchMode;
    /**
     * Cell outlined on the page, -1 for none. It is cleared whenever a layout is applied.
     */
    public int selectedTileIndex = -1;
    /**
     * Picture under the last down, -1 for none. selectedItem holds the same item.
     */
    public int selectedItemIndex = -1;
    public PageItem selectedItem;
    public float itemScale = 1f;
    /**
     * directScale copies the activity's freeStyle at construction.
     */
    public final EditorConfig editorConfig = new EditorConfig();
    public final ScaleGestureDetector scaleDetector;

    // Border (outer margin), spacing between cells and corner rounding, in page pixels.
    public int borderSize;
    /**
     * In page pixels. Each item is laid out with half of it.
     */
    public float layoutSpacing;
    public float rounding;
    /**
     * Set in the constructor to an eighth, a tenth and a twentieth of the canvas size: a 1000 page
     * gives 125, 100 and 50.
     */
    public int roundingBase;
    public int marginBase;
    public int spacingBase;
    /**
     * Reused when applyColor(-1) asks for the blurred background.
     */
    public int blurRadius = 10;

    // View zoom and the page transform that the bounce animation (ActionDispatchRunnable 11) drives.
    public float zoomScale = 1f;
    /**
     * pageMatrix is applied in view pixels after the fit, so it moves the fitted page as a whole.
     */
    public final Matrix layoutMatrix = new Matrix();
    public final Matrix pageMatrix = new Matrix();
    /**
     * The position a bounce settles on. applyOffset starts each frame from it.
     */
    public final Matrix restMatrix = new Matrix();
    public final Rect dirtyRect = new Rect();
    public long lastFrameTime;
    /**
     * Frame length in milliseconds, used to turn a bounce duration into a frame count.
     */
    public int frameDuration = 16;
    public int frameDelay = 16;
    public int frameIndex;
    public int halfFrames;
    public int totalFrames;
    public int baseOffset;

    /**
     * Touch points below are in page pixels, not view pixels.
     */
    public float lastX;
    public float lastY;
    public float downX;
    public float downY;

    public static final class EditorConfig {
        /** Free style scales the placed picture; a fixed cell scales the picture inside it. */
        public boolean directScale;
    }

    /**
     * width and height are not read: both sides of the page take the activity's canvasSize.
     */
    public PageEditorView(Context context, LabPixzCollageActivity activity, int width, int height) {
        super(context);
        this.collageActivity = activity;
        int size = activity.canvasSize;
        viewWidth = size;
        viewHeight = size;
        roundingBase = size / 8;
        marginBase = size / 10;
        spacingBase = size / 20;
        editorConfig.directScale = activity.freeStyle;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        Bitmap[] bitmaps = activity.bitmapList;
        // The activity keeps a copy of the picture array before any item is built.
        activity.sourceBitmaps = bitmaps.clone();
        ShapeFactory factory = ShapeFactory.create(bitmaps.length, size, size, activity.freeStyle);
        for (Object shape : factory.shapes) {
            TileGroup group = (TileGroup) shape;
            // A layout with more polygons than pictures gets only as many items as there are
            // pictures.
            PageItem[] items = new PageItem[Math.min(bitmaps.length, group.polygons.size())];
            for (int slot = 0; slot < items.length; slot++) {
                // Slot i pairs polygon i with picture i and the mask that maskFor finds for that
                // slot.
                items[slot] = new PageItem((PointF[]) group.polygons.get(slot), bitmaps[slot], viewWidth, viewHeight, maskFor(group, slot),
                        activity.freeStyle, slot, activity.itemStyle, activity.itemOptions, itemListener);
                if (activity.freeStyle) {
                    items[slot].applyFreeStyle(activity.freeStyleSetting);
                }
            }
            PageLayer layer = new PageLayer(items);
            // A selected index outside the items is ignored, and the layer keeps its own.
            if (group.selectedIndex >= 0 && group.selectedIndex < items.length) {
                layer.selectedIndex = group.selectedIndex;
            }
            pageLayers.add(layer);
            layerRatios.add(computeRatio(items));
        }
    }

    // The mask of the cell at slot, when the layout names one for it.
    private Bitmap maskFor(TileGroup group, int slot) {
        // The first cell whose row is slot and whose column is one of maskIds gives the mask. With
        // no such cell the slot has none (null).
        for (Object cell : group.layers) {
            if (((GridCell) cell).row == slot) {
                for (int i = 0; i < maskIds.length; i++) {
                    if (maskIds[i] == ((GridCell) cell).column) {
                        if (maskBitmaps == null) {
                            maskBitmaps = new Bitmap[maskIds.length];
                        }
                        if (maskBitmaps[i] == null) {
                            maskBitmaps[i] = loadMask(maskIds[i]);
                        }
                        return maskBitmaps[i];
                    }
                }
            }
        }
        return null;
    }

    public Bitmap loadMask(int maskId) {
        return BitmapFactory.decodeResource(getResources(), maskId);
    }

    /** Width over height of the area the items cover. */
    public static float computeRatio(PageItem[] items) {
        // Bounding box of every polygon point of the items. Points spanning 600 by 300 give a
        // ratio of 2, and no points or a zero height give 1.
        RectF all = null;
        for (PageItem item : items) {
            if (item == null) {
                continue;
            }
            for (PointF point : item.polygon) {
                if (all == null) {
                    all = new RectF(point.x, point.y, point.x, point.y);
                } else {
                    all.union(point.x, point.y);
                }
            }
        }
        return all == null || all.height() == 0 ? 1f : all.width() / all.height();
    }

    public PageLayer currentLayer() {
        return (PageLayer) pageLayers.get(layoutIndex);
    }

    /** Sets the page size in page pixels and lays every layout out again. */
    public void applySize(int size) {
        viewWidth = size;
        viewHeight = size;
        updateLayers();
    }

    /** Lays out every cell for the current border and spacing. */
    public void updateLayers() {
        // Share of the page left after a border on both sides: border 50 on a 1000 page gives 0.9.
        // A border over half the page is held at 0, not negative.
        float pageScale = Math.max(0f, (viewWidth - 2f * borderSize) / viewWidth);
        for (Object layer : pageLayers) {
            for (PageItem item : ((PageLayer) layer).items) {
                if (item != null) {
                    item.setGeometry(pageScale, layoutSpacing / 2f);
                }
            }
        }
        invalidate();
    }

    public void applyLayout(float spacing, int index) {
        layoutSpacing = spacing;
        layoutIndex = index;
        selectedTileIndex = -1;
        updateLayers();
    }

    public void applyBorder(int size) {
        borderSize = size;
        updateLayers();
    }

    public void applySpacing(int progress) {
        // progress is a percentage of spacingBase: 40 with a base of 50 gives 20 page pixels.
        applyLayout(progress * spacingBase / 100f, layoutIndex);
    }

    public void applyMargin(int progress, int base) {
        // Integer division truncates: progress 33 of base 100 gives 33, and of base 10 gives 3.
        applyBorder(progress * base / 100);
    }

    public void applyRounding(int progress, int base) {
        // Float division keeps the fraction: progress 33 of base 125 gives 41.25.
        rounding = progress * base / 100f;
        invalidate();
    }

    /** Background: -1 is the first picture blurred; any other value is a pattern drawable, tiled. */
    public void applyColor(int pattern) {
        if (backgroundPaint == null) {
            backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        }
        if (pattern == -1) {
            applyBlur(blurRadius);
            return;
        }
        Bitmap tile = BitmapFactory.decodeResource(getResources(), pattern);
        // Any value but -1 is decoded as a drawable resource and tiled, and a failed decode leaves
        // the paint with no shader.
        backgroundPaint.setShader(tile == null ? null : new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        invalidate();
    }

    /** Background of the first picture, covering the page and blurred by radius (0..25). */
    public void applyBlur(int radius) {
        blurRadius = radius;
        if (backgroundPaint == null) {
            backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        }
        Bitmap picture = null;
        // The first non-null item of the current layout supplies the picture. With none, the
        // background stays as it was.
        for (PageItem item : currentLayer().items) {
            if (item != null) {
                picture = item.bitmap;
                break;
            }
        }
        if (picture == null) {
            return;
        }
        // Shrinking by radius + 1 and stretching back with filtering blurs the picture.
        int factor = radius + 1;
        // Each side is divided by factor and kept at least 1: a 1200 by 800 picture at radius 10
        // becomes 109 by 72.
        Bitmap small = Bitmap.createScaledBitmap(picture, Math.max(1, picture.getWidth() / factor), Math.max(1, picture.getHeight() / factor), true);
        BitmapShader shader = new BitmapShader(small, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The larger scale makes the small picture cover the whole page, and the translation
        // centres the overflow.
        float scale = Math.max(viewWidth / (float) small.getWidth(), viewHeight / (float) small.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - small.getWidth() * scale) / 2f, (viewHeight - small.getHeight() * scale) / 2f);
        shader.setLocalMatrix(matrix);
        // A shader is still drawn with the paint colour's alpha, so opaque white keeps the picture
        // fully opaque.
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setShader(shader);
        invalidate();
    }

    /** Moves the page to matrix with a short bounce lasting duration milliseconds. */
    public void applyMatrix(int duration, Matrix matrix) {
        restMatrix.set(matrix);
        startBounce(duration, 0);
    }

    public void startBounce(int duration, int offset) {
        // For example, 320 ms gives 20 frames with halfFrames 10, and anything under 32 ms still
        // gives at least one frame.
        totalFrames = Math.max(1, duration / frameDuration);
        halfFrames = totalFrames / 2;
        frameIndex = 0;
        baseOffset = offset;
        lastFrameTime = System.nanoTime();
        // ActionDispatchRunnable 11 runs the frames on the UI thread with this view.
        post(new ActionDispatchRunnable(11, this, null));
    }

    /** The rest position zoomed out by offset tenths of a percent about the page centre. */
    public void applyOffset(int offset, Matrix matrix) {
        matrix.set(restMatrix);
        // offset 50 gives a scale of 0.95 about the view centre.
        float scale = 1f - offset / 1000f;
        matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
    }

    // Page pixels to view pixels: the square page fitted and centred.
    public Matrix displayMatrix() {
        Matrix matrix = new Matrix();
        // zoomScale times the fit scale. A 1000 page in a 500 by 800 view gets 0.5, centred with
        // offsets 0 and 150.
        float scale = zoomScale * Math.min(getWidth() / (float) viewWidth, getHeight() / (float) viewHeight);
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - viewWidth * scale) / 2f, (getHeight() - viewHeight * scale) / 2f);
        matrix.postConcat(pageMatrix);
        return matrix;
    }

    public void drawPage(Canvas canvas) {
        if (backgroundPaint == null) {
            canvas.drawColor(Color.WHITE);
        } else {
            canvas.drawRect(0, 0, viewWidth, viewHeight, backgroundPaint);
        }
        for (PageItem item : currentLayer().items) {
            // Recycled bitmaps are skipped rather than drawn.
            if (item != null && !item.bitmap.isRecycled()) {
                // A scrap book frames each placed picture with the nine-patch border.
                if (item.freeStyle && collageActivity.borderDrawable != null) {
                    // The frame fits the picture's box after the item matrix and its free-style
                    // transform, grown by the nine-patch padding.
                    RectF placed = new RectF(0, 0, item.bitmap.getWidth(), item.bitmap.getHeight());
                    item.matrix.mapRect(placed);
                    item.transform.mapRect(placed);
                    Rect padding = new Rect();
                    collageActivity.borderDrawable.getPadding(padding);
                    collageActivity.borderDrawable.setBounds((int) placed.left - padding.left, (int) placed.top - padding.top,
                            (int) placed.right + padding.right, (int) placed.bottom + padding.bottom);
                    collageActivity.borderDrawable.draw(canvas);
                }
                item.draw(canvas, rounding);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.concat(displayMatrix());
        // Clipping to the page hides whatever is dragged outside it.
        canvas.clipRect(0, 0, viewWidth, viewHeight);
        drawPage(canvas);
        PageItem[] items = currentLayer().items;
        // itemOptions is both the condition and the paint of the outline, so no outline is drawn
        // without it.
        if (selectedTileIndex >= 0 && selectedTileIndex < items.length && items[selectedTileIndex] != null && collageActivity.itemOptions != null) {
            canvas.drawPath(items[selectedTileIndex].path, collageActivity.itemOptions);
        }
        canvas.restore();
    }

    /** The page drawn at size by size pixels, as it is saved. */
    public Bitmap renderBitmap(int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This scale replaces displayMatrix, so no zoom, centring or bounce reaches the saved
        // image.
        canvas.scale(size / (float) viewWidth, size / (float) viewHeight);
        drawPage(canvas);
        return bitmap;
    }

    // The index of the picture under the page point, topmost first; -1 for none.
    public int itemAt(float x, float y) {
        PageItem[] items = currentLayer().items;
        // Searched in reverse drawing order, so the picture drawn last wins where pictures
        // overlap.
        for (int i = items.length - 1; i >= 0; i--) {
            if (items[i] != null && items[i].contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, so a pinch is tracked alongside the
        // single-finger handling.
        scaleDetector.onTouchEvent(event);
        Matrix inverse = new Matrix();
        // The same transform as onDraw, inverted, turns the touch into page pixels.
        displayMatrix().invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selectedItemIndex = itemAt(point[0], point[1]);
                selectedItem = selectedItemIndex >= 0 ? currentLayer().items[selectedItemIndex] : null;
                // A down outside every picture gives touchMode 0, so moves drag nothing until the
                // next down.
                touchMode = selectedItem != null ? 1 : 0;
                downX = lastX = point[0];
                downY = lastY = point[1];
                return true;
            case MotionEvent.ACTION_MOVE:
                // A single finger and no pinch in progress are required, so a pinch never also
                // drags.
                if (touchMode == 1 && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    // Free-style pictures move by their transform. A cell's picture moves inside
                    // its cell through matrix, which applyMatrix then applies.
                    if (selectedItem.freeStyle) {
                        selectedItem.transform.postTranslate(point[0] - lastX, point[1] - lastY);
                    } else {
                        selectedItem.matrix.postTranslate(point[0] - lastX, point[1] - lastY);
                        selectedItem.applyMatrix();
                    }
                    invalidate();
                }
                // Kept on every move, even without a drag, so the next delta starts from here.
                lastX = point[0];
                lastY = point[1];
                return true;
            case MotionEvent.ACTION_UP:
                // A tap selects the cell (or clears the selection) and the page bounces once.
                if (touchMode == 1 && Math.abs(point[0] - downX) < viewWidth / 50f && Math.abs(point[1] - downY) < viewHeight / 50f) {
                    // A release within a fiftieth of the page of the down point (20 page pixels on
                    // a 1000 page) is a tap. Tapping the selected cell again clears it, and
                    // tapping another selects it.
                    selectedTileIndex = selectedTileIndex == selectedItemIndex ? -1 : selectedItemIndex;
                    startBounce(320, 0);
                }
                touchMode = 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on from a finger that stays down.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                // When finger 0 lifts, finger 1 becomes the reference, otherwise finger 0 does, so
                // the next move has no jump.
                float[] kept = {event.getX(keep), event.getY(keep)};
                inverse.mapPoints(kept);
                lastX = kept[0];
                lastY = kept[1];
                return true;
            default:
                // Every other action is still claimed, so the rest of the gesture keeps coming to
                // this view.
                return true;
        }
    }
}
