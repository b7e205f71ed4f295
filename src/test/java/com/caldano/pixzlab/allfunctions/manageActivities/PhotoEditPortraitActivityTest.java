/*
 * Walks the portrait screen from segmentation to result. handOffSquare supplies the input, and the
 * test waits for currentBitmap and opens the eraser from the first frame tile. It then returns an
 * erased bitmap through the static resultBitmap with a replayed RESULT_OK. Next it taps frame
 * tiles until both the right and left frame layers show the tapped border colour. Finally it taps
 * done and checks the composited picture in ColorFilterUtils.bitmap.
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

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import filters.ColorFilterUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditPortraitActivityTest {

    private static int border(android.widget.ImageView layer) {
        // Samples pixel (12, 1) of a frame layer as drawn, a point near the top edge where the
        // border colour shows.
        return FrameActivityTest.shownPixel(layer, 12, 1);
    }

    @Test
    public void segmentedSubjectGoesThroughTheEraserIntoTheTappedFrameAndBackToTheEditor() throws Exception {
        LabPixzMotionActivityTest.handOffSquare();
        PhotoEditPortraitActivity activity = Robolectric.buildActivity(PhotoEditPortraitActivity.class,
                new Intent().putExtra("openFrom", "openPortrait").putExtra("booleanServicfeStatus", false)).setup().get();
        LabPixzBodyActivityTest.waitFor(() -> activity.currentBitmap != null);
        // Segmentation has to clear the corner region and keep the centre opaque black.
        assertEquals(Color.TRANSPARENT, activity.currentBitmap.getPixel(10, 10));
        assertEquals(Color.BLACK, activity.currentBitmap.getPixel(50, 50));

        // The first frame tile opens the eraser on the subject.
        RecyclerView frames = activity.findViewById(R.id.frameRecyclerView);
        // Tile 0 opens the eraser. The test pins request code 1024, the openFromArt extra, and the
        // current subject handed over through cachedBackground.
        frames.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult eraser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LabPixzEraserBgActivity.class.getName(), eraser.intent.getComponent().getClassName());
        assertEquals("openFromArt", eraser.intent.getStringExtra("openFrom"));
        assertEquals(1024, eraser.requestCode);
        assertSame(activity.currentBitmap, LabPixzEraserBgActivity.cachedBackground);
        // The eraser activity is not run. The test puts solid blue in the static resultBitmap and
        // delivers RESULT_OK for the recorded intent, and the activity must adopt that same object
        // as currentBitmap.
        Bitmap erased = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        erased.eraseColor(Color.BLUE);
        PhotoEditPortraitActivity.resultBitmap = erased;
        shadowOf(activity).receiveResult(eraser.intent, Activity.RESULT_OK, new Intent());
        assertSame(erased, activity.currentBitmap);

        // The default frame layers come from the image host; a tapped frame replaces both.
        LabPixzBodyActivityTest.waitFor(() -> border(activity.rightImageView) == Color.WHITE && border(activity.leftImageView) == Color.WHITE);
        FrameActivityTest.tap(frames, 1);
        LabPixzBodyActivityTest.waitFor(() -> border(activity.rightImageView) == Color.rgb(0, 192, 0) && border(activity.leftImageView) == Color.rgb(0, 192, 0));
        FrameActivityTest.tap(frames, 3);
        LabPixzBodyActivityTest.waitFor(() -> border(activity.rightImageView) == Color.YELLOW && border(activity.leftImageView) == Color.YELLOW);

        activity.findViewById(R.id.donebtn1).performClick();
        // The result is set later, so the test polls for it.
        LabPixzBodyActivityTest.waitFor(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
        assertTrue(activity.isFinishing());
        Bitmap result = ColorFilterUtils.bitmap;
        assertEquals(activity.containerLayout.getWidth(), result.getWidth());
        // The centre shows the blue subject that came back from the eraser.
        assertEquals(Color.BLUE, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        // The front layer's border lies over the subject.
        int side = Math.min(result.getWidth(), result.getHeight());
        // side is the shorter dimension. (height - side) / 2 is the top of a centred square, and
        // side / 16 steps a little into it. For example, a 900x1200 result has side 900 and gives
        // the point (450, 150 + 56) = (450, 206).
        assertEquals(Color.YELLOW, result.getPixel(result.getWidth() / 2, (result.getHeight() - side) / 2 + side / 16));
    }
}
