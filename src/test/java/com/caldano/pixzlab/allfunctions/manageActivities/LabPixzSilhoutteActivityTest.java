/*
 * Drives the silhouette screen under Robolectric with native graphics. Each test puts a source
 * picture in the shared ColorFilterUtils.bitmap and launches the activity with an openFrom extra,
 * then either backs out or waits for the threaded segmentation to show a cut-out. The full test
 * pumps the main looper while it polls. It taps sky tiles in ringRecyclerView and a swatch in
 * dripRecyclerView, and checks that the eraser and gallery slots launch for a result. Finally it
 * taps Apply and reads the composited picture back from ColorFilterUtils.bitmap. Helpers from
 * sibling test classes do the pixel sampling, tapping and waiting.
 */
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
import android.os.Looper;
import android.view.View;


import app.editor.frames.ColorItem2;
import app.editor.frames.ColorSwatchAdapter;
import filters.ColorFilterUtils;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The silhouette job: the subject is cut out, filled with the picked colour and handed back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabPixzSilhoutteActivityTest {

    private static int sky(LabPixzSilhoutteActivity activity) {
        // Samples pixel (1, 1) of the sky layer as it is drawn on screen, so it reads whatever
        // backdrop image was loaded last.
        return FrameActivityTest.shownPixel(activity.pickedImageView, 1, 1);
    }

    /** Taps the button that shows this label. */
    private static void tap(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view must match, so the test never clicks an arbitrary view when a label
        // appears more than once.
        assertEquals(1, found.size());
        found.get(0).performClick();
    }

    @Test
    public void backLeavesWithoutAResult() {
        // Back is tapped before any segmentation result is awaited, and no pixel is checked, so a
        // blank 40x40 source is enough here.
        ColorFilterUtils.bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabPixzSilhoutteActivity.class)
                .putExtra("openFrom", "openSilhouette").putExtra("booleanServicfeStatus", false);
        LabPixzSilhoutteActivity activity = Robolectric.buildActivity(LabPixzSilhoutteActivity.class, intent).setup().get();
        tap(activity, "Back");
        assertTrue(activity.isFinishing());
        // RESULT_CANCELED is also the code when nothing was set, so this shows that Back did not
        // report RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void theSubjectIsCutOutItsToolSlotsAreFreeAndApplyHandsTheTintedSilhouetteBack() throws InterruptedException {
        // A dark subject in the middle of a sky-blue photo.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Sky blue fills the picture, then the loop paints a 20x20 dark block over x and y 10..29.
        // So (2, 2) is background and (20, 20) is subject for the alpha checks below.
        photo.eraseColor(Color.rgb(120, 180, 240));
        for (int y = 10; y < 30; y++) {
            for (int x = 10; x < 30; x++) {
                photo.setPixel(x, y, Color.rgb(40, 30, 20));
            }
        }
        ColorFilterUtils.bitmap = photo;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabPixzSilhoutteActivity.class)
                .putExtra("openFrom", "openSilhouette").putExtra("booleanServicfeStatus", false);
        LabPixzSilhoutteActivity activity = Robolectric.buildActivity(LabPixzSilhoutteActivity.class, intent).setup().get();
        // Advancing the looper clock by 50 ms runs main-thread work that was posted with a delay
        // before polling begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The segmentation runs on its own thread and then shows the cut-out.
        LabPixzBodyActivityTest.waitFor(() -> activity.mainImageView.getDrawable() != null);

        Bitmap cutOut = activity.currentBitmap;
        // The drawable must wrap the very object held in currentBitmap, so later steps that use
        // currentBitmap act on what is shown.
        assertSame(cutOut, ((BitmapDrawable) activity.mainImageView.getDrawable()).getBitmap());
        // After segmentation the background pixel must be fully transparent and the subject pixel
        // fully opaque.
        assertEquals(0, Color.alpha(cutOut.getPixel(2, 2)));
        assertEquals(255, Color.alpha(cutOut.getPixel(20, 20)));

        // The default sky arrives from the image host; a tapped sky replaces it.
        LabPixzBodyActivityTest.waitFor(() -> sky(activity) == Color.WHITE);
        // Sky tile 3 must turn the sky yellow and tile 4 magenta. Each wait polls because the
        // tapped image loads asynchronously.
        FrameActivityTest.tap(activity.ringRecyclerView, 3);
        LabPixzBodyActivityTest.waitFor(() -> sky(activity) == Color.YELLOW);
        FrameActivityTest.tap(activity.ringRecyclerView, 4);
        LabPixzBodyActivityTest.waitFor(() -> sky(activity) == Color.MAGENTA);

        activity.dripRecyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The chosen swatch colour is read from the adapter at the same position, so the final
        // check does not hardcode it.
        int swatch = ((ColorItem2) ((ColorSwatchAdapter) activity.dripRecyclerView.getAdapter()).colors.get(3)).color;

        // The free eraser slot opens the eraser on the cut-out, and the gallery slot the picker.
        LabPixzActivityTest.tapRow(activity.ringRecyclerView, 1, 0);
        // The launch is only recorded, not run. Taking it off the queue here leaves the gallery
        // intent as the next one checked.
        ShadowActivity.IntentForResult eraser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LabPixzEraserBgActivity.class.getName(), eraser.intent.getComponent().getClassName());
        // The test pins request code 1024 for the eraser launch.
        assertEquals(1024, eraser.requestCode);
        // The segmentation may have run once more meanwhile: the eraser gets the cut-out shown now.
        assertSame(activity.currentBitmap, LabPixzEraserBgActivity.cachedBackground);
        assertEquals(0, Color.alpha(LabPixzEraserBgActivity.cachedBackground.getPixel(2, 2)));
        LabPixzActivityTest.tapRow(activity.ringRecyclerView, 0, 0);
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        tap(activity, "Apply");
        // Apply completes asynchronously. The loop polls for up to 300 rounds of 10 ms, about 3 s,
        // pumping the main looper each round, and does not fail on its own if time runs out.
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap result = ColorFilterUtils.bitmap;
        // The output is sized to squareLayout's laid-out width rather than to the 40-pixel source.
        assertEquals(activity.squareLayout.getWidth(), result.getWidth());
        int centre = result.getPixel(result.getWidth() / 2, result.getHeight() / 2);
        // The centre lies inside the subject, which is filled with the swatch colour forced opaque
        // by OR-ing 0xff000000. For example, a swatch 0x00ff0000 compares as 0xffff0000.
        assertEquals(swatch | 0xff000000, centre);
        // The corner holds the last tapped sky, magenta, not the earlier yellow.
        assertEquals(Color.MAGENTA, result.getPixel(2, 2));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
    }
}
