/*
 * Reacts to the outcome of a banner load by toggling the two frames held in a BannerAdHolder. The
 * placeholder is hidden either way, and the ad container is made visible only when an ad loads;
 * otherwise it is removed from the layout.
 */
package app.ads;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {

    public final BannerAdHolder banner;

    public BannerAdListener(BannerAdHolder banner) {
        this.banner = banner;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        banner.placeholderView.setVisibility(View.GONE);
        banner.adContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        banner.placeholderView.setVisibility(View.GONE);
        banner.adContainer.setVisibility(View.VISIBLE);
    }
}
