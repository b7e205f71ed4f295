/*
 * Tests of the motion screen use a white 100 by 100 picture with a black square as the subject.
 * openWithSquare hands the picture over, marks the start as coming from Home or from a tool
 * through its extras, and polls until hasForeground is set. One test sets the trail level and
 * alpha and checks how the trail falls off in the result. The other sends the subject through the
 * eraser and checks that no trail remains and that a start from Home leads to a new editor.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.SeekBar;

import com.caldano.pixzlab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import filters.ColorFilterUtils;
import flags.AppConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabPixzMotionActivityTest {

    /** Hands the next screen a black square (x 40 to 59) on white: the subject the segmentation finds. */
    static void handOffSquare() {
        AppConfig.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", 0);
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // drawRect excludes the right and bottom edges, so the square covers pixels 40 to 59 on
        // both axes.
        canvas.drawRect(40, 40, 60, 60, paint);
        ColorFilterUtils.bitmap = picture;
    }

    private static LabPixzMotionActivity openWithSquare(boolean fromHome) throws Exception {
        handOffSquare();
        // The Home flag travels as "booleanServicfeStatus"; openFrom is only added for a start
        // from a tool, so a Home start carries no openFrom at all.
        Intent start = new Intent().putExtra("booleanServicfeStatus", fromHome);
        if (!fromHome) {
            start.putExtra("openFrom", "openFromTool");
        }
        LabPixzMotionActivity activity = Robolectric.buildActivity(LabPixzMotionActivity.class, start).setup().get();
        // The foreground is ready some time after setup, so the helper polls until hasForeground
        // becomes true.
        LabPixzBodyActivityTest.waitFor(() -> activity.hasForeground);
        return activity;
    }

    @Test
    public void segmentedSubjectTrailsBehindItAlongTheAngleAndComesBack() throws Exception {
        LabPixzMotionActivity activity = openWithSquare(false);
        // Level 20 and alpha 100: twenty copies, one pixel apart, towards the left (angle 0).
        ((SeekBar) activity.findViewById(R.id.motionLevelBar)).setProgress(20);
        ((SeekBar) activity.findViewById(R.id.motionAlphaBar)).setProgress(100);
        // levelText follows the bar at once, showing its progress as plain text.
        assertEquals("20", activity.levelText.getText().toString());
        activity.findViewById(R.id.motionDone).performClick();
        // Drains the work Done posts, so the result and ColorFilterUtils.bitmap are final before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity screen = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, screen.getResultCode());
        assertEquals("done", screen.getResultIntent().getStringExtra("MESSAGE"));
        assertTrue(activity.isFinishing());
        Bitmap result = ColorFilterUtils.bitmap;
        // The centre of the square stays pure black, so the subject is drawn over its own trail.
        assertEquals(Color.BLACK, result.getPixel(50, 50));
        // The trail darkens the left side, nearer the subject darker; the right side stays white.
        assertTrue(Color.red(result.getPixel(38, 50)) < Color.red(result.getPixel(25, 50)));
        assertNotEquals(Color.WHITE, result.getPixel(25, 50));
        // x 15 lies beyond the trail's reach at 20, so it stays white.
        assertEquals(Color.WHITE, result.getPixel(15, 50));
        // The trail runs only to the left at angle 0, so x 70, right of the square, stays white.
        assertEquals(Color.WHITE, result.getPixel(70, 50));
    }

    @Test
    public void erasedSubjectLeavesNoTrailAndHomeGetsANewEditor() throws Exception {
        LabPixzMotionActivity activity = openWithSquare(true);
        activity.findViewById(R.id.motionEraser).performClick();
        ShadowActivity.IntentForResult eraser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LabPixzEraserBgActivity.class.getName(), eraser.intent.getComponent().getClassName());
        assertEquals("openFromMotion", eraser.intent.getStringExtra("openFrom"));
        // The eraser is started for a result with request code 1024.
        assertEquals(1024, eraser.requestCode);
        // The eraser recycles the subject it was given and answers with the subject wiped out.
        Bitmap given = LabPixzEraserBgActivity.cachedBackground;
        // The eraser gets its own bitmap, never baseBitmap itself, so recycling it leaves the
        // screen's subject intact.
        assertNotSame(activity.baseBitmap, given);
        given.recycle();
        // A blank, fully transparent 100 by 100 bitmap stands for a subject that has been wiped
        // out entirely.
        LabPixzMotionActivity.resultBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(eraser.intent, Activity.RESULT_OK, new Intent());
        // After the given copy is recycled, eraserSource is still usable.
        assertFalse(activity.eraserSource.isRecycled());

        activity.findViewById(R.id.motionDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap result = ColorFilterUtils.bitmap;
        // x 35 sat inside the trail in the other test; with the subject erased it stays white,
        // while the square in the base picture still shows black at the centre.
        assertEquals(Color.WHITE, result.getPixel(35, 50));
        assertEquals(Color.BLACK, result.getPixel(50, 50));
        // Opened from Home, done opens the editor with the result.
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(LabPixzActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("done", editor.getStringExtra("MESSAGE"));
        assertTrue(activity.isFinishing());
    }
}
