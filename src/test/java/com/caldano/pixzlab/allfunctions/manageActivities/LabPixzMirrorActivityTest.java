/*
 * Tests of the mirror screen feed it a 200 by 100 picture, red over blue, click a layout in one of
 * its option lists and check the bitmap that Done hands back. openWithRedOverBlue places the
 * picture in both static hand-off fields, starts the screen and polls until mirrorView exists, so
 * every click finds a view to drive. done presses the Done button, drains the main looper, asserts
 * the result contract and returns ColorFilterUtils.bitmap. Probes at odd eighths of the height
 * fall in the middle of four equal bands, which read red, blue, blue, red once the picture is
 * mirrored top to bottom.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import com.caldano.pixzlab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import filters.ColorFilterUtils;
import flags.AppConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class LabPixzMirrorActivityTest {

    private static LabPixzMirrorActivity openWithRedOverBlue() throws Exception {
        // The static preferences point at the "whatsapp_pref" store before the screen is built,
        // the same store the other tests use for the purchase flag.
        AppConfig.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", 0);
        // Red over blue: a vertical mirror gives red, blue, blue, red from top to bottom.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        // Rows 0 to 49 are red and rows 50 to 99 are blue, so the seam sits exactly at half the
        // height.
        canvas.drawRect(0, 0, 200, 50, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(0, 50, 200, 100, paint);
        // Both static fields hold the same bitmap instance, so either hand-off route gives the
        // screen the same picture.
        ColorFilterUtils.bitmap = picture;
        LabPixzMirrorActivity.sharedBitmap = picture;
        LabPixzMirrorActivity activity = Robolectric.buildActivity(LabPixzMirrorActivity.class,
                new Intent().putExtra("openFrom", "openMirror")).setup().get();
        // mirrorView can be assigned after setup() returns, so the helper polls rather than
        // reading it at once.
        LabPixzBodyActivityTest.waitFor(() -> activity.mirrorView != null);
        return activity;
    }

    private static Bitmap done(LabPixzMirrorActivity activity) {
        activity.findViewById(R.id.mirrorDone).performClick();
        // Done's work may be posted to the main looper; idling it lets the result code, result
        // intent and finishing state settle before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity screen = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, screen.getResultCode());
        assertEquals("done", screen.getResultIntent().getStringExtra("MESSAGE"));
        assertTrue(activity.isFinishing());
        // The mirrored image comes back through the shared static field, not in the result intent,
        // which carries only the "done" message.
        assertNotNull(ColorFilterUtils.bitmap);
        return ColorFilterUtils.bitmap;
    }

    @Test
    public void stackedLayoutMirrorsTheImageTopToBottomAndHandsItBack() throws Exception {
        LabPixzMirrorActivity activity = openWithRedOverBlue();
        // Layout 3 of the 2D list: the two stacked bands.
        activity.optionsRecycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The adapter position maps straight onto mirrorView.selected, so position 2 gives
        // selected 2.
        assertEquals(2, activity.mirrorView.selected);
        Bitmap result = done(activity);
        int x = result.getWidth() / 2;
        int h = result.getHeight();
        // With a height of 400, for instance, the probes land at rows 50, 150, 250 and 350, each
        // the centre of a 100-row band.
        assertEquals(Color.RED, result.getPixel(x, h / 8));
        assertEquals(Color.BLUE, result.getPixel(x, h * 3 / 8));
        assertEquals(Color.BLUE, result.getPixel(x, h * 5 / 8));
        assertEquals(Color.RED, result.getPixel(x, h * 7 / 8));
    }

    @Test
    public void threeDItemShadesTheMirrorLaidOverIt() throws Exception {
        LabPixzMirrorActivity activity = openWithRedOverBlue();
        // The 3D tab shows its own list; its item 3 is the stacked layout under a top-to-bottom shade.
        activity.tabsRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Clicking the second tab swaps the options list over to secondaryAdapter.
        assertEquals(activity.secondaryAdapter, activity.optionsRecycler.getAdapter());
        // The swapped adapter binds its rows on the next layout pass, which the idle runs, so that
        // findViewHolderForAdapterPosition can find position 2.
        shadowOf(Looper.getMainLooper()).idle();
        activity.optionsRecycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, activity.mirrorView.selected);
        assertTrue(activity.mirrorView.showOverlay);
        Bitmap result = done(activity);
        int x = result.getWidth() / 2;
        int h = result.getHeight();
        int top = result.getPixel(x, h / 8);
        int bottom = result.getPixel(x, h * 7 / 8);
        // Still red, but darkened towards the edges, the same at both ends.
        assertTrue(Color.red(top) < 200 && Color.red(top) > Color.blue(top));
        // The ends may differ by at most 2 in red, so the shade falls off evenly towards top and
        // bottom.
        assertTrue(Math.abs(Color.red(top) - Color.red(bottom)) <= 2);
        // The lit fold in the middle lifts the blue there.
        assertTrue(Color.red(result.getPixel(x, h / 2)) > 0);
    }

    // On a view wider than it is tall, the 2 by 2 grid is fitted in the view and saved whole.
    @Test
    @Config(qualifiers = "w640dp-h360dp")
    public void gridLayoutFitsAViewWiderThanItIsTall() throws Exception {
        LabPixzMirrorActivity activity = openWithRedOverBlue();
        // Layout 5 of the 2D list: the 2 by 2 grid, mirrored both ways.
        activity.optionsRecycler.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(4, activity.mirrorView.selected);
        Bitmap result = done(activity);
        // A quarter of the width is the centre of the left column of the 2 by 2 grid.
        int x = result.getWidth() / 4;
        int h = result.getHeight();
        // Width and height agree to within one pixel, so the grid is saved as a square.
        assertEquals(result.getWidth(), h, 1);
        assertEquals(Color.RED, result.getPixel(x, h / 8));
        assertEquals(Color.BLUE, result.getPixel(x, h * 3 / 8));
        assertEquals(Color.BLUE, result.getPixel(x, h * 5 / 8));
        assertEquals(Color.RED, result.getPixel(x, h * 7 / 8));
    }
}
