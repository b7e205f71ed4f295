/*
 * Builds an adaptive AdMob banner inside an activity and ties that banner's life to the activity's
 * lifecycle. loadBanner looks up a container frame and a placeholder frame, shows the placeholder,
 * adds a fresh AdView and starts a load. BannerAdListener later reads the two public frames to
 * hide the placeholder and to show or hide the container. The activity passed in must also be a
 * LifecycleOwner, because the observer is registered through a cast.
 */
package app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class BannerAdHolder {

    /**
     * Public so BannerAdListener can switch their visibility when the load ends.
     */
    public FrameLayout adContainer, placeholderView;
    public AdView adView;
    public Activity activity;

    /**
     * Must run after the activity's layout is set, since both views are looked up by id. Each call
     * adds a new AdView to the container, which is paused, resumed and destroyed with the activity.
     */
    public final void loadBanner(Activity activity) {
        this.activity = activity;
        adContainer = activity.findViewById(R.id.adContainer);
        placeholderView = activity.findViewById(R.id.ad_frame);

        // The placeholder stays visible until the listener reports success or failure, and either
        // outcome hides it.
        placeholderView.setVisibility(View.VISIBLE);
        adView = new AdView(activity);
        adView.setAdUnitId(PixzlLabEditorApp.adUnitIdPrimary);
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The adaptive size API takes a width in density-independent units, so the screen's pixel
        // width is divided by its density. For example, 1080 px at density 2.75 gives about 392.7,
        // which is truncated to 392.
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        float adWidth = (adWidthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) adWidth);

        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
        adView.setAdListener(new BannerAdListener(this));

        // The observer captures this particular AdView, so a later call that replaces adView
        // leaves earlier observers bound to their own banner.
        AdView shownAd = adView;
        ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                shownAd.resume();
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                shownAd.pause();
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                shownAd.destroy();
            }
        });
    }


}
