/*
 * Click handler for the mosaic dialog's apply button. Each click starts a new ApplyMosaicTask for
 * that dialog, with the argument 2.
 */
package app.image;

import android.view.View;

// Starts the mosaic task when clicked
public final class ApplyClickListener implements View.OnClickListener {
    public final MosaicDialogFragment dialog;

    public ApplyClickListener(MosaicDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        new ApplyMosaicTask(dialog, 2).execute(new Void[0]);
    }
}
