package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.ProductDetail;

import filters.ColorFilterUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Overlay blends and exposure (one screen, exposureMode picks the list): the highlighted overlay
 * loads on open, so a blend mode has an overlay to run on; a picked overlay is fitted to the photo
 * and cut to its shape, and Done hands the photo under the overlay on to the editor. The blend
 * itself is a GL pass, which renders nothing here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabPixzOverlayActivityTest {

    /** GPUImage starts only on a device that reports GL ES 2. */
    static void reportGlEs2() {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(info);
    }

    /** Writes a picked gallery image and returns its uri. */
    static Uri picked(int color) throws Exception {
        Bitmap image = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Before
    public void setUp() {
        reportGlEs2();
    }

    /** Opens the screen and waits for its default overlay, the highlighted second item. */
    private LabPixzOverlayActivity start(boolean exposureMode, String openFrom, boolean fromHome) throws Exception {
        LabPixzOverlayActivity.exposureMode = exposureMode;
        LabPixzOverlayActivity.overlayBitmap = null;
        ColorFilterUtils.bitmap = LabPixzCutOutActivityTest.photo();
        ActivityController<LabPixzOverlayActivity> screen = Robolectric.buildActivity(LabPixzOverlayActivity.class,
                new Intent().putExtra("openFrom", openFrom).putExtra("booleanServicfeStatus", fromHome));
        try {
            screen.create();
            LabPixzCutOutActivityTest.await(() -> LabPixzOverlayActivity.overlayBitmap != null);
        } catch (LinkageError noGl) {
            // The overlay's arrival ends in applySelectedEffect's GPUImage pass, which needs native
            // EGL; a picture already in the loader's memory cache arrives within onCreate.
        }
        return screen.start().postCreate(null).resume().visible().get();
    }

    @Test
    public void exposureModeChoosesTheExposureListOverTheOverlayList() throws Exception {
        String overlay = ((ProductDetail) ((Datum) start(false, "openOverlay", false).ringModel.getData().get(0))
                .getProductDetails().get(0)).getTitle();
        String exposure = ((ProductDetail) ((Datum) start(true, "openExposure", false).ringModel.getData().get(0))
                .getProductDetails().get(0)).getTitle();
        assertTrue(overlay, overlay.startsWith("Overlay"));
        assertTrue(exposure, exposure.startsWith("Exposure"));
    }

    @Test
    public void pickedOverlayIsCutToThePhotoAndDoneOpensTheEditorFromHome() throws Exception {
        LabPixzOverlayActivity activity = start(false, "openOverlay", true);
        LabPixzCutOutActivityTest.await(() -> activity.ringRecycler.getChildCount() > 0);
        activity.ringRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        try {
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked(Color.BLUE)));
        } catch (LinkageError noGl) {
            // applySelectedEffect's GPUImage pass needs native EGL, which Robolectric lacks.
        }
        Bitmap photo = LabPixzOverlayActivity.sourceBitmap;
        Bitmap shaped = LabPixzOverlayActivity.resultBitmap;
        assertEquals(photo.getWidth(), shaped.getWidth());
        assertEquals(Color.BLUE, shaped.getPixel(20, 20));
        assertSame(photo, ((BitmapDrawable) activity.sourceView.getDrawable()).getBitmap());

        // The user raises the overlay's strength from nothing to 100 of 255.
        activity.alphaSeekBar.setProgress(100);
        activity.findViewById(R.id.imageExecuteActivity).performClick();
        Intent[] started = {null};
        LabPixzCutOutActivityTest.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertNotNull(started[0]);
        assertEquals(LabPixzActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("done", started[0].getStringExtra("MESSAGE"));
        Bitmap result = ColorFilterUtils.bitmap;
        assertEquals(activity.containerLayout.getWidth(), result.getWidth());
        assertBlueOverRed(RemoveBgActivityTest.at(result, 20.5f, 20.5f));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        LabPixzActivity editor = Robolectric.buildActivity(LabPixzActivity.class, started[0]).setup().get();
        LabPixzActivityTest.idleUntil(() -> editor.photoEditor.getCurrentBitmap() != null);
        assertBlueOverRed(RemoveBgActivityTest.at(editor.photoEditor.getCurrentBitmap(), 20.5f, 20.5f));
    }

    /** The photo's red, opaque, under the blue overlay at 100 of 255. */
    private static void assertBlueOverRed(int pixel) {
        assertEquals(255, Color.alpha(pixel));
        assertEquals(155, Color.red(pixel), 2);
        assertEquals(100, Color.blue(pixel), 2);
    }

    private static int overlayColorAfter(LabPixzOverlayActivity activity, int position) throws Exception {
        Bitmap before = LabPixzOverlayActivity.resultBitmap;
        try {
            // A picture already in the loader's memory cache arrives within the tap.
            FrameActivityTest.tap(activity.ringRecycler, position);
            LabPixzCutOutActivityTest.await(() -> LabPixzOverlayActivity.resultBitmap != before);
        } catch (LinkageError noGl) {
            // applySelectedEffect's GPUImage pass needs native EGL, which Robolectric lacks.
        }
        Bitmap shaped = LabPixzOverlayActivity.resultBitmap;
        assertEquals(LabPixzOverlayActivity.sourceBitmap.getWidth(), shaped.getWidth());
        return shaped.getPixel(20, 20);
    }

    @Test
    public void defaultAndTappedOverlaysFromTheHostAreCutToThePhotoAndBlendModesRunOnThem() throws Exception {
        LabPixzOverlayActivity activity = start(false, "openOverlay", false);
        assertEquals(Color.rgb(0, 192, 0), LabPixzOverlayActivity.resultBitmap.getPixel(20, 20));
        LabPixzCutOutActivityTest.await(() -> activity.effectsRecycler.getChildCount() > 2);
        try {
            HomeActivityTest.touch(activity,
                    activity.effectsRecycler.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.choice));
        } catch (LinkageError noGl) {
            // The blend reaches GPUImage's render with the default overlay in place; only GL is missing.
        }
        assertEquals(3, activity.selectedEffect);

        LabPixzCutOutActivityTest.await(() -> activity.ringRecycler.getChildCount() > 3);
        int second = overlayColorAfter(activity, 1);
        int fourth = overlayColorAfter(activity, 3);
        assertEquals(Color.rgb(0, 192, 0), second);
        assertEquals(Color.YELLOW, fourth);
    }
}
