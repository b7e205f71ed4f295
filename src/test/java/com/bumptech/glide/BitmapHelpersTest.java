/*
 * Checks the bitmap helpers by their pixels: EXIF rotation, aspect-keeping scaling, masking and
 * blur. Each test builds solid-colour bitmaps, marks a known pixel or region, runs one helper and
 * reads back sizes or pixel values, so the outcome of each transform is pinned to exact
 * coordinates.
 */
package com.bumptech.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Robolectric really draw, which these assertions need because they
 * read individual pixel values back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapHelpersTest {

    /**
     * Returns an ARGB_8888 bitmap with every pixel set to one colour by eraseColor, so any later
     * setPixel mark is the only odd pixel.
     */
    private static Bitmap bitmap(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void photoIsTurnedUprightFromItsExifOrientation() {
        Bitmap photo = bitmap(40, 20, Color.RED);
        photo.setPixel(0, 0, Color.GREEN);
        // 6 (or 90 degrees): a quarter turn clockwise; the top-left corner goes to the top right.
        Bitmap turned = ScreenHelpers.rotateByExif(photo, 6);
        // The 40x20 photo comes back 20 wide and 40 high, so the quarter turn swaps the sides; the
        // green corner at (0,0) lands at (19,0), the last column of the top row.
        assertEquals(20, turned.getWidth());
        assertEquals(40, turned.getHeight());
        assertEquals(Color.GREEN, turned.getPixel(19, 0));
        // A degree value of 90 is accepted as well as the EXIF code 6 and gives the same swapped
        // width.
        assertEquals(20, ScreenHelpers.rotateByExif(photo, 90).getWidth());
        // 3: half a turn; the corner goes to the bottom right.
        assertEquals(Color.GREEN, ScreenHelpers.rotateByExif(photo, 3).getPixel(39, 19));
        // Upright or unknown orientations keep the same bitmap.
        assertSame(photo, ScreenHelpers.rotateByExif(photo, 1));
        assertSame(photo, ScreenHelpers.rotateByExif(photo, 0));
    }

    @Test
    public void imageIsFittedIntoTheViewKeepingItsShape() {
        // For 2048x1024 into 1024x1024 the width limits: 1024/2048 = 0.5, so the height becomes
        // 512.
        Bitmap fitted = BitmapHelpers.scaleToFit(bitmap(2048, 1024, Color.BLUE), 1024, 1024);
        assertEquals(1024, fitted.getWidth());
        assertEquals(512, fitted.getHeight());
        // For 100x200 into 300x300 the height limits: 300/200 = 1.5, so the width becomes 150; an
        // image smaller than the box is enlarged, not left at its size.
        Bitmap enlarged = BitmapHelpers.scaleToFit(bitmap(100, 200, Color.BLUE), 300, 300);
        assertEquals(150, enlarged.getWidth());
        assertEquals(300, enlarged.getHeight());
    }

    @Test
    public void eraserMaskKeepsOnlyTheUnerasedPart() {
        Bitmap original = bitmap(4, 1, Color.YELLOW);
        Bitmap mask = bitmap(4, 1, Color.TRANSPARENT);
        // Only pixel (0,0) of the mask is opaque; the other three stay transparent.
        mask.setPixel(0, 0, Color.BLACK);
        Bitmap cut = BitmapHelpers.applyMask(original, mask);
        // Where the mask is opaque the original colour survives, and where it is transparent the
        // result has alpha 0.
        assertEquals(Color.YELLOW, cut.getPixel(0, 0));
        assertEquals(0, Color.alpha(cut.getPixel(3, 0)));
    }

    @Test
    public void blurSpreadsEdgesAndKeepsFlatAreas() {
        // A uniform colour blurs to itself, since averaging equal neighbours gives the same value.
        Bitmap flat = AppSettings.blur(bitmap(20, 20, Color.rgb(10, 120, 200)), 3f);
        assertEquals(Color.rgb(10, 120, 200), flat.getPixel(10, 10));

        // A 20x1 row, black in columns 0 to 9 and white in 10 to 19, gives one sharp edge between
        // columns 9 and 10.
        Bitmap edge = bitmap(20, 1, Color.BLACK);
        for (int x = 10; x < 20; x++) {
            edge.setPixel(x, 0, Color.WHITE);
        }
        Bitmap blurred = AppSettings.blur(edge, 2f);
        int left = Color.red(blurred.getPixel(9, 0));
        int right = Color.red(blurred.getPixel(10, 0));
        // Both pixels beside the edge turn to intermediate greys, the white side still brighter,
        // while the far ends at 0 and 19 keep pure black and white.
        assertTrue(left > 0 && left < 255);
        assertTrue(right > left && right < 255);
        assertEquals(0, Color.red(blurred.getPixel(0, 0)));
        assertEquals(255, Color.red(blurred.getPixel(19, 0)));
    }
}
