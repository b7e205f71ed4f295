/*
 * Full-screen ad callback whose behaviour is chosen by mode: mode 0 serves the frame-selection
 * listener and any other mode serves the interstitial manager. owner and payload are cast
 * differently per mode. For mode 0 the owner must be a FrameSelectListener and the payload a
 * String. For other modes the owner must be an InterstitialAdManager and the payload an Intent or
 * null. After dismissal, mode 0 loads the chosen image and schedules a delayed task. Other modes
 * clear the shared ad, may request a new one, close the loading dialog and start the pending
 * screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.ads.InterstitialAdManager;
import app.render.PostedRunnable;

import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzSilhoutteActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class AdDismissCallback extends FullScreenContentCallback {
   public final Object owner;
   public final Object payload;
   public final boolean finishAfter;
   public final int mode;

   public AdDismissCallback(Object owner, Object payload, boolean finishAfter, int mode) {
      this.owner = owner;
      this.payload = payload;
      this.finishAfter = finishAfter;
      this.mode = mode;
   }

   public final void onAdDismissedFullScreenContent() {
      switch (this.mode) {
         case 0:
            FrameSelectListener listener = (FrameSelectListener)this.owner;
            LabPixzSilhoutteActivity.loadImage(listener.activity, (String)this.payload);
            Handler handler = new Handler(Looper.getMainLooper());
            PostedRunnable delayedTask = new PostedRunnable(this, 29);
            PixzlLabEditorApp app = PixzlLabEditorApp.instance;
            // The follow-up task runs on the main thread one minute (60000 ms) after dismissal.
            handler.postDelayed(delayedTask, 60000L);
            break;
         default:
            Log.d("TAG", "The ad was dismissed.");
            // Clearing the static reference stops a dismissed ad from being shown again; a
            // replacement is requested only when the user has not purchased and InterAdShowFullApp
            // is true, which is its default.
            InterstitialAdManager.interstitialAd = null;
            InterstitialAdManager manager = (InterstitialAdManager)this.owner;
            if (!manager.prefs.isPurchased() && ((SharedPreferences)manager.prefs.target).getBoolean("InterAdShowFullApp", true)) {
               manager.requestNewInterstitial();
            }

            if (manager.loadingDialog != null && manager.loadingDialog.isShowing()) {
               // The dialog is dismissed only while it is showing and its activity is not
               // destroyed, since a destroyed activity no longer has a window to remove it from.
               if (!manager.activity.isDestroyed()) {
                  manager.loadingDialog.dismiss();
               }
            }

            Intent intent = (Intent)this.payload;
            if (intent != null) {
               safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(manager.activity, intent);
            }

            // With finishAfter set, the calling activity is finished after the next screen is
            // started, so it drops out of the back stack.
            if (this.finishAfter) {
               manager.activity.finish();
            }
      }

   }

   public final void onAdFailedToShowFullScreenContent(AdError error) {
      switch (this.mode) {
         case 0:
            FrameSelectListener listener = (FrameSelectListener)this.owner;
            // In mode 0, an ad that fails to show sends the user to the subscription screen
            // instead.
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(listener.activity, new Intent(listener.activity, SubscriptionActivity.class));
            break;
         default:
            super.onAdFailedToShowFullScreenContent(error);
      }

   }

   public final void onAdShowedFullScreenContent() {
      switch (this.mode) {
         // In mode 0 the activity's ad reference is dropped once the ad is on screen, so the same
         // ad object is not shown twice.
         case 0:
            ((FrameSelectListener)this.owner).activity.interstitialAd = null;
            break;
         default:
            super.onAdShowedFullScreenContent();
      }

   }

   /**
    * Logs the call, passes the intent to the brand-safety ad-click check, then starts it from the
    * activity; a null intent does nothing.
    */
   public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
      if (intent != null) {
         BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
         activity.startActivity(intent);
      }
   }

   /**
    * Same steps as the Activity variant, but it starts the intent from any Context.
    */
   public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
      if (intent != null) {
         BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
         context.startActivity(intent);
      }
   }
}
