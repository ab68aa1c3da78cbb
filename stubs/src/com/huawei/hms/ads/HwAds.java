/*
 * Stand-in for the Huawei ads SDK (not served by any registry here): only what the game calls.
 * Requests are answered later on the main looper; see HwAds.
 */
package com.huawei.hms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

public class HwAds {
    private static Context inited;

    public static void init(Context context) {
        inited = context.getApplicationContext();
    }

    /**
     * 0 when a request for adId fills; else the error code its listener gets: 1 before init in
     * this application, 3 (no fill) for a slot listed in the system property hms.nofill.
     */
    public static int requestError(Context context, String adId) {
        if (inited == null || inited != context.getApplicationContext()) return 1;
        return Arrays.asList(System.getProperty("hms.nofill", "").split(",")).contains(adId) ? 3 : 0;
    }

    /**
     * Answers come later on the main looper, never inside the call.
     */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
