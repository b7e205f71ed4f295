/*
 * Lets the caller of showRewardedAd learn when the rewarded ad closes or fails to show.
 */
package app.ads;

public interface RewardedCallback {

    void onDismissed();

    void onFailedToShow();
}
