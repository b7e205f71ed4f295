package androidx.core.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.dispatch.TaggedDispatcher;
import app.listeners.GlitchClickListener;
import app.render.BillingResult;
import billing.DetailsListener;
import filters.ColorFilterUtils;
import relay.ViewBehavior;
import shapes.OnSaveBitmap;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.allfunctions.manageActivities.GlitchActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.HomeActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LaunchSplashScreenActivity;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.List;

/**
 * Several small callbacks folded into one class; kind selects the role and what b is:
 * 2 the Glitch screen's captured bitmap (b: GlitchClickListener), 3 the owned purchases on Home
 * (b: TaggedDispatcher on HomeActivity), 4 the brush view's bitmap (b: Bitmap[1] holder),
 * 5 consent gathering over on the splash (b: LaunchSplashScreenActivity), 7 consent update failed
 * (b: the kind 5 listener), 8 the purchase click of a SKU row (b: SkuAdapter).
 */
public final class a_2 implements DetailsListener, app.gl.BitmapCallback, OnSaveBitmap,
        ConsentForm.OnConsentFormDismissedListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;
    public final Object b;

    public a_2(Object target, int kind) {
        this.kind = kind;
        this.b = target;
    }

    public final void d(ViewBehavior viewBehavior) {
        Log.d("ListenerBridge", "view behavior " + viewBehavior + " for kind " + kind);
    }

    @Override
    public final void f(BillingResult billingResult, List purchases) {
        // kind 3: every purchase the user owns is checked by Home.
        HomeActivity home = (HomeActivity) ((TaggedDispatcher) b).target;
        for (Object purchase : purchases) {
            home.handlePurchase((Purchase) purchase);
        }
    }

    @Override
    public final void onBitmapReady(final Bitmap bitmap) {
        switch (kind) {
            case 2: {
                // Read back on the GL thread; the hand-off to the editor runs on the main thread.
                final GlitchActivity activity = ((GlitchClickListener) b).activity;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) ColorFilterUtils.bitmap = bitmap;
                        Intent intent = new Intent(activity, LabPixzActivity.class);
                        intent.putExtra("MESSAGE", "done");
                        activity.setResult(Activity.RESULT_OK, intent);
                        // As the Drip screen hands off: only when opened from Home does a new
                        // editor start; opened from the editor, the result goes back to it.
                        boolean fromHome = activity.getIntent().getBooleanExtra("booleanServicfeStatus", false);
                        activity.interstitialManager.showInterstitialThenStart(fromHome ? intent : null, true, AppSettings.isInterGlitchBack);
                    }
                });
                return;
            }
            default:
                // kind 4: LabPixzTask polls the holder until it is filled.
                ((Bitmap[]) b)[0] = bitmap;
        }
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // kind 5: consent gathering is over; ads start once consent allows them.
        LaunchSplashScreenActivity activity = (LaunchSplashScreenActivity) b;
        if (formError != null) {
            Log.w("ContentValues", "consent: " + formError);
        }
        if (((zzj) activity.appInstance.target).canRequestAds()) {
            activity.initializeMobileAdsSdk2();
        }
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        // kind 7: a failed update ends consent gathering the same way.
        ((a_2) b).onConsentFormDismissed(formError);
    }
}
