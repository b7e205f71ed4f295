/*
 * Maps the first visible row of a SquareFragment's preset list to a category tab while the user
 * scrolls. onScrollStateChanged sets owner.dirty for any non-idle state, and onScrolled acts only
 * while dirty is true. As a result, scrolls that TaggedItem starts on an idle list leave dirty
 * false and do not move the tab.
 */
package app.image;

import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.frames.SplashPresetAdapter;

/***
 * Keeps the tab selection in sync with the scrolled list.
 * */
public final class SquareScrollListener extends RecyclerView.OnScrollListener {
    public final SquareFragment owner;
    public SquareScrollListener(SquareFragment fragment) {
        owner = fragment;
    }


    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // AbsListView's idle constant is 0, the same value RecyclerView reports for an idle list.
        if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
            owner.dirty = false;
        } else {
            owner.dirty = true;

        }
    }


    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int selectedViewIndex = 0;
        int offset;
        if (owner.dirty) {
            // offset is an adapter position. It is compared against tabOffsets, which hold each
            // tab's first preset position; the loop below assumes they ascend.
            offset = owner.layoutManager.findFirstVisibleItemPosition();
            // When findLastVisibleItemPosition() equals the last preset index, the last tab is chosen regardless of offset.
            if (owner.layoutManager.findLastVisibleItemPosition() == SplashPresetAdapter.presets.size() - 1) {
                selectedViewIndex = owner.tabOffsets.length - 1;
            } else {
                // Example with tabOffsets {0, 10, 25}. An offset of 30 selects tab 2 here. An
                // offset of 12 reaches the loop: at i=0, 12 is not in (0, 10); at i=1, 12 is in
                // (10, 25), so tab 1 is chosen.
                if (offset >= owner.tabOffsets[owner.tabOffsets.length - 1]) {
                    selectedViewIndex = owner.tabOffsets.length - 1;
                } else {
                    for (int i = 0; i < owner.tabOffsets.length - 1; i++) {

                        if (offset != owner.tabOffsets[i]) {
                            if (offset > owner.tabOffsets[i] && offset < owner.tabOffsets[i + 1]) {
                                selectedViewIndex = i;
                                break;
                            }
                        } else {
                            selectedViewIndex = i;
                            break;
                        }
                    }
                }
            }
            // Offset 0.0 places the indicator fully on the chosen tab rather than between two
            // tabs.
            owner.tabLayout.setScrollPosition(selectedViewIndex, 0.0f, true, true);


        }
    }
}
