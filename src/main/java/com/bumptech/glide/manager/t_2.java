package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.ads.InterstitialAdManager;
import app.ads.RewardedCallback;

import com.applovin.mediation.MaxAdListener;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDripActivity;

/**
 * One object in several roles, picked by the constructor: kind 0 listens to the AppLovin
 * interstitial that InterstitialAdManager shows and moves on to the next screen when it ends;
 * kind 1 loads a drip mask once the rewarded ad for it ends; kind 5 is the consent request
 * settings, c being the "under the age of consent" tag.
 */
public final class t_2 implements MaxAdListener, RewardedCallback {

    public final int kind;
    public final Object target;
    public final Intent intent;
    public final boolean flag;
    public final String url;
    public boolean c;

    public t_2(Object target, Intent intent, boolean finishActivity) {
        this.kind = 0;
        this.target = target;
        this.intent = intent;
        this.flag = finishActivity;
        this.url = null;
    }

    /** flag true loads the mask with loadMaskImage, false with loadMaskImageWithListener. */
    public t_2(Object target, boolean flag, String url) {
        this.kind = 1;
        this.target = target;
        this.intent = null;
        this.flag = flag;
        this.url = url;
    }

    public t_2(int kind) {
        this.kind = kind;
        this.target = null;
        this.intent = null;
        this.flag = false;
        this.url = null;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, String error) {
        Log.i("iamdevap", "MaxAd onAdLoadFailed " + error);
    }

    @Override
    public void onAdHidden() {
        startNextScreen();
    }

    @Override
    public void onAdDisplayFailed(String error) {
        startNextScreen();
    }

    private void startNextScreen() {
        Activity activity = ((InterstitialAdManager) this.target).activity;
        InterstitialAdManager.safedkStartActivity(activity, this.intent);
        if (this.flag) {
            activity.finish();
        }
    }

    @Override
    public void onDismissed() {
        loadMask();
    }

    @Override
    public void onFailedToShow() {
        loadMask();
    }

    private void loadMask() {
        LabPixzDripActivity activity = (LabPixzDripActivity) this.target;
        if (this.flag) {
            activity.loadMaskImage(this.url);
        } else {
            activity.loadMaskImageWithListener(this.url);
        }
    }
}
