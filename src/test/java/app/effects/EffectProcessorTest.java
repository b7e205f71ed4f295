package app.effects;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The blur screen's pixelate layers: each cell takes its centre colour, on a grid moved by the offset. */
@RunWith(RobolectricTestRunner.class)
public class EffectProcessorTest {

    private static Bitmap gradient() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 4; x++) {
                bitmap.setPixel(x, y, Color.rgb(x * 60, y * 60, 100));
            }
        }
        return bitmap;
    }

    private static FilterParams square(float size, float offset, float scale) {
        FilterParams layer = new FilterParams();
        layer.type = 3;
        layer.size = size;
        layer.offsetX = layer.offsetY = offset;
        layer.scale = scale;
        return layer;
    }

    @Test
    public void squareCellsTakeTheirCentreColourAndFollowTheOffset() {
        Bitmap source = gradient();
        Bitmap result = EffectProcessor.apply(source, square(2.0f, 0.0f, 1.0f));
        assertEquals(source.getPixel(1, 1), result.getPixel(0, 0));
        assertEquals(source.getPixel(3, 1), result.getPixel(2, 0));
        assertEquals(source.getPixel(3, 3), result.getPixel(3, 3));
        // Shifted by one pixel, the cell covering (1, 1) is centred on (2, 2).
        Bitmap shifted = EffectProcessor.apply(source, square(2.0f, 1.0f, 1.0f));
        assertEquals(source.getPixel(2, 2), shifted.getPixel(1, 1));
        // The picture handed in stays as it was.
        assertEquals(Color.rgb(0, 0, 100), source.getPixel(0, 0));
    }
}
