package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of the editor's exit dialog: the dialog closes and the editor stays.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public DialogClickListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
