/*
 * Handles frame picks and the two-tab panel switch on the profile screen. A frame pick looks up
 * product n in the first entry of ringModel's data, then decides in order between the subscription
 * screen, a rewarded ad, the gallery picker and loading the frame image directly. onSelect toggles
 * between the item panel and the option panel.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.PhotoEditorHelper;
import android.util.Log;
import android.widget.Toast;

import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.ProductDetail;
import com.caldano.pixzlab.allfunctions.manageActivities.ProfileActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;

import app.editor.frames.ChoiceListener;
import app.editor.frames.OnItemSelectedListener2;
import flags.AppConfig;
import com.caldano.pixzlab.R;

public final class ProfileFrameListener implements ChoiceListener, OnItemSelectedListener2 {
    public final ProfileActivity activity;

    public ProfileFrameListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChoice(int n) {
        ProfileActivity profileActivity = this.activity;
        // A negative choice counts as a failed load: the screen shows a toast and closes.
        if (n < 0) {
            Toast.makeText((Context)profileActivity, com.caldano.pixzlab.R.string.some_issue_please_try_later_thanks, 0).show();
            profileActivity.finish();
            return;
        }
        // Purchase state comes from a stored preference flag that defaults to false; together with
        // AppConfig.isPremium it unlocks pro and ad-gated frames.
        boolean isProductPurchased = profileActivity.getSharedPreferences("whatsapp_pref", 0).getBoolean("product", false);
        // Item n must exist before any branch runs, even the picker for choice 0, because get(n)
        // throws IndexOutOfBoundsException otherwise; a null isPro or isAds makes booleanValue
        // below throw NullPointerException.
        String preview = profileActivity.ringModel.getData().get(0).getProductDetails().get(n).getPreview();
        Boolean isPro = ((ProductDetail)((Datum)profileActivity.ringModel.getData().get(0)).getProductDetails().get(n)).getIsPro();
        Boolean isAdsEnabled = ((ProductDetail)((Datum)profileActivity.ringModel.getData().get(0)).getProductDetails().get(n)).getIsAds();
        Log.e("ContentValues", ("selFrame: " + profileActivity.ringModel.getData().get(0).getProductDetails().get(n).getPreview()));
        PixzlLabEditorApp app = PixzlLabEditorApp.instance;
        String imageUrl = "https://i.postimg.cc" + preview;
        if (!AppConfig.isPremium && !isProductPurchased && isPro.booleanValue()) {
            profileActivity.startActivity(new Intent((Context)profileActivity, SubscriptionActivity.class));
            Log.e("ContentValues", "selFrame: Subscription Scren //// - ProfileActivity442");
        } else if (!AppConfig.isPremium && !isProductPurchased && isAdsEnabled.booleanValue()) {
            // The rewarded ad is used only when one is loaded and an ad manager exists, with
            // PhotoEditorHelper given the URL and code 26; otherwise the frame loads at once.
            if (SubscriptionActivity.rewardedAd != null && profileActivity.adManager != null) {
                profileActivity.adManager.showRewardedAd(new PhotoEditorHelper(profileActivity, imageUrl, 26));
            } else {
                profileActivity.loadImage(imageUrl);
            }
        } else if (n == 0) {
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/*");
            profileActivity.startActivityForResult(intent, 20);
        } else {
            profileActivity.loadImage(imageUrl);
        }
    }

    @Override
    public final void onSelect(int n) {
        ProfileActivity profileActivity = this.activity;
        // 8 is View.GONE; index 0 shows itemPanel and hides optionPanel, 1 does the reverse, and
        // other indexes change nothing.
        if (n == 0) {
            com.bumptech.glide.ScreenHelpers.show(profileActivity.findViewById(R.id.itemPanel));
            profileActivity.findViewById(R.id.optionPanel).setVisibility(8);
        } else if (n == 1) {
            profileActivity.findViewById(R.id.itemPanel).setVisibility(8);
            com.bumptech.glide.ScreenHelpers.show(profileActivity.findViewById(R.id.optionPanel));
        }
    }
}
