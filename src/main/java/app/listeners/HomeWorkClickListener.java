/*
 * Click handler that opens LabPixzWorkActivity from the home screen. Users without either premium
 * flag go through adsHelper.showInterstitialThenStart, which receives the intent to start. Premium
 * users start the activity directly through startActivitySafely.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.HomeActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzWorkActivity;
import com.safedk.android.utils.Logger;

import flags.AppConfig;

public final class HomeWorkClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeWorkClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences preferences = activity.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE);
        boolean isProductAvailable = preferences.getBoolean("product", false);
        // Both the AppConfig.isPremium flag and the stored "product" flag must be false for the
        // interstitial path; either one being true skips it.
        if (!AppConfig.isPremium && !isProductAvailable) {
            Intent intent = new Intent(activity, LabPixzWorkActivity.class);
            activity.adsHelper.showInterstitialThenStart(intent, false, com.bumptech.glide.AppSettings.isInterHomeFolder);
        } else {
            startActivitySafely(activity, new Intent(activity, LabPixzWorkActivity.class));
        }
    }

    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // The log line is written before the check; a null intent is silently ignored.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
