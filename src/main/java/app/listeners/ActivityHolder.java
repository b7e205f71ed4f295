package app.listeners;

import app.editor.frames.ProductClickListener;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;

/**
 * The editor as the sticker category list's listener; the category and sticker holders reach the
 * editor through it.
 */
public final class ActivityHolder implements ProductClickListener {
    public final LabPixzActivity activity;

    public ActivityHolder(LabPixzActivity activity) {
        this.activity = activity;
    }
}
