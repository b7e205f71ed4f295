package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.gladepixzViews.DrawingView;

import filters.ColorFilterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The blur brush: where the finger passes the photo is blurred, elsewhere it stays sharp. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabPixzBlurActivityTest {

    @Test
    public void aStrokeBlursOnlyWhereItPassesAndSaveHandsTheResultBack() throws InterruptedException {
        // Black and white columns, one pixel wide.
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                photo.setPixel(x, y, x % 2 == 0 ? Color.BLACK : Color.WHITE);
            }
        }
        ColorFilterUtils.bitmap = photo;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabPixzBlurActivity.class);
        LabPixzBlurActivity activity = Robolectric.buildActivity(LabPixzBlurActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int width = activity.scaledBitmap.getWidth();
        int height = activity.scaledBitmap.getHeight();

        DrawingView view = activity.drawingView;
        // The display draws the view once before the first touch; Robolectric does not.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, height / 4f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, width / 2f, height / 4f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, width / 2f, height / 4f, 0));

        activity.findViewById(R.id.btnSave).performClick();
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap result = ColorFilterUtils.bitmap;
        assertEquals(width, result.getWidth());
        assertTrue("blurred where the stroke passed", spread(result, width / 4, height / 4) < 60);
        assertTrue("sharp elsewhere", spread(result, width / 2 + 30, height * 3 / 4) > 200);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
    }

    /** The range of the red channel over 20 pixels of one row. */
    private static int spread(Bitmap bitmap, int fromX, int y) {
        int min = 255;
        int max = 0;
        for (int x = fromX - 10; x < fromX + 10; x++) {
            int v = Color.red(bitmap.getPixel(x, y));
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        return max - min;
    }
}
