/*
 * Stand-in for the Huawei ads SDK (not served by any registry here): only what the game calls.
 * Requests are answered later on the main looper; see HwAds.
 */
package com.huawei.hms.ads.nativead;

/**
 * The options only place the stand-in's ad marks, which it does not draw.
 */
public class NativeAdConfiguration {
    public static class Builder {
        public Builder setRequestCustomDislikeThisAd(boolean request) {
            return this;
        }

        public Builder setChoicesPosition(int position) {
            return this;
        }

        public NativeAdConfiguration build() {
            return new NativeAdConfiguration();
        }
    }
}
