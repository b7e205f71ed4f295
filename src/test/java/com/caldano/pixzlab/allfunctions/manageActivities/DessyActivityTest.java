/*
 * Checks DessyActivity and its native blackAndWhite routine, with the native library loaded once
 * for the whole class. The first test reaches the screen through the editor's tool menus with
 * LabPixzActivityTest's helpers. Work there runs off the main thread, so the test polls fields and
 * pixels with short sleeps, then idles the main looper. It moves the blur bar and checks the grey
 * output, checks that Done hands the bitmap back, then checks the downscaling of a wide photo. The
 * second test calls the static blackAndWhite on a small pixel array and asserts that each
 * adjustment alters the result.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.SeekBar;

import com.caldano.pixzlab.R;

import filters.ColorFilterUtils;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The black-and-white screen: its bars re-render the photo through the native blackAndWhite routine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DessyActivityTest {

    /**
     * Red and blue are chosen far enough apart that their greys stay distinct.
     */
    private static final int RED = Color.rgb(200, 30, 30);
    private static final int BLUE = Color.rgb(30, 30, 200);

    @BeforeClass
    public static void loadLibrary() {
        // Robolectric turns the screen's System.loadLibrary into a no-op; load the built library by path.
        System.load(new File("target/native/libdessy.so").getAbsolutePath());
    }

    @Test
    public void aBarRendersTheWholePhotoGreyAndDoneHandsItBack() throws InterruptedException {
        // Wider than high, red left half and blue right half.
        Bitmap photo = Bitmap.createBitmap(12, 4, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 12; x++) {
                photo.setPixel(x, y, x < 6 ? RED : BLUE);
            }
        }
        // Reached as the user reaches it: the editor's effect menu, black and white.
        LabPixzActivity editor = LabPixzActivityTest.openWithHandOff(photo);
        LabPixzActivityTest.tapTool(editor.toolsRecycler, 26);
        LabPixzActivityTest.tapTool(editor.subToolsRecycler, 30);
        // The editor may start the screen only after background work, so the test waits until a
        // started-for-result intent appears.
        LabPixzActivityTest.idleUntil(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(DessyActivity.class.getName(), intent.getComponent().getClassName());
        DessyActivity activity = Robolectric.buildActivity(DessyActivity.class, intent).setup().get();
        // pixelBuffer is filled off the main thread; the test polls up to 200 times at 10 ms,
        // about two seconds, then idles the main looper to run posted UI updates.
        for (int i = 0; i < 200 && activity.pixelBuffer == null; i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.pixelBuffer);

        SeekBar blurBar = activity.findViewById(R.id.sb_blurRatio);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(blurBar).getOnSeekBarChangeListener();
        // setProgress from code reports a change but not the end of a touch, so the listener's
        // onStopTrackingTouch is called by hand.
        blurBar.setProgress(1);
        listener.onStopTrackingTouch(blurBar);
        // shown is the bitmap the screen renders into; the loop waits until its first pixel has
        // equal red and blue, the sign that the grey render has landed.
        Bitmap shown = activity.sourceBitmap;
        for (int i = 0; i < 200 && Color.red(shown.getPixel(0, 0)) != Color.blue(shown.getPixel(0, 0)); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();

        // The preview shows that same bitmap object, not a copy.
        assertSame(shown, ((BitmapDrawable) activity.previewView.getDrawable()).getBitmap());
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 12; x++) {
                int c = shown.getPixel(x, y);
                assertEquals(Color.red(c), Color.green(c));
                assertEquals(Color.red(c), Color.blue(c));
                // The blur mixes each pixel with its row neighbours only: every row stays the same.
                assertEquals(shown.getPixel(x, 0), c);
            }
        }
        // Away from the seam the halves keep their own greys; at the seam they mix.
        assertNotEquals(shown.getPixel(1, 2), shown.getPixel(10, 2));
        // x 5 is the last red column, right beside the seam at x 6.
        assertNotEquals(shown.getPixel(1, 2), shown.getPixel(5, 2));

        // Done stores the bitmap in the static ColorFilterUtils.bitmap, sets RESULT_OK with
        // MESSAGE "done" and finishes.
        activity.findViewById(R.id.btnDone).performClick();
        assertSame(shown, ColorFilterUtils.bitmap);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
        assertTrue(activity.isFinishing());

        // A photo more than 2048 wide is worked on at a third of its size, within 2048 a side.
        ColorFilterUtils.bitmap = Bitmap.createBitmap(4100, 8, Bitmap.Config.ARGB_8888);
        // The same intent is reused; the screen reads its photo from ColorFilterUtils.bitmap, set
        // just above.
        DessyActivity wide = Robolectric.buildActivity(DessyActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && wide.pixelBuffer == null; i++) {
            Thread.sleep(10);
        }
        // 4100 / 3 = 1366 and 8 / 3 = 2 in integer division, so the buffer holds 1366 * 2 = 2732
        // pixels.
        assertEquals(1366 * 2, wide.pixelBuffer.length);
        assertEquals(1366, wide.sourceBitmap.getWidth());
    }

    @Test
    public void blackAndWhiteGivesGreyAndEachAdjustmentChangesIt() {
        // With every adjustment at 0 the output is still grey and fully opaque.
        int[] plain = render(0, 0, 0, 0, 0, 0);
        for (int c : plain) {
            assertEquals(Color.red(c), Color.green(c));
            assertEquals(Color.red(c), Color.blue(c));
            assertEquals(0xff, Color.alpha(c));
        }
        int[] filtered = render(0, 0, 60, 0, 0, 0);
        assertChanged(plain, filtered, "saturation");
        // Hue is checked on top of saturation 60, against that render rather than the plain one.
        assertChanged(filtered, render(0, 0, 60, 120, 0, 0), "hue");
        assertChanged(plain, render(40, 0, 0, 0, 0, 0), "contrast");
        assertChanged(plain, render(0, 80, 0, 0, 0, 0), "sharpness");
        assertChanged(plain, render(0, 0, 0, 0, 60, 0), "gamma");
        assertChanged(plain, render(0, 0, 0, 0, 0, 1), "blur");
    }

    /** Red, green and blue stripes with a dark and a light row, through the library. */
    private static int[] render(int contrast, int sharpness, int saturation, int hue, int gamma, int blur) {
        // Row 0 is dark grey and row 4 light grey; rows 1 to 3 hold stripes two columns wide,
        // since (i % 6) / 2 gives 0, 0, 1, 1, 2, 2.
        int[] colours = {Color.rgb(200, 40, 40), Color.rgb(40, 200, 40), Color.rgb(40, 40, 200)};
        int[] px = new int[6 * 5];
        for (int i = 0; i < px.length; i++) {
            int y = i / 6;
            px[i] = y == 0 ? Color.rgb(20, 20, 20) : y == 4 ? Color.rgb(235, 235, 235) : colours[(i % 6) / 2];
        }
        // blackAndWhite rewrites px in place for a 6 by 5 image.
        DessyActivity.blackAndWhite(px, 6, 5, contrast, sharpness, saturation, hue, gamma, blur);
        return px;
    }

    private static void assertChanged(int[] a, int[] b, String adjustment) {
        // Any difference at all passes; the size of the change is not checked.
        assertTrue(adjustment + " leaves the image unchanged", !java.util.Arrays.equals(a, b));
    }
}
