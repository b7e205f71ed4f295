/*
 * Handles a frame choice on the silhouette screen by its index. It looks up the chosen frame's
 * preview path and its pro and ad flags in the activity's loaded model. It then does one of four
 * things: opens the subscription screen, shows an interstitial before loading, starts a gallery
 * pick or the background eraser for the first two frames, or loads the frame image directly. Two
 * static helpers write a log line, then start an activity; they do nothing when the intent is
 * null.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.activity.ComponentActivity;

import app.editor.frames.ChoiceListener;

import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzEraserBgActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzSilhoutteActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.safedk.android.utils.Logger;

import flags.AppConfig;

public final class FrameSelectListener implements ChoiceListener {

    public final LabPixzSilhoutteActivity activity;

    public FrameSelectListener(LabPixzSilhoutteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int frameId) {
        LabPixzSilhoutteActivity act = activity;
        // The purchase flag is read from a private preferences file under key "product" and is
        // false when it was never written.
        boolean purchase = act.getSharedPreferences("whatsapp_pref",
                Context.MODE_PRIVATE).getBoolean("product", false);

        // frameId indexes the product details of the first data entry, so it must be smaller than
        // that list's size.
        String image_ = act.ringModel.getData().get(0)
                .getProductDetails().get(frameId).getPreview();
        Boolean isPro = act.ringModel.getData().get(0)
                .getProductDetails().get(frameId).getIsPro();
        Boolean isAd = act.ringModel.getData().get(0)
                .getProductDetails().get(frameId).getIsAds();

        Log.e("ContentValues", "selFrame: " + act.ringModel.getData().get(0)
                .getProductDetails().get(frameId).getPreview());

        PixzlLabEditorApp app = PixzlLabEditorApp.instance;
        // The preview path is appended to a fixed base address to form the image URL used by every
        // loading branch.
        String url = "https://i.postimg.cc/" + image_;

        // The access checks come before the index cases, so a pro or ad-gated frame at index 0 or
        // 1 is gated like any other. Being premium or having purchased skips both checks.
        if (!AppConfig.isPremium && !purchase && isPro) {
            Intent intent = new Intent(act, SubscriptionActivity.class);
            startActivityLogged(act, intent);
            Log.e("ContentValues", "selFrame: Subscription Scren //// - SilhoutteActivity285");
        } else if (!AppConfig.isPremium && !purchase && isAd) {
            // With no loaded interstitial the image loads at once, so the frame is not held back
            // waiting for an ad.
            if (act.interstitialAd != null) {
                act.interstitialAd.show(act);
                act.interstitialAd.setFullScreenContentCallback(
                        new AdDismissCallback(this, url, purchase, 0));
            } else {
                LabPixzSilhoutteActivity.loadImage(act, url);
            }
        } else if (frameId == 0) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // Request code 20 identifies the gallery pick result when it returns to the activity.
            startActivityForResultLogged(act, intent, 20);
        } else if (frameId == 1) {
            // The current bitmap reaches the eraser through a static field rather than the intent.
            // Request code 1024 marks that activity's result.
            LabPixzEraserBgActivity.cachedBackground = act.currentBitmap;
            Intent intent = new Intent(act, LabPixzEraserBgActivity.class);
            intent.putExtra("openFrom", "openSilhouette");
            startActivityForResultLogged(act, intent, 1024);
        } else {
            LabPixzSilhoutteActivity.loadImage(act, url);
        }
    }

    public static void startActivityForResultLogged(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
