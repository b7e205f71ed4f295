/*
 * Checks SquareView's mask layer in a view laid out at 200x200, showing a 50x50 grey image with an
 * all-black 10x10 mask at placement 1. Drawing the view into a bitmap shows the masked square as
 * transparent and the rest as the image. A touch drag then moves the shape by the finger's offset,
 * which a second drawing confirms.
 */
package com.caldano.pixzlab.allfunctions.square;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.masks.MaskFramePair;

/** The splash layer: the shape cuts through the image and moves with the finger. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquareViewTest {

    @Test
    public void shapeCutsThroughTheImageAndFollowsADrag() {
        SquareView view = new SquareView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        Bitmap image = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GRAY);
        view.setImageBitmap(image);
        Bitmap mask = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.BLACK);
        // The pair carries no frame bitmap, so only the mask is tested.
        view.setMaskFrame(new MaskFramePair(mask, null), 1);

        // Placement 1 centres the shape at half the view: 50..150.
        Bitmap shown = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        // Centre (100, 100) lies inside the 50 to 150 shape and is cut fully transparent, while
        // (20, 20) keeps the grey.
        assertEquals(0, Color.alpha(shown.getPixel(100, 100)));
        assertEquals(Color.GRAY, shown.getPixel(20, 20));

        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Dragging from x 100 to x 60 moves the shape 40 left, to 10 to 110, so x 20 is now cut
        // and x 140 is uncovered.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 60, 100, 0));
        // Clears the reused capture so pixels left from the first drawing cannot pass the checks.
        shown.eraseColor(0);
        view.draw(new Canvas(shown));
        assertEquals(0, Color.alpha(shown.getPixel(20, 100)));
        assertEquals(Color.GRAY, shown.getPixel(140, 100));
    }
}
