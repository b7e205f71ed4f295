/*
 * Builds AdjustFilterItem objects for several adjust types. For each one it checks which GPU
 * filter class the item targets and which start values its rows wrote into that filter.
 * Robolectric supplies the application context the constructor needs.
 */
package U;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gpu.DualUniformFilter;
import gpu.PairUniformFilter;
import gpu.TripleUniformFilter;
import gpu.UniformFilter;
import model.AdjustParam;

/** Each adjust type gets the GPU filter its rows are written into, with the rows' start values. */
@RunWith(RobolectricTestRunner.class)
public class AdjustFilterItemTest {

    /**
     * The rows are copied into an ArrayList, so the item gets a resizable list rather than the
     * fixed-size list from Arrays.asList.
     */
    private static AdjustFilterItem item(int type, AdjustParam... params) {
        return new AdjustFilterItem(type, RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(params)));
    }

    @Test
    public void typePicksTheFilterAndRowsFillItsValues() {
        AdjustFilterItem hue = item(4, new AdjustParam(0.0f, 0.0f, 355.0f, 0.0f, 100.0f));
        assertTrue(hue.createFilter() instanceof UniformFilter);
        // The type number passed in reaches the single-uniform filter as its kind.
        assertEquals(4, ((UniformFilter) hue.target).kind);

        // Highlights/shadows: row 0 is highlights (second uniform), row 1 shadows (first).
        AdjustFilterItem shadows = item(3, new AdjustParam(1.0f, 1.0f, -0.5f, 0.0f, 100.0f),
                new AdjustParam(0.0f, 0.0f, 1.5f, 0.0f, 100.0f));
        DualUniformFilter dual = (DualUniformFilter) shadows.target;
        assertEquals(1.0f, dual.secondValue, 0.0f);
        assertEquals(0.0f, dual.value, 0.0f);
        // Each row gives one title, so two rows give two titles.
        assertEquals(2, shadows.titles.size());

        AdjustFilterItem rgb = item(5, new AdjustParam(0.1f, 1.0f, 2.0f, -50.0f, 50.0f),
                new AdjustParam(0.1f, 1.0f, 2.0f, -50.0f, 50.0f), new AdjustParam(0.1f, 1.0f, 2.0f, -50.0f, 50.0f));
        // All three rows start at 1.0, and the third uniform is checked to show that the last row
        // was written.
        assertEquals(1.0f, ((TripleUniformFilter) rgb.target).thirdValue, 0.0f);

        AdjustFilterItem vignette = item(9, new AdjustParam(0.5f, 0.5f, 0.0f, 0.0f, 100.0f),
                new AdjustParam(1.7f, 1.7f, 0.55f, 0.0f, 100.0f));
        assertEquals(1.7f, ((PairUniformFilter) vignette.target).secondValue, 0.0f);

        // The second constructor argument is the start value. Warmth's row 0 is 3600, 5550, 12000,
        // and the filter's value is 5550, not the first or third argument.
        AdjustFilterItem warmth = item(10, new AdjustParam(3600.0f, 5550.0f, 12000.0f, -50.0f, 50.0f),
                new AdjustParam(-100.0f, 0.0f, 100.0f, -50.0f, 50.0f));
        assertEquals(5550.0f, ((DualUniformFilter) warmth.target).value, 0.0f);
        // The applied filter is the one the rows write into, so later moves reach the view.
        assertSame(warmth.target, warmth.createFilter());
    }
}
