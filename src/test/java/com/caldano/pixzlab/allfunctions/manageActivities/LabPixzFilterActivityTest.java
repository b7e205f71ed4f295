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
import android.view.View;

import com.caldano.pixzlab.R;

import filters.ColorFilterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The filter job as far as it runs without GL: a gallery pick becomes the blend texture, the
 * "original" item shows the photo again, and Done hands the shown image back to the editor. The
 * blend itself (GPUImage) renders nothing here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabPixzFilterActivityTest {

    @Test
    public void pickedTextureFeedsTheBlendAndDoneHandsTheShownImageBack() throws Exception {
        LabPixzOverlayActivityTest.reportGlEs2();
        Bitmap photo = LabPixzCutOutActivityTest.photo();
        ColorFilterUtils.bitmap = photo;
        LabPixzFilterActivity activity = Robolectric.buildActivity(LabPixzFilterActivity.class, new Intent()
                .putExtra("openFrom", "openFilter").putExtra("booleanServicfeStatus", false)).setup().get();
        LabPixzCutOutActivityTest.await(() -> activity.filterList.getChildCount() > 1);

        activity.filterList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        try {
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().setData(LabPixzOverlayActivityTest.picked(Color.BLUE)));
        } catch (LinkageError noGl) {
            // The GPUImage blend needs native EGL, which Robolectric lacks.
        }
        assertEquals(Color.BLUE, activity.bitmap.getPixel(5, 5));

        LabPixzCutOutActivityTest.await(() -> activity.filterList.findViewHolderForAdapterPosition(1) != null);
        activity.filterList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertSame(photo, ((BitmapDrawable) activity.mainImage.getDrawable()).getBitmap());
        assertEquals(View.GONE, activity.intensitySeekBar.getVisibility());

        activity.findViewById(R.id.doneBtn).performClick();
        LabPixzCutOutActivityTest.await(activity::isFinishing);
        assertSame(photo, ColorFilterUtils.bitmap);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
        assertTrue(activity.isFinishing());
    }
}
