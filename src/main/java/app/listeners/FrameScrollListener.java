/*
 * Keeps the activity's tab strip in step with a list grouped into sections, where steps holds each
 * section's start position and labels holds the items. Scroll-state changes set the activity's
 * shared loaded flag, and scroll callbacks move the tab indicator only while that flag is set.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.allfunctions.manageActivities.FrameActivity;

public final class FrameScrollListener extends RecyclerView.OnScrollListener {
   public final FrameActivity activity;

   public FrameScrollListener(FrameActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      // State 0 is idle, which turns tab syncing off; dragging or settling turns it on.
      if (newState == 0) {
         this.activity.loaded = false;
      } else {
         this.activity.loaded = true;
      }

   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      FrameActivity activity = this.activity;
      if (activity.loaded) {
         int firstVisible = activity.layoutManager.findFirstVisibleItemPosition();
         int tab;
         // Reaching the last item selects the last tab even if the first visible item lies in an
         // earlier section.
         if (activity.layoutManager.findLastVisibleItemPosition() == activity.labels.size() - 1) {
            tab = activity.steps.length - 1;
         } else {
            int[] steps = activity.steps;
            // Example with steps {0, 5, 12}: a first visible item of 7 fails tab 0, matches tab 1
            // because 7 lies between 5 and 12, and stops there; 12 or more skips the scan and
            // takes tab 2.
            if (firstVisible < steps[steps.length - 1]) {
               tab = 0;
               // find the section whose start position covers the first visible item
               while (true) {
                  int[] sectionStarts = activity.steps;
                  if (tab >= sectionStarts.length - 1) {
                     // Reached only when no section matches, as with -1 from an empty list, which
                     // falls back to the first tab.
                     tab = 0;
                     break;
                  }
                  int start = sectionStarts[tab];
                  if (firstVisible == start || firstVisible > start && firstVisible < sectionStarts[tab + 1]) {
                     break;
                  }
                  ++tab;
               }
            } else {
               tab = steps.length - 1;
            }
         }

         activity.tabLayout.setScrollPosition(tab, 0.0f, true, true);
      }

   }
}
