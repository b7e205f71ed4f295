package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.caldano.pixzlab.R;

import app.glitch.GlitchState;
import filters.ColorFilterUtils;
import app.shader.TimedSpinFilterB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The glitch job up to the GL passes: a list item builds its shader chain over the photo, a touch
 * moves the effect's centre, and save queues the read-back of the last pass. Robolectric has no GL,
 * so the passes never draw and the read-back never delivers a bitmap here.
 */
@RunWith(RobolectricTestRunner.class)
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
}
