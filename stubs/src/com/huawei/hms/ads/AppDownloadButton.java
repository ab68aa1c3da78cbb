/*
 * Stand-in for the Huawei ads SDK (not served by any registry here): only what the game calls.
 * Requests are answered later on the main looper; see HwAds.
 */
package com.huawei.hms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AppDownloadButton extends Button {
    public AppDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Download");
    }
}
