package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDripActivity;

/**
 * Keeps the drip screen's category tab in step with the scrolled background list: the tab whose
 * first item (blurLevels) is the last one at or before the first visible item is selected.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final LabPixzDripActivity activity;

    public ScrollListener(LabPixzDripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int first = activity.mLayoutManager.findFirstVisibleItemPosition();
        int[] levels = activity.blurLevels;
        int tab = 0;
        for (int i = 0; i < levels.length - 1 && i < activity.tabLayout.getTabCount(); i++) {
            if (first >= levels[i]) {
                tab = i;
            }
        }
        if (activity.tabLayout.getSelectedTabPosition() != tab) {
            activity.tabLayout.setScrollPosition(tab, 0.0f, true);
        }
    }
}
