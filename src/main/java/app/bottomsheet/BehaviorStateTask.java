/*
 * Holds a bottom sheet behavior and an expanded flag as an ActionCallback, set once in the
 * constructor and exposed as public final fields.
 */
package app.bottomsheet;

import callback.ActionCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BehaviorStateTask implements ActionCallback {
    public final BottomSheetBehavior<?> behavior;
    public final boolean expanded;

    public BehaviorStateTask(BottomSheetBehavior<?> bottomSheetBehavior, boolean expanded) {
        this.behavior = bottomSheetBehavior;
        this.expanded = expanded;
    }
}
