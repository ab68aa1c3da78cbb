/*
 * Stand-in for the Huawei ads SDK (not served by any registry here): only what the game calls.
 * Requests are answered later on the main looper; see HwAds.
 */
package com.huawei.hms.ads.nativead;

/**
 * The picture or video of a native ad; the stand-in's ads have an empty one.
 */
public class MediaContent {
}
