/*
 * Drives the remove-background flow from end to end under Robolectric with native graphics. The
 * editor opens with a test photo, and its effect tools start the screen for a result. The captured
 * intent then builds a fresh activity. Background work is awaited through polling helpers from
 * sibling tests. Backdrop tiles are tapped, and a gallery pick is delivered as a result. After
 * Done, the bitmap left in ColorFilterUtils.bitmap and the result intent are checked, and the
 * editor, once it receives that result, must show the same composition.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import filters.ColorFilterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The remove-background job, opened from the editor's effect menu: the person is cut out of the
 * photo, a picked backdrop goes behind it, and Done hands the composed screen back to the editor,
 * which shows it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveBgActivityTest {

    /** The pixel of a capture that shows the 40x40 test photo fitted to its centre, at photo point (x, y). */
    static int at(Bitmap capture, float x, float y) {
        // The 40x40 photo is fitted by the shorter side, so a 200x300 capture gives a scale of 200
        // / 40 = 5.
        float scale = Math.min(capture.getWidth(), capture.getHeight()) / 40f;
        // Photo point (20, 20) maps to the capture centre. With scale 5 on a 200x300 capture,
        // (5.5, 5.5) lands at (100 - 72.5, 150 - 72.5), which truncates to (27, 77). Half-pixel
        // points sample pixel centres instead of edges.
        return capture.getPixel((int) (capture.getWidth() / 2f + (x - 20) * scale),
                (int) (capture.getHeight() / 2f + (y - 20) * scale));
    }

    /**
     * Samples the backdrop image view alone through FrameActivityTest.shownPixel, so a check can
     * tell when a backdrop load has finished.
     */
    private static int backdrop(RemoveBgActivity activity) {
        return FrameActivityTest.shownPixel(activity.galleryImage, 1, 1);
    }

    /** The container as the screen's Done captures it. */
    static Bitmap drawn(View container) {
        // Uses the container's laid-out size. A container that has not been laid out has zero
        // width, and createBitmap rejects that.
        Bitmap picture = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(picture));
        return picture;
    }

    @Test
    public void cutOutPersonOnAPickedBackdropGoesBackToTheEditor() throws Exception {
        LabPixzActivity editor = LabPixzActivityTest.openWithHandOff(LabPixzCutOutActivityTest.photo());
        // Tool indices are adapter positions in the editor's lists, so they must follow any
        // reordering of those menus.
        LabPixzActivityTest.tapTool(editor.toolsRecycler, 26); // effects
        LabPixzActivityTest.tapTool(editor.subToolsRecycler, 14); // remove background
        // The screen is started for a result asynchronously, so the test polls until the shadow
        // has recorded the start before taking it.
        LabPixzCutOutActivityTest.await(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult opened = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(RemoveBgActivity.class.getName(), opened.intent.getComponent().getClassName());

        // The captured intent starts the screen, so the activity reads exactly the extras the
        // editor sent.
        RemoveBgActivity activity = Robolectric.buildActivity(RemoveBgActivity.class, opened.intent).setup().get();
        // Both the cut-out and the tiles load off the main thread. Reading them earlier would find
        // a null bitmap or an empty list.
        LabPixzCutOutActivityTest.await(() -> activity.pickedBitmap != null && activity.thumbnailList.getChildCount() > 0);
        Bitmap cutOut = activity.pickedBitmap;
        // The red person survives at the centre, while corner (2, 2) becomes fully transparent.
        assertEquals(Color.RED, cutOut.getPixel(20, 20));
        assertEquals(0, Color.alpha(cutOut.getPixel(2, 2)));
        // The preview holds the very same bitmap object as pickedBitmap.
        assertSame(cutOut, ((BitmapDrawable) activity.previewImage.getDrawable()).getBitmap());

        // The default backdrop arrives from the image host; a tapped one goes behind the person.
        LabPixzBodyActivityTest.waitFor(() -> backdrop(activity) == Color.WHITE);
        // Each wait makes sure one backdrop load has finished before the next tap, so a late load
        // cannot overwrite the later choice.
        FrameActivityTest.tap(activity.thumbnailList, 1);
        LabPixzBodyActivityTest.waitFor(() -> backdrop(activity) == Color.rgb(0, 192, 0));
        FrameActivityTest.tap(activity.thumbnailList, 3);
        LabPixzBodyActivityTest.waitFor(() -> backdrop(activity) == Color.YELLOW);
        // Capturing the container checks the composition: person colour at the centre, tapped
        // backdrop colour in the corner.
        Bitmap onTapped = drawn(activity.containerLayout);
        assertEquals(Color.RED, at(onTapped, 20.5f, 20.5f));
        assertEquals(Color.YELLOW, at(onTapped, 5.5f, 5.5f));

        // The first backdrop tile asks the gallery for a picture.
        activity.thumbnailList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Position 0 is the gallery tile. The shadow records its pick intent instead of opening
        // anything.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The faked result carries the URI of a blue picture, which then replaces the yellow
        // backdrop.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(LabPixzOverlayActivityTest.picked(Color.BLUE)));

        activity.findViewById(2131362231).performClick(); // Done
        LabPixzCutOutActivityTest.await(activity::isFinishing);
        // Done leaves its output in the shared static slot, which the editor reads once the result
        // arrives.
        Bitmap result = ColorFilterUtils.bitmap;
        // A new bitmap as wide as the container, so the whole composed screen is handed back, not
        // the cut-out.
        assertNotSame(cutOut, result);
        assertEquals(activity.containerLayout.getWidth(), result.getWidth());
        assertEquals(Color.RED, at(result, 20.5f, 20.5f));
        assertEquals(Color.BLUE, at(result, 5.5f, 5.5f));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));

        // The shadow hands the result to the editor as if the screen had returned it. The editor
        // updates asynchronously, hence idleUntil.
        shadowOf(editor).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        LabPixzActivityTest.idleUntil(() -> editor.photoEditor.getCurrentBitmap().getWidth() == result.getWidth());
        Bitmap shown = editor.photoEditor.getCurrentBitmap();
        assertEquals(result.getHeight(), shown.getHeight());
        // The same photo-space checks on the editor's bitmap show that it displays the
        // composition, blue backdrop included.
        assertEquals(Color.RED, at(shown, 20.5f, 20.5f));
        assertEquals(Color.BLUE, at(shown, 5.5f, 5.5f));
        assertTrue(activity.isFinishing());
    }
}
