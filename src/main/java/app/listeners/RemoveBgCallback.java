/*
 * Handles the background-removal screen's loading, its segmentation results and its background
 * choices. Loading start and end show and dismiss the activity's loading dialog. A loaded bitmap
 * is stored in the static RemoveBgActivity.tempBitmap and shown in galleryImage. A successful
 * segmentation puts the foreground bitmap into activity.pickedBitmap, ColorFilterUtils.bitmap and
 * previewImage. onChoice resets the image adjustments, then opens the subscription screen, routes
 * through a rewarded ad, opens the gallery picker or loads the chosen background.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import app.editor.frames.ChoiceListener;
import app.task.ErrorCallback;
import app.task.ResultCallback;
import com.caldano.pixzlab.allfunctions.manageActivities.RemoveBgActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.safedk.android.utils.Logger;
import flags.AppConfig;
import app.loader.LoadCallback;
import filters.ColorFilterUtils;
import com.caldano.pixzlab.R;

public final class RemoveBgCallback implements LoadCallback, ResultCallback, ErrorCallback, ChoiceListener {
    public final RemoveBgActivity activity;

    public RemoveBgCallback(RemoveBgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailed()
    {
        com.bumptech.glide.LoadingHelpers.dismissLoadingDialog(activity);
    }

    @Override
    public void showBitmap(Bitmap bitmap)
    {
        com.bumptech.glide.LoadingHelpers.dismissLoadingDialog(activity);

        RemoveBgActivity.tempBitmap = bitmap;

        activity.galleryImage.setImageBitmap(bitmap);
    }

    @Override
    public void onChoice(int index)
    {
        // A negative index is treated as an error: a short toast is shown, the activity closes,
        // and nothing else runs.
        if(index < 0)
        {
            Toast.makeText(activity, com.caldano.pixzlab.R.string.some_issue_please_try_later_thanks, 0).show();

            activity.finish();

            return;
        }

        // The purchase flag comes from shared preferences and unlocks items alongside
        // AppConfig.isPremium.
        boolean hasPurchased = activity.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getBoolean("product", false);

        // Every valid choice clears the tint, sets shadow and glow to 100 and stroke to 0 before
        // the checks below, even when the subscription screen opens next.
        activity.galleryImage.setColorFilter(Color.TRANSPARENT);

        activity.shadowSeekBar.setProgress(100);

        activity.glowSeekBar.setProgress(100);

        activity.strokeSeekBar.setProgress(0);

        // Item data is read at position index in the first data entry's product list, so index
        // must be in range. isPro and isAds are unboxed below and must not be null.
        String imageUrl = activity.ringModel.getData().get(0).getProductDetails().get(index).getPreview();

        Boolean isPro = activity.ringModel.getData().get(0).getProductDetails().get(index).getIsPro();

        Boolean isAds = activity.ringModel.getData().get(0).getProductDetails().get(index).getIsAds();

        Log.e("ContentValues", "selFrame: " + activity.ringModel.getData().get(0).getProductDetails().get(index).getPreview());
        // The preview path is appended to a fixed host to form the download address.
        String url = "https://i.postimg.cc" + imageUrl;


        // For users with neither premium nor a purchase, a pro item only opens the subscription
        // screen, and no background is loaded.
        if (!AppConfig.isPremium && !hasPurchased && isPro) {
            Intent intent = new Intent(activity, SubscriptionActivity.class);

            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, intent);
            Log.e("ContentValues", "selFrame: Subscription Scren //// - RemoveBgActivity349");
        }
        else if (!AppConfig.isPremium && !hasPurchased && isAds) {
            // An ad item plays a rewarded ad, passing the URL on, when an ad is loaded and an ad
            // manager exists. Otherwise the background loads straight away.
            if(SubscriptionActivity.rewardedAd!=null && activity.adManager!=null)
                activity.adManager.showRewardedAd(new android.support.v4.media.PhotoEditorHelper(activity,url,27));
            else
                activity.loadBackgroundImage(url);
        }
        else {
            // An unlocked index 0 opens the system image picker with request code 20 instead of
            // loading a URL.
            if (index == 0) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");

                Bitmap bitmap = RemoveBgActivity.resultBitmap;
                safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(activity, intent, 20);
            } else {
                activity.loadBackgroundImage(url);
            }
        }
    }

    @Override
    public void onStarted()
    {
        com.bumptech.glide.LoadingHelpers.showLoadingDialog(activity);
    }

    @Override
    public void onFailure(Exception e)
    {
        Bitmap bitmap = RemoveBgActivity.resultBitmap;

        // Only a toast is shown, and pickedBitmap and the preview keep their previous values.
        Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.segmentation_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object segmentation)
    {
        MLImageSegmentation mlSegmentation = (MLImageSegmentation) segmentation;

        // A null result is reported in the same way as onFailure.
        if(mlSegmentation != null)
        {
            Bitmap foregroundBitmap = mlSegmentation.getForeground();

            activity.pickedBitmap = foregroundBitmap;

            ColorFilterUtils.bitmap = foregroundBitmap;

            activity.previewImage.setImageBitmap(foregroundBitmap);

            activity.previewImage.setAdjustViewBounds(true);
        }

        else {
            Bitmap bitmap = RemoveBgActivity.resultBitmap;

            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.segmentation_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs the call, ignores a null intent, and otherwise starts it for a result with the given
     * request code.
     */
    public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity activity, Intent intent, int requestCode){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) return;
        activity.startActivityForResult(intent,requestCode);
		
    }

    /**
     * Works like the wrapper above, but for startActivity, with no request code.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context activity, Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        activity.startActivity(intent);
		
    }
}
