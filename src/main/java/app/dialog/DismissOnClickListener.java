/*
 * Click listener that dismisses the Dialog held in the helper's target field. The target must be a
 * Dialog, or the cast throws ClassCastException.
 */
package app.dialog;

import android.app.Dialog;
import android.support.v4.media.PhotoEditorHelper;
import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {
    public final PhotoEditorHelper dialogHolder;

    public DismissOnClickListener(PhotoEditorHelper alertDialog) {
        dialogHolder = alertDialog;
    }

    @Override
    public void onClick(View v) {
        ((Dialog) dialogHolder.target).dismiss();
    }
}
