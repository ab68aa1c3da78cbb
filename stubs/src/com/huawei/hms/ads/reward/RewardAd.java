/*
 * Stand-in for the Huawei ads SDK (not served by any registry here): only what the game calls.
 * Requests are answered later on the main looper; see HwAds.
 */
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

/**
 * Showing a loaded ad opens it, rewards and closes it; it fails on a finishing activity.
 */
public class RewardAd {
    /**
     * Set only by a test's own call: the viewer closes the ad before the reward.
     */
    public static boolean closeBeforeReward;

    private final Context context;
    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.context = context;
        this.adId = adId;
    }

    public void loadAd(AdParam adParam, final RewardAdLoadListener listener) {
        final int error = HwAds.requestError(context, adId);
        HwAds.post(new Runnable() {
            @Override
            public void run() {
                loaded = error == 0;
                if (loaded) listener.onRewardedLoaded();
                else listener.onRewardAdFailedToLoad(error);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(final Activity activity, final RewardAdStatusListener listener) {
        final boolean shown = loaded && !activity.isFinishing();
        loaded = false;
        Log.i("RewardAd", (shown ? "showing " : "cannot show ") + adId);
        HwAds.post(new Runnable() {
            @Override
            public void run() {
                if (!shown) {
                    listener.onRewardAdFailedToShow(2);
                    return;
                }
                listener.onRewardAdOpened();
                if (!closeBeforeReward) listener.onRewarded(new Reward());
                listener.onRewardAdClosed();
            }
        });
    }
}
