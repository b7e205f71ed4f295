package listeners;

import android.app.Dialog;
import android.view.View;

import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;

/**
 * OK button of the editor's exit dialog: the dialog closes and the editor is left, through the
 * back interstitial when its remote flag is on.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final int mode;
    public final LabPixzActivity activity;
    public final Dialog dialog;

    public ExitClickListener(int mode, LabPixzActivity activity, Dialog dialog) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.dialogHelper.showInterstitialThenStart(null, true, AppSettings.isInterEditorDiscard);
    }
}
