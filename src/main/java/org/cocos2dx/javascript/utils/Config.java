package org.cocos2dx.javascript.utils;

/**
 * Ad slot ids (placeholders until the store's slots are filled in) and the remote config.
 */
public class Config {
    public static final String BANNER_ID = "banner";
    public static final String BANNER_ID_NAV = "banner_nav";
    public static final String BANNER_ID_NAV_COPY = "banner_nav_copy";
    public static final String BANNER_ID_BIG = "banner_big";
    public static final String BANNER_ID_BIG_COPY = "banner_big_copy";
    public static final String BANNER_ID_Small = "banner_small";
    public static final String BANNER_ID_Small_COPY = "banner_small_copy";
    public static final String NATIVE_ID = "native";
    public static final String NATIVE_ID_COPY = "native_copy";
    public static final String REWARD_ID = "reward";
    public static final String INTERSTITIAL_ID = "interstitial";

    /**
     * Seconds between banner refreshes; the remote config may replace it.
     */
    public static int BANNERREFRESHTIME = 60;

    /**
     * Where the remote config is fetched; the system property cfg.url points it elsewhere.
     */
    public static String cfgUrl() {
        return System.getProperty("cfg.url", "https://config.example/remote_config.json");
    }
}
