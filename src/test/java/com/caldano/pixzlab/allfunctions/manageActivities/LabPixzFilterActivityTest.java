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

    private static void textureAfterTap(LabPixzFilterActivity activity, int position, int colour) throws Exception {
        try {
            // A texture already in the loader's memory cache arrives within the tap.
            FrameActivityTest.tap(activity.filterList, position);
        } catch (LinkageError noGl) {
            // The GPUImage blend needs native EGL, which Robolectric lacks.
        }
        for (int i = 0; i < 50 && (activity.bitmap.getPixel(5, 5) != colour
                || !org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).isIdle()); i++) {
            try {
                LabPixzCutOutActivityTest.await(() -> activity.bitmap.getPixel(5, 5) == colour);
            } catch (LinkageError noGl) {
                // The GPUImage blend needs native EGL, which Robolectric lacks.
            }
        }
        assertEquals(colour, activity.bitmap.getPixel(5, 5));
    }

    @Test
    public void pickedOrTappedTextureFeedsTheBlendAndDoneHandsTheShownImageBack() throws Exception {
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

        // Tapped textures arrive from the image host and feed the blend the same way.
        textureAfterTap(activity, 3, Color.YELLOW);
        textureAfterTap(activity, 4, Color.MAGENTA);

        // The "original" tile is an ad item for free users (its texture would load); a buyer skips the gate.
        activity.getSharedPreferences("whatsapp_pref", 0).edit().putBoolean("product", true).commit();
        FrameActivityTest.tap(activity.filterList, 1);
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
