package app.dialog;

import android.app.Dialog;
import android.support.v4.media.k_2;
import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {
    public final k_2 dialogHolder;

    public DismissOnClickListener(k_2 alertDialog) {
        dialogHolder = alertDialog;
    }

    @Override
    public void onClick(View v) {
        ((Dialog) dialogHolder.b).dismiss();
    }
}
