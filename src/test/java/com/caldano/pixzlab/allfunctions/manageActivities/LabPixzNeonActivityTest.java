/*
 * Tests of the neon screen. The first hands over the square picture and waits for segmentation to
 * return a subject with a transparent background. It then taps frames that load from the image
 * host, holds and releases Compare, saves, and checks that the result keeps the picture's size and
 * that a start from Home opens a new editor. The second uses a plain white picture to show a pro
 * frame sending a free user to the subscription screen, then stores a purchase so the empty tile
 * clears both neon layers. layerColor and shownEdge report what the views currently display.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import filters.ColorFilterUtils;
import flags.AppConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabPixzNeonActivityTest {

    private static int layerColor(LabPixzNeonActivity activity) {
        // The pixel at (1, 12) of what pickedImageView shows reveals which frame colour has loaded
        // into that layer.
        return FrameActivityTest.shownPixel(activity.pickedImageView, 1, 12);
    }

    /** What the picture area shows at the middle of its left edge. */
    private static int shownEdge(LabPixzNeonActivity activity) {
        // The container is rendered as a whole, so the probe sees the layers and photo together as
        // the user would.
        Bitmap shown = RemoveBgActivityTest.drawn(activity.imageContainer);
        return shown.getPixel(1, shown.getHeight() / 2);
    }

    @Test
    public void segmentedSubjectInTheTappedNeonFrameIsCapturedAtPictureSizeAndHomeGetsANewEditor() throws Exception {
        LabPixzMotionActivityTest.handOffSquare();
        LabPixzNeonActivity activity = Robolectric.buildActivity(LabPixzNeonActivity.class,
                new Intent().putExtra("openFrom", "openNeon").putExtra("booleanServicfeStatus", true)).setup().get();
        // The segmentation runs on its own thread and hands the subject back on the main thread.
        LabPixzBodyActivityTest.waitFor(() -> activity.currentBitmap != null);
        // Outside the square the subject bitmap is transparent, so segmentation has removed the
        // white background.
        assertEquals(Color.TRANSPARENT, activity.currentBitmap.getPixel(10, 10));
        assertEquals(Color.BLACK, activity.currentBitmap.getPixel(50, 50));

        // Tapped neon frames arrive from the image host as the two layers around the subject.
        RecyclerView frames = activity.findViewById(R.id.main_tool_options_recycler);
        // Frames load asynchronously, so each tap is followed by a poll until the layer shows that
        // frame's colour: yellow for position 3, magenta for position 4.
        FrameActivityTest.tap(frames, 3);
        LabPixzBodyActivityTest.waitFor(() -> layerColor(activity) == Color.YELLOW);
        FrameActivityTest.tap(frames, 4);
        LabPixzBodyActivityTest.waitFor(() -> layerColor(activity) == Color.MAGENTA);
        // Held, Compare shows the photo without the neon layers; released, the result comes back.
        View compare = activity.findViewById(R.id.seg_edit_touch_view);
        long t = SystemClock.uptimeMillis();
        assertEquals(Color.MAGENTA, shownEdge(activity));
        // While Compare is held, the neon layers are hidden and the picture's white edge shows
        // through.
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(Color.WHITE, shownEdge(activity));
        // The release comes 50 ms after the press, on the same point, and brings back the magenta
        // layer.
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(Color.MAGENTA, shownEdge(activity));

        activity.findViewById(R.id.save_fl).performClick();
        // Saving finishes off the main path, so the test polls for the RESULT_OK code.
        LabPixzBodyActivityTest.waitFor(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);

        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
        Bitmap result = ColorFilterUtils.bitmap;
        // The saved result is 100 by 100, the picture's size, whatever size the view is on screen.
        assertEquals(100, result.getWidth());
        assertEquals(100, result.getHeight());
        // Column 1 carries the magenta frame and the centre keeps the black subject, so both
        // layers and the subject are merged.
        assertEquals(Color.MAGENTA, result.getPixel(1, 50));
        assertEquals(Color.BLACK, result.getPixel(50, 50));
        // The editor is started through the application, so the application's shadow records the
        // intent, not the activity's.
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(editor);
        assertEquals(LabPixzActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("done", editor.getStringExtra("MESSAGE"));
    }

    @Test
    public void proFrameSendsAFreeUserToSubscriptionAndTheEmptyTileClearsBothLayersForABuyer() throws Exception {
        AppConfig.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", 0);
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        ColorFilterUtils.bitmap = picture;
        LabPixzNeonActivity activity = Robolectric.buildActivity(LabPixzNeonActivity.class,
                new Intent().putExtra("openFrom", "openNeon").putExtra("booleanServicfeStatus", false)).setup().get();
        RecyclerView frames = activity.findViewById(R.id.main_tool_options_recycler);
        // Measuring 2000 by 200 and laying out lays out enough tiles for a view holder to exist at
        // position 2.
        frames.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        frames.layout(0, 0, 2000, 200);

        // The third frame of neon.json is a pro item.
        frames.findViewHolderForAdapterPosition(2).itemView.performClick();
        // A free user's tap on the pro tile starts SubscriptionActivity, recorded on the
        // application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());

        // A stored purchase skips the gates: the second tile (an ad item for free users) clears both layers.
        activity.getSharedPreferences("whatsapp_pref", 0).edit().putBoolean("product", true).commit();
        // Both layers are given a picture first, so clearing them can be seen as null drawables.
        activity.pickedImageView.setImageBitmap(picture);
        LabPixzNeonActivity.previewView.setImageBitmap(picture);
        // The tap rebinds the whole list.
        frames.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        frames.layout(0, 0, 2000, 200);
        // Position 1 is the empty tile; with "product" stored there is no ad gate, so the tap acts
        // directly.
        frames.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Both the layer view and the static previewView end up with no drawable.
        assertNull(activity.pickedImageView.getDrawable());
        assertNull(LabPixzNeonActivity.previewView.getDrawable());
    }
}
