/*
 * Tests the colour-splash screen on a 400x100 picture in one reddish colour, handed in through
 * ColorFilterUtils.bitmap. Stroke points are chosen in image coordinates and mapped through the
 * SplashView's matrix into view coordinates, so they hit known pixels whatever the fitting scale.
 * One test checks that a stroke restores colour only along its path, leaving the rest grey, and
 * that save stores the edited bitmap in the slot. The other sets the alpha bar and checks that a
 * multi-move stroke restores the same blend all along.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.gladepixzViews.SplashView;

import filters.ColorFilterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The colour-splash job: the photo turns grey, a stroke paints its colour back, save hands it on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolSplashActivityTest {

    @Test
    public void aStrokeBringsBackTheColourUnderItAndSaveHandsTheSplashBack() {
        // Red 220 against green and blue 20 makes colour easy to tell from grey.
        Bitmap photo = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(220, 20, 20));
        ColorFilterUtils.bitmap = photo;
        ToolSplashActivity activity = Robolectric.buildActivity(ToolSplashActivity.class,
                new Intent().putExtra("openFrom", "openFromTool")).setup().get();
        // Lets layout finish, so the matrix holds its final fit before points are mapped.
        shadowOf(Looper.getMainLooper()).idle();
        SplashView splash = ToolSplashActivity.splashView;

        // Drag across the left end of the picture, in view coordinates.
        float[] from = {20, 50};
        float[] to = {60, 50};
        // mapPoints rewrites each array in place, turning image points into view points.
        splash.matrix.mapPoints(from);
        splash.matrix.mapPoints(to);
        long t = SystemClock.uptimeMillis();
        splash.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        splash.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to[0], to[1], 0));
        splash.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to[0], to[1], 0));

        Bitmap edited = splash.editedBitmap;
        // Image x 40 lies midway along the stroke from 20 to 60, while x 380 is far from it.
        int painted = edited.getPixel(40, 50);
        int untouched = edited.getPixel(380, 50);
        // Under the stroke the colour is back: red above 200 and green below 40.
        assertTrue(Color.red(painted) > 200 && Color.green(painted) < 40);
        // Away from the stroke, all channels stay within 2 of each other, which is grey.
        assertEquals(Color.red(untouched), Color.green(untouched), 2);
        assertEquals(Color.red(untouched), Color.blue(untouched), 2);

        activity.findViewById(R.id.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Save hands back the same edited bitmap object.
        assertSame(edited, ColorFilterUtils.bitmap);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
        assertTrue(activity.isFinishing());
    }

    // A stroke of several moves brings the colour back at the chosen strength, the same all along.
    @Test
    public void aStrokeKeepsTheChosenAlphaAllAlong() {
        Bitmap photo = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(220, 20, 20));
        ColorFilterUtils.bitmap = photo;
        Robolectric.buildActivity(ToolSplashActivity.class, new Intent().putExtra("openFrom", "openFromTool")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        SplashView splash = ToolSplashActivity.splashView;
        // Alpha 80 of 255.
        ToolSplashActivity.alphaSeekBar.setProgress(65);

        long t = SystemClock.uptimeMillis();
        // x steps through 20, 30, 40, 50 and 60: DOWN at 20, MOVE at 30 to 50, UP at 60, with
        // event times t + x.
        for (int x = 20, action = MotionEvent.ACTION_DOWN; x <= 60; x += 10, action = MotionEvent.ACTION_MOVE) {
            float[] at = {x, 50};
            splash.matrix.mapPoints(at);
            splash.dispatchTouchEvent(MotionEvent.obtain(t, t + x, x == 60 ? MotionEvent.ACTION_UP : action, at[0], at[1], 0));
        }

        // The unstroked right end gives the grey level that the restored colour is blended over.
        int grey = Color.red(splash.editedBitmap.getPixel(380, 50));
        // The expected red is a plain alpha blend. For example, with grey 85: 220 * 80 / 255 + 85
        // * 175 / 255 = 69.0 + 58.3 = 127.3, allowed to be off by up to 3.
        assertEquals(220 * 80 / 255f + grey * 175 / 255f, Color.red(splash.editedBitmap.getPixel(25, 50)), 3);
        // A second sample further along must match, so the strength does not change from one move
        // to the next.
        assertEquals(220 * 80 / 255f + grey * 175 / 255f, Color.red(splash.editedBitmap.getPixel(45, 50)), 3);
    }
}
