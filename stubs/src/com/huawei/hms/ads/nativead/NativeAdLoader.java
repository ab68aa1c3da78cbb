/*
 * Stand-in for the Huawei ads SDK (not served by any registry here): only what the game calls.
 * Requests are answered later on the main looper; see HwAds.
 */
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

public class NativeAdLoader {
    private final Context context;
    private final String adId;
    private NativeAd.NativeAdLoadedListener loadedListener;
    private AdListener adListener = new AdListener();

    NativeAdLoader(Context context, String adId) {
        this.context = context;
        this.adId = adId;
    }

    public void loadAd(final AdParam adParam) {
        final int error = HwAds.requestError(context, adId);
        HwAds.post(new Runnable() {
            @Override
            public void run() {
                if (error != 0) adListener.onAdFailed(error);
                else if (loadedListener != null) loadedListener.onNativeAdLoaded(new NativeAd(adId, adParam.creativeType()));
            }
        });
    }

    /**
     * Its setters reach the loader it builds, also after build().
     */
    public static class Builder {
        private final NativeAdLoader loader;

        public Builder(Context context, String adId) {
            loader = new NativeAdLoader(context, adId);
        }

        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            return this;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            loader.loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            loader.adListener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return loader;
        }
    }
}
