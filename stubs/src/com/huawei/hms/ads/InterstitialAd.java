/*
 * Stand-in for the Huawei ads SDK (not served by any registry here): only what the game calls.
 * Requests are answered later on the main looper; see HwAds.
 */
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private final Context context;
    private String adId;
    private AdListener adListener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        final int error = HwAds.requestError(context, adId);
        HwAds.post(new Runnable() {
            @Override
            public void run() {
                loaded = error == 0;
                if (loaded) adListener.onAdLoaded();
                else adListener.onAdFailed(error);
            }
        });
    }

    /**
     * Stands for the full-screen ad: logs it and reports it opened.
     */
    public void show(Activity activity) {
        if (!loaded) return;
        loaded = false;
        Log.i("InterstitialAd", "showing " + adId);
        HwAds.post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdOpened();
            }
        });
    }
}
