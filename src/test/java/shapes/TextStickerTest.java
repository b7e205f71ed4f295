/*
 * Checks that a text sticker grows by exactly twice its horizontal padding, converted from dp to
 * pixels, and that the style's background colour shows when drawn until the sticker's opacity is
 * set to zero.
 */
package shapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A text sticker sizes itself to its text and padding and draws the style's background. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerTest {

    @Test
    public void sizeFollowsTextAndPaddingAndBackgroundFollowsOpacity() {
        ShadowStyles style = new ShadowStyles();
        style.text = "Test";
        style.backgroundColor = Color.BLUE;
        style.backgroundAlpha = 255;
        // The same style object is reused below, so the second sticker differs from the first only
        // in its horizontal padding.
        TextSticker plain = new TextSticker(RuntimeEnvironment.getApplication(), style);
        int width = plain.getWidth();
        assertTrue(width > 0);

        style.paddingHorizontal = 10;
        TextSticker padded = new TextSticker(RuntimeEnvironment.getApplication(), style);
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        // Padding is in dp: at density 1.5, 10 dp truncates to 15 px per side, so a 50 px sticker
        // becomes 80.
        assertEquals(width + 2 * (int) (10 * density), padded.getWidth());

        Bitmap bitmap = Bitmap.createBitmap(padded.getWidth(), padded.getHeight(), Bitmap.Config.ARGB_8888);
        padded.draw(new Canvas(bitmap));
        // With backgroundAlpha 255 the corner pixel is expected to be fully opaque blue.
        assertEquals(Color.BLUE, bitmap.getPixel(1, 1));

        padded.setOpacity(0);
        // Clearing first ensures a transparent pixel comes from the new draw, not the blue left by
        // the previous one.
        bitmap.eraseColor(0);
        padded.draw(new Canvas(bitmap));
        assertEquals(0, bitmap.getPixel(1, 1));
    }
}
