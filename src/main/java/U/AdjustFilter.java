package U;

import java.util.ArrayList;

/**
 * One entry of the adjust list. type is the adjust type; it keys the applied filters in the
 * activity and picks how the adjust rows write into target. params holds one AdjustParam per row
 * and titles the row names.
 */
public abstract class AdjustFilter {
    public final int type;
    public final ArrayList params;
    public final ArrayList<String> titles;
    public Object target;

    protected AdjustFilter(int type, ArrayList params, ArrayList<String> titles) {
        this.type = type;
        this.params = params;
        this.titles = titles;
    }

    /** The GPU filter that applies this adjustment with the rows' current values. */
    public abstract Object createFilter();
}
