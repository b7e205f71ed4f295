/*
 * Switches the mirror screen between its two option lists when a tab is selected.
 */
package app.listeners;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzMirrorActivity;

import app.editor.frames.OnItemSelectedListener2;

public final class MirrorModeListener implements OnItemSelectedListener2 {
    public final LabPixzMirrorActivity activity;

    public MirrorModeListener(LabPixzMirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelect(int n) {
        LabPixzMirrorActivity labPixzMirrorActivity = this.activity;
        // Tab 0 refreshes and shows primaryAdapter, resets mirrorView to selection 0 with its
        // overlay off, and lays it out again at the stored view size.
        if (n == 0) {
            labPixzMirrorActivity.primaryAdapter.refresh();
            labPixzMirrorActivity.optionsRecycler.setAdapter(labPixzMirrorActivity.primaryAdapter);
            labPixzMirrorActivity.mirrorView.selected = 0;
            labPixzMirrorActivity.mirrorView.showOverlay = false;
            labPixzMirrorActivity.mirrorView.relayout(labPixzMirrorActivity.viewWidth, labPixzMirrorActivity.viewHeight, true);
        } else if (n == 1) {
            labPixzMirrorActivity.secondaryAdapter.refresh();
            labPixzMirrorActivity.optionsRecycler.setAdapter(labPixzMirrorActivity.secondaryAdapter);
            LabPixzMirrorActivity.applyMirror(labPixzMirrorActivity, 0);
        }
    }
}
