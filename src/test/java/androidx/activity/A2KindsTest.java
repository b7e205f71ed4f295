/*
 * Runs a runnable built from a screen, or from a purchase callback, with an integer kind from 5 to
 * 8 directly on the test thread, and checks the effect the test expects that kind to have on the
 * screen. Each test builds its activity without creating it, sets by hand the fields it feeds in
 * or checks, then asserts on the outcome.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.frames.SkuAdapter;
import app.listeners.SubscriptionPurchaseCallback;

import com.caldano.pixzlab.allfunctions.manageActivities.HomeActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LaunchSplashScreenActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;

import flags.AppConfig;
import helpers.FileHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/** Each kind of the merged UI runnable reaches the step its screen posts it for. */
@RunWith(RobolectricTestRunner.class)
public class A2KindsTest {

    @Test
    public void kind5AddsTheCameraPhotoToTheMediaStore() {
        // get() without setup() returns an activity whose lifecycle has not run, so the fields
        // this test relies on are assigned by hand below.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        home.fileHelper = new FileHelper(home);
        home.fileHelper.selectedPhotos = "/sdcard/Pictures/IMG_1.jpg";

        new a_2(home, 5).run();

        // ShadowMediaScannerConnection records each path passed to scanFile, so finding the path
        // here shows the kind-5 run asked the scanner for it.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains("/sdcard/Pictures/IMG_1.jpg"));
    }

    @Test
    public void kind6EnablesTheSplashStartButton() {
        LaunchSplashScreenActivity splash = Robolectric.buildActivity(LaunchSplashScreenActivity.class).get();
        splash.startButton = new AppCompatButton(splash);
        // Starting disabled makes the assertion below prove that the run turned the button on,
        // rather than finding the default state.
        splash.startButton.setEnabled(false);

        new a_2(splash, 6).run();

        assertTrue(splash.startButton.isEnabled());
    }

    @Test
    public void kind7ShowsTheQueriedProducts() {
        SubscriptionActivity subscription = Robolectric.buildActivity(SubscriptionActivity.class).get();
        subscription.productList = new RecyclerView(subscription);
        List queried = new ArrayList();
        queried.add("sku");
        // The test expects the kind-7 run to hand this same list object to the adapter, which
        // assertSame checks below, not a copy of it.
        AppConfig.skuDetailsList = queried;

        new a_2(subscription, 7).run();

        SkuAdapter shown = (SkuAdapter) subscription.productList.getAdapter();
        assertSame(queried, shown.skus);
        assertEquals(1, shown.getItemCount());
    }

    @Test
    public void kind8LeavesTheSubscriptionScreenAfterThePurchase() {
        SubscriptionActivity subscription = Robolectric.buildActivity(SubscriptionActivity.class).get();
        // returnToHome is a static flag, so it is set to false here and the outcome does not
        // depend on what another test left in it.
        SubscriptionActivity.returnToHome = false;

        // Kind 8 is built around the purchase callback rather than the activity, so the
        // subscription screen is reached through that callback.
        new a_2(new SubscriptionPurchaseCallback(subscription), 8).run();

        assertTrue(subscription.isFinishing());
    }
}
