/*
 * One tab listener class for two screens. type 0 means content is a SquareFragment, and any other
 * value means a LabPixzDripActivity; the constructor stores both as given. Reselecting a tab runs
 * the same scroll again, so tapping the current tab returns the list to that category's start.
 */
package app.image;

import com.google.android.material.tabs.TabLayout;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDripActivity;

public final class TaggedItem implements TabLayout.OnTabSelectedListener {
    public final int type;
    public final Object content;
    public TaggedItem(Object content, int  type) {
        this.type=type;
        this.content=content;
    }

    /**
     * A picked category tab scrolls its list to the category's first item: type 0 the square
     * dialog's presets (tabOffsets), type 2 the drip screen's backgrounds (blurLevels).
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (type == 0) {
            SquareFragment fragment = (SquareFragment) content;
            // Skipped while dirty, that is, after SquareScrollListener has seen a non-idle scroll
            // state. A tab position with no entry in tabOffsets is ignored rather than indexed.
            if (!fragment.dirty && position < fragment.tabOffsets.length) {
                fragment.layoutManager.scrollToPositionWithOffset(fragment.tabOffsets[position], 0);
            }
        } else {
            LabPixzDripActivity activity = (LabPixzDripActivity) content;
            // Scroll state 0 is idle, which matches the dirty check on the square side. Positions
            // beyond blurLevels are ignored.
            if (activity.recyclerView5.getScrollState() == 0 && position < activity.blurLevels.length) {
                activity.mLayoutManager.scrollToPositionWithOffset(activity.blurLevels[position], 0);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }
}
