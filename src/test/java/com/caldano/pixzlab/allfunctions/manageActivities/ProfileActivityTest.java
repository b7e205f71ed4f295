/*
 * Runs the profile screen end to end. A flat 100x40 picture of rgb(200, 100, 50) goes into
 * ColorFilterUtils.bitmap. Frames are tapped in ringRecycler until gallery_image shows the tapped
 * border, the seek bar described as Contrast is set to 200, and editOkBtn builds the result. The
 * test then checks the result's width, centre colour and border, and that a new editor was started
 * with the done message.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.SeekBar;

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
public class ProfileActivityTest {

    private static int frameBorder(ProfileActivity activity) {
        // Samples pixel (12, 1) of the frame image as drawn, near its top edge.
        return FrameActivityTest.shownPixel(activity.gallery_image, 12, 1);
    }

    @Test
    public void contrastOnThePhotoInTheTappedFrameIsKeptInTheResultAndHomeGetsANewEditor() throws Exception {
        AppConfig.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", 0);
        // One flat colour means any interior pixel tests the contrast. The picture is wider than
        // tall, so the frame's border shows above and below it in the result.
        Bitmap picture = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 100, 50));
        ColorFilterUtils.bitmap = picture;
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("openFrom", "openProfile").putExtra("booleanServicfeStatus", true)).setup().get();
        LabPixzBodyActivityTest.waitFor(() -> activity.touchImageView.getDrawable() != null);
        // The default frame comes from the image host behind the photo; a tapped frame replaces it.
        LabPixzBodyActivityTest.waitFor(() -> frameBorder(activity) == Color.WHITE);
        FrameActivityTest.tap(activity.ringRecycler, 1);
        LabPixzBodyActivityTest.waitFor(() -> frameBorder(activity) == Color.rgb(0, 192, 0));
        FrameActivityTest.tap(activity.ringRecycler, 3);
        LabPixzBodyActivityTest.waitFor(() -> frameBorder(activity) == Color.YELLOW);

        // On the bar named Contrast, progress 200 doubles the contrast around mid-grey: 200 -> 255,
        // 100 -> 72, 50 -> 0.
        for (SeekBar bar : new SeekBar[] {activity.firstSeekBar, activity.secondSeekBar, activity.thirdSeekBar, activity.fourthSeekBar}) {
            // Bars are matched by content description rather than position. contentEquals compares
            // the string with the CharSequence description.
            if (activity.getString(R.string.contrast).contentEquals(bar.getContentDescription())) {
                bar.setProgress(200);
            }
        }
        activity.findViewById(R.id.editOkBtn).performClick();
        // The result is set later, so the test polls for RESULT_OK.
        LabPixzBodyActivityTest.waitFor(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);

        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
        Bitmap result = ColorFilterUtils.bitmap;
        // The output width follows adContainer's laid-out width, not the 100-pixel source.
        assertEquals(activity.adContainer.getWidth(), result.getWidth());
        int middle = result.getPixel(result.getWidth() / 2, result.getHeight() / 2);
        assertEquals(255, Color.red(middle));
        // Doubling the distance from 128 gives red 128 + 2 * 72 = 272, clamped to 255; green 128 +
        // 2 * (100 - 128) = 72, checked within 2; and blue 128 - 156 = -28, clamped to 0.
        assertEquals(72, Color.green(middle), 2);
        assertEquals(0, Color.blue(middle));
        // Around the wide photo the frame's border shows.
        int side = Math.min(result.getWidth(), result.getHeight());
        // Same point as in the portrait test. For example, a 1000x600 result has side 600 and
        // gives y = 0 + 37 = 37, inside the top border band.
        assertEquals(Color.YELLOW, result.getPixel(result.getWidth() / 2, (result.getHeight() - side) / 2 + side / 16));
        // The editor started after the result must carry the same done message.
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LabPixzActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("done", editor.getStringExtra("MESSAGE"));
        assertTrue(activity.isFinishing());
    }
}
