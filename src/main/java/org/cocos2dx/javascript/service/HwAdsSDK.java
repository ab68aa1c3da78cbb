package org.cocos2dx.javascript.service;

import android.content.Context;

import com.huawei.hms.ads.HwAds;

/**
 * Inits the Huawei ads SDK; no ad request fills before this has run.
 */
public class HwAdsSDK extends SDKClass {
    @Override
    public void init(Context context) {
        HwAds.init(context);
    }
}
