/*
 * Stand-in for the Huawei ads SDK (not served by any registry here): only what the game calls.
 * Requests are answered later on the main looper; see HwAds.
 */
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;

/**
 * A filled banner shows its slot id on a light block.
 */
public class BannerView extends TextView {
    private String adId;
    private AdListener adListener = new AdListener();
    private long refreshSeconds;

    public BannerView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 236, 179));
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerAdSize(BannerAdSize size) {
        setMinimumHeight((int) (size.height * getResources().getDisplayMetrics().density));
    }

    public void setBannerRefresh(long seconds) {
        refreshSeconds = seconds;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        final int error = HwAds.requestError(getContext(), adId);
        HwAds.post(new Runnable() {
            @Override
            public void run() {
                if (error != 0) {
                    adListener.onAdFailed(error);
                    return;
                }
                setText(adId);
                adListener.onAdLoaded();
            }
        });
    }
}
