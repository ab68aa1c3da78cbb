/*
 * Stand-in for the Huawei ads SDK (not served by any registry here): only what the game calls.
 * Requests are answered later on the main looper; see HwAds.
 */
package com.huawei.hms.ads.nativead;

/**
 * A filled native ad, titled with its slot id.
 */
public class NativeAd {
    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    private final String adId;
    private final int creativeType;
    private final MediaContent mediaContent = new MediaContent();

    NativeAd(String adId, int creativeType) {
        this.adId = adId;
        this.creativeType = creativeType;
    }

    public String getTitle() {
        return adId;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public String getAdSource() {
        return "Ads";
    }

    public String getCallToAction() {
        return "Open";
    }

    public int getCreativeType() {
        return creativeType;
    }
}
