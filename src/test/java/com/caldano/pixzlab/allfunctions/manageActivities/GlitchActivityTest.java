package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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

import app.gl.GlPixelReader;
import app.glitch.GlitchState;
import filters.ColorFilterUtils;
import app.shader.TimedSpinFilterB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The glitch job up to the GL passes: a list item builds its shader chain over the photo, a touch
 * moves the effect's centre, and save queues the read-back of the last pass. Robolectric has no GL,
 * so the passes never draw and the read-back never delivers a bitmap here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlitchActivityTest {

    @Test
    public void anItemBuildsItsShaderOverThePhotoTouchMovesItAndSaveQueuesTheReadBack() {
        Bitmap photo = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        ColorFilterUtils.bitmap = photo;
        GlitchActivity activity = Robolectric.buildActivity(GlitchActivity.class,
                new Intent().putExtra("openFrom", "openFromTool")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.effectMode);
        assertEquals(View.GONE, activity.controlsLayout.getVisibility());

        // "Glitch 4" is free: the spin effect of mode 3, whose panel is shown.
        activity.recyclerView.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        activity.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GlitchState engine = GlitchActivity.engine;
        assertEquals(3, activity.effectMode);
        assertEquals(30, engine.width);
        assertEquals(20, engine.height);
        assertEquals(1, engine.rendererStack.size());
        assertTrue(engine.rendererStack.get(0).filter instanceof TimedSpinFilterB);
        assertEquals(View.VISIBLE, activity.controlsLayout.getVisibility());

        long t = SystemClock.uptimeMillis();
        activity.surfaceView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 12, 7, 0));
        assertEquals(12f, TimedSpinFilterB.halfWidth, 0f);
        assertEquals(7f, TimedSpinFilterB.halfHeight, 0f);

        activity.findViewById(R.id.saveButton).performClick();
        assertEquals(1, engine.pendingReaders.size());
    }

    // Opened from the editor's effect menu, the saved glitch goes back to that editor, which shows
    // it, and no second editor starts.
    @Test
    public void savedFromTheEditorTheGlitchReturnsToThatEditorOnly() {
        LabPixzActivity editor = LabPixzActivityTest.openWithHandOff(LabPixzActivityTest.flat(30, 20, Color.WHITE));
        LabPixzActivityTest.tapTool(editor.toolsRecycler, 26);
        LabPixzActivityTest.tapTool(editor.subToolsRecycler, 29);
        LabPixzActivityTest.idleUntil(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult opened = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(GlitchActivity.class.getName(), opened.intent.getComponent().getClassName());

        GlitchActivity activity = Robolectric.buildActivity(GlitchActivity.class, opened.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.saveButton).performClick();
        // Robolectric has no GL: the picture that the last pass would read back is handed over.
        Bitmap glitched = LabPixzActivityTest.flat(30, 20, Color.MAGENTA);
        ((GlPixelReader) GlitchActivity.engine.pendingReaders.get(0)).callback.onBitmapReady(glitched);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(LabPixzActivity.class.getName(), started.getComponent().getClassName());
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        shadowOf(editor).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        LabPixzActivityTest.idleUntil(() -> editor.photoEditor.getCurrentBitmap().getPixel(15, 10) == Color.MAGENTA);
        assertEquals(Color.MAGENTA, editor.photoEditor.getCurrentBitmap().getPixel(15, 10));
    }
}
