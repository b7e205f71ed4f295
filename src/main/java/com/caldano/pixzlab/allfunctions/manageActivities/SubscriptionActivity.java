/*
 * Shows the purchase screen. onCreate sets the theme and layout, starts a looping auto-scrolling
 * list and a ViewFlipper that fades between views, then builds and connects a billing client.
 * SkuAdapter shows AppConfig.skuDetailsList in a two-column grid. querySubsSkus and queryInAppSkus
 * request details for the subscription ids and the single in-app id, and
 * SubscriptionBillingListener variants take the results. Each incoming purchase passes through
 * processPurchaseState and then handlePurchase, which either store the premium flags and show a
 * thank-you message or send the purchase token to consumeAsync. A rewarded ad is loaded only while
 * the static rewardedAd is null.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import I1.p_2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.PhotoEditorHelper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.AllViews.AutoScrollRecyclerView;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.listeners.BaseEditorActivity;
import app.listeners.ActivityClickListener;
import app.listeners.SubscriptionBillingListener;
import app.listeners.SubscriptionPurchaseClickListener;
import app.listeners.MessengerHolder;
import app.listeners.SubscriptionPurchaseCallback;
import app.listeners.RewardedAdLoadHandler;

import billing.BillingClientWrapper;
import billing.SkuQueryParams;

import app.render.BillingResult;
import app.render.PurchasesUpdatedListener;

import flags.AppConfig;

import app.editor.frames.OnIndexSelectedListener;
import app.editor.frames.SkuAdapter;
import app.editor.frames.ToolAdapter;

import billing.BillingClientFactory;

public class SubscriptionActivity extends BaseEditorActivity implements PurchasesUpdatedListener, OnIndexSelectedListener {

    /**
     * Built in onCreate. querySubsSkus checks isReady before using it, but queryInAppSkus calls it
     * directly, so that method should run only once the connection is up.
     */
    public BillingClientWrapper billingClient;
    /**
     * Callback for the consumeAsync call in processPurchaseState; handlePurchase passes a separate
     * SubscriptionPurchaseCallback.
     */
    public SubscriptionBillingListener acknowledgeListener;
    public PhotoEditorHelper prefsHelper;
    public RecyclerView productList;
    public SkuAdapter productAdapter;
    public SkuDetails skuDetails;
    /**
     * Static, so a loaded ad outlives this activity instance, and onCreate skips loading whenever
     * it is already set.
     */
    public static RewardedAd rewardedAd;
    public AutoScrollRecyclerView autoScrollList;
    public TextView messageText;
    public TextView titleText;

    @Override
    public final void onIndexSelected(int index) {
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        try {
            if (purchases != null) {
                for (Purchase purchase : (List<Purchase>) purchases) {
                    processPurchaseState(purchase);
                    handlePurchase(purchase);
                }
            } else if (billingResult.responseCode == 7) { // item already owned
                // With no purchase list and the already-owned code, premium is recorded in both
                // the helper's editor and AppConfig.editor. isPremium is also set in memory, which
                // the other editor screens check before starting ads.
                PhotoEditorHelper prefs = this.prefsHelper;
                ((SharedPreferences.Editor) prefs.holder).putBoolean("isPurchased", true);
                ((SharedPreferences.Editor) prefs.holder).commit();

                AppConfig.editor.putString("inappads", "ppp");
                AppConfig.editor.putBoolean("premiumPurchaseDone", true);
                Log.e("Subscription", "onPurchasesUpdated: Purchase Successfully===");
                AppConfig.editor.putBoolean("product", true);

                AppConfig.isPremium = true;
                AppConfig.editor.apply();
                AppConfig.editor.commit();
            }
        } catch (Exception e) {
        }
    }

    public final void handlePurchase(Purchase purchase) {
        ArrayList<String> productIds;
        String purchaseToken;
        p_2 consumeParams;
        Log.v("mypurchase", "handlePurchase");

        // Ids come from the productIds array when that key exists, otherwise from the single
        // productId key; with neither key the list stays empty.
        productIds = new ArrayList();

        if (purchase.c.has("productIds")) {
            JSONArray productIdsArray = purchase.c.optJSONArray("productIds");
            if (productIdsArray != null) {
                for (int i = 0; i < productIdsArray.length(); i++) {
                    productIds.add(productIdsArray.optString(i));
                }
            }
        } else if (purchase.c.has("productId")) {
            productIds.add(purchase.c.optString("productId"));
        }

        if (productIds.equals(getString(R.string.appPurchase))) {
            // A missing purchaseState defaults to 1; only a state other than 4 goes on toward
            // consuming.
            if (purchase.c.optInt("purchaseState", 1) != 4) {

                // A missing acknowledged field defaults to true, so only purchases explicitly
                // marked unacknowledged are consumed.
                if (!(purchase.c.optBoolean("acknowledged", true))) {

                    // The token key is read first, with purchaseToken as the fallback value.
                    purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));


                    if (purchaseToken != null) {
                        consumeParams = new p_2();
                        consumeParams.a = purchaseToken;


                        billingClient.consumeAsync(consumeParams, new SubscriptionPurchaseCallback(this));

                    } else {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                }
            }
        }
    }

    public final void processPurchaseState(Purchase purchase) {
        p_2 consumeParams;
        String purchaseToken;

        // The ternary maps every state other than 4 to 1 and returns, so only purchaseState 4 goes
        // further; a missing field defaults to 1 and also returns.
        if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) != 1) {
            return;
        }
        // An acknowledged purchase hides the product grid, shows the thank-you text and stores
        // inappads and premiumPurchaseDone. A missing acknowledged field counts as true and takes
        // this branch.
        if (purchase.c.optBoolean("acknowledged", true)) {

            messageText.setVisibility(View.VISIBLE);
            messageText.setText("" + getResources().getString(R.string.subscribethankyou));
            productList.setVisibility(View.GONE);

            AppConfig.editor.putString("inappads", "ppp");
            AppConfig.editor.putBoolean("premiumPurchaseDone", true);
            AppConfig.editor.apply();
            AppConfig.editor.commit();

            System.out.println("mypurchase 9 ppdone 0= ");

            return;
        }

        // Reached only for unacknowledged purchases; the token key is tried first, then
        // purchaseToken.
        purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));

        if (purchaseToken != null) {
            consumeParams = new p_2();
            consumeParams.a = purchaseToken;


            billingClient.consumeAsync(consumeParams, acknowledgeListener);
        } else {
            throw new IllegalArgumentException("Purchase token must be set");
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The locale is applied to the base context before anything is inflated, so resources
        // resolve in the chosen language.
        attachContext(AppSettings.applyLocale(newBase));
    }

    public ViewFlipper viewFlipper;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        AppConfig.darkMode = getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false);
        if (AppConfig.darkMode) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }

        setupTitle(savedInstanceState);
        hideSystemUi();
        setContentView(R.layout.packages);

        if (Build.VERSION.SDK_INT >= 28) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
        }

        titleText = findViewById(R.id.packageTitle);
        AppSettings.applyLocale(this);

        productList = findViewById(R.id.product_list);
        messageText = findViewById(R.id.packageMsg);
        autoScrollList = findViewById(R.id.autoscroll_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        autoScrollList.setLayoutManager(layoutManager);

        autoScrollList.setAdapter(autoScrollAdapter);

        // start scrolling forward at the current speed
        AutoScrollRecyclerView view = autoScrollList;
        // The scroll state is written directly: the speed is read and stored back unchanged,
        // reverse is cleared, and autoScrolling is switched on before startAutoScroll.
        int speed = view.scrollSpeed;
        view.reverse = false;
        view.scrollSpeed = speed;
        view.autoScrolling = true;
        RecyclerView.LayoutManager scrollLayoutManager = view.getLayoutManager();
        // The layout manager's reverse layout must match view.reverse. Any manager that isn't a
        // LinearLayoutManager is cast to StaggeredGridLayoutManager, and a null manager is
        // skipped.
        if (scrollLayoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) scrollLayoutManager).setReverseLayout(view.reverse);
        } else {
            StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) scrollLayoutManager;
            if (staggeredManager != null) {
                staggeredManager.setReverseLayout(view.reverse);
            }
        }
        view.startAutoScroll();
        autoScrollList.setLoopEnabled(true);

        final SliderView sliderView = findViewById(R.id.imageSlider);

        viewFlipper = findViewById(R.id.viewFlipper);
        // Set the custom animations
        viewFlipper.setInAnimation(this, R.anim.fade_in);
        viewFlipper.setOutAnimation(this, R.anim.fade_out);
        viewFlipper.setAutoStart(true); // Start auto flipping automatically
        viewFlipper.setFlipInterval(4000); // Interval between views (in milliseconds)
        viewFlipper.startFlipping(); // Start flipping


        // Everything from here through the purchase button sits in one try, so an exception part
        // way leaves the later fields, such as billingClient or productAdapter, unset without any
        // message.
        try {
            prefsHelper = new PhotoEditorHelper((Context) this);
            productList.setLayoutManager(new GridLayoutManager(this, 2));
            findViewById(R.id.back).setOnClickListener(new ActivityClickListener(this, 0));

            acknowledgeListener = new SubscriptionBillingListener(this, 0);

            billingClient = BillingClientFactory.create(this, this);

            // The connection starts asynchronously, so the SKU queries depend on the client
            // reaching the ready state that querySubsSkus checks.
            billingClient.startConnection(new MessengerHolder((Object) this));
            // The adapter reads the shared AppConfig.skuDetailsList and also receives the billing
            // client.
            SkuAdapter skuAdapter = new SkuAdapter(this, AppConfig.skuDetailsList, billingClient, this);
            productAdapter = skuAdapter;


            productList.setAdapter(skuAdapter);

            findViewById(R.id.purchaseButton).setOnClickListener(new SubscriptionPurchaseClickListener(this));
        } catch (Exception e) {
        }


        // Loads into the static field through RewardedAdLoadHandler only when no ad is held, using
        // the app's secondary ad unit id.
        if (rewardedAd == null) {

            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(SubscriptionActivity.this, PixzlLabEditorApp.adUnitIdSecondary,
                    adRequest, new RewardedAdLoadHandler(this, 0));

        }

    }

    /**
     * When true, back opens HomeActivity before finishing; otherwise back only finishes. Being
     * static, it keeps its value across instances until something resets it.
     */
    public static boolean returnToHome = false;

    /**
     * Requests details for four subscription ids taken from string resources, with type subs; if
     * the client isn't ready it does nothing and sends no callback.
     */
    public static void querySubsSkus(final SubscriptionActivity activity) {
        if (activity.billingClient.isReady()) {
            List<String> skuList = new ArrayList<>();
            skuList.add(activity.getString(R.string.appPurchaseSubscription));
            skuList.add(activity.getString(R.string.premiumSubscription18));
            skuList.add(activity.getString(R.string.freezekeySubscription));
            skuList.add(activity.getString(R.string.appPurchaseSubscription2));

            ArrayList<String> skuSet = new ArrayList<>(skuList);

            SkuQueryParams params = new SkuQueryParams(1);
            params.skuType = "subs";
            params.skuList = skuSet;
            activity.billingClient.querySkuDetailsAsync(params, new SubscriptionBillingListener(activity, 2));
        }
    }

    /**
     * Requests the single in-app id with type inapp and does not check isReady first.
     */
    public static void queryInAppSkus(final SubscriptionActivity activity) {
        List<String> skuList = new ArrayList<>();
        skuList.add(activity.getResources().getString(R.string.appPurchase));

        ArrayList<String> skuSet = new ArrayList<>(skuList);

        SkuQueryParams params = new SkuQueryParams(1);
        params.skuType = "inapp";
        params.skuList = skuSet;
        activity.billingClient.querySkuDetailsAsync(params, new SubscriptionBillingListener(activity, 1));
    }

    @Override
    public final void onBackPressed() {
        if (returnToHome) {
            startActivity(new Intent(SubscriptionActivity.this, HomeActivity.class));
            finish();
        } else {
            finish();
        }
    }

    /**
     * Initialized at declaration, so it already exists when onCreate hands it to the auto-scroll
     * list.
     */
    public final ToolAdapter autoScrollAdapter = new ToolAdapter(this);
}
