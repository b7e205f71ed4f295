package androidx.activity;

import android.media.MediaScannerConnection;

import app.editor.frames.SkuAdapter;
import app.listeners.SubscriptionPurchaseCallback;
import flags.AppConfig;

import com.caldano.pixzlab.allfunctions.manageActivities.HomeActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LaunchSplashScreenActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;

/**
 * UI steps posted to the main thread; kind selects the step and what target is:
 * 5 Home: the camera photo is added to the media store before the editor opens it,
 * 6 splash: the Start button is enabled, 7 subscription: the product list shows the queried SKUs,
 * 8 subscription: the purchase is done, so the screen is left.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;

    public a_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                HomeActivity home = (HomeActivity) target;
                String path = home.fileHelper.selectedPhotos;
                if (path != null) {
                    MediaScannerConnection.scanFile(home, new String[]{path}, null, null);
                }
                return;
            }
            case 6:
                ((LaunchSplashScreenActivity) target).startButton.setEnabled(true);
                return;
            case 7: {
                SubscriptionActivity activity = (SubscriptionActivity) target;
                activity.productAdapter = new SkuAdapter(activity, AppConfig.skuDetailsList, activity.billingClient, activity);
                activity.productList.setAdapter(activity.productAdapter);
                return;
            }
            default:
                ((SubscriptionPurchaseCallback) target).activity.onBackPressed();
        }
    }
}
