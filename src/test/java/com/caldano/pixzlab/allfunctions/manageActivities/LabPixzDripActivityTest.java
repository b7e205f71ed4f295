/*
 * Runs the drip screen through its whole chain. Pictures cross screens through static fields:
 * ColorFilterUtils.bitmap brings the photo in, cachedBackground hands the cut-out to the eraser
 * and resultBitmap brings it back before receiveResult. The eraser's 7x7 hole in the person is
 * what lets the background show at 20.5, so that round trip has to come before any backdrop is
 * checked. Drips and backdrops from the image host load asynchronously, so each tap is followed by
 * polling a shown pixel until its colour appears.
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

import com.caldano.pixzlab.R;

import filters.ColorFilterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The drip job: the person is segmented, the first drip item sends the cut-out to the eraser and
 * takes the erased image back, a picked background goes behind it, tapped drips ring it, and Done
 * hands the composed screen, the person whole in its own colours, back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabPixzDripActivityTest {

    /**
     * Samples the pixel the drip view shows at (12,1), near the top edge, to tell which drip has
     * loaded.
     */
    private static int dripColor(LabPixzDripActivity activity) {
        return FrameActivityTest.shownPixel(activity.imageView, 12, 1);
    }

    @Test
    public void segmentedPersonGoesThroughTheEraserAndDoneHandsTheResultBack() throws Exception {
        // A red figure on a two-colour backdrop: sky-blue above, green below.
        Bitmap photo = LabPixzCutOutActivityTest.photo();
        // Every non-red pixel is recoloured: rows 0-19 sky blue, rows 20-39 green. The figure at
        // 10..29 stays red.
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                if (photo.getPixel(x, y) != Color.RED) {
                    photo.setPixel(x, y, y < 20 ? Color.rgb(135, 206, 235) : Color.rgb(34, 139, 34));
                }
            }
        }
        ColorFilterUtils.bitmap = photo;
        LabPixzDripActivity activity = Robolectric.buildActivity(LabPixzDripActivity.class, new Intent()
                .putExtra("openFrom", "openDripItem").putExtra("booleanServicfeStatus", false)).setup().get();
        // The cut-out and the drip list's children both have to exist before position 0 can be
        // clicked.
        LabPixzCutOutActivityTest.await(() -> activity.currentBitmap != null && activity.recyclerView.getChildCount() > 0);

        Bitmap person = activity.currentBitmap;
        assertEquals(Color.RED, person.getPixel(20, 20));
        assertEquals(0, Color.alpha(person.getPixel(2, 2)));
        // Both backdrop colours are gone: (2,2) is in the blue half and (2,37) is in the green
        // half.
        assertEquals(0, Color.alpha(person.getPixel(2, 37)));
        assertSame(person, ((BitmapDrawable) activity.previewImage.getDrawable()).getBitmap());

        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent eraser = shadowOf(activity).getNextStartedActivity();
        assertEquals(LabPixzEraserBgActivity.class.getName(), eraser.getComponent().getClassName());
        assertEquals("openFromDrip", eraser.getStringExtra("openFrom"));
        // The eraser gets the cut-out through this static field, not through the intent.
        assertSame(person, LabPixzEraserBgActivity.cachedBackground);
        Bitmap erased = person.copy(Bitmap.Config.ARGB_8888, true);
        // Clears 17..23 on both axes, a hole in the middle of the red figure.
        for (int y = 17; y < 24; y++) {
            for (int x = 17; x < 24; x++) {
                erased.setPixel(x, y, Color.TRANSPARENT);
            }
        }
        // The erased image is placed where the screen reads it, and only then is the eraser's
        // return simulated.
        LabPixzDripActivity.resultBitmap = erased;
        shadowOf(activity).receiveResult(eraser, Activity.RESULT_OK, null);
        assertSame(erased, activity.currentBitmap);
        assertSame(erased, ((BitmapDrawable) activity.previewImage.getDrawable()).getBitmap());

        // The first swatch opens the backgrounds, whose first tile asks the gallery for one.
        LabPixzActivityTest.tapRow(activity.swatchRecyclerView, 0, 0);
        // The first tile of the backgrounds row starts a gallery pick instead of applying a
        // colour.
        LabPixzActivityTest.tapRow(activity.recyclerView5, 0, 0);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(LabPixzOverlayActivityTest.picked(Color.BLUE)));

        Bitmap composed = RemoveBgActivityTest.drawn(activity.rootLayout);
        // The .5 offsets sample pixel centres. At 25.5 the figure is intact and red, at 20.5 the
        // hole shows blue, and both corners show blue.
        assertEquals(Color.RED, RemoveBgActivityTest.at(composed, 25.5f, 25.5f));
        assertEquals(Color.BLUE, RemoveBgActivityTest.at(composed, 20.5f, 20.5f));
        assertEquals(Color.BLUE, RemoveBgActivityTest.at(composed, 5.5f, 5.5f));
        assertEquals(Color.BLUE, RemoveBgActivityTest.at(composed, 5.5f, 35.5f));

        // Tapped drips arrive from the image host as a ring around the person, who shows through.
        FrameActivityTest.tap(activity.recyclerView, 3);
        // The drip arrives from the image host later, so the test polls until yellow shows.
        LabPixzBodyActivityTest.waitFor(() -> dripColor(activity) == Color.YELLOW);
        composed = RemoveBgActivityTest.drawn(activity.rootLayout);
        // The ring covers the corner, while the person still shows red through it.
        assertEquals(Color.YELLOW, RemoveBgActivityTest.at(composed, 1.5f, 1.5f));
        assertEquals(Color.RED, RemoveBgActivityTest.at(composed, 25.5f, 25.5f));
        FrameActivityTest.tap(activity.recyclerView, 4);
        // A second drip replaces the first, so magenta is what Done must keep.
        LabPixzBodyActivityTest.waitFor(() -> dripColor(activity) == Color.MAGENTA);
        // A tapped backdrop from the image host replaces the picked one behind the person.
        int orange = Color.rgb(255, 128, 0);
        FrameActivityTest.tap(activity.recyclerView5, 6);
        // The orange backdrop replaces the blue one that was picked.
        LabPixzBodyActivityTest.waitFor(() -> FrameActivityTest.shownPixel(activity.resultImage, 12, 12) == orange);

        activity.findViewById(R.id.img_done).performClick();
        // Done composes the screen and then finishes, so the test waits for finishing.
        LabPixzCutOutActivityTest.await(activity::isFinishing);
        Bitmap result = ColorFilterUtils.bitmap;
        // The result is the root layout drawn at its own size.
        assertEquals(activity.rootLayout.getWidth(), result.getWidth());
        assertEquals(activity.rootLayout.getHeight(), result.getHeight());
        // Magenta ring at the corner, red person, and orange both through the hole and in the open
        // background.
        assertEquals(Color.MAGENTA, RemoveBgActivityTest.at(result, 1.5f, 1.5f));
        assertEquals(Color.RED, RemoveBgActivityTest.at(result, 25.5f, 25.5f));
        assertEquals(orange, RemoveBgActivityTest.at(result, 20.5f, 20.5f));
        assertEquals(orange, RemoveBgActivityTest.at(result, 7.5f, 7.5f));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The caller gets RESULT_OK with MESSAGE "done".
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
        assertTrue(activity.isFinishing());
    }
}
