package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import filters.ColorFilterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The remove-background job: the person is cut out of the photo, and Done hands the composed screen back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveBgActivityTest {

    private static int backdrop(RemoveBgActivity activity) {
        return activity.galleryImage.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) activity.galleryImage.getDrawable()).getBitmap().getPixel(1, 1) : 0;
    }

    @Test
    public void segmentationCutsOutTheForegroundAndDoneHandsItBackOnTheTappedBackdrop() throws Exception {
        ColorFilterUtils.bitmap = LabPixzCutOutActivityTest.photo();
        RemoveBgActivity activity = Robolectric.buildActivity(RemoveBgActivity.class,
                new Intent().putExtra("openFrom", "openBg").putExtra("booleanServicfeStatus", false)).setup().get();
        LabPixzCutOutActivityTest.await(() -> activity.pickedBitmap != null);

        Bitmap cutOut = activity.pickedBitmap;
        assertEquals(Color.RED, cutOut.getPixel(20, 20));
        assertEquals(0, Color.alpha(cutOut.getPixel(2, 2)));
        assertSame(cutOut, ((BitmapDrawable) activity.previewImage.getDrawable()).getBitmap());

        // The default backdrop arrives from the image host; a tapped one replaces it.
        LabPixzBodyActivityTest.waitFor(() -> backdrop(activity) == Color.WHITE);
        FrameActivityTest.tap(activity.thumbnailList, 1);
        LabPixzBodyActivityTest.waitFor(() -> backdrop(activity) == Color.rgb(0, 192, 0));
        FrameActivityTest.tap(activity.thumbnailList, 3);
        LabPixzBodyActivityTest.waitFor(() -> backdrop(activity) == Color.YELLOW);

        activity.findViewById(2131362231).performClick(); // Done
        LabPixzCutOutActivityTest.await(activity::isFinishing);

        Bitmap result = ColorFilterUtils.bitmap;
        assertNotSame(cutOut, result);
        assertEquals(activity.containerLayout.getWidth(), result.getWidth());
        assertEquals(activity.containerLayout.getHeight(), result.getHeight());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
        assertTrue(activity.isFinishing());
    }
}
