/*
 * Handles the portrait editor's ring choice, image load and segmentation callbacks for one
 * PhotoEditPortraitActivity. onChoice reads the preview and icon paths from data entry 0 of the
 * ring model and turns both into URLs. It then opens the subscription screen, shows a rewarded ad,
 * opens the background eraser, or loads the pair. The load callbacks drive the loading dialog and
 * put the bitmap on the static preview view. onSuccess stores the segmented foreground on the
 * activity and in ColorFilterUtils.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import app.ads.RewardedAdManager;
import app.editor.frames.ChoiceListener;
import filters.ColorFilterUtils;
import app.loader.LoadCallback;
import app.paint.PathPaintHolder;
import app.task.ResultCallback;
import app.text.StringFormatter;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzEraserBgActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.PhotoEditPortraitActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.safedk.android.utils.Logger;
import flags.AppConfig;

public final class PhotoEditCallbacks implements ChoiceListener, LoadCallback, ResultCallback {
    public final PhotoEditPortraitActivity activity;

    public PhotoEditCallbacks(PhotoEditPortraitActivity portraitActivity) {
        this.activity = portraitActivity;
    }

    @Override
    public final void onFailed() {
        com.bumptech.glide.LoadingHelpers.dismissLoadingDialog(this.activity);
    }

    @Override
    public final void showBitmap(Bitmap bitmap) {
        com.bumptech.glide.LoadingHelpers.dismissLoadingDialog(this.activity);
        // Sets the static preview view. Unlike the drip screen, no tint or slider is reset here.
        // A load that ends after the screen is destroyed finds it cleared.
        if (PhotoEditPortraitActivity.previewImageView != null) {
            PhotoEditPortraitActivity.previewImageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onChoice(int position) {
        PhotoEditPortraitActivity portraitActivity = this.activity;
        // A negative position shows a try-later toast and closes the editor instead of indexing
        // the list. A position past the end still throws in the lookups below.
        if (position < 0) {
            Toast.makeText(portraitActivity, com.caldano.pixzlab.R.string.some_issue_please_try_later_thanks, 0).show();
            portraitActivity.finish();
        } else {

            // The purchase flag is stored under "product" in the app's preference file and is
            // false when it was never written.
            boolean isPremiumPurchaseDone = portraitActivity.getSharedPreferences("whatsapp_pref", 0).getBoolean("product", false);
            String previewImageUrl = portraitActivity.ringModel.getData().get(0).getProductDetails().get(position).getPreview();
            String iconImageUrl = portraitActivity.ringModel.getData().get(0).getProductDetails().get(position).getIcon();
            Boolean isProItem = portraitActivity.ringModel.getData().get(0).getProductDetails().get(position).getIsPro();
            Boolean isAdsRequired = portraitActivity.ringModel.getData().get(0).getProductDetails().get(position).getIsAds();

            Log.e("ContentValues", "selFrame: " + portraitActivity.ringModel.getData().get(0).getProductDetails().get(position).getPreview());
            Log.e("ContentValues", "selFrame: " + portraitActivity.ringModel.getData().get(0).getProductDetails().get(position).getIcon());

            PixzlLabEditorApp app = PixzlLabEditorApp.instance;
            StringBuilder sb = new StringBuilder();
            sb.append("https://i.postimg.cc");
            sb.append(previewImageUrl);
            String previewImageUrl2 = sb.toString();
            // Both stored paths get the same fixed host prefix, which gives the preview and icon
            // URLs that are passed on together.
            String iconImageUrl2 = StringFormatter.concat("https://i.postimg.cc", iconImageUrl);

            // Gating comes before the position test. So for a non-premium user who has not
            // purchased, even position 0 goes to the subscription screen when it is marked pro, or
            // to the rewarded-ad path when it is marked for ads.
            if (!AppConfig.isPremium && !isPremiumPurchaseDone && isProItem) {
                Intent intent = new Intent(portraitActivity, SubscriptionActivity.class);

                startActivitySafe(portraitActivity, intent);
                Log.e("ContentValues", "selFrame: Subscription Scren //// - PortraitActivity336");
            } else if (!AppConfig.isPremium && !isPremiumPurchaseDone && isAdsRequired) {
                // The ad is shown only if one is cached and the activity holds an ad manager. The
                // PathPaintHolder given to showRewardedAd carries both URLs and mode 9. Without a
                // cached ad, the images load straight away.
                if (SubscriptionActivity.rewardedAd != null) {
                    RewardedAdManager rewardedAdManager = portraitActivity.adsManager;
                    if (rewardedAdManager != null) {

                        rewardedAdManager.showRewardedAd(new PathPaintHolder(portraitActivity, previewImageUrl2, iconImageUrl2, 9));
                        return;
                    }
                }
                portraitActivity.loadImages(previewImageUrl2, iconImageUrl2);
            } else if (position == 0) {

                // Position 0 passes the current bitmap through a static field rather than the
                // intent. It then opens the eraser screen with request code 1024 and the
                // openFromArt marker, so the result comes back to this activity.
                LabPixzEraserBgActivity.cachedBackground = portraitActivity.currentBitmap;
                Intent intent2 = new Intent(portraitActivity, LabPixzEraserBgActivity.class);
                intent2.putExtra("openFrom", "openFromArt");
                startActivityForResultSafe(portraitActivity, intent2, 1024);
            } else {
                // For example, an ungated position 4 loads the prefixed preview URL and the
                // prefixed icon URL.
                portraitActivity.loadImages(previewImageUrl2, iconImageUrl2);
            }
        }
    }

    @Override
    public final void onStarted() {
        com.bumptech.glide.LoadingHelpers.showLoadingDialog(this.activity);
    }

    @Override
    public final void onSuccess(Object segmentation) {
        MLImageSegmentation mlImageSegmentation = (MLImageSegmentation) segmentation;
        PhotoEditPortraitActivity activity = this.activity;

        // A null result only shows the short failure toast. Unlike the drip screen, no loading
        // view is hidden on success.
        if (mlImageSegmentation != null) {
            Bitmap foreground = mlImageSegmentation.getForeground();
            activity.currentBitmap = foreground;
            ColorFilterUtils.bitmap = foreground;
            activity.photoImageView.setImageBitmap(foreground);
            return;
        }
        Bitmap bitmap = PhotoEditPortraitActivity.sourceBitmap;
        Toast.makeText(activity.getApplicationContext(), com.caldano.pixzlab.R.string.fail, Toast.LENGTH_SHORT).show();
    }

    // Logs the call and skips a null intent.
    public static void startActivitySafe(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }

    // Logs the call and skips a null intent.
    public static void startActivityForResultSafe(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) return;
        activity.startActivityForResult(intent, requestCode);
    }

}
