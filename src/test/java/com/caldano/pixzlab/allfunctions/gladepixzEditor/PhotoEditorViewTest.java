/*
 * Covers PhotoEditorView's bitmap history and its sticker gestures on a 400x400 layout. setUp
 * shows a blank 400x400 image and counts editListener calls in dismissed. The history test follows
 * bitmapHistory and currentIndex: setImageSource appends, dropping any undone entries, while
 * setImageSourceUndoRedo only shows an entry. The touch tests build one-pointer and two-pointer
 * MotionEvents and read each sticker's mapped centre and corners to check drag, pinch scale, flip,
 * delete and deselect; the last test checks that renderBitmap works at the image's size rather
 * than the view's.
 */
package com.caldano.pixzlab.allfunctions.gladepixzEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import actions.ItemActionHandler;
import app.sticker.DrawableSticker;
import stickers.ToolbarAction;

/** The main editor view: its bitmap history and moving, scaling, flipping and deleting stickers by touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorViewTest {
    private PhotoEditorView view;
    /**
     * Counts editListener calls; deleting the sticker must raise it exactly once.
     */
    private int dismissed;

    @Before
    public void setUp() {
        view = new PhotoEditorView(RuntimeEnvironment.getApplication());
        // This blank bitmap becomes history entry 0.
        view.setImageSource(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        view.editListener = () -> dismissed++;
    }

    private Bitmap bitmap(int color) {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    // The editor screen's undo and redo step currentIndex and show that entry; a new image then
    // drops the entries that were undone.
    @Test
    public void historyAppliesUndoesRedoesAndDropsUndoneEntries() {
        // first is the bitmap from setUp, the oldest entry.
        Bitmap first = view.getCurrentBitmap();
        Bitmap red = bitmap(Color.RED);
        Bitmap blue = bitmap(Color.BLUE);
        view.setImageSource(red);
        view.setImageSource(blue);
        // Two more images make three entries, with currentIndex 2 on the newest.
        assertEquals(2, view.currentIndex);
        assertSame(blue, view.getCurrentBitmap());

        // Undo decrements currentIndex, then shows that entry; showing it adds nothing, so the
        // history stays at three.
        view.setImageSourceUndoRedo(view.bitmapHistory.get(--view.currentIndex));
        assertSame(red, view.getCurrentBitmap());
        assertEquals(3, view.bitmapHistory.size());
        // Redo increments currentIndex back to 2 and shows blue again.
        view.setImageSourceUndoRedo(view.bitmapHistory.get(++view.currentIndex));
        assertSame(blue, view.getCurrentBitmap());

        // Stepping back two reaches index 0; the new green image then replaces red and blue,
        // leaving [first, green] with currentIndex 1.
        view.setImageSourceUndoRedo(view.bitmapHistory.get(view.currentIndex -= 2));
        Bitmap green = bitmap(Color.GREEN);
        view.setImageSource(green);
        assertEquals(Arrays.asList(first, green), view.bitmapHistory);
        assertEquals(1, view.currentIndex);
    }

    /**
     * One-pointer event with equal down and event times.
     */
    private MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /**
     * Builds a two-pointer event with pointer ids 0 and 1; the remaining obtain arguments are meta
     * and button state 0, precision 1 and device, edge flags, source and flags all 0.
     */
    private MotionEvent twoFingers(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[][] points = {{x0, y0}, {x1, y1}};
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    private DrawableSticker addSticker() {
        // A ColorDrawable reports no intrinsic size of its own, so both sizes are overridden to
        // give the sticker a 100x100 body.
        ColorDrawable drawable = new ColorDrawable(Color.RED) {
            @Override
            public int getIntrinsicWidth() {
                return 100;
            }

            @Override
            public int getIntrinsicHeight() {
                return 100;
            }
        };
        DrawableSticker sticker = new DrawableSticker(drawable);
        // Adding centres the sticker in the view and selects it.
        view.addSticker(sticker);
        return sticker;
    }

    @Test
    public void addedStickerIsCentredSelectedAndMovedByDrag() {
        DrawableSticker sticker = addSticker();
        PointF center = sticker.getMappedCenterPoint();
        // The centre of a 400-wide view is 200.
        assertEquals(200f, center.x, 0.01f);
        assertSame(sticker, view.getCurrentSticker());

        // A drag that starts on the sticker moves it by the finger's offset: (50, 30) takes the
        // centre from (200,200) to (250,230).
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 200, 200));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 250, 230));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 250, 230));
        center = sticker.getMappedCenterPoint();
        assertEquals(250f, center.x, 0.01f);
        assertEquals(230f, center.y, 0.01f);
    }

    @Test
    public void twoFingersScaleTheStickerAroundTheirMidpoint() {
        DrawableSticker sticker = addSticker();
        // Width as corners[2] minus corners[0], the x of the second mapped corner minus that of
        // the first.
        float before = sticker.getMappedCorners()[2] - sticker.getMappedCorners()[0];
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 180, 200));
        // The second finger's pointer index 1 is packed into the action bits with
        // ACTION_POINTER_INDEX_SHIFT; the fingers start 40 apart around x 200.
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 180, 200, 220, 200));
        // The fingers spread to 80 apart with the same midpoint, so the width doubles (80/40 = 2)
        // and the centre stays at 200.
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 160, 200, 240, 200));
        float after = sticker.getMappedCorners()[2] - sticker.getMappedCorners()[0];
        assertEquals(2f, after / before, 0.01f);
        assertEquals(200f, sticker.getMappedCenterPoint().x, 0.01f);
    }

    // With the toolbar of the editor screen, the top-right icon flips and the top-left icon
    // deletes; a touch elsewhere deselects.
    @Test
    public void toolbarIconsFlipAndDeleteTheSelectedSticker() {
        // Delete is built with 0 and listed first, flip with 1 and listed second; the comment
        // above places them at the top left and top right.
        ToolbarAction delete = new ToolbarAction(null, 0, "DELETE");
        delete.handler = new ItemActionHandler(22);
        ToolbarAction flip = new ToolbarAction(null, 1, "FLIP");
        flip.handler = new ItemActionHandler();
        view.setIcons(Arrays.asList(delete, flip));
        DrawableSticker sticker = addSticker();
        float[] corners = sticker.getMappedCorners();

        // A tap on the top-right corner flips the sticker in place: it mirrors horizontally and
        // that corner does not move.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, corners[2], corners[3]));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, corners[2], corners[3]));
        assertTrue(sticker.flippedHorizontally);
        assertEquals(corners[2], sticker.getMappedCorners()[2], 0.01f);

        // A tap on the top-left corner removes the sticker, clears the selection and raises
        // editListener once.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, corners[0], corners[1]));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, corners[0], corners[1]));
        assertTrue(view.getStickers().isEmpty());
        assertNull(view.getCurrentSticker());
        assertEquals(1, dismissed);

        DrawableSticker other = addSticker();
        // A touch at (5,5), away from the sticker and its icons, clears the selection, while
        // getLastHandlingSticker still returns the new sticker, which starts unflipped.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 5, 5));
        assertNull(view.getCurrentSticker());
        assertSame(other, view.getLastHandlingSticker());
        assertFalse(other.flippedHorizontally);
    }

    // A locked editor leaves stickers alone.
    @Test
    public void lockedViewIgnoresStickerTouches() {
        DrawableSticker sticker = addSticker();
        // Once locked, a drag from the centre leaves the sticker where it was.
        view.setLocked(true);
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 200, 200));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 260, 200));
        assertEquals(200f, sticker.getMappedCenterPoint().x, 0.01f);
    }

    // Merging renders the image with the stickers at the image's own size.
    @Test
    public void renderedBitmapHasImageSizeAndStickerPixels() {
        // An 800x800 image shown in the 400 view is scaled by half. The sticker centred on the
        // view therefore renders at the image centre (400,400). Corner pixel (10,10) keeps the
        // blank image's transparent 0.
        view.setImageSource(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888));
        addSticker();
        Bitmap result = view.renderBitmap();
        assertEquals(800, result.getWidth());
        assertEquals(Color.RED, result.getPixel(400, 400));
        assertEquals(0, result.getPixel(10, 10));
    }
}
