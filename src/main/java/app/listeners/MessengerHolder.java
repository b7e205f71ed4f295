package app.listeners;

import app.render.RenderListener;

import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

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
}
