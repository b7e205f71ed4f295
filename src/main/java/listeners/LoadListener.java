package listeners;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;

/**
 * Observer of the editor's keyboard-height popup: LayoutChangeListener reaches the editor through
 * it to move the text dialog above the keyboard.
 */
public final class LoadListener {
    public final LabPixzActivity activity;

    public LoadListener(LabPixzActivity activity) {
        this.activity = activity;
    }
}
