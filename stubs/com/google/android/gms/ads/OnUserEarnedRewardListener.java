// Stand-in for the Google Mobile Ads reward listener handed to RewardedAd.show.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
}
