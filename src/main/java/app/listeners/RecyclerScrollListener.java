/*
 * Keeps RemoveBgActivity's category tabs in step with its frame list while the user scrolls. The
 * scroll state sets activity.busy. Each scroll event while busy maps the first visible item
 * position to a category index through activity.progressSteps and then selects that tab. Reaching
 * the end of frameNames selects the last category.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.allfunctions.manageActivities.RemoveBgActivity;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final RemoveBgActivity activity;

    public RecyclerScrollListener(RemoveBgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state)
    {
        // State 0 is RecyclerView's idle state; any other state (dragging or settling) marks the
        // list as busy.
        if(state == 0)
        {
            this.activity.busy = false;
        }

        else
        {
            this.activity.busy = true;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        // Tab updates are skipped while the list is idle, so scroll callbacks outside a drag or
        // settle leave the tabs alone.
        if(this.activity.busy)
        {
            int firstVisiblePos = this.activity.layoutManager.findFirstVisibleItemPosition();

            int rval;

            // When the last frame is visible, the last tab is chosen even if the first visible
            // item lies in an earlier category. This lets a short final category still be
            // selected.
            if(this.activity.layoutManager.findLastVisibleItemPosition() == this.activity.frameNames.size() - 1)
            {
                int[] progressSteps = this.activity.progressSteps;

                rval = progressSteps.length - 1;
            }

            else
            {
                int[] progressSteps2 = this.activity.progressSteps;

                // Positions at or past the last start step belong to the last category. The loop
                // below only checks pairs up to the second-to-last step.
                if(firstVisiblePos >= progressSteps2[progressSteps2.length - 1])
                {
                    rval = progressSteps2.length - 1;
                }

                else
                {
                    // `progressSteps` holds ascending start positions, and the search picks i
                    // where `steps[i] <= pos < steps[i+1]`. With {0, 5, 12} and pos 7, that gives
                    // 1. A position below the first step gives 0.
                    int index = 0;

                    while(true)
                    {
                        int[] progressSteps3 = this.activity.progressSteps;

                        if(index < progressSteps3.length - 1)
                        {
                            int temp = progressSteps3[index];

                            if(firstVisiblePos == temp)
                            {
                                rval = index;

                                break;
                            }

                            else if(firstVisiblePos > temp && firstVisiblePos < progressSteps3[index + 1])
                            {
                                rval = index;

                                break;
                            }

                            ++index;
                        }

                        else
                        {
                            rval = 0;

                            break;
                        }
                    }
                }
            }

            // Positions categoryTabs on tab rval with no fractional offset.
            this.activity.categoryTabs.setScrollPosition(rval, 0.0f, true, true);
        }
    }
}
