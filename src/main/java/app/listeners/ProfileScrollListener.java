/*
 * Keeps the profile screen's tab bar in step with a horizontally scrolled list.
 * onScrollStateChanged records in loading whether a scroll is under way. onScrolled moves the tab
 * only while that flag is set, using thresholds that mark where each tab's items begin.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.allfunctions.manageActivities.ProfileActivity;

public final class ProfileScrollListener extends RecyclerView.OnScrollListener {
    public final ProfileActivity activity;

    public ProfileScrollListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView rv, int state) {
        ProfileActivity profileActivity = this.activity;
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so both dragging and settling set loading.
        if (state == 0) {
            profileActivity.loading = false;
        } else {
            profileActivity.loading = true;
        }
    }

    /**
     * Picks the tab whose range holds the position from findFirstVisibleItemPosition(), assuming thresholds is ascending.
     * For example, thresholds {0, 5, 12} and position 7 give tab 1. When findLastVisibleItemPosition() is the last label,
     * the last tab wins. If no range matches, tab 0 is selected.
     */
    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        ProfileActivity profileActivity = this.activity;
        if (profileActivity.loading) {
            int firstVisibleItem = profileActivity.horizontalLayoutManager.findFirstVisibleItemPosition();
            int selectedIndex = 0;
            if (profileActivity.horizontalLayoutManager.findLastVisibleItemPosition() == profileActivity.numberLabels.size() - 1) {
                selectedIndex = profileActivity.thresholds.length - 1;
            } else if (firstVisibleItem == profileActivity.thresholds[profileActivity.thresholds.length - 1]) {
                selectedIndex = profileActivity.thresholds.length - 1;
            } else {
                for (int i = 0; i < profileActivity.thresholds.length - 1; i++) {
                    if (firstVisibleItem == profileActivity.thresholds[i] || (firstVisibleItem > profileActivity.thresholds[i] && firstVisibleItem < profileActivity.thresholds[i + 1])) {
                        selectedIndex = i;
                        break;
                    }
                }
            }
            // Moves to the chosen tab with zero offset, updating both the selected text and the
            // indicator position.
            profileActivity.tabLayout.setScrollPosition(selectedIndex, 0.0f, true, true);
        }
    }
}
