/*
 * Button listener that cancels the dialog it belongs to, whichever button was pressed.
 */
package app.dialog;

import android.content.DialogInterface;

public final class CancelOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
