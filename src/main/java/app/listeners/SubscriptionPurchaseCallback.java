/*
 * On a completed purchase, premium status is recorded in three places: isPurchased through the
 * helper's editor, committed synchronously; a product flag in a separate preferences file, applied
 * asynchronously; and the in-memory AppConfig.isPremium flag. A follow-up task is then posted to
 * the UI thread.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.support.v4.media.PhotoEditorHelper;

import androidx.activity.a_2;

import app.render.PurchaseCallback;
import flags.AppConfig;

import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;

public final class SubscriptionPurchaseCallback implements PurchaseCallback {
   public final SubscriptionActivity activity;

   public SubscriptionPurchaseCallback(SubscriptionActivity activity) {
      this.activity = activity;
   }

   public final void onPurchaseDone() {
      SubscriptionActivity subscriptionActivity = this.activity;
      SharedPreferences.Editor editor = subscriptionActivity.getSharedPreferences("whatsapp_pref", 0).edit();
      PhotoEditorHelper preferenceStore = subscriptionActivity.prefsHelper;
      ((SharedPreferences.Editor)preferenceStore.holder).putBoolean("isPurchased", true);
      ((SharedPreferences.Editor)preferenceStore.holder).commit();
      editor.putBoolean("product", true);
      AppConfig.isPremium = true;
      editor.apply();
      subscriptionActivity.runOnUiThread(new a_2(this, 8));
   }
}
