package app.image;

import android.view.View;

/**
 * Cancel button of the adjust dialog: closes it and leaves the editor's image as it was.
 */
public final class AdjustCancelClickListener implements View.OnClickListener {
    public final AdjustDialogFragment fragment;

    public AdjustCancelClickListener(AdjustDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
