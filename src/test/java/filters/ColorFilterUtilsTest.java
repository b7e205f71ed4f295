/*
 * Checks the ColorFilterUtils filter factories by drawing one pixel through each filter with a
 * Canvas and comparing channels within a tolerance of 2. It also follows a picked image through
 * the static ColorFilterUtils.bitmap slot to a saved file. The slot is static, so the @After hook
 * empties it to keep a bitmap from carrying into later tests.
 */
package filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import flags.AppConfig;
import util.ImageSaver;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorFilterUtilsTest {

    @After
    public void clearSlot() {
        ColorFilterUtils.bitmap = null;
    }

    /**
     * Draws a 1x1 source of the given colour onto a 1x1 target with the filter on the paint, so
     * the target pixel is exactly what the filter makes of that colour.
     */
    private static int filtered(int color, ColorFilter filter) {
        Bitmap source = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        source.setPixel(0, 0, color);
        Bitmap target = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        new Canvas(target).drawBitmap(source, 0, 0, paint);
        return target.getPixel(0, 0);
    }

    private static void assertColor(int r, int g, int b, int actual) {
        // A tolerance of 2 per channel absorbs rounding in the filter arithmetic.
        assertEquals("red", r, Color.red(actual), 2);
        assertEquals("green", g, Color.green(actual), 2);
        assertEquals("blue", b, Color.blue(actual), 2);
    }

    @Test
    public void barsAtTheirMidpointLeaveTheImageAlone() {
        int color = Color.rgb(200, 100, 50);
        // Zero is the neutral point of every bar.
        assertColor(200, 100, 50, filtered(color, ColorFilterUtils.brightnessFilter(0)));
        assertColor(200, 100, 50, filtered(color, ColorFilterUtils.contrastFilter(0)));
        assertColor(200, 100, 50, filtered(color, ColorFilterUtils.saturationFilter(0)));
        assertColor(200, 100, 50, filtered(color, ColorFilterUtils.hueFilter(0)));
    }

    @Test
    public void eachBarChangesItsOwnProperty() {
        int color = Color.rgb(200, 100, 50);
        // Brightness adds its value to each channel: (200, 100, 50) + 50 gives (250, 150, 100),
        // and - 50 clamps blue at 0.
        assertColor(250, 150, 100, filtered(color, ColorFilterUtils.brightnessFilter(50)));
        assertColor(150, 50, 0, filtered(color, ColorFilterUtils.brightnessFilter(-50)));
        // Contrast scales around mid-grey: -100 flattens to grey, +100 doubles the distance.
        assertColor(128, 128, 128, filtered(color, ColorFilterUtils.contrastFilter(-100)));
        // Contrast +100 doubles each distance from 128: red 128 + 144 clamps to 255, green 128 -
        // 56 = 72, and blue 128 - 156 clamps to 0.
        assertColor(255, 72, 0, filtered(color, ColorFilterUtils.contrastFilter(100)));
        // Saturation -100 leaves only grey.
        int grey = filtered(color, ColorFilterUtils.saturationFilter(-100));
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
        // Half a turn of hue takes red towards cyan and keeps grey grey.
        int turned = filtered(Color.rgb(200, 0, 0), ColorFilterUtils.hueFilter(180));
        // After half a turn, red 200 ends with less red than green or blue.
        assertTrue(Color.red(turned) < Color.green(turned) && Color.red(turned) < Color.blue(turned));
        // Grey has no hue, so any turn leaves it unchanged.
        assertColor(90, 90, 90, filtered(Color.rgb(90, 90, 90), ColorFilterUtils.hueFilter(100)));
    }

    @Test
    public void pickedImageTravelsThroughTheSlotToTheSavedWork() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File picked = new File(activity.getCacheDir(), "picked.png");
        Bitmap photo = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Home: the picked image goes into the slot before the editor starts.
        ColorFilterUtils.bitmap = AppConfig.loadScaledBitmap(activity, Uri.fromFile(picked), 200, 200);
        // The editor reads the slot, and its done step writes the result back into it.
        Bitmap inEditor = ColorFilterUtils.bitmap;
        // The 800x400 picture is scaled to fit 200x200 at its 2:1 shape, giving 200x100.
        assertEquals(200, inEditor.getWidth());
        // A mutable copy is written back into the slot, as an editor's done step would do.
        ColorFilterUtils.bitmap = inEditor.copy(Bitmap.Config.ARGB_8888, true);
        // The main editor saves what came back.
        File saved = ImageSaver.saveBitmap(activity, ColorFilterUtils.bitmap, "20260101_120000");
        Bitmap reread;
        try (FileInputStream in = new FileInputStream(saved)) {
            // Decoding the saved file checks what reached disk, not the bitmap in memory.
            reread = BitmapFactory.decodeStream(in);
        }
        assertEquals(200, reread.getWidth());
        assertEquals(100, reread.getHeight());
        // Colour survives the full trip through scaling, copying, saving and decoding.
        assertEquals(Color.BLUE, reread.getPixel(10, 10));
    }
}
