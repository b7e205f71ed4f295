/*
 * Builds one adjust entry. The row titles come from string resources picked by type, and the GPU
 * filter object is built from the rows' current values and kept in target. Type picks both the
 * title list and the filter class, so params must hold as many rows as that type reads: three for
 * type 5, two for types 3, 9 and 10, and one otherwise.
 */
package U;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import com.caldano.pixzlab.R;

import gpu.DualUniformFilter;
import gpu.LevelFilter;
import gpu.PairUniformFilter;
import gpu.SingleUniformFilter;
import gpu.TripleUniformFilter;
import gpu.UniformFilter;
import model.AdjustParam;

/**
 * An adjust list entry with its rows. The GPU filter is made once with the rows' starting values;
 * the rows then write into that same filter, so createFilter hands it back unchanged.
 */
public class AdjustFilterItem extends AdjustFilter {

    public AdjustFilterItem(int type, Context context, ArrayList<AdjustParam> params) {
        super(type, params, rowTitles(type, context));
        // Set after super so that params is already stored, since newFilter reads the rows through
        // it.
        this.target = newFilter();
    }

    /**
     * Static because it runs inside the super call, before the instance exists.
     */
    private static ArrayList<String> rowTitles(int type, Context context) {
        int[] ids;
        switch (type) {
            case 3:
                ids = new int[]{R.string.adjust_row_highlights, R.string.adjust_row_shadows};
                break;
            case 5:
                ids = new int[]{R.string.adjust_row_red, R.string.adjust_row_green, R.string.adjust_row_blue};
                break;
            case 9:
                ids = new int[]{R.string.adjust_row_start, R.string.adjust_row_end};
                break;
            case 10:
                ids = new int[]{R.string.adjust_row_temperature, R.string.adjust_row_tint};
                break;
            default:
                ids = new int[]{R.string.adjust_row_amount};
                break;
        }
        ArrayList<String> titles = new ArrayList<>();
        for (int id : ids) {
            titles.add(context.getString(id));
        }
        return titles;
    }

    /**
     * Cast because the base keeps params as a raw list. An index past the last row throws
     * IndexOutOfBoundsException.
     */
    private float valueAt(int row) {
        return ((AdjustParam) params.get(row)).value;
    }

    /** Rows map onto the filter as the adjust fragment writes them (type 3: row 0 highlights). */
    private Object newFilter() {
        switch (type) {
            case 1:
                return new LevelFilter(valueAt(0));
            case 3:
                // Type 3 passes row 1 before row 0, while type 10 passes its rows in order.
                return new DualUniformFilter(3, valueAt(1), valueAt(0));
            case 5:
                return new TripleUniformFilter(valueAt(0), valueAt(1), valueAt(2));
            case 7:
                return new SingleUniformFilter(valueAt(0));
            case 9:
                return new PairUniformFilter(valueAt(0), valueAt(1));
            case 10:
                return new DualUniformFilter(10, valueAt(0), valueAt(1));
            default:
                return new UniformFilter(type, valueAt(0));
        }
    }

    @Override
    public Object createFilter() {
        // Returns the same object on every call.
        return target;
    }
}
