package app.startup;

import com.caldano.pixzlab.R;

/**
 * Holds only constant arrays and, being abstract, is never instantiated.
 */
public abstract class AttrIds {
    /**
     * Values within each array are strictly ascending. Keep that order and add no duplicates when
     * editing.
     */
    public static final int[] COLOR_STATE_LIST_ITEM = new int[]{R.attr.item_0x7f040257, R.attr.item_0x7f040258, R.attr.item_0x7f040259, R.attr.item_0x7f04025a, R.attr.item_0x7f04025b, R.attr.item_0x7f04025c, R.attr.item_0x7f04025d, R.attr.item_0x7f04025e, R.attr.item_0x7f04025f, R.attr.item_0x7f040260, R.attr.item_0x7f040261, R.attr.item_0x7f040262, R.attr.item_0x7f040263, R.attr.item_0x7f040264, R.attr.item_0x7f040265, R.attr.item_0x7f040266, R.attr.item_0x7f040267, R.attr.item_0x7f040268, R.attr.item_0x7f040269, R.attr.item_0x7f04026a, R.attr.item_0x7f04026b, R.attr.item_0x7f04026c, R.attr.item_0x7f04026d, R.attr.item_0x7f04026e, R.attr.item_0x7f04026f, R.attr.item_0x7f040270, R.attr.item_0x7f040271, R.attr.item_0x7f040272, R.attr.item_0x7f040273, R.attr.item_0x7f040274, R.attr.item_0x7f040275, R.attr.item_0x7f040276, R.attr.item_0x7f040277, R.attr.item_0x7f040278, R.attr.item_0x7f040279, R.attr.item_0x7f04027a, R.attr.item_0x7f04027b, R.attr.item_0x7f04027c};
    /**
     * A single-entry array, still typed as an array like its siblings.
     */
    public static final int[] DIVIDER_HORIZONTAL = new int[]{R.attr.item_0x7f040308};
    public static final int[] RATINGBAR_SHADERS = new int[]{R.attr.item_0x7f0403d9, R.attr.item_0x7f0403da, R.attr.item_0x7f0403db, R.attr.item_0x7f0403dc, R.attr.item_0x7f0403dd, R.attr.item_0x7f0403de, R.attr.item_0x7f0403df, R.attr.item_0x7f0403e0, R.attr.item_0x7f0403e1, R.attr.item_0x7f0403e2, R.attr.item_0x7f0403e3, R.attr.item_0x7f0403e4, R.attr.item_0x7f0403e5, R.attr.item_0x7f0403e6, R.attr.item_0x7f0403e7, R.attr.item_0x7f0403e8};
    /**
     * Unlike the other multi-entry arrays, these values are not contiguous, so an entry cannot be
     * derived from its neighbours.
     */
    public static final int[] TOOLBAR = new int[]{R.attr.item_0x7f040035, R.attr.item_0x7f040063, R.attr.item_0x7f040065, R.attr.item_0x7f040066, R.attr.item_0x7f040078, R.attr.item_0x7f040102, R.attr.item_0x7f040125, R.attr.item_0x7f040185, R.attr.item_0x7f040256, R.attr.item_0x7f040366, R.attr.item_0x7f040471, R.attr.item_0x7f040475, R.attr.item_0x7f04047c, R.attr.item_0x7f040549};
    public static final int[] UI_TEXT = new int[]{R.attr.item_0x7f040493, R.attr.item_0x7f040494, R.attr.item_0x7f040495, R.attr.item_0x7f040496, R.attr.item_0x7f040497, R.attr.item_0x7f040498, R.attr.item_0x7f040499, R.attr.item_0x7f04049a, R.attr.item_0x7f04049b, R.attr.item_0x7f04049c, R.attr.item_0x7f04049d, R.attr.item_0x7f04049e, R.attr.item_0x7f04049f, R.attr.item_0x7f0404a0, R.attr.item_0x7f0404a1, R.attr.item_0x7f0404a2, R.attr.item_0x7f0404a3, R.attr.item_0x7f0404a4, R.attr.item_0x7f0404a5};
    public static final int[] UI_TEXT_AREA = new int[]{R.attr.item_0x7f040432, R.attr.item_0x7f040433, R.attr.item_0x7f040434, R.attr.item_0x7f040435, R.attr.item_0x7f040436, R.attr.item_0x7f040437, R.attr.item_0x7f040438, R.attr.item_0x7f040439, R.attr.item_0x7f04043a, R.attr.item_0x7f04043b, R.attr.item_0x7f04043c, R.attr.item_0x7f04043d, R.attr.item_0x7f04043e, R.attr.item_0x7f04043f, R.attr.item_0x7f040440, R.attr.item_0x7f040441, R.attr.item_0x7f040442, R.attr.item_0x7f040443, R.attr.item_0x7f040444};
}
