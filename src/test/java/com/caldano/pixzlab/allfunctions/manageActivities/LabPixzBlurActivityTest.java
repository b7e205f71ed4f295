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
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;

import filters.ColorFilterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The blur screen: its styles in a row, and a brush that blurs the photo where the finger passes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabPixzBlurActivityTest {

    @Test
    public void theStylesAreListedAndAStrokeBlursOnlyUnderTheFingerAndSaveHandsTheResultBack() throws InterruptedException {
        // Black and white columns, one pixel wide, on a photo taller than the screen's photo area.
        Bitmap photo = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 320; y++) {
                photo.setPixel(x, y, x % 2 == 0 ? Color.BLACK : Color.WHITE);
            }
        }
        ColorFilterUtils.bitmap = photo;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabPixzBlurActivity.class)
                .putExtra("openFrom", "openBlur");
        LabPixzBlurActivity activity = Robolectric.buildActivity(LabPixzBlurActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int width = activity.scaledBitmap.getWidth();

        // The style list lies in one row.
        LinearLayoutManager styles = (LinearLayoutManager) activity.recyclerView.getLayoutManager();
        assertEquals(RecyclerView.HORIZONTAL, styles.getOrientation());
        assertTrue(activity.recyclerView.getChildCount() > 1);
        assertEquals(activity.recyclerView.getChildAt(0).getTop(), activity.recyclerView.getChildAt(1).getTop());

        // The screen is drawn once before the first touch, then the finger strokes across the
        // photo area 60 px below its top, in window coordinates.
        View window = activity.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        int[] at = new int[2];
        ((View) activity.container.getParent()).getLocationInWindow(at);
        int y = at[1] + 60;
        activity.drawingView.getLocationInWindow(at);
        // The photo row under the finger.
        int row = y - at[1];
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 10, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, at[0] + width / 2f, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, at[0] + width / 2f, y, 0));

        activity.findViewById(R.id.btnSave).performClick();
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap result = ColorFilterUtils.bitmap;
        assertEquals(width, result.getWidth());
        // Scaled to the screen, the columns mix to a spread of 64 to 192; blurred, they are even.
        assertTrue("blurred where the finger passed", spread(result, width / 4, row) < 40);
        assertTrue("sharp below it", spread(result, width / 4, row + 40) > 100);
        assertTrue("sharp beside it", spread(result, width - 30, row) > 100);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
    }

    // Reopened with no photo handed over (the shared slot is empty after the app restarts), the
    // screen closes instead of crashing.
    @Test
    public void withoutAPhotoTheScreenCloses() {
        ColorFilterUtils.bitmap = null;
        LabPixzBlurActivity activity = Robolectric.buildActivity(LabPixzBlurActivity.class).create().get();
        assertTrue(activity.isFinishing());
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
