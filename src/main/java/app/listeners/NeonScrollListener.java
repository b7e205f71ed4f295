/*
 * Keeps a tab strip in step with a scrolling list on the neon screen. Scroll state toggles the
 * activity's isProcessing flag, and while the flag is set each scroll moves the tab indicator to
 * the section holding the first visible item.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzNeonActivity;

public final class NeonScrollListener extends RecyclerView.OnScrollListener {
    public final LabPixzNeonActivity activity;

    public NeonScrollListener(LabPixzNeonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        LabPixzNeonActivity labPixzNeonActivity = this.activity;
        // State 0 is RecyclerView.SCROLL_STATE_IDLE. Dragging and settling both set the flag, so
        // tab updates stop once the list comes to rest.
        if (i == 0) {
            labPixzNeonActivity.isProcessing = false;
        } else {
            labPixzNeonActivity.isProcessing = true;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LabPixzNeonActivity labPixzNeonActivity = this.activity;
        if (labPixzNeonActivity.isProcessing) {
            int firstVisible = labPixzNeonActivity.layoutManager.findFirstVisibleItemPosition();
            int lastVisible = labPixzNeonActivity.layoutManager.findLastVisibleItemPosition();
            int size = labPixzNeonActivity.items.size();
            int[] iArr = labPixzNeonActivity.stepValues;
            int lastItem = size - 1;
            int tabIndex = 0;
            // pick the tab whose section contains the first visible item
            if (lastVisible == lastItem) {
                tabIndex = iArr.length - 1;
            } else if (firstVisible < iArr[iArr.length - 1]) {
                int section = 0;
                while (true) {
                    if (section >= iArr.length - 1) {
                        section = 0;
                        break;
                    }
                    int sectionStart = iArr[section];
                    if (firstVisible == sectionStart || (firstVisible > sectionStart && firstVisible < iArr[section + 1])) {
                        break;
                    } else {
                        section++;
                    }
                }
                tabIndex = section;
            } else {
                tabIndex = iArr.length - 1;
            }
            labPixzNeonActivity.tabLayout.setScrollPosition(tabIndex, 0.0f, true, true);
        }
    }
}
