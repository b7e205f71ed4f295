/*
 * Serves the pixelate screen as image-load callback, panel switcher and item chooser. A load calls
 * onStarted to show the loading dialog, then either showBitmap, which dismisses it and fills the
 * colour preview, or onFailed, which only dismisses it. Item taps look up the product in the first
 * data group of the ring model. They then open subscription, show a rewarded ad, open the image
 * picker or display the item.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.media.PhotoEditorHelper;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.RewardedAdManager;
import flags.AppConfig;
import app.editor.frames.ChoiceListener;
import app.editor.frames.OnItemSelectedListener2;
import app.loader.LoadCallback;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.ProductDetail;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzPixActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.safedk.android.utils.Logger;
import com.caldano.pixzlab.R;

public final class PixActivityCallbacks implements LoadCallback, OnItemSelectedListener2, ChoiceListener {
   public final LabPixzPixActivity activity;

   public PixActivityCallbacks(LabPixzPixActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFailed() {
      // Only closes the dialog; the preview keeps whatever it already showed.
      com.bumptech.glide.LoadingHelpers.dismissLoadingDialog(this.activity);
   }

   @Override
   public void showBitmap(Bitmap bitmap) {
      LabPixzPixActivity activity = this.activity;
      com.bumptech.glide.LoadingHelpers.dismissLoadingDialog(activity);
      activity.colorPreview.setImageBitmap(bitmap);
   }

   @Override
   public void onChoice(int position) {
      LabPixzPixActivity activity = this.activity;
      // A negative position is treated as a failed list: short toast, then the activity closes.
      if (position < 0) {
         Toast.makeText(activity, com.caldano.pixzlab.R.string.some_issue_please_try_later_thanks, 0).show();
         activity.finish();
         return;
      }
      // Reread from preferences on every tap, so a recent purchase takes effect at once.
      boolean purchased = activity.getSharedPreferences("whatsapp_pref", 0).getBoolean("product", false);
      String preview = activity.ringModel.getData().get(0).getProductDetails().get(position).getPreview();
      Boolean isPro = ((ProductDetail)((Datum)activity.ringModel.getData().get(0)).getProductDetails().get(position)).getIsPro();
      Boolean isAds = ((ProductDetail)((Datum)activity.ringModel.getData().get(0)).getProductDetails().get(position)).getIsAds();
      StringBuilder logMessage = new StringBuilder();
      logMessage.append("selFrame: ");
      logMessage.append(activity.ringModel.getData().get(0).getProductDetails().get(position).getPreview());
      Log.e("ContentValues", logMessage.toString());
      PixzlLabEditorApp app = PixzlLabEditorApp.instance;
      StringBuilder urlBuilder = new StringBuilder();
      urlBuilder.append("https://i.postimg.cc");
      urlBuilder.append(preview);
      // The address is a fixed host prefix followed by the item's preview path.
      String url = urlBuilder.toString();
      // Gating applies only to users who are neither premium nor purchased; a null isPro or isAds
      // throws when unboxed for them.
      if (!AppConfig.isPremium && !purchased && isPro) {
         Intent intent = new Intent(activity, SubscriptionActivity.class);
         safedkStartActivity(activity, intent);
         Log.e("ContentValues", "selFrame: Subscription Scren //// - PixActivity308");
      } else if (!AppConfig.isPremium && !purchased && isAds) {
         // With a loaded rewarded ad and an ad helper, the helper gets the URL with code 25 and
         // this method returns without displaying; otherwise the item is displayed directly.
         if (SubscriptionActivity.rewardedAd != null) {
            RewardedAdManager adManager = activity.interstitialLoader;
            if (adManager != null) {
               adManager.showRewardedAd(new PhotoEditorHelper(activity, url, 25));
               return;
            }
         }
         activity.displayImage(url);
      } else if (position == 0) {
         Intent pickIntent = new Intent("android.intent.action.PICK");
         pickIntent.setType("image/*");
         safedkStartActivityForResult(activity, pickIntent, 20);
      } else {
         activity.displayImage(url);
      }
   }

   @Override
   public void onStarted() {
      // Shown when loading begins; within this class only showBitmap and onFailed dismiss it.
      com.bumptech.glide.LoadingHelpers.showLoadingDialog(this.activity);
   }

   /**
    * Logs the call, then starts the activity; a null intent is ignored.
    */
   public static void safedkStartActivity(Context context, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
      if (intent == null) {
         return;
      }
      context.startActivity(intent);
   }

   /**
    * Logging wrapper around startActivityForResult; a null intent is ignored.
    */
   public static void safedkStartActivityForResult(ComponentActivity activity, Intent intent, int requestCode) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
      if (intent == null) {
         return;
      }
      activity.startActivityForResult(intent, requestCode);
   }

   @Override
   public void onSelect(int position) {
      AppCompatActivity activity = this.activity;
      // 0 shows the item panel and hides the option panel (8 is GONE), 1 does the reverse, and
      // other positions do nothing.
      if (position == 0) {
         com.bumptech.glide.ScreenHelpers.show(activity.findViewById(R.id.itemPanel));
         activity.findViewById(R.id.optionPanel).setVisibility(8);
      } else if (position == 1) {
         activity.findViewById(R.id.itemPanel).setVisibility(8);
         com.bumptech.glide.ScreenHelpers.show(activity.findViewById(R.id.optionPanel));
      }

   }
}
