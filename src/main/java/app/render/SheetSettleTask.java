package app.render;

import android.view.View;

import androidx.core.view.ViewCompat;

import app.listeners.BackgroundTaskRunnable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Drives a bottom sheet's settle animation frame by frame: settle queues one step (task 11 of
 * BackgroundTaskRunnable) on the sheet's view, unless one is already pending.
 */
public final class SheetSettleTask {
    public final Object sheet;
    public final View view;
    public boolean pending;
    public int targetState;

    public SheetSettleTask(BottomSheetBehavior sheet, View view) {
        this.sheet = sheet;
        this.view = view;
    }

    public void settle(int targetState) {
        this.targetState = targetState;
        if (!pending) {
            ViewCompat.postOnAnimation(view, new BackgroundTaskRunnable(this, 11));
            pending = true;
        }
    }
}
