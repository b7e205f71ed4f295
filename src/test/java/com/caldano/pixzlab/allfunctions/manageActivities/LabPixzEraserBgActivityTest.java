package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.caldano.pixzlab.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shapes.EraserView;

/**
 * The manual eraser: it loads the image its caller hands it, an erase stroke clears that part, and
 * Restore paints the original back under its stroke, and Done hands the edited image, at its own
 * size, back to the caller chosen by openFrom with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LabPixzEraserBgActivityTest {

    /** A finger on the window, along the view's row y from its x fromX to toX. */
    private static void stroke(View view, float fromX, float toX, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + fromX, at[1] + y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, at[0] + (fromX + toX) / 2, at[1] + y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0] + toX, at[1] + y, 0));
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void doneHandsTheImageBackToTheCallerNamedByOpenFrom() throws Exception {
        Map<String, Supplier<Bitmap>> callers = new LinkedHashMap<>();
        callers.put("openFromRemoveBg", () -> RemoveBgActivity.resultBitmap);
        callers.put("openFromDrip", () -> LabPixzDripActivity.resultBitmap);
        callers.put("openFromNeon", () -> LabPixzNeonActivity.closeAndOpenBitmap);
        callers.put("openFromArt", () -> PhotoEditPortraitActivity.resultBitmap);
        callers.put("openFromMotion", () -> LabPixzMotionActivity.resultBitmap);
        callers.put("openFromBgEraser", () -> LabPixzCutOutActivity.pickedBitmap);
        callers.put("openSilhouette", () -> LabPixzSilhoutteActivity.segmentInputBitmap);

        for (Map.Entry<String, Supplier<Bitmap>> caller : callers.entrySet()) {
            Bitmap image = Bitmap.createBitmap(40, 120, Bitmap.Config.ARGB_8888);
            image.eraseColor(Color.RED);
            for (int y = 0; y < 120; y++) {
                for (int x = 20; x < 40; x++) {
                    image.setPixel(x, y, Color.BLUE);
                }
            }
            LabPixzEraserBgActivity.cachedBackground = image;
            LabPixzEraserBgActivity activity = Robolectric.buildActivity(LabPixzEraserBgActivity.class,
                    new Intent().putExtra("openFrom", caller.getKey())).setup().get();
            LabPixzCutOutActivityTest.await(() -> activity.editorView != null && activity.editorView.getParent() != null);

            // One erase stroke across the view at row 110, the lowest part of the image, which the
            // view shows whole inside a 42 dp transparent border, scaled to fit; the stroke runs
            // offset px from the finger.
            EraserView view = activity.editorView;
            float border = 42 * activity.getResources().getDisplayMetrics().density;
            float scale = view.getWidth() / (40 + 2 * border);
            float y = (border + 110) * scale - view.getOffset();
            stroke(view, 0, view.getWidth(), y);
            // Restore, tapped, paints the original back under a stroke over the image's first 5 px.
            tap(activity.brushButton);
            LabPixzCutOutActivityTest.await(() -> EraserView.currentMode == view.modeRestore);
            stroke(view, 0, (border + 5) * scale, y);

            activity.findViewById(R.id.img_done).performClick();

            Bitmap result = caller.getValue().get();
            assertNotNull(caller.getKey(), result);
            assertEquals(40, result.getWidth());
            assertEquals(120, result.getHeight());
            assertEquals(caller.getKey(), Color.RED, result.getPixel(5, 110));
            assertEquals(caller.getKey(), 0, Color.alpha(result.getPixel(35, 110)));
            assertEquals(caller.getKey(), Color.RED, result.getPixel(5, 20));
            assertEquals(caller.getKey(), Color.BLUE, result.getPixel(35, 20));
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertTrue(activity.isFinishing());
        }
    }
}
