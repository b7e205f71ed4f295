/*
 * Exercises MosaicView's strokes by real touch events and rendering. setUp gives a 100x100 red
 * source and an erasing item, then measures and lays the view out at 100x100 so touch coordinates
 * match bitmap pixels. stroke sends a horizontal down, move and up gesture across the view at a
 * chosen height, and render draws the view into a fresh bitmap. The tests check the strokes list,
 * the undo and redo stacks, and whether a stroke erases the source or paints over it.
 */
package com.caldano.pixzlab.allfunctions.gladepixzEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.editor.frames.MosaicItem;
import shapes.MosaicStroke;

/** The mosaic layer: strokes erase the source so the effect beneath shows, and are kept for undo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MosaicViewTest {
    /**
     * Rebuilt before each test, so stroke lists and stacks start empty.
     */
    private MosaicView view;

    @Before
    public void setUp() {
        view = new MosaicView(RuntimeEnvironment.getApplication());
        Bitmap source = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        view.setImageBitmap(source);
        // This item erases; the shape item in the second test paints instead.
        view.setMosaicItem(new MosaicItem(0, 1, ""));
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
    }

    private void stroke(float y) {
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp and differ only in position, sweeping x from 5 to
        // 95 at the given y.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 95, y, 0));
    }

    private Bitmap render() {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void eachStrokeErasesAndIsKeptForUndoUntilANewStrokeClearsRedo() {
        stroke(50);
        assertEquals(1, view.strokes.size());
        // The newest stroke is the same object at the top of both strokes and undoStack.
        assertSame(view.strokes.peek(), view.undoStack.peek());
        // The erase paint has a soft edge, so the stroke's centre is only nearly clear.
        assertTrue(Color.alpha(render().getPixel(50, 50)) < 20);
        // Pixel (50,5) lies 45 pixels from the stroke line, well outside it, so the red source is
        // untouched there.
        assertEquals(Color.RED, render().getPixel(50, 5));

        // As the dialog's undo button does it.
        MosaicStroke undone = view.undoStack.pop();
        view.redoStack.push(undone);
        // Removing the stroke from strokes is what takes the erase off the render, so (50,50) is
        // red again.
        view.strokes.remove(undone);
        assertEquals(Color.RED, render().getPixel(50, 50));

        // Any new stroke empties the redo stack, so the undone stroke can no longer be redone.
        stroke(20);
        assertTrue(view.redoStack.isEmpty());
    }

    // Shape items paint over the source instead of erasing it.
    @Test
    public void shapeItemsPaintInsteadOfErasing() {
        // An item with a drawable and a shape name switches strokes to painting.
        view.setMosaicItem(new MosaicItem(android.R.drawable.ic_delete, 3, "SH1"));
        stroke(50);
        // Only the class of the stroke paint's xfermode is compared, not its mode.
        assertEquals(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER).getClass(), view.strokes.peek().paint.getXfermode().getClass());
        // The stroke centre ends fully opaque instead of cleared.
        assertEquals(255, Color.alpha(render().getPixel(50, 50)));
    }
}
