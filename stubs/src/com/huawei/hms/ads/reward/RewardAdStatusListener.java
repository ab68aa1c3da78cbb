/*
 * Stand-in for the Huawei ads SDK (not served by any registry here): only what the game calls.
 * Requests are answered later on the main looper; see HwAds.
 */
package com.huawei.hms.ads.reward;

public class RewardAdStatusListener {
    public void onRewardAdOpened() {}
    public void onRewarded(Reward reward) {}
    public void onRewardAdClosed() {}
    public void onRewardAdFailedToShow(int errorCode) {}
}
