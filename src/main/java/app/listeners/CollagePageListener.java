/*
 * Responds to a page pick in the collage background picker. Page 0 resets the editor to color -1,
 * which as an ARGB int is opaque white. Every later page shows its pattern adapter in the shared
 * recycler and reveals the pattern panel (visibility 0).
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.frames.OnSelectionListener;
import app.patterns.PatternAdapter;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCollageActivity;

public final class CollagePageListener implements OnSelectionListener {
    public final LabPixzCollageActivity collage;
    public final RecyclerView recycler;

    public CollagePageListener(LabPixzCollageActivity collage, RecyclerView recycler) {
        this.collage = collage;
        this.recycler = recycler;
    }

    @Override
    public final void onSelected(int i) {
        LabPixzCollageActivity collage = this.collage;
        RecyclerView recycler = this.recycler;
        collage.collageView.touchMode = 0;
        if (i == 0) {
            collage.collageView.applyColor(-1);
        } else {
            int pageIndex = i - 1;
            // Swapping in a different adapter makes the recycler rebind on its own. When the
            // page's adapter is already attached, it is reset and notified explicitly so the list
            // is redrawn.
            if (collage.patternAdapters.get(pageIndex) != recycler.getAdapter()) {
                recycler.setAdapter((RecyclerView.Adapter) collage.patternAdapters.get(pageIndex));
                ((PatternAdapter) collage.patternAdapters.get(pageIndex)).reset();
            } else {
                ((PatternAdapter) collage.patternAdapters.get(pageIndex)).reset();
                ((PatternAdapter) collage.patternAdapters.get(pageIndex)).notifyDataSetChanged();
            }
            collage.patternPanel.setVisibility(0);
        }
    }
}
