package app.image;

import app.bridge.TaskDispatcher;
import slider.ColorFilterCallback;

/**
 * Brightness (which 0) and blur (which 1) bars of the adjust dialog: every change filters the
 * preview again from all three bars, as the contrast bar does.
 */
public final class AdjustSeekChangeListener implements ColorFilterCallback {
    public final AdjustDialogFragment fragment;
    public final int which;

    public AdjustSeekChangeListener(AdjustDialogFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void applyColorFilter() {
        new TaskDispatcher(fragment, 13).applyColorFilter();
    }
}
