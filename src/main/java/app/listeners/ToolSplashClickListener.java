/*
 * Save-click handler for the splash tool screen. It copies the edited bitmap from the shared
 * splashView into ColorFilterUtils.bitmap and sets RESULT_OK with a "MESSAGE" extra of "done" for
 * LabPixzActivity. Then it either finishes at once or hands the same intent to
 * exitDialog.showInterstitialThenStart. Both paths depend on the static
 * ToolSplashActivity.splashView being set.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.ToolSplashActivity;

import filters.ColorFilterUtils;
import flags.AppConfig;

public final class ToolSplashClickListener implements View.OnClickListener {

    public final ToolSplashActivity activity;
    public final boolean showAd;

    public ToolSplashClickListener(ToolSplashActivity activity, boolean showAd) {
        this.activity = activity;
        this.showAd = showAd;
    }

    @Override
    public void onClick(View view) {
        PixzlLabEditorApp app = PixzlLabEditorApp.instance;
        boolean appPaid = AppConfig.isPremium;

        ToolSplashActivity a = this.activity;
        boolean showAd = this.showAd;

        // A true showAd value, like premium, takes the branch that finishes immediately without
        // calling the interstitial helper.
        if (appPaid || showAd) {
            Bitmap bitmap = ToolSplashActivity.originalBitmap;
            a.getClass();

            Bitmap newBitmap = ToolSplashActivity.splashView.editedBitmap;
            // Only a non-null edited bitmap replaces ColorFilterUtils.bitmap; otherwise the
            // previous source stays.
            if (newBitmap != null) {
                ColorFilterUtils.bitmap = newBitmap;
            }

            Intent i = new Intent(a, LabPixzActivity.class);
            i.putExtra("MESSAGE", "done");
            // The result is set before finish so the calling activity receives it.
            a.setResult(Activity.RESULT_OK, i);
            a.finish();
        } else {
            Bitmap newBitmap;
            Intent i;
            newBitmap = ToolSplashActivity.splashView.editedBitmap;
            // As in the other branch, a null edited bitmap leaves ColorFilterUtils.bitmap
            // unchanged.
            if (newBitmap != null) {
                ColorFilterUtils.bitmap = newBitmap;
            }

            i = new Intent(a, LabPixzActivity.class);
            i.putExtra("MESSAGE", "done");
            // The result is set before the interstitial call. This branch does not call finish
            // itself; it passes the intent with true to exitDialog.
            a.setResult(Activity.RESULT_OK, i);
            a.exitDialog.showInterstitialThenStart(i, true, com.bumptech.glide.AppSettings.isInterToolSplashSave);
        }
    }
}
