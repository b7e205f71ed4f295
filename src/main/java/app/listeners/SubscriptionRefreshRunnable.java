/*
 * Switches SubscriptionActivity back to its product view: messageText is hidden, productList is
 * shown, and productAdapter is told its data changed. The activity is reached through
 * holder.target, which must be a SubscriptionActivity or the cast throws. Mode 0 and every other
 * mode run the same steps.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;

public final class SubscriptionRefreshRunnable implements Runnable
{

    public final int mode;
    /**
     * target is read from the holder each time run executes, not when the runnable is built.
     */
    public final MessengerHolder holder;


    public SubscriptionRefreshRunnable(MessengerHolder messengerHolder, int i) {
        this.mode = i;
        this.holder = messengerHolder;
    }

    public final void run() {
        int mode = this.mode;
        MessengerHolder holder = this.holder;
        switch (mode) {
            case 0:
                ((SubscriptionActivity) holder.target).messageText.setVisibility(View.GONE);
                ((SubscriptionActivity) holder.target).productList.setVisibility(View.VISIBLE);
                ((SubscriptionActivity) holder.target).productAdapter.notifyDataSetChanged();
                return;
            default:
                ((SubscriptionActivity) holder.target).messageText.setVisibility(View.GONE);
                ((SubscriptionActivity) holder.target).productList.setVisibility(View.VISIBLE);
                ((SubscriptionActivity) holder.target).productAdapter.notifyDataSetChanged();
                return;
        }
    }


}
