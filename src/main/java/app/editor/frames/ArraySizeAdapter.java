/*
 * Item count comes from values.length, so values must be set before getCount runs.
 */
package app.editor.frames;

import recycler.ItemAdapter;

public final class ArraySizeAdapter extends ItemAdapter {
    public int[] values;
    public java.util.List sliderItems;

    @Override
    public final int getCount() {
        return this.values.length;
    }
}
