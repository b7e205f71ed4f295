/*
 * Handles the drip editor's callbacks for one LabPixzDripActivity. It reacts to list choices, load
 * progress, errors and item selection. onStarted shows a loading dialog, and onFailed or
 * showBitmap dismiss it; showBitmap also puts the finished bitmap into the activity's image view.
 * onChoice looks up the chosen product in the activity's ringModel. Depending on the premium flags
 * it sends the user to the subscription screen, through a rewarded ad, to the eraser screen,
 * clears the image, or loads a mask image. onSelect switches which of three RecyclerViews is
 * visible.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.ProductDetail;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDripActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzEraserBgActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.safedk.android.utils.Logger;

import java.util.List;

import app.ads.RewardedAdManager;
import app.editor.frames.ChoiceListener;
import app.editor.frames.OnItemSelectedListener2;
import app.task.ErrorCallback;
import app.loader.LoadCallback;
import flags.AppConfig;

public final class DripActivityCallbacks implements ChoiceListener, LoadCallback, ErrorCallback, OnItemSelectedListener2 {

    public final LabPixzDripActivity activity;

    public DripActivityCallbacks(LabPixzDripActivity labPixzDripActivity) {
        this.activity = labPixzDripActivity;
    }

    @Override
    public final void onFailed() {
        com.bumptech.glide.LoadingHelpers.dismissLoadingDialog(this.activity);
    }

    @Override
    public final void showBitmap(Bitmap drippedBitmap) {
        com.bumptech.glide.LoadingHelpers.dismissLoadingDialog(this.activity);
        this.activity.imageView.setImageBitmap(drippedBitmap);
    }

    @Override
    public final void onChoice(int i) {
        boolean proPremium;

        LabPixzDripActivity dripActivity = this.activity;
        // A negative index counts as a failed selection: it shows a toast and closes the activity
        // before any list lookup is attempted.
        if (i < 0) {
            Toast.makeText(dripActivity, R.string.some_issue_please_try_later_thanks, 0).show();
            dripActivity.finish();
            return;
        }

        // Either this stored flag or AppConfig.isPremium unlocks pro and ad items; both must be
        // false for the gating branches below to apply.
        proPremium = dripActivity.getSharedPreferences("whatsapp_pref", 0).getBoolean("product", false);

        // Only the first Datum's product list is consulted, so i must be a valid index into it or
        // get throws IndexOutOfBoundsException.
        Datum datum = dripActivity.ringModel.getData().get(0);

        List<ProductDetail> productDetails = datum.getProductDetails();

        String preview = productDetails.get(i).getPreview();
        Boolean pro = productDetails.get(i).getIsPro();
        Boolean ads = productDetails.get(i).getIsAds();

        Log.e("ContentValues", "selFrame: " + dripActivity.ringModel.getData().get(0).getProductDetails().get(i).getPreview());

        PixzlLabEditorApp app = PixzlLabEditorApp.instance;
        // The preview value is concatenated directly after the host with no separator added.
        String str = "https://i.postimg.cc" + preview;

        // The checks run in order, so pro outranks ads. For example, a non-premium user picking an
        // item marked both pro and ads gets the subscription screen, never the ad. Because of
        // short-circuiting, pro.booleanValue() is only unboxed when neither premium flag is set.
        if (!AppConfig.isPremium && !proPremium && pro.booleanValue()) {
            startActivitySafely(dripActivity, new Intent(dripActivity, SubscriptionActivity.class));
            Log.e("ContentValues", "selFrame: Subscription Scren //// - DripActivity");
        } else if (!AppConfig.isPremium && !proPremium && ads.booleanValue()) {
            RewardedAdManager adManager;
            // If no rewarded ad is loaded or the activity has no ad manager, the mask loads
            // directly, so the item is never blocked.
            if (SubscriptionActivity.rewardedAd != null && (adManager = dripActivity.adManager) != null) {
                boolean finish = false;
                adManager.showRewardedAd(new com.bumptech.glide.manager.t_2(dripActivity, finish, str));
            } else {
                dripActivity.loadMaskImageWithListener(str);
            }
        } else if (i == 0) {
            // The current bitmap is handed over through a static field rather than the intent.
            // Request code 1024 lets the activity recognise the eraser's result.
            LabPixzEraserBgActivity.cachedBackground = dripActivity.currentBitmap;
            Intent intent = new Intent(dripActivity, LabPixzEraserBgActivity.class);
            intent.putExtra("openFrom", "openFromDrip");
            startActivityForResultSafely(dripActivity, intent, 1024);
        } else if (i == 1) {
            // Resource id 0 empties the image view.
            dripActivity.imageView.setImageResource(0);
        } else {
            dripActivity.loadMaskImageWithListener(str);
        }
    }

    @Override
    public final void onStarted() {
        com.bumptech.glide.LoadingHelpers.showLoadingDialog(this.activity);
    }

    @Override
    public final void onSelect(int i) {
        LabPixzDripActivity dripActivity = this.activity;
        // Only 0 and 1 change visibility (8 is View.GONE); any other value leaves all three lists
        // as they are.
        if (i == 0) {
            dripActivity.findViewById(R.id.dripRv).setVisibility(8);
            dripActivity.findViewById(R.id.dripRv2).setVisibility(8);
            com.bumptech.glide.ScreenHelpers.show(dripActivity.findViewById(R.id.dripRv3));
        } else if (i == 1) {
            dripActivity.findViewById(R.id.dripRv3).setVisibility(8);
            dripActivity.findViewById(R.id.dripRv2).setVisibility(8);
            com.bumptech.glide.ScreenHelpers.show(dripActivity.findViewById(R.id.dripRv));
        }
    }

    @Override
    public final void onFailure(Exception e) {
        Bitmap bitmap = LabPixzDripActivity.resultBitmap;
        // Only a short toast is shown; the exception itself is neither logged nor rethrown.
        Toast.makeText(this.activity.getApplicationContext(), R.string.fail, Toast.LENGTH_SHORT).show();
    }

    public static void startActivityForResultSafely(ComponentActivity activity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        // The log line is written even when the intent is null; a null intent then returns without
        // starting anything.
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, i);
    }

    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
