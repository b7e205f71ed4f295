package app.bottomsheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SetStateCommand
implements AccessibilityViewCommand {
    public final BottomSheetBehavior sheet;
    public final int state;

    public SetStateCommand(BottomSheetBehavior bottomSheetBehavior, int state) {
        this.sheet = bottomSheetBehavior;
        this.state = state;
    }

    /**
     * Ignores the view argument and always reports the command as handled, whatever setState does with
     * the state.
     */
    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        this.sheet.setState(this.state);
        return true;
    }
}
