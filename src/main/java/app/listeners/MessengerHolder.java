package app.listeners;

import android.util.Log;

import app.render.RenderListener;

import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Holds one object for several roles: the subscription screen's billing connection listener
 * (target: SubscriptionActivity), the reward listener of a rewarded ad (target: RewardedAdManager)
 * and the bound messaging service (target: the service).
 */
public final class MessengerHolder implements RenderListener, OnUserEarnedRewardListener {
    public final Object target;

    public MessengerHolder(Object target) {
        this.target = target;
    }

    /** Billing is connected: the subscription and in-app products are queried and the list shown. */
    @Override
    public void loadSubscriptions() {
        SubscriptionActivity activity = (SubscriptionActivity) target;
        SubscriptionActivity.querySubsSkus(activity);
        SubscriptionActivity.queryInAppSkus(activity);
        activity.runOnUiThread(new SubscriptionRefreshRunnable(this, 0));
    }

    /** The item is unlocked when the ad closes (RewardedCallback.onDismissed); this only records it. */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.d("ContentValues", "reward earned: " + rewardItem.getAmount() + " " + rewardItem.getType());
    }
}
