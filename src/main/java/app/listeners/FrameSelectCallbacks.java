/*
 * Handles taps on the frame editor's item list and on its panel switcher. A frame tap looks up the
 * product at that position in the first data group of the frame model. It builds the image address
 * from a fixed host prefix plus the preview path. It then opens the subscription screen, shows a
 * rewarded ad, opens the image picker or loads the frame at once.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.PhotoEditorHelper;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.RewardedAdManager;
import flags.AppConfig;
import app.editor.frames.ChoiceListener;
import app.editor.frames.OnItemSelectedListener2;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.ProductDetail;
import com.caldano.pixzlab.allfunctions.manageActivities.FrameActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.safedk.android.utils.Logger;
import com.caldano.pixzlab.R;

public final class FrameSelectCallbacks implements ChoiceListener, OnItemSelectedListener2 {
   public final FrameActivity activity;

   public FrameSelectCallbacks(FrameActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChoice(int position) {
      FrameActivity activity = this.activity;
      // A negative position is treated as a failed list: a short toast, then the activity closes.
      if (position < 0) {
         Toast.makeText(activity, com.caldano.pixzlab.R.string.some_issue_please_try_later_thanks, 0).show();
         activity.finish();
         return;
      }
      // Reread on every tap, so a purchase made on the subscription screen counts on the next tap.
      boolean purchased = activity.getSharedPreferences("whatsapp_pref", 0).getBoolean("product", false);
      // The tint reset and the offset value of 100 are applied before branching, even when the tap
      // ends on the subscription screen.
      activity.galleryImage.setColorFilter(0);
      activity.offsetBar.setProgress(100);
      String preview = activity.frameModel.getData().get(0).getProductDetails().get(position).getPreview();
      Boolean isPro = ((ProductDetail)((Datum)activity.frameModel.getData().get(0)).getProductDetails().get(position)).getIsPro();
      Boolean isAds = ((ProductDetail)((Datum)activity.frameModel.getData().get(0)).getProductDetails().get(position)).getIsAds();
      StringBuilder logMessage = new StringBuilder();
      logMessage.append("selFrame: ");
      logMessage.append(activity.frameModel.getData().get(0).getProductDetails().get(position).getPreview());
      Log.e("ContentValues", logMessage.toString());
      PixzlLabEditorApp app = PixzlLabEditorApp.instance;
      StringBuilder urlBuilder = new StringBuilder();
      urlBuilder.append("https://i.postimg.cc");
      urlBuilder.append(preview);
      String url = urlBuilder.toString();
      // Pro gating is checked before ad gating, and both apply only to users who are neither
      // premium nor purchased; only for them are the Boolean flags unboxed, so a null flag throws.
      if (!AppConfig.isPremium && !purchased && isPro) {
         Intent intent = new Intent(activity, SubscriptionActivity.class);
         safedkStartActivity(activity, intent);
         Log.e("ContentValues", "selFrame: Subscription Scren //// - FrameActivity451");
      } else if (!AppConfig.isPremium && !purchased && isAds) {
         // With a loaded rewarded ad and an ad helper, the helper gets the URL with code 19 and
         // this method returns without loading; otherwise the frame loads at once.
         if (SubscriptionActivity.rewardedAd != null) {
            RewardedAdManager adManager = activity.adHelper;
            if (adManager != null) {
               adManager.showRewardedAd(new PhotoEditorHelper(activity, url, 19));
               return;
            }
         }
         activity.loadImage(url);
      } else if (position == 0) {
         Intent pickIntent = new Intent("android.intent.action.PICK");
         pickIntent.setType("image/*");
         safedkStartActivityForResult(activity, pickIntent, 20);
      } else {
         activity.loadImage(url);
      }
   }

   @Override
   public final void onSelect(int position) {
      AppCompatActivity activity = this.activity;
      // Position 0 shows the item panel and hides the option panel (8 is GONE), 1 does the
      // reverse, and any other position changes nothing.
      if (position == 0) {
         com.bumptech.glide.ScreenHelpers.show(activity.findViewById(R.id.itemPanel));
         activity.findViewById(R.id.optionPanel).setVisibility(8);
      } else if (position == 1) {
         activity.findViewById(R.id.itemPanel).setVisibility(8);
         com.bumptech.glide.ScreenHelpers.show(activity.findViewById(R.id.optionPanel));
      }

   }

   /**
    * Logs the call, then starts the activity for a result; a null intent is ignored.
    */
   public static void safedkStartActivityForResult(ComponentActivity activity, Intent intent, int requestCode) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
      if (intent == null) {
         return;
      }
      activity.startActivityForResult(intent, requestCode);
   }

   /**
    * Logging wrapper for a plain activity start; a null intent is ignored.
    */
   public static void safedkStartActivity(Context context, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
      if (intent == null) {
         return;
      }
      context.startActivity(intent);
   }
}
