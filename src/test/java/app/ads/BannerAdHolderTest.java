/*
 * Opens the sketch editor with the banner switch on and checks that an AdView is added but its
 * container and frame are hidden when no ad fills. It then saves a premium purchase, reopens the
 * screen and checks that no banner is added. openSketch sets the shared bitmap before the screen
 * is created and runs queued main-looper work, so the assertions see the state after the ad
 * request has answered.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.manageActivities.SketchActivity;
import com.google.android.gms.ads.AdView;

import filters.ColorFilterUtils;
import flags.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The banner an editor screen loads when remote config turns it on, for users who have not paid. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdHolderTest {

    @After
    public void reset() {
        // isBannerSketch is a static flag, so it is turned off after each test to keep it from
        // reaching other tests.
        AppSettings.isBannerSketch = false;
    }

    private static SketchActivity openSketch() {
        ColorFilterUtils.bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        SketchActivity screen = Robolectric.buildActivity(SketchActivity.class,
                new Intent().putExtra("openFrom", "openFromTool")).setup().get();
        // Idling the main looper runs the posted ad-load results, so the visibility checks see the
        // state after the no-fill answer.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aBannerWithNoFillCollapsesAndPremiumGetsNone() {
        AppSettings.isBannerSketch = true;
        SketchActivity screen = openSketch();
        ViewGroup container = screen.findViewById(R.id.adContainer);
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ad_frame).getVisibility());

        // commit writes synchronously, so the second openSketch already sees the stored purchase.
        AppConfig.editor.putBoolean("premiumPurchaseDone", true).commit();
        screen = openSketch();
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.adContainer)).getChildCount());
    }
}
