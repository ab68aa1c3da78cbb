/*
 * Stand-in for the Huawei ads SDK (not served by any registry here): only what the game calls.
 * Requests are answered later on the main looper; see HwAds.
 */
package com.huawei.hms.ads;

public class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_360_57 = new BannerAdSize(360, 57);

    public final int width;
    public final int height;

    BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
