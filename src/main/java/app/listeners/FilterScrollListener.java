package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzFilterActivity;

public final class FilterScrollListener extends RecyclerView.OnScrollListener {
    public final LabPixzFilterActivity activity;

    public FilterScrollListener(LabPixzFilterActivity activity) {
        this.activity = activity;
    }

    /**
     * State 0 is idle. Any other state marks busy, and only then does onScrolled move the tab.
     */
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int n) {
        LabPixzFilterActivity labPixzFilterActivity = this.activity;
        boolean busy = n == 0 ? false : true;
        labPixzFilterActivity.busy = busy;
    }

    /**
     * Maps the position from findFirstVisibleItemPosition() to a tab through the section starts in levels. For example,
     * levels {0, 4, 9} and position 6 give tab 1. When findLastVisibleItemPosition() is the last item, or the position
     * is at or past the last level, the last tab is chosen.
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int n, int n2) {
        LabPixzFilterActivity labPixzFilterActivity = this.activity;
        if (labPixzFilterActivity.busy) {
            int primaryIndex;
            int n3 = labPixzFilterActivity.layoutManager.findFirstVisibleItemPosition();
            if (labPixzFilterActivity.layoutManager.findLastVisibleItemPosition() == labPixzFilterActivity.items.size() - 1) {
                primaryIndex = labPixzFilterActivity.levels.length - 1;
            } else if (n3 >= labPixzFilterActivity.levels[labPixzFilterActivity.levels.length - 1]) {
                primaryIndex = labPixzFilterActivity.levels.length - 1;
            } else {
                primaryIndex = 0;
                while (primaryIndex < labPixzFilterActivity.levels.length - 1) {
                    if (n3 == labPixzFilterActivity.levels[primaryIndex] || n3 > labPixzFilterActivity.levels[primaryIndex] && n3 < labPixzFilterActivity.levels[primaryIndex + 1]) break;
                    ++primaryIndex;
                }
                // no matching range found
                if (primaryIndex >= labPixzFilterActivity.levels.length - 1) {
                    // Only a position before the first level gets here, and it selects tab 0.
                    primaryIndex = 0;
                }
            }
            labPixzFilterActivity.tabLayout.setScrollPosition(primaryIndex, 0.0f, true, true);
        }
    }
}
