package app.image;

import android.view.View;

// Dismisses the fragment and closes the dialog UI
public final class DismissClickListener implements View.OnClickListener {
    public final MosaicDialogFragment dialog;

    public DismissClickListener(MosaicDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Removes the fragment, whose onDestroy then recycles both bitmaps.
        dialog.dismiss();
    }
}
