/*
 * Checks how AdjustParam turns a slider position into a filter value. The constructor takes the
 * filter minimum, default and maximum, then the slider minimum and maximum, as the expected values
 * bear out. toFilterValue interpolates linearly on each side of the default, and it also updates
 * value and progress. Progress starts at 0 in every case. restore puts back savedValue and
 * savedProgress, which the last test sets by hand.
 */
package model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Slider position to filter value, for the range shapes the adjust screen builds. */
@RunWith(RobolectricTestRunner.class)
public class AdjustParamTest {

    @Test
    public void centredSliderMapsEachHalfOntoItsSideOfTheDefault() {
        // Contrast: -50..50 over 0.5..1.7 with 1.0 at rest.
        AdjustParam contrast = new AdjustParam(0.5f, 1.0f, 1.7f, -50.0f, 50.0f);
        // The slider rests at 0, which maps to the default.
        assertEquals(0.0f, contrast.progress, 0.0f);
        assertEquals(0.5f, contrast.toFilterValue(-50.0f), 1e-5f);
        // The lower half spans 1.0 - 0.5 = 0.5: -25 is halfway to -50, so 1.0 - 0.25 = 0.75.
        assertEquals(0.75f, contrast.toFilterValue(-25.0f), 1e-5f);
        assertEquals(1.0f, contrast.toFilterValue(0.0f), 1e-5f);
        // The upper half spans 1.7 - 1.0 = 0.7, wider than the lower half: 25 is halfway, so 1.0 +
        // 0.35 = 1.35.
        assertEquals(1.35f, contrast.toFilterValue(25.0f), 1e-5f);
        assertEquals(1.7f, contrast.toFilterValue(50.0f), 1e-5f);
        // White balance temperature in kelvin.
        AdjustParam temperature = new AdjustParam(3600.0f, 5550.0f, 12000.0f, -50.0f, 50.0f);
        // The same shape works with uneven halves in kelvin: 1950 below the default and 6450 above
        // it.
        assertEquals(3600.0f, temperature.toFilterValue(-50.0f), 1e-2f);
        assertEquals(5550.0f, temperature.toFilterValue(0.0f), 1e-2f);
        assertEquals(12000.0f, temperature.toFilterValue(50.0f), 1e-2f);
    }

    @Test
    public void sliderFromZeroStartsAtTheDefaultAndMayRunDownwards() {
        // Hue: 0..100 over 0..355 degrees.
        AdjustParam hue = new AdjustParam(0.0f, 0.0f, 355.0f, 0.0f, 100.0f);
        // Progress still starts at 0, which here is also the slider minimum, so the whole slider
        // lies on the upper side of the default.
        assertEquals(0.0f, hue.progress, 0.0f);
        assertEquals(0.0f, hue.toFilterValue(0.0f), 1e-5f);
        // 50 of 100 gives half of 355, which is 177.5.
        assertEquals(177.5f, hue.toFilterValue(50.0f), 1e-4f);
        assertEquals(355.0f, hue.toFilterValue(100.0f), 1e-4f);
        // Highlights fall from 1.0 to -0.5 as the slider rises.
        AdjustParam highlights = new AdjustParam(1.0f, 1.0f, -0.5f, 0.0f, 100.0f);
        // The maximum lies below the default, so interpolation runs downwards: 1.0 + (100/100) *
        // (-0.5 - 1.0) = -0.5.
        assertEquals(1.0f, highlights.toFilterValue(0.0f), 1e-5f);
        assertEquals(-0.5f, highlights.toFilterValue(100.0f), 1e-5f);
    }

    @Test
    public void restoreReturnsToTheSavedPositionAfterMoves() {
        AdjustParam brightness = new AdjustParam(-0.6f, 0.0f, 0.6f, -50.0f, 50.0f);
        // 25 falls on the upper half: 0.0 + 0.5 * 0.6 = 0.3, with progress 25. These are the
        // values restore must bring back.
        brightness.toFilterValue(25.0f);
        // The saved fields are copied by hand here, before the slider is moved again.
        brightness.savedValue = brightness.value;
        brightness.savedProgress = brightness.progress;
        brightness.toFilterValue(-50.0f);
        // -50 reaches the filter minimum, which confirms value moved before restore is called.
        assertEquals(-0.6f, brightness.value, 1e-5f);
        brightness.restore();
        assertEquals(0.3f, brightness.value, 1e-5f);
        assertEquals(25.0f, brightness.progress, 0.0f);
    }
}
