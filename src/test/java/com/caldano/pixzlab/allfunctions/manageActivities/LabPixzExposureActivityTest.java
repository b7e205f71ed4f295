package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.caldano.pixzlab.R;

import filters.ColorFilterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The segmented exposure screen, which nothing in the app starts: started as an intent would start
 * it, it segments the person, darkens the cut-out (brightness -100) into the exposure mask, and
 * Done hands the screen back. The blend onto the mask is a GL pass, which renders nothing here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabPixzExposureActivityTest {

    @Test
    public void segmentedPersonBecomesTheExposureMaskAndDoneHandsTheResultBack() throws Exception {
        LabPixzOverlayActivityTest.reportGlEs2();
        ColorFilterUtils.bitmap = LabPixzCutOutActivityTest.photo();
        ActivityController<LabPixzExposureActivity> screen = Robolectric.buildActivity(LabPixzExposureActivity.class,
                new Intent().putExtra("openFrom", "openExposure").putExtra("booleanServicfeStatus", false));
        LabPixzExposureActivity activity = screen.get();
        try {
            screen.setup();
            LabPixzCutOutActivityTest.await(() -> activity.overlayBitmap != null);
        } catch (LinkageError noGl) {
            // The segmentation result ends in applyCurrentFilter's GPUImage pass, which needs
            // native EGL; Robolectric lacks it, so the error leaves whichever looper step ran it.
        }

        Bitmap person = LabPixzExposureActivity.pickedBitmap;
        assertEquals(Color.RED, person.getPixel(20, 20));
        assertEquals(0, Color.alpha(person.getPixel(2, 2)));
        Bitmap mask = activity.overlayBitmap;
        assertEquals(activity.compareImage.getWidth(), mask.getWidth());
        assertEquals(activity.compareImage.getHeight(), mask.getHeight());
        assertSame(mask, ((BitmapDrawable) activity.maskImage.getDrawable()).getBitmap());
        assertEquals(Color.WHITE, mask.getPixel(0, 0));
        assertEquals(Color.rgb(155, 0, 0), mask.getPixel(mask.getWidth() / 2, mask.getHeight() / 2));

        activity.findViewById(R.id.doneBtn).performClick();
        LabPixzCutOutActivityTest.await(activity::isFinishing);
        // Without GL the shown picture stays the photo: the person opaque where it was.
        Bitmap result = ColorFilterUtils.bitmap;
        assertEquals(activity.container.getWidth(), result.getWidth());
        assertEquals(Color.RED, RemoveBgActivityTest.at(result, 20.5f, 20.5f));
        assertEquals(Color.GRAY, RemoveBgActivityTest.at(result, 5.5f, 5.5f));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
        assertTrue(activity.isFinishing());
    }
}
