/*
 * Handles the drip editor's background choice, image load and segmentation callbacks, and each of
 * them writes into the one LabPixzDripActivity given at construction. onChoice looks up the chosen
 * entry in data entry 0 of the background model. It then sends the user to the subscription
 * screen, a rewarded ad, the gallery picker or a mask load. The load callbacks open and close the
 * loading dialog and show the result. onSuccess stores the segmented foreground on the activity
 * and in the shared ColorFilterUtils bitmap.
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
import app.task.ResultCallback;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDripActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.safedk.android.utils.Logger;
import flags.AppConfig;

public final class DripActivityCallbacks2 implements ChoiceListener, LoadCallback, ResultCallback {
    public final LabPixzDripActivity activity;

    public DripActivityCallbacks2(LabPixzDripActivity labPixzDripActivity) {
        this.activity = labPixzDripActivity;
    }

    @Override // ChoiceListener
    public final void onChoice(int choice) {
        LabPixzDripActivity activity = this.activity;
        // Reads the in-app "product" purchase flag, which is false when it was never stored. It is
        // tested together with the global premium flag.
        boolean productPurchased = activity.getSharedPreferences("whatsapp_pref", 0).getBoolean("product", false);
        // choice indexes the product details of data entry 0, so a value outside that list throws
        // before any branch runs.
        String preview = activity.backgroundModel.getData().get(0).getProductDetails().get(choice).getPreview();
        boolean isPro = activity.backgroundModel.getData().get(0).getProductDetails().get(choice).getIsPro();
        boolean isAds = activity.backgroundModel.getData().get(0).getProductDetails().get(choice).getIsAds();
        Log.e("ContentValues", "selFrame: " + activity.backgroundModel.getData().get(0).getProductDetails().get(choice).getPreview());
        PixzlLabEditorApp app = PixzlLabEditorApp.instance;
        StringBuilder framePathBuilder = new StringBuilder();
        framePathBuilder.append("https://i.postimg.cc");
        framePathBuilder.append(preview);
        // The stored preview is a path that is appended to a fixed image host prefix to form the
        // URL loaded as the mask.
        String framePath = framePathBuilder.toString();
        // Gating runs before the choice test. For a non-premium user who has not purchased, a pro
        // entry opens the subscription screen and an ad entry takes the rewarded-ad path, even for
        // choice 0 or 1.
        if (!AppConfig.isPremium && !productPurchased && isPro) {
            Intent subIntent = new Intent(activity, SubscriptionActivity.class);
            startActivitySafe(activity, subIntent);
            Log.e("ContentValues", "selFrame: Subscription Scren //// - DripActivity470");
            return;
        }
        if (!AppConfig.isPremium && !productPurchased && isAds) {
            // The rewarded ad is shown only when one is cached and the activity has an ad manager.
            // Otherwise the mask loads at once: for example, choice 3 marked for ads with no
            // cached ad goes straight to loadMaskImage with the built URL.
            if (SubscriptionActivity.rewardedAd != null) {
                RewardedAdManager rewardedAdManager = activity.adManager;
                if (rewardedAdManager != null) {
                    rewardedAdManager.showRewardedAd(new com.bumptech.glide.manager.t_2(activity, true, framePath));
                    return;
                }
            }
            activity.loadMaskImage(framePath);
            return;
        }
        // For ungated entries, 0 opens the gallery picker with request code 20, 1 clears the
        // result image because resource 0 sets no drawable, and any other index loads its mask.
        if (choice == 0) {
            Intent pickIntent = new Intent("android.intent.action.PICK");
            pickIntent.setType("image/*");
            startActivityForResultSafe(activity, pickIntent, 20);
        } else if (choice == 1) {
            activity.resultImage.setImageResource(0);
        } else {
            activity.loadMaskImage(framePath);
        }
    }

    @Override
    public final void onFailed() {
        com.bumptech.glide.LoadingHelpers.dismissLoadingDialog(activity);
    }

    @Override
    public final void onStarted() {
        com.bumptech.glide.LoadingHelpers.showLoadingDialog(activity);
    }

    @Override
    public final void showBitmap(Bitmap bitmap) {
        LabPixzDripActivity activity = this.activity;
        com.bumptech.glide.LoadingHelpers.dismissLoadingDialog(activity);
        // After the dialog closes, the new image replaces the result, a colour filter of 0 leaves
        // it untinted, and seekbar2 moves to 100.
        activity.resultImage.setImageBitmap(bitmap);
        activity.resultImage.setColorFilter(0);
        activity.seekbar2.setProgress(100);
    }

    @Override // ResultCallback
    public final void onSuccess(Object mlImageSegmentation) {
        MLImageSegmentation mLImageSegmentation = (MLImageSegmentation) mlImageSegmentation;
        LabPixzDripActivity activity = this.activity;
        // A null result only shows the short failure toast. A non-null one also hides the loading
        // view, since 8 is View.GONE.
        if (mLImageSegmentation != null) {
            Bitmap foreground = mLImageSegmentation.getForeground();
            activity.currentBitmap = foreground;
            ColorFilterUtils.bitmap = foreground;
            activity.previewImage.setImageBitmap(foreground);
            activity.loadingView.setVisibility(8);
            return;
        }
        Bitmap bitmap = LabPixzDripActivity.sourceBitmap;
        Toast.makeText(activity.getApplicationContext(), com.caldano.pixzlab.R.string.fail, 0).show();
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
