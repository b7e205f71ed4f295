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
import org.robolectric.annotation.GraphicsMode;

import shapes.EraserView;

/**
 * The manual eraser: it loads the image its caller hands it, an erase stroke clears that part, and
 * Restore paints the original back under its stroke, and Done hands the edited image, at its own
 * size, back to the caller chosen by openFrom with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabPixzEraserBgActivityTest {

    private static void stroke(View view, float fromX, float toX, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, y, 0));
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
            Bitmap image = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
            image.eraseColor(Color.RED);
            for (int y = 0; y < 40; y++) {
                for (int x = 30; x < 60; x++) {
                    image.setPixel(x, y, Color.BLUE);
                }
            }
            LabPixzEraserBgActivity.cachedBackground = image;
            LabPixzEraserBgActivity activity = Robolectric.buildActivity(LabPixzEraserBgActivity.class,
                    new Intent().putExtra("openFrom", caller.getKey())).setup().get();
            LabPixzCutOutActivityTest.await(() -> activity.editorView != null && activity.editorView.getParent() != null);

            // One erase stroke across the view at row 10 of the image, which the view shows inside
            // a 42 dp transparent border, scaled to fit; the stroke runs offset px from the finger.
            EraserView view = activity.editorView;
            float border = 42 * activity.getResources().getDisplayMetrics().density;
            float scale = view.getWidth() / (60 + 2 * border);
            float y = (border + 10) * scale - view.getOffset();
            stroke(view, 0, view.getWidth(), y);
            // Restore, tapped, paints the original back under a stroke over the image's first 10 px.
            tap(activity.brushButton);
            LabPixzCutOutActivityTest.await(() -> EraserView.currentMode == view.modeRestore);
            stroke(view, 0, (border + 10) * scale, y);

            activity.findViewById(R.id.img_done).performClick();

            Bitmap result = caller.getValue().get();
            assertNotNull(caller.getKey(), result);
            assertEquals(60, result.getWidth());
            assertEquals(40, result.getHeight());
            assertEquals(caller.getKey(), Color.RED, result.getPixel(10, 10));
            assertEquals(caller.getKey(), 0, Color.alpha(result.getPixel(50, 10)));
            assertEquals(caller.getKey(), Color.RED, result.getPixel(10, 30));
            assertEquals(caller.getKey(), Color.BLUE, result.getPixel(50, 30));
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertTrue(activity.isFinishing());
        }
    }
}
