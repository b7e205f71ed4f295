package app.image;

import android.widget.RadioGroup;

import app.bridge.TaskDispatcher;

/**
 * The colour picked in the adjust dialog's mode group; the preview is filtered again for it.
 */
public final class AdjustModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final AdjustDialogFragment fragment;

    public AdjustModeChangeListener(AdjustDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        new TaskDispatcher(fragment, 13).applyColorFilter();
    }
}
