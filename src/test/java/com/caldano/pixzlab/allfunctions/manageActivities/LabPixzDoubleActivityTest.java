/*
 * Tests the double-exposure screen: a picture handed in through ColorFilterUtils.bitmap is
 * segmented, and the cut-out, transparent outside the subject, replaces that static. A touch on
 * the colour bar picks the tint and the opacity bar sets the overlay's alpha. The adjustCancel
 * button then ends the screen with RESULT_OK, leaves the composed picture in
 * ColorFilterUtils.bitmap and starts the editor with MESSAGE "done".
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.caldano.pixzlab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import filters.ColorFilterUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabPixzDoubleActivityTest {

    @Test
    public void colourBarTintsTheSegmentedSubjectAndTheEditorGetsTheResult() throws Exception {
        // A white square on black: the subject the segmentation finds.
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.BLACK);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(30, 30, 70, 70, paint);
        // The screen takes its input from this static, so it is set before the activity is built.
        ColorFilterUtils.bitmap = picture;
        LabPixzDoubleActivity activity = Robolectric.buildActivity(LabPixzDoubleActivity.class,
                new Intent().putExtra("openFrom", "openFromTool").putExtra("booleanServicfeStatus", false)).setup().get();
        // Segmentation runs after setup; the test waits until the static has been replaced by the
        // cut-out.
        LabPixzBodyActivityTest.waitFor(() -> activity.touchView.getDrawable() != null && ColorFilterUtils.bitmap != picture);
        Bitmap subject = ColorFilterUtils.bitmap;
        assertNotSame(picture, subject);
        // Pixel (10,10) lies outside the 30..70 square, so it is transparent in the cut-out.
        assertEquals(Color.TRANSPARENT, subject.getPixel(10, 10));

        // The left end of the colour bar is red.
        android.view.View bar = activity.findViewById(2131362748);
        long now = SystemClock.uptimeMillis();
        // A press at x 0, halfway down the bar, picks the bar's left end.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, bar.getHeight() / 2f, 0));
        ((SeekBar) activity.findViewById(R.id.opacityBar)).setProgress(40);
        // Progress 40 gives alpha 0.4, so progress is read out of 100.
        assertEquals(0.4f, activity.overlayView.getAlpha(), 0.001f);

        activity.findViewById(R.id.adjustCancel).performClick();
        // The result is set after the click, not during it, so the test polls for the result code.
        LabPixzBodyActivityTest.waitFor(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);
        Bitmap result = ColorFilterUtils.bitmap;
        assertEquals(activity.containerLayout.getWidth(), result.getWidth());
        // The centre is the tinted subject and the corner keeps the black background.
        assertEquals(Color.RED, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        assertEquals(Color.BLACK, result.getPixel(2, 2));
        // The editor's intent is recorded on the application, not on the activity's shadow.
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LabPixzActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("done", editor.getStringExtra("MESSAGE"));
        assertTrue(activity.isFinishing());
    }
}
