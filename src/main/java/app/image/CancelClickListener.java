/*
 * Keeps the SquareFragment given to its constructor, and on every click calls dismiss on it and
 * nothing else.
 */
package app.image;

import android.view.View;

/**
 * Cancelling just dismisses the dialog.
 */
public final class CancelClickListener implements View.OnClickListener{
    public final SquareFragment dialog;
    public CancelClickListener(SquareFragment fragment) {
        dialog = fragment;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
