/*
 * Serves the neon screen as loader, choice and segmentation callback. Loader events show and
 * dismiss the loading dialog and put a loaded bitmap into the picked image view. A choice from the
 * first data entry's product list is gated by premium and purchase state. Pro items open the
 * subscription screen and ad items go through a rewarded ad when one is ready; the rest either
 * open the eraser, clear the images or load the item's preview and icon. A segmentation result
 * supplies the foreground bitmap, which is shared with the filter utilities.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import app.editor.frames.ChoiceListener;
import filters.ColorFilterUtils;
import app.loader.LoadCallback;
import app.paint.PathPaintHolder;
import app.task.ResultCallback;
import app.text.StringFormatter;

import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.ProductDetail;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzEraserBgActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzNeonActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.safedk.android.utils.Logger;

import flags.AppConfig;

import java.util.List;

public final class NeonResultHandler implements ChoiceListener, LoadCallback, ResultCallback {

    public final LabPixzNeonActivity activity;

    public NeonResultHandler(LabPixzNeonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailed() {
        com.bumptech.glide.LoadingHelpers.dismissLoadingDialog(this.activity);
    }

    @Override
    public final void showBitmap(Bitmap bitmap) {
        com.bumptech.glide.LoadingHelpers.dismissLoadingDialog(this.activity);
        // The bitmap is stored in the activity's static field before it is shown. The tint is then
        // cleared with color 0 and the scale bar reset to 100.
        LabPixzNeonActivity.resultBitmap = bitmap;
        this.activity.pickedImageView.setImageBitmap(bitmap);
        this.activity.pickedImageView.setColorFilter(0);
        this.activity.scaleSeekBar.setProgress(100);
    }

    @Override
    public final void onChoice(int position) {

        // Only the first Datum is consulted, so the model's data list must not be empty.
        Datum mainData = this.activity.ringModel.getData().get(0);
        List<ProductDetail> mainDataProductDetails = mainData.getProductDetails();
        if (mainDataProductDetails != null && !mainDataProductDetails.isEmpty()) {
            if (position >= 0 && position < mainDataProductDetails.size()) {
                SharedPreferences prefs = this.activity.getSharedPreferences(
                        "whatsapp_pref",
                        0
                );
                // Mode 0 is Context.MODE_PRIVATE. The stored purchase flag defaults to false, so a
                // missing entry counts as not purchased.
                boolean isPurchased = prefs.getBoolean("product", false);
                String previewStr = mainDataProductDetails.get(position).getPreview();
                String iconStr = mainDataProductDetails.get(position).getIcon();
                Boolean proStatus = mainDataProductDetails.get(position).getIsPro();
                Boolean adsStatus = mainDataProductDetails.get(position).getIsAds();
                Log.e("ContentValues", "selFrame: " + previewStr);
                PixzlLabEditorApp app = PixzlLabEditorApp.instance;
                // The preview and icon paths get the same host prefix, once by plain concatenation
                // and once through StringFormatter.
                String previewUrl = "https://i.postimg.cc" + previewStr;
                String iconUrl    = StringFormatter.concat("https://i.postimg.cc", iconStr);

                // Gate order matters: a pro item reaches the subscription screen before its
                // position is checked, so even positions 0 and 1 are gated. Premium or purchased
                // users skip both gates.
                if (!AppConfig.isPremium && !isPurchased && proStatus) {
                    Intent subIntent = new Intent(this.activity, SubscriptionActivity.class);
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, subIntent);
                    Log.e(
                            "ContentValues",
                            "selFrame: Subscription Scren //// - NeonActivity485"
                    );
                } else if (!AppConfig.isPremium && !isPurchased && adsStatus) {
                    // The rewarded ad path runs only when an ad is loaded and the helper exists,
                    // and the PathPaintHolder receives the activity and both URLs. Otherwise the
                    // images load at once without an ad.
                    if (SubscriptionActivity.rewardedAd != null && this.activity.adHelper != null) {
                        this.activity.adHelper.showRewardedAd(
                                new PathPaintHolder(
                                        this.activity,
                                        previewUrl,
                                        iconUrl,
                                        8
                                )
                        );
                        return;
                    }

                    this.activity.loadImages(previewUrl, iconUrl);
                    return;
                } else if (position == 0) {
                    // The current bitmap is handed to the eraser screen through its static field,
                    // set before the launch. The eraser is then started for a result with request
                    // code 1024 and an openFrom extra.
                    LabPixzEraserBgActivity.cachedBackground = this.activity.currentBitmap;
                    Intent eraserIntent = new Intent(
                            this.activity,
                            LabPixzEraserBgActivity.class
                    );
                    eraserIntent.putExtra("openFrom", "openFromNeon");
                    safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(activity, eraserIntent, 1024);
                } else if (position == 1) {
                    // Resource id 0 clears both the picked image and the shared static preview.
                    this.activity.pickedImageView.setImageResource(0);
                    LabPixzNeonActivity.previewView.setImageResource(0);
                } else {
                    this.activity.loadImages(previewUrl, iconUrl);
                }

            } else {
                // An out-of-range position is logged together with the list size and reported by a
                // short toast (duration 0); the empty-list case below does the same.
                StringBuilder errorMsg = StringFormatter.startBuilder("Invalid index: ", position, ", size: ");
                errorMsg.append(mainDataProductDetails.size());
                Log.e("ContentValues", errorMsg.toString());
                Toast.makeText(
                        this.activity,
                        com.caldano.pixzlab.R.string.some_issue_please_try_later,
                        0
                ).show();
            }
        } else {
            Log.e("ContentValues", "ProductDetails list is empty or null");
            Toast.makeText(
                    this.activity,
                    com.caldano.pixzlab.R.string.some_issue_please_try_later,
                    0
            ).show();
        }
    }

    @Override
    public final void onStarted() {
        com.bumptech.glide.LoadingHelpers.showLoadingDialog(this.activity);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is cast without a type check, so only MLImageSegmentation objects or null may
        // be passed in.
        MLImageSegmentation mLImageSegmentation = (MLImageSegmentation) obj;
        Log.i("iaminlneo", "LabPixzNeonActivity createImageTransactor = onSuccess ");
        if (mLImageSegmentation != null) {
            Bitmap foreground = mLImageSegmentation.getForeground();
            this.activity.currentBitmap = foreground;
            // The foreground is stored in three places: the activity, the static bitmap in
            // ColorFilterUtils, and the base image view.
            ColorFilterUtils.bitmap = foreground;
            this.activity.baseImageView.setImageBitmap(foreground);
            Log.i("iaminlneo", "LabPixzNeonActivity createImageTransactor = onSuccess mlImageSegmentationResults != null ");
            return;
        }
        // A null result only shows the failure toast and leaves the current bitmap unchanged.
        Log.i("iaminlneo", "LabPixzNeonActivity createImageTransactor = onSuccess displayFailure ");
        Bitmap originalBitmap = LabPixzNeonActivity.faceBitmap;
        Toast.makeText(this.activity.getApplicationContext(), com.caldano.pixzlab.R.string.fail, 0).show();
    }

    /**
     * Wrapper that logs the call and then starts the activity for a result; a null intent is
     * silently skipped.
     */
    public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity componentActivity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        componentActivity.startActivityForResult(intent, i);
    }

    /**
     * Same pattern, for a plain startActivity call.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
