package app.listeners;

import app.editor.frames.OnItemSelectedListener2;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzEraserBgActivity;

/**
 * Background picked in the eraser screen's list: it shows behind the image being erased, so the
 * erased parts can be judged against it.
 */
public final class EraserChoiceListener implements OnItemSelectedListener2 {
    public final LabPixzEraserBgActivity activity;

    public EraserChoiceListener(LabPixzEraserBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int position) {
        activity.rootLayout.setBackgroundResource(activity.colorAdapter.items.get(position).resId);
    }
}
