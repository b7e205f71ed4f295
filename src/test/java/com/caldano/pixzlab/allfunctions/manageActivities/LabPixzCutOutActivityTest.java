package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.caldano.pixzlab.R;
import com.huawei.hms.mlsdk.common.MLFrame;

import app.bridge.TaskDispatcher;
import app.dispatch.TaggedDispatcher;

import filters.ColorFilterUtils;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The cut-out job: segmentation cuts the person out of the picked photo, Save saves it and shares. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabPixzCutOutActivityTest {

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A grey photo with a red square in the middle: the square is the foreground. */
    static Bitmap photo() {
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        for (int y = 10; y < 30; y++) {
            for (int x = 10; x < 30; x++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        return photo;
    }

    private LabPixzCutOutActivity start() throws InterruptedException {
        ColorFilterUtils.bitmap = photo();
        LabPixzCutOutActivity activity = Robolectric.buildActivity(LabPixzCutOutActivity.class,
                new Intent().putExtra("openFrom", "openCutout").putExtra("booleanServicfeStatus", true)).setup().get();
        await(() -> activity.currentBitmap != null);
        return activity;
    }

    @Test
    public void segmentationCutsOutTheForegroundAndDoneSavesItAndOpensShare() throws Exception {
        LabPixzCutOutActivity activity = start();

        Bitmap cutOut = activity.currentBitmap;
        assertEquals(Color.RED, cutOut.getPixel(20, 20));
        assertEquals(0, Color.alpha(cutOut.getPixel(2, 2)));
        assertSame(cutOut, ColorFilterUtils.bitmap);
        assertSame(cutOut, ((BitmapDrawable) activity.maskView.getDrawable()).getBitmap());

        activity.findViewById(2131362231).performClick(); // Save
        Intent[] started = {null};
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertNotNull(started[0]);
        assertEquals(ShareActivity.class.getName(), started[0].getComponent().getClassName());
        File saved = new File(started[0].getStringExtra("path"));
        assertTrue(saved.isFile());
        assertTrue(saved.getName().endsWith(".png"));
    }

    // The stand-in fails a frame with no bitmap; the screen's failure callback shows the error and
    // keeps the cut-out it has.
    @Test
    public void failedSegmentationShowsTheErrorAndKeepsTheImage() throws Exception {
        LabPixzCutOutActivity activity = start();
        ShadowToast.reset();

        activity.segmentationAnalyzer.asyncAnalyseFrame(new MLFrame.Creator().create())
                .b(new TaskDispatcher(activity, 23)).a(new TaggedDispatcher(activity, 22));
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        // The screen posts segmentation twice, so a second cut-out may replace the first: what is
        // kept is a cut-out, not the failed frame's empty picture.
        assertEquals(Color.RED, activity.currentBitmap.getPixel(20, 20));
        assertEquals(0, Color.alpha(activity.currentBitmap.getPixel(2, 2)));
    }
}
