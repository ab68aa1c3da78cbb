/*
 * Connects the game activity to the HMS ads SDK and to a list of plug-in SDKClass objects loaded
 * from project.json. setGLSurfaceView must run first, because it sets the context and builds
 * sdkClasses, which init and every lifecycle forwarder iterate. init then creates the standard
 * banner, the reward ad, three native banner slots and the native interstitial. Each slot is a
 * container added to the activity's content view, plus a primary and a copy NativeAdLoader. Failed
 * loads cascade from the primary loader to the copy, then to the standard banner or a full-screen
 * interstitial, while boolean show flags decide whether a loaded ad is drawn. Results reach the
 * game through AppActivity.JSFun and JavaCmdImp, and a remote JSON config fetched on a background
 * thread can turn on AuditMode and change the banner refresh time.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AppDownloadButton;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.zhuoqu.daojianzhansanguo.huawei.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HttpsURLConnection;

import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.javascript.utils.Config;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKWrapper {
    /**
     * Context used to build ads and views and to read assets and package info; setGLSurfaceView
     * assigns it first and init assigns it again.
     */
    private Context mainActive = null;
    /**
     * Static activity that hosts every ad container through addContentView and receives results
     * through JSFun and JavaCmdImp. It is set in init, so any create or show method run before
     * init has no activity to use.
     */
    private static AppActivity aAppActivity ;
    /**
     * Plug-in objects built by loadSDKClass from project.json. It stays null until
     * setGLSurfaceView runs, and every forwarding loop below dereferences it.
     */
    private List<SDKClass> sdkClasses;
    private static final String TAG = "daojian";
    /**
     * Shared instance created lazily by getInstance; the class has only the implicit constructor,
     * so all fields start at their defaults or their declared initial values.
     */
    private static SDKWrapper mInstace;

    /**
     * Bottom-anchored container that holds mBannerView; it stays GONE until a banner load succeeds
     * while isBanner is true.
     */
    FrameLayout adFrameLayout;
    BannerView mBannerView;

    /**
     * Created once by loadVideoAd and reused for every later load and show.
     */
    RewardAd rewardAd;
    InterstitialAd mInterstitialAd;

    /**
     * Native interstitial slot: a centered container, the last loaded ad, and its primary and copy
     * loaders.
     */
    FrameLayout in_FrameLayout;
    NativeAd in_Nav;
    NativeAdLoader in_nativeLoad;
    NativeAdLoader in_nativeLoad_copy;

    /**
     * The same four-part slot for the large native banner; only initBannerBig_Nav builds it, and
     * only when the activity is not small.
     */
    FrameLayout big_FrameLayout;
    NativeAd big_Nav;
    NativeAdLoader big_nativeLoad;
    NativeAdLoader big_nativeLoad_copy;

    /**
     * Full-screen dimmed layer shown behind the native interstitial; because it is clickable, it
     * takes touches meant for the views beneath it.
     */
    FrameLayout blank_FrameLayout;
    /**
     * Three bottom native banner slots (standard, small and dialog), each with a primary loader
     * and a copy loader that is used when the primary fails.
     */
    FrameLayout bannerNavFrameLayout;
    FrameLayout bannerNavFrameLayoutSmall;
    FrameLayout bannerNavFrameLayout_dialog;
    NativeAdLoader bannerNavLoader;
    NativeAdLoader bannerNavLoader_copy;
    NativeAdLoader bannerNavLoaderSmall;
    NativeAdLoader bannerNavLoader_copySmall;
    NativeAdLoader bannerNavLoader_dialog;
    NativeAdLoader bannerNavLoader_copy_dialog;


    /**
     * Show flags: a loaded ad is drawn only if its flag is true when the load completes, and each
     * close method sets its flag to false so a later load for that slot is dropped. isBanner gates
     * the standard banner, isNativeBanner the bottom native banner, isNativeBig the native
     * interstitial, isNativeBannerSmall and isNativeBanner_dialog the other two slots, and
     * isNaitve1280 the large native banner.
     */
    boolean  isBanner;
    boolean  isNativeBanner;
    boolean  isNativeBig;
    boolean  isNativeBannerSmall;
    /**
     * Set to true by the click listeners of every ad type here and by the interstitial's open
     * callback; nothing in this class resets it.
     */
    boolean clickAd;
    boolean isNativeBanner_dialog;
    boolean isNaitve1280;
    /**
     * When true, closing the native interstitial also sends command 42 to the activity.
     */
    boolean showBottom;
    boolean showNativeBanner = true;
    /**
     * Returns the single shared wrapper and creates it on the first call; there is no locking, so
     * the first call should come from one thread.
     */
    public static SDKWrapper getInstance() {
        if (mInstace == null) {
            mInstace = new SDKWrapper();
        }
        return mInstace;
    }

    /**
     * Must follow setGLSurfaceView, which fills sdkClasses; otherwise the loop below throws
     * NullPointerException. The context and activity are stored first because every create method
     * inflates with getContext() and attaches to aAppActivity.
     */
    public void init(Context context, AppActivity activity) {
        mainActive = context;
        aAppActivity = activity;
        for(SDKClass sdkc:sdkClasses){
            sdkc.init(context);
        }
        // The call order fixes stacking, because views added with addContentView later draw above
        // earlier ones. The standard banner sits lowest, the three native banners are above it,
        // and the dimmed layer and native interstitial from initInterstitial_Nav are on top.
        // loadVideoAd starts the first reward request here.
        createBanner();
        loadVideoAd();

        createBannerNavAd();
        createBannerNavAdDialog();
        createBannerNavAdSmall();
        initInterstitial_Nav();

    }
    /**
     * Despite its name, this loads no banner. It downloads the remote configuration and applies it
     * with parseCfg on a new thread, because remotecfg does blocking network I/O, which Android
     * rejects on the main thread. All of parseCfg's effects, including JavaCmdImp(33), therefore
     * happen on that background thread.
     */
    void LoadBanner(){
        Log.e(TAG, "LoadBanner: 111" );
        new Thread() {
            @Override
            public void run() {
                super.run();
                Log.e(TAG, "LoadBanner: 2222" );
                parseCfg(remotecfg());
            }
        }.start();

    }

    /**
     * Builds the bottom native banner slot: a container inflated from layout_banner_nav and added
     * full-width at the bottom, a primary loader for BANNER_ID_NAV and a copy loader for
     * BANNER_ID_NAV_COPY. Nothing loads here; loadBannerNavAd starts the chain. If the primary
     * fails, the copy is tried. If the copy fails, isBanner is set and the standard banner loads
     * with 1100 px left and 100 px right margins, the same margins showBannerNavAd uses.
     */
    @SuppressLint("WrongConstant")
    void  createBannerNavAd(){

        //bannerNav
        bannerNavFrameLayout= (FrameLayout) LayoutInflater.from(getContext()).
                inflate(R.layout.layout_banner_nav,null);
        FrameLayout.LayoutParams params =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM);
        aAppActivity.addContentView(bannerNavFrameLayout,params);

        //加载器配置
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(getContext(), Config.BANNER_ID_NAV);
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setRequestCustomDislikeThisAd(false)
                .setChoicesPosition(4)
                .build();
        builder.setNativeAdOptions(adConfiguration);
        //加载器
        bannerNavLoader = builder.build();

        //广告监听
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
                    // A successful load from either loader goes through showBannerNavAd, which
                    // drops the ad if isNativeBanner is false.
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.e(TAG, "onNativeAdLoaded: bannerNav");
                        showBannerNavAd(nativeAd);
                    }
                })
                .setAdListener(new AdListener() {
                    @Override
                    public void onAdFailed(int i) {
                        Log.e(TAG, "onAdFailed: bannerNav:::"+i);
                        loadBannerNavAd_Copy();

                    }

                    @Override
                    public void onAdClicked() {
                        Log.e(TAG, "onAdClicked: bannerNav");
                        clickAd =true;
                    }
                });

        // The copy loader is the second step of the chain and is started only from the primary
        // loader's failure handler.
        NativeAdLoader.Builder builder3 = new NativeAdLoader.Builder(getContext(), Config.BANNER_ID_NAV_COPY);
        NativeAdConfiguration adConfiguration3 = new NativeAdConfiguration.Builder()
                .setRequestCustomDislikeThisAd(false)
                .setChoicesPosition(4)
                .build();
        builder3.setNativeAdOptions(adConfiguration3);
        //加载器
        bannerNavLoader_copy = builder3.build();

        //广告监听
        builder3.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.e(TAG, "onNativeAdLoaded: bannerNav");
                        showBannerNavAd(nativeAd);
                    }
                })
                .setAdListener(new AdListener() {
                    // Last native fallback: isBanner is turned on before the load so that the
                    // standard banner's onAdLoaded will show it.
                    @Override
                    public void onAdFailed(int i) {
                        Log.e(TAG, "onAdFailed: bannerNav:::"+i);
                        isBanner = true;
                        loadBannerAd(1100,100);
                    }

                    @Override
                    public void onAdClicked() {
                        Log.e(TAG, "onAdClicked: bannerNav");
                        clickAd =true;
                    }
                });
    }

    /**
     * Starts the bottom native banner chain with the primary loader, requesting a one-element
     * creative-type list containing 901; the copy loader sends the same request.
     */
    void  loadBannerNavAd(){
        //加载类型配置
        List<Integer> list = new ArrayList<Integer>();
        list.add(901);
        AdParam.Builder builder1 = new AdParam.Builder();
        builder1.setDetailedCreativeTypeList(list);
        AdParam adParam = builder1.build();

        //加载广告
        bannerNavLoader.loadAd(adParam);
    }
    /**
     * Second step of the chain, called from the primary loader's failure callback.
     */
    void  loadBannerNavAd_Copy(){
        //加载类型配置
        List<Integer> list = new ArrayList<Integer>();
        list.add(901);
        AdParam.Builder builder1 = new AdParam.Builder();
        builder1.setDetailedCreativeTypeList(list);
        AdParam adParam = builder1.build();

        //加载广告
        bannerNavLoader_copy.loadAd(adParam);
    }

    /**
     * Renders a loaded native ad into the bottom slot, or returns at once if isNativeBanner is
     * false. The container gets 1100 px left and 100 px right margins, which narrow it toward the
     * right side. The cast works because addContentView gave the container
     * FrameLayout.LayoutParams, which extend MarginLayoutParams.
     */
    @SuppressLint("ResourceType")
    void  showBannerNavAd(NativeAd nativeAd){
        if (!isNativeBanner)return;

        NativeView nativeView = (NativeView) aAppActivity.getLayoutInflater().inflate(R.layout.banner_nav,null);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                bannerNavFrameLayout.getLayoutParams();
        params.setMargins(1100,0,100,0);
        bannerNavFrameLayout.setLayoutParams(params);

        // Each asset view is assigned on the NativeView before its content is set through the
        // matching getter, because the getters return the views assigned here.
        nativeView.setTitleView(nativeView.findViewById(R.id.ad_title_banner));
        ((TextView)nativeView.getTitleView()).setText(nativeAd.getTitle());
        nativeView.setMediaView(nativeView.findViewById(R.id.ad_media_banner));
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        nativeView.setAdSourceView(nativeView.findViewById(R.id.ad_source_banner));
        nativeView.setCallToActionView(nativeView.findViewById(R.id.ad_action_banner));
        // The source label is filled only when the ad has a source; otherwise it is set INVISIBLE,
        // which keeps its layout space.
        if (nativeAd.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(
                nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        if (nativeAd.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        nativeView.getCallToActionView().setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);


        // The close button hides this slot through closeBannerNav, which also clears
        // isNativeBanner so later loads are not shown.
        View  close=nativeView.findViewById(R.id.banner_nav_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeBannerNav();
            }
        });



        // The creative type is only logged. The download button is removed with GONE, and the
        // action button is made visible whatever the ad supplies, replacing the visibility chosen
        // just above.
        int createType =nativeAd.getCreativeType();
        AppDownloadButton bt = nativeView.findViewById(R.id.app_download_btn_banner);
        Log.e(TAG, "createType: "+createType );
        bt.setVisibility(View.GONE);
        nativeView.getCallToActionView().setVisibility(View.VISIBLE);


        // The ad is attached after all asset views are set, and removeAllViews then replaces any
        // earlier ad so reloads do not stack views.
        nativeView.setNativeAd(nativeAd);
        bannerNavFrameLayout.removeAllViews();
        bannerNavFrameLayout.addView(nativeView);
    }

    /**
     * The flag is cleared before the null check, so the slot stays closed even if it was never
     * built.
     */
    void  closeBannerNav(){
        isNativeBanner = false;
        if (bannerNavFrameLayout == null)return;
        bannerNavFrameLayout.removeAllViews();
    }

    //banner_dialog
    void  createBannerNavAdDialog(){
        //bannerNav
        bannerNavFrameLayout_dialog= (FrameLayout) LayoutInflater.from(getContext()).
                inflate(R.layout.layout_banner_nav_dialog,null);
        // Builds the dialog native banner slot the same way as createBannerNavAd, but with
        // layout_banner_nav_dialog and the BANNER_ID_BIG pair of IDs, which initBannerBig_Nav also
        // uses. When both loaders fail, the standard banner loads with 600 px margins on each
        // side, the same margins showBannerNavAdDialog applies.
        FrameLayout.LayoutParams params =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM);
        aAppActivity.addContentView(bannerNavFrameLayout_dialog,params);

        //加载器配置
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(getContext(), Config.BANNER_ID_BIG);
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setRequestCustomDislikeThisAd(false)
                .setChoicesPosition(4)
                .build();
        builder.setNativeAdOptions(adConfiguration);
        //加载器
        bannerNavLoader_dialog = builder.build();

        //广告监听
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.e(TAG, "onNativeAdLoaded dialog: bannerNav");
                        showBannerNavAdDialog(nativeAd);
                    }
                })
                .setAdListener(new AdListener() {
                    @Override
                    public void onAdFailed(int i) {
                        Log.e(TAG, "onAdFailed dialog :bannerNav:::"+i);
                        loadBannerNavAd_Copy_Dialog();

                    }

                    @Override
                    public void onAdClicked() {
                        Log.e(TAG, "onAdClicked: bannerNav");
                        clickAd =true;
                    }
                });

        NativeAdLoader.Builder builder3 = new NativeAdLoader.Builder(getContext(), Config.BANNER_ID_BIG_COPY);
        NativeAdConfiguration adConfiguration3 = new NativeAdConfiguration.Builder()
                .setRequestCustomDislikeThisAd(false)
                .setChoicesPosition(4)
                .build();
        builder3.setNativeAdOptions(adConfiguration3);
        //加载器
        bannerNavLoader_copy_dialog = builder3.build();

        //广告监听
        builder3.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.e(TAG, "onNativeAdLoaded  dialog: bannerNav");
                        showBannerNavAdDialog(nativeAd);
                    }
                })
                .setAdListener(new AdListener() {
                    @Override
                    public void onAdFailed(int i) {
                        Log.e(TAG, "onAdFailed dialog: bannerNav:::"+i);
                        // Last dialog fallback: isBanner is set first so the standard banner shows
                        // with 600 px on both sides once it loads.
                        isBanner = true;
                        loadBannerAd(600,600);
                    }

                    @Override
                    public void onAdClicked() {
                        Log.e(TAG, "onAdClicked: bannerNav");
                        clickAd =true;
                    }
                });
    }

    /**
     * Starts the dialog chain with the same single-type request as the other native loaders.
     */
    void  loadBannerNavAdDialog(){
        //加载类型配置
        List<Integer> list = new ArrayList<Integer>();
        list.add(901);
        AdParam.Builder builder1 = new AdParam.Builder();
        builder1.setDetailedCreativeTypeList(list);
        AdParam adParam = builder1.build();

        //加载广告
        bannerNavLoader_dialog.loadAd(adParam);
    }
    /**
     * Called only from the dialog primary loader's failure callback.
     */
    void  loadBannerNavAd_Copy_Dialog(){
        //加载类型配置
        List<Integer> list = new ArrayList<Integer>();
        list.add(901);
        AdParam.Builder builder1 = new AdParam.Builder();
        builder1.setDetailedCreativeTypeList(list);
        AdParam adParam = builder1.build();

        //加载广告
        bannerNavLoader_copy_dialog.loadAd(adParam);
    }

    /**
     * Same rendering steps as showBannerNavAd, but with the banner_nav_dialog layout, gated by
     * isNativeBanner_dialog, and with 600 px margins on both sides, which center the ad in a
     * narrower band.
     */
    @SuppressLint("ResourceType")
    void  showBannerNavAdDialog(NativeAd nativeAd){
        if (!isNativeBanner_dialog) return;
        NativeView nativeView = (NativeView) aAppActivity.getLayoutInflater().inflate(R.layout.banner_nav_dialog,null);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                bannerNavFrameLayout_dialog.getLayoutParams();
        params.setMargins(600,0,600,0);
        bannerNavFrameLayout_dialog.setLayoutParams(params);

        nativeView.setTitleView(nativeView.findViewById(R.id.ad_title_banner));
        ((TextView)nativeView.getTitleView()).setText(nativeAd.getTitle());
        nativeView.setMediaView(nativeView.findViewById(R.id.ad_media_banner));
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        nativeView.setAdSourceView(nativeView.findViewById(R.id.ad_source_banner));
        nativeView.setCallToActionView(nativeView.findViewById(R.id.ad_action_banner));
        if (nativeAd.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(
                nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        if (nativeAd.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        nativeView.getCallToActionView().setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);


        // Closing clears isNativeBanner_dialog through closeBannerNavDialog, so a later dialog
        // load is not shown.
        View  close=nativeView.findViewById(R.id.banner_nav_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeBannerNavDialog();
            }
        });



        int createType =nativeAd.getCreativeType();
        AppDownloadButton bt = nativeView.findViewById(R.id.app_download_btn_banner);
        Log.e(TAG, "createType: "+createType );
        bt.setVisibility(View.GONE);
        nativeView.getCallToActionView().setVisibility(View.VISIBLE);


        nativeView.setNativeAd(nativeAd);
        bannerNavFrameLayout_dialog.removeAllViews();
        bannerNavFrameLayout_dialog.addView(nativeView);
    }

    /**
     * Same flag-first order as closeBannerNav, so the flag is cleared even if the container was
     * never built.
     */
    void  closeBannerNavDialog(){
        isNativeBanner_dialog=false;
        if (bannerNavFrameLayout_dialog == null)return;
        bannerNavFrameLayout_dialog.removeAllViews();
    }

    //bannerSmall
    @SuppressLint("WrongConstant")
    void  createBannerNavAdSmall(){

        //bannerNav
        bannerNavFrameLayoutSmall= (FrameLayout) LayoutInflater.from(getContext()).
                inflate(R.layout.layout_banner_nav_small,null);
        // Builds the small native banner slot from layout_banner_nav_small with the
        // BANNER_ID_Small pair. It uses the same chain of primary, then copy, then standard
        // banner, ending in loadBannerAd(600, 600).
        FrameLayout.LayoutParams params =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM);
        aAppActivity.addContentView(bannerNavFrameLayoutSmall,params);

        //加载器配置
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(getContext(), Config.BANNER_ID_Small);
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setRequestCustomDislikeThisAd(false)
                .setChoicesPosition(4)
                .build();
        builder.setNativeAdOptions(adConfiguration);
        //加载器
        bannerNavLoaderSmall = builder.build();

        //广告监听
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.e(TAG, "onNativeAdLoaded: bannerNav");
                        showBannerNavAdSmall(nativeAd);
                    }
                })
                .setAdListener(new AdListener() {
                    @Override
                    public void onAdFailed(int i) {
                        Log.e(TAG, "onAdFailed: bannerNav:::"+i);
                        loadBannerNavAd_CopySmall();

                    }

                    @Override
                    public void onAdClicked() {
                        Log.e(TAG, "onAdClicked: bannerNav");
                        clickAd =true;
                    }
                });

        NativeAdLoader.Builder builder3 = new NativeAdLoader.Builder(getContext(), Config.BANNER_ID_Small_COPY);
        NativeAdConfiguration adConfiguration3 = new NativeAdConfiguration.Builder()
                .setRequestCustomDislikeThisAd(false)
                .setChoicesPosition(4)
                .build();
        builder3.setNativeAdOptions(adConfiguration3);
        //加载器
        bannerNavLoader_copySmall = builder3.build();

        //广告监听
        builder3.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.e(TAG, "onNativeAdLoaded: bannerNav");
                        showBannerNavAdSmall(nativeAd);
                    }
                })
                .setAdListener(new AdListener() {
                    @Override
                    public void onAdFailed(int i) {
                        Log.e(TAG, "onAdFailed: bannerNav:::"+i);
                        // Last small-slot fallback, which turns on the standard banner with 600 px
                        // side margins.
                        isBanner = true;
                        loadBannerAd(600,600);
                    }

                    @Override
                    public void onAdClicked() {
                        Log.e(TAG, "onAdClicked: bannerNav");
                        clickAd =true;
                    }
                });
    }

    /**
     * Starts the small-slot chain with the primary loader.
     */
    void  loadBannerNavAdSmall(){
        //加载类型配置
        List<Integer> list = new ArrayList<Integer>();
        list.add(901);
        AdParam.Builder builder1 = new AdParam.Builder();
        builder1.setDetailedCreativeTypeList(list);
        AdParam adParam = builder1.build();

        //加载广告
        bannerNavLoaderSmall.loadAd(adParam);
    }
    /**
     * Called only from the small primary loader's failure callback.
     */
    void  loadBannerNavAd_CopySmall(){
        //加载类型配置
        List<Integer> list = new ArrayList<Integer>();
        list.add(901);
        AdParam.Builder builder1 = new AdParam.Builder();
        builder1.setDetailedCreativeTypeList(list);
        AdParam adParam = builder1.build();

        //加载广告
        bannerNavLoader_copySmall.loadAd(adParam);
    }

    /**
     * Renders into the small slot when isNativeBannerSmall is true, using banner_nav_small and 600
     * px side margins. The remaining steps match showBannerNavAd, including the action button that
     * is shown whatever the ad supplies.
     */
    @SuppressLint("ResourceType")
    void  showBannerNavAdSmall(NativeAd nativeAd){
        if(!isNativeBannerSmall)return;
        NativeView nativeView = (NativeView) aAppActivity.getLayoutInflater().inflate(R.layout.banner_nav_small,null);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                bannerNavFrameLayoutSmall.getLayoutParams();
        params.setMargins(600,0,600,0);
        bannerNavFrameLayoutSmall.setLayoutParams(params);
        nativeView.setTitleView(nativeView.findViewById(R.id.ad_title_banner));
        ((TextView)nativeView.getTitleView()).setText(nativeAd.getTitle());
        nativeView.setMediaView(nativeView.findViewById(R.id.ad_media_banner));
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        nativeView.setAdSourceView(nativeView.findViewById(R.id.ad_source_banner));
        nativeView.setCallToActionView(nativeView.findViewById(R.id.ad_action_banner));
        if (nativeAd.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(
                nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        if (nativeAd.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        nativeView.getCallToActionView().setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);


        View  close=nativeView.findViewById(R.id.banner_nav_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeBannerNavSmall();
            }
        });



        int createType =nativeAd.getCreativeType();
        AppDownloadButton bt = nativeView.findViewById(R.id.app_download_btn_banner);
        Log.e(TAG, "createType: "+createType );
        bt.setVisibility(View.GONE);
        nativeView.getCallToActionView().setVisibility(View.VISIBLE);


        nativeView.setNativeAd(nativeAd);
        bannerNavFrameLayoutSmall.removeAllViews();
        bannerNavFrameLayoutSmall.addView(nativeView);
    }

    /**
     * The flag is cleared before the null check, so a pending small ad is dropped even if the
     * container does not exist.
     */
    void  closeBannerNavSmall(){
        isNativeBannerSmall = false;

        if (bannerNavFrameLayoutSmall == null)return;
        bannerNavFrameLayoutSmall.removeAllViews();
    }

    /**
     * Creates the standard BannerView with BANNER_SIZE_360_57 and the refresh interval held in
     * Config.BANNERREFRESHTIME at this moment. A later change to that value by parseCfg reaches
     * only banners created after it. The container is built once and reused, and it starts GONE so
     * nothing shows until loadBannerAd succeeds with isBanner set.
     */
    void  createBanner(){
        mBannerView  = new BannerView(getContext());
        mBannerView.setAdId(Config.BANNER_ID);
        mBannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        mBannerView.setBannerRefresh(Config.BANNERREFRESHTIME);

        if (adFrameLayout== null){
            adFrameLayout= (FrameLayout) LayoutInflater.from(aAppActivity).
                    inflate(R.layout.layout_banner,null);
            FrameLayout.LayoutParams params =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM);
            aAppActivity.addContentView(adFrameLayout,params);
        }

        adFrameLayout.addView(mBannerView);
        adFrameLayout.setVisibility(View.GONE);

    }
    /**
     * Requests a standard banner and installs a listener that captures this call's margins. Each
     * call replaces the previous listener, so the margins of the latest call are the ones applied.
     * Example: when the bottom native chain fails, it calls loadBannerAd(1100, 100); on load with
     * isBanner true, the container gets a 1100 px left and 100 px right margin and becomes
     * visible.
     */
    void  loadBannerAd(int leftMargin,int rightMargin){
        AdParam adParam = new AdParam.Builder().build();
        mBannerView.loadAd(adParam);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "onAdLoaded:banner ");
                // isBanner is read when the load completes, not when it was requested, so a
                // hideBanner call in between keeps the banner hidden.
                if (isBanner){
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                            adFrameLayout.getLayoutParams();
                    params.setMargins(leftMargin,0,rightMargin,0);
                    adFrameLayout.setLayoutParams(params);
                    adFrameLayout.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onAdFailed(int errorCode) {
                Log.e(TAG, "onAdFailed:banner: "+errorCode);
            }
            @Override
            public void onAdClosed() {
                Log.e(TAG, "onAdClosed:banner ");
            }
            @Override
            public void onAdClicked() {
                clickAd =true;
                Log.e(TAG, "onAdClicked:banner ");
            }
        };
        mBannerView.setAdListener(adListener);

    }

    /**
     * Clears isBanner so a banner that finishes loading afterwards stays hidden, then hides the
     * container if it exists.
     */
    void  hideBanner(){
        isBanner = false;
        if (adFrameLayout != null)
        adFrameLayout.setVisibility(View.GONE);
    }

    /**
     * Creates the reward ad once and requests a new video on every call, reporting the result to
     * the game as "videoload" 1 or 0. Both outcomes reset playVideo, and on failure the player
     * also sees a short toast.
     */
    void  loadVideoAd(){
        if (rewardAd == null)
        rewardAd = new RewardAd(getContext(), Config.REWARD_ID);

        RewardAdLoadListener listener = new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                playVideo =false;
                aAppActivity.JSFun("videoload",1);
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                playVideo =false;
                aAppActivity.JSFun("videoload",0);
                Toast.makeText(getContext(),"视频请求失败，请稍后再试！",Toast.LENGTH_SHORT).show();
            }
        };
        rewardAd.loadAd(new AdParam.Builder().build(), listener);
    }
    /**
     * Set true when a reward video opens and false when a load finishes, whether it succeeded or
     * failed.
     */
    boolean playVideo;
    /**
     * Shows the reward video if one is loaded; otherwise it starts a load instead, and the game
     * learns of that only through the "videoload" callback, not through "video". rewardAd must
     * already exist, which init ensures by calling loadVideoAd.
     */
    void  playVideoAd(){
        if (rewardAd.isLoaded()){

            rewardAd.show(aAppActivity, new RewardAdStatusListener() {
                @Override
                public void onRewardAdClosed() {
                    Log.e(TAG, "onRewardAdClosed: " );
                    // The delayed report runs on the Timer's own thread, not the UI thread; the
                    // Timer is cancelled after it, so its thread ends.
                    Timer timer = new Timer();
                    // Waits 500 ms, then reports "video" as 1 if onRewarded fired during this
                    // showing and 0 otherwise, and requests the next video. Example: if the player
                    // closes the video before the reward point, videoPlay stays false from
                    // onRewardAdOpened and the game gets 0.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            aAppActivity.JSFun("video", videoPlay ? 1:0);
                            loadVideoAd();
                            timer.cancel();
                        }
                    },500);
                }

                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    // A failed show reports 0 but requests no new video; the next playVideoAd call
                    // finds nothing loaded and starts a load.
                    Log.e(TAG, "onRewardAdFailedToShow: "+errorCode);
                    aAppActivity.JSFun("video",0);
                }

                @Override
                public void onRewardAdOpened() {
                    // videoPlay is reset at the start of each showing so a reward from an earlier
                    // video cannot count for this one.
                    Log.e(TAG, "onRewardAdOpened: " );
                    videoPlay =false;
                    playVideo =true;
                }

                @Override
                public void onRewarded(Reward reward) {
                    // Marks the reward as earned; the delayed report in onRewardAdClosed reads
                    // this value.
                    Log.e(TAG, "onRewarded: " );
                    videoPlay =true;

                }
            });
        }else{
            loadVideoAd();
        }

    }
    /**
     * True once onRewarded fires for the current showing; onRewardAdOpened resets it.
     */
    boolean videoPlay =false;
    /**
     * Another name for loadVideoAd; it requests a video whether or not one is already loaded.
     */
    void  reloadVideoAd(){
        loadVideoAd();
    }

    /**
     * Creates the full-screen interstitial and its listener on the first call only, then requests
     * an ad on every call. The listener shows the ad as soon as it loads, so calling this means
     * display, not preloading. A failure only logs.
     */
    void  LoadInterstitialAD(){
        if (mInterstitialAd == null) {
            mInterstitialAd = new InterstitialAd(getContext());
            mInterstitialAd.setAdId(Config.INTERSTITIAL_ID);
            AdListener adListener = new AdListener() {
                @Override
                public void onAdClosed() {
                    //广告关闭回调
                    Log.e(TAG, "onAdClosed: ");
                }

                @Override
                public void onAdFailed(int errorCode) {
                    //广告加载失败回调
                    Log.e(TAG, "onAdFailed: "+errorCode);

                }

                @Override
                public void onAdOpened() {
                    //广告打开回调
                    Log.e(TAG, "onAdOpened: ");
                    // Opening counts as a click here, so clickAd becomes true whenever an
                    // interstitial appears.
                    clickAd =true;

                }

                @Override
                public void onAdClicked() {
                    //广告点击回调
                    Log.e(TAG, "onAdClicked: ");
                    clickAd =true;

                }

                @Override
                public void onAdLoaded() {
                    //广告加载完成回调
                    Log.e(TAG, "onAdLoaded: ");
                    mInterstitialAd.show(aAppActivity);
                }
            };
            mInterstitialAd.setAdListener(adListener);

        }

        AdParam request = new AdParam.Builder().build();
        mInterstitialAd.loadAd(request);
    }


    /**
     * Builds the native interstitial. A full-screen layer with the 70-percent-black color from the
     * ads library's resources is added first and hidden, then a centered container is added after
     * it so the ad card draws above the dim layer. The loaders use NATIVE_ID and NATIVE_ID_COPY.
     * If the primary fails, the copy is tried; if the copy fails while isNativeBig is still true,
     * LoadInterstitialAD loads and immediately shows a full-screen interstitial.
     */
    @SuppressLint({"ResourceAsColor", "WrongConstant"})
    void  initInterstitial_Nav(){
        blank_FrameLayout= new FrameLayout(getContext());
        blank_FrameLayout.setBackgroundColor(
                getContext().getResources().getColor(com.huawei.hms.ads.base.R.color.hiad_70_percent_black));
        FrameLayout.LayoutParams params =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        aAppActivity.addContentView(blank_FrameLayout,params);
        // Clickable, so taps on the dim area are consumed instead of reaching the game below.
        blank_FrameLayout.setClickable(true);
        blank_FrameLayout.setVisibility(View.GONE);

        in_FrameLayout= (FrameLayout) LayoutInflater.from(aAppActivity).
                inflate(R.layout.layout_in_nav,null);

        FrameLayout.LayoutParams params1 =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER);
        aAppActivity.addContentView(in_FrameLayout,params1);

        //inNav
        //加载器配置
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(getContext(), Config.NATIVE_ID);
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setRequestCustomDislikeThisAd(false)
                .setChoicesPosition(4)
                .build();
        builder.setNativeAdOptions(adConfiguration);
        //加载器
        in_nativeLoad = builder.build();

        //广告监听
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.e(TAG, "onNativeAdLoaded: in_Nav");
                        // The ad is kept in in_Nav because showInterstitial_Nav reads this field
                        // rather than taking a parameter.
                        in_Nav = nativeAd;
                        showInterstitial_Nav();
                    }
                })
                .setAdListener(new AdListener() {
                    @Override
                    public void onAdFailed(int i) {
                        Log.e(TAG, "onAdFailed: in_Nav");
                        loadInterstitial_Nav_Copy();

                    }

                    @Override
                    public void onAdClicked() {
                        Log.e(TAG, "onAdClicked: in_Nav");
                        clickAd =true;
                    }
                });

        NativeAdLoader.Builder builder3 = new NativeAdLoader.Builder(getContext(), Config.NATIVE_ID_COPY);
        NativeAdConfiguration adConfiguration3 = new NativeAdConfiguration.Builder()
                .setRequestCustomDislikeThisAd(false)
                .setChoicesPosition(4)
                .build();
        builder3.setNativeAdOptions(adConfiguration3);
        //加载器
        in_nativeLoad_copy = builder3.build();

        //广告监听
        builder3.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.e(TAG, "onNativeAdLoaded: in_Nav");
                        in_Nav = nativeAd;
                        showInterstitial_Nav();
                    }
                })
                .setAdListener(new AdListener() {
                    @Override
                    public void onAdFailed(int i) {
                        Log.e(TAG, "onAdFailed: in_Nav");
                        // If the slot was closed (isNativeBig false) while loading, no full-screen
                        // ad replaces it.
                        if (!isNativeBig)return;
                        LoadInterstitialAD();
                    }

                    @Override
                    public void onAdClicked() {
                        Log.e(TAG, "onAdClicked: in_Nav");
                        clickAd =true;
                    }
                });
    }

    /**
     * Starts the native interstitial chain with the primary loader.
     */
    void  loadInterstitial_Nav(){
        //加载类型配置
        List<Integer> list = new ArrayList<Integer>();
        list.add(901);
        AdParam.Builder builder1 = new AdParam.Builder();
        builder1.setDetailedCreativeTypeList(list);
        AdParam adParam = builder1.build();

        //加载广告
        in_nativeLoad.loadAd(adParam);
    }
    /**
     * Called only from the primary loader's failure callback.
     */
    void  loadInterstitial_Nav_Copy(){
        //加载类型配置
        List<Integer> list = new ArrayList<Integer>();
        list.add(901);
        AdParam.Builder builder1 = new AdParam.Builder();
        builder1.setDetailedCreativeTypeList(list);
        AdParam adParam = builder1.build();

        //加载广告
        in_nativeLoad_copy.loadAd(adParam);
    }

    /**
     * Shows in_Nav in the centered container over the dim layer, or does nothing when isNativeBig
     * is false. in_Nav must already be set, which both loaders do just before calling this.
     */
    @SuppressLint("ResourceType")
    void  showInterstitial_Nav(){
        if(!isNativeBig)return;

        NativeView nativeView = (NativeView) aAppActivity.getLayoutInflater().inflate(R.layout.in_nav,null);
        nativeView.setTitleView(nativeView.findViewById(R.id.in_title));
        ((TextView)nativeView.getTitleView()).setText(in_Nav.getTitle());
        nativeView.setMediaView(nativeView.findViewById(R.id.in_media));
        nativeView.getMediaView().setMediaContent(in_Nav.getMediaContent());
        nativeView.setAdSourceView(nativeView.findViewById(R.id.in_source));
        nativeView.setCallToActionView(nativeView.findViewById(R.id.in_action));
        if (in_Nav.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(in_Nav.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(
                in_Nav.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        if (in_Nav.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(in_Nav.getCallToAction());
        }
        nativeView.getCallToActionView().setVisibility(in_Nav.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);


        // Closing hides both the card and the dim layer, clears isNativeBig, and sends command 42
        // to the activity when showBottom is true.
        View close=nativeView.findViewById(R.id.in_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeInterstitial_Nav();
                if (showBottom)
                    aAppActivity.JavaCmdImp(42);
            }
        });



        // The download button stays INVISIBLE, so it keeps its space, and the action button is
        // shown whatever the ad supplies.
        int createType =in_Nav.getCreativeType();
        AppDownloadButton bt = nativeView.findViewById(R.id.in_download_btn);
        Log.e(TAG, "createType: "+createType );
        bt.setVisibility(View.INVISIBLE);
        nativeView.getCallToActionView().setVisibility(View.VISIBLE);


        nativeView.setNativeAd(in_Nav);
        // The dim layer is shown before the card is swapped in, and removeAllViews keeps a single
        // card when loads repeat.
        blank_FrameLayout.setVisibility(View.VISIBLE);
        in_FrameLayout.removeAllViews();
        in_FrameLayout.addView(nativeView);
    }

    /**
     * isNativeBig is cleared first. The null check on in_FrameLayout also covers
     * blank_FrameLayout, because initInterstitial_Nav creates both together.
     */
    void  closeInterstitial_Nav(){
        isNativeBig =false;
        if (in_FrameLayout == null)return;
        blank_FrameLayout.setVisibility(View.GONE);
        in_FrameLayout.removeAllViews();
    }



    /**
     * Builds the large native banner slot unless aAppActivity.isSmall is true. init does not call
     * this, so it must run before loadBannerBig_Nav, or the loaders are null. It uses the
     * BANNER_ID_BIG pair, the same IDs as the dialog slot, and its chain ends in loadBannerAd(600,
     * 600).
     */
    void  initBannerBig_Nav(){

        if (aAppActivity.isSmall) return;

        big_FrameLayout= (FrameLayout) LayoutInflater.from(aAppActivity).
                inflate(R.layout.layout_banner_big,null);
        FrameLayout.LayoutParams params =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM);
        aAppActivity.addContentView(big_FrameLayout,params);


        //加载器配置
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(getContext(), Config.BANNER_ID_BIG);
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setRequestCustomDislikeThisAd(false)
                .setChoicesPosition(4)
                .build();
        builder.setNativeAdOptions(adConfiguration);
        //加载器
        big_nativeLoad = builder.build();

        //广告监听
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.e(TAG, "onNativeAdLoaded: big_Nav");
                        // The ad is stored in big_Nav because showBannerBig_Nav reads the field.
                        big_Nav = nativeAd;
                        showBannerBig_Nav();
                    }
                })
                .setAdListener(new AdListener() {
                    @Override
                    public void onAdFailed(int i) {
                        Log.e(TAG, "onAdFailed: big_Nav");
                        loadBannerBig_Nav_Copy();

                    }

                    @Override
                    public void onAdClicked() {
                        Log.e(TAG, "onAdClicked: big_Nav");
                        clickAd =true;
                    }
                });

        NativeAdLoader.Builder builder3 = new NativeAdLoader.Builder(getContext(), Config.BANNER_ID_BIG_COPY);
        NativeAdConfiguration adConfiguration3 = new NativeAdConfiguration.Builder()
                .setRequestCustomDislikeThisAd(false)
                .setChoicesPosition(4)
                .build();
        builder3.setNativeAdOptions(adConfiguration3);
        //加载器
        big_nativeLoad_copy = builder3.build();

        //广告监听
        builder3.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.e(TAG, "onNativeAdLoaded: big_Nav");
                        big_Nav = nativeAd;
                        showBannerBig_Nav();
                    }
                })
                .setAdListener(new AdListener() {
                    @Override
                    public void onAdFailed(int i) {
                        Log.e(TAG, "onAdFailed: big_Nav");
                        isBanner = true;
                        loadBannerAd(600,600);
                    }

                    @Override
                    public void onAdClicked() {
                        Log.e(TAG, "onAdClicked: big_Nav");
                        clickAd =true;
                    }
                });
    }
    /**
     * Starts the large banner chain; it returns early on small activities, where initBannerBig_Nav
     * created no loaders.
     */
    void  loadBannerBig_Nav(){
        Log.e(TAG, "loadBannerBig_Nav: 1111" );
        if (aAppActivity.isSmall) return;
        Log.e(TAG, "loadBannerBig_Nav: 22222" );

        //加载类型配置
        List<Integer> list = new ArrayList<Integer>();
        list.add(901);
        AdParam.Builder builder1 = new AdParam.Builder();
        builder1.setDetailedCreativeTypeList(list);
        AdParam adParam = builder1.build();

        //加载广告
        big_nativeLoad.loadAd(adParam);
    }
    /**
     * Same isSmall guard as the primary, since this runs from the primary loader's failure
     * callback.
     */
    void  loadBannerBig_Nav_Copy(){
        if (aAppActivity.isSmall) return;

        //加载类型配置
        List<Integer> list = new ArrayList<Integer>();
        list.add(901);
        AdParam.Builder builder1 = new AdParam.Builder();
        builder1.setDetailedCreativeTypeList(list);
        AdParam adParam = builder1.build();

        //加载广告
        big_nativeLoad_copy.loadAd(adParam);
    }

    /**
     * Draws big_Nav in the large slot only when the activity is not small and isNaitve1280 is
     * true. Unlike the other slots, it sets no margins and keeps both the action button and the
     * download button INVISIBLE, so the title, media, source and close views are what remain
     * visible.
     */
    @SuppressLint("ResourceType")
    private void showBannerBig_Nav() {
        if (aAppActivity.isSmall) return;
        if(!isNaitve1280)return;


        NativeView nativeView = (NativeView) aAppActivity.getLayoutInflater().inflate(R.layout.banner_big_nav,null);
        nativeView.setTitleView(nativeView.findViewById(R.id.big_title));
        ((TextView)nativeView.getTitleView()).setText(big_Nav.getTitle());
        nativeView.setMediaView(nativeView.findViewById(R.id.big_media));
        nativeView.getMediaView().setMediaContent(big_Nav.getMediaContent());
        nativeView.setAdSourceView(nativeView.findViewById(R.id.big_source));
        nativeView.setCallToActionView(nativeView.findViewById(R.id.big_action));
        if (big_Nav.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(big_Nav.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(
                big_Nav.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);


        // Closing goes through closeBannerBig_Nav, which clears isNaitve1280 so later large loads
        // are dropped.
        View close=nativeView.findViewById(R.id.big_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeBannerBig_Nav();
            }
        });



        int createType =big_Nav.getCreativeType();
        AppDownloadButton bt = nativeView.findViewById(R.id.big_download_btn);
        Log.e(TAG, "createType: "+createType );
        bt.setVisibility(View.INVISIBLE);
        nativeView.getCallToActionView().setVisibility(View.INVISIBLE);


        nativeView.setNativeAd(big_Nav);
        big_FrameLayout.removeAllViews();
        big_FrameLayout.addView(nativeView);
    }

    /**
     * The flag is cleared before the isSmall check, so the slot counts as closed even on small
     * activities where it was never built.
     */
    void  closeBannerBig_Nav(){
        isNaitve1280 = false;

        if (aAppActivity.isSmall) return;
        if (big_FrameLayout == null)return;
        big_FrameLayout.removeAllViews();
    }

    /**
     * Closes every slot that init builds. Each call clears its show flag, so ads still loading are
     * dropped when they arrive. The large native banner is not included; closeBannerBig_Nav closes
     * it.
     */
    void  HideAllAds(){
        closeBannerNav();
        closeBannerNavDialog();
        closeBannerNavSmall();
        closeInterstitial_Nav();
        hideBanner();
    }


    /**
     * Applies the remote config text from remotecfg on LoadBanner's background thread. It expects
     * a JSON object with a string "ignoreVersion" and an int "bannerRefreshTime". Example: if
     * ignoreVersion matches the installed versionName, AuditMode turns on and
     * Config.BANNERREFRESHTIME takes the new value; any other version leaves both unchanged.
     */
    private void parseCfg(String json){

        try {
            JSONObject data = new JSONObject(json);
            // getString throws JSONException if the key is missing or the text is not a JSON
            // object; control then jumps to the catch and skips the version check.
            String _ver =  data.getString("ignoreVersion");
            String vname = mainActive.getPackageManager().getPackageInfo(
                    mainActive.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
            Log. e(TAG, " 配置 vname  =="+_ver );
            Log. e(TAG, " 配置 PackageInfo  =="+vname );

            // An exact string comparison with the versionName read from the package manager.
            if(_ver.equals(vname)){
                Log. e(TAG, "parseCfg:配置刷新时间" );
                aAppActivity.AuditMode=true;
                Config.BANNERREFRESHTIME =  data.getInt("bannerRefreshTime");
            }
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log. e(TAG, "parseCfg: "+e  );
        }
        // Runs after the try block whether or not parsing succeeded, so the activity receives
        // command 33 even when the config could not be applied.
        aAppActivity.JavaCmdImp(33);
    }
    /**
     * Downloads the config from Config.cfgUrl() with a blocking HTTPS GET and returns the body
     * without line breaks, since readLine strips them. On an IOException, including error statuses
     * that make getInputStream throw, it returns whatever was read before the failure.
     */
    private  String remotecfg() {
        String url = Config.cfgUrl();
        StringBuffer sb = new StringBuffer();
        try {
            URL url2 = new URL(url);
            HttpsURLConnection conn = (HttpsURLConnection) url2.openConnection();
            conn.setRequestMethod("GET");
            // Java charset names are case-insensitive, so "UTf-8" decodes as UTF-8;
            // try-with-resources closes the reader and stream even when reading fails.
            try (InputStream in = conn.getInputStream();
                 BufferedReader br = new BufferedReader(new InputStreamReader(in,"UTf-8"))) {
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
            } finally {
                // disconnect runs in finally, so the connection is released even when reading
                // throws.
                conn.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.i("远程配置",sb.toString());
        return sb.toString();
    }



    /**
     * Returns the context assigned by setGLSurfaceView or init; it is null before either has run.
     */
    public Context getContext(){
        return mainActive;
    }
    /**
     * Reads assets/project.json and instantiates each class named in its "serviceClassPath" array
     * through that class's public no-argument constructor, in array order. Any exception, such as
     * a missing class or one that is not an SDKClass, stops the loop. Classes already created are
     * kept, because sdkClasses is assigned after the catch. Example: with three names where the
     * second is missing, the list holds one plug-in.
     */
    public  void  loadSDKClass(){
        List<SDKClass> cs = new ArrayList<>();
        try {
            // Reads the asset through mainActive, which setGLSurfaceView assigns just before
            // calling this.
            String result = getJson(mainActive,"project.json");
            JSONObject json = new JSONObject(result);
            JSONArray classPath = json.getJSONArray("serviceClassPath");
            if(classPath==null){
                return;
            }
            int len = classPath.length();
            for(int i=0;i<len;i++) {
                SDKClass sdkc = (SDKClass) Class.forName(classPath.getString(i)).newInstance();
                cs.add(sdkc);
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
        sdkClasses = cs;
    }
    /**
     * Reads a whole asset as one string, with line breaks removed and outer whitespace trimmed. If
     * opening or reading fails, the partial text is discarded and an empty string is returned.
     */
    private String getJson(Context pContext, String pFileName) {
        StringBuilder builder = new StringBuilder();
        AssetManager manager = pContext.getAssets();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(manager.open(pFileName)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            builder.delete(0, builder.length());
        }
        return builder.toString().trim();
    }

    /**
     * Entry point that must come before init and every lifecycle forwarder. It stores the context,
     * builds the plug-in list, then hands the GL surface to each plug-in in load order.
     */
    public  void setGLSurfaceView(GLSurfaceView glSurfaceView, Context mContext){
        this.mainActive =mContext;
        loadSDKClass();
        for(SDKClass sdkc:sdkClasses){
            sdkc.setGLSurfaceView(glSurfaceView);
        }
    }
    /**
     * Lifecycle forwarders: each passes the call to every plug-in in sdkClasses in load order, and
     * each throws NullPointerException if setGLSurfaceView has not run.
     */
    public  void onResume(){
        for(SDKClass sdkc:sdkClasses){
            sdkc.onResume();
        }
    }

    /**
     * Pause is forwarded in the same load order as resume.
     */
    public  void onPause(){
        for(SDKClass sdkc:sdkClasses){
            sdkc.onPause();
        }
    }
    /**
     * Forwards destruction; the plug-in list itself is kept, so the objects stay referenced by the
     * singleton.
     */
    public  void onDestroy(){
        for(SDKClass sdkc:sdkClasses){
            sdkc.onDestroy();
        }
    }
    /**
     * Passes result codes unchanged to every plug-in, including plug-ins that did not start the
     * request.
     */
    public  void onActivityResult(int requestCode, int resultCode, Intent data){
        for(SDKClass sdkc:sdkClasses){
            sdkc.onActivityResult(requestCode,resultCode,data);
        }
    }
    /**
     * Every plug-in receives each new intent; none can stop it from reaching the next.
     */
    public  void onNewIntent(Intent intent){
        for(SDKClass sdkc:sdkClasses){
            sdkc.onNewIntent(intent);
        }
    }
    /**
     * Forwards restart in load order, like the other lifecycle calls.
     */
    public  void onRestart(){
        for(SDKClass sdkc:sdkClasses){
            sdkc.onRestart();
        }
    }
    /**
     * Forwards stop to each plug-in in load order.
     */
    public  void onStop(){
        for(SDKClass sdkc:sdkClasses){
            sdkc.onStop();
        }
    }


    /**
     * The loop checks no result, so every plug-in is told about the back press, and none can stop
     * the others from receiving it.
     */
    public  void onBackPressed(){
        for(SDKClass sdkc:sdkClasses){
            sdkc.onBackPressed();
        }
    }

    /**
     * Hands the same Configuration object to each plug-in in turn.
     */
    public  void onConfigurationChanged(Configuration newConfig){
        for(SDKClass sdkc:sdkClasses){
            sdkc.onConfigurationChanged(newConfig);
        }
    }
    /**
     * The same saved Bundle is passed to every plug-in, so plug-ins must use distinct keys to
     * avoid reading each other's values.
     */
    public  void onRestoreInstanceState(Bundle savedInstanceState){
        for(SDKClass sdkc:sdkClasses){
            sdkc.onRestoreInstanceState(savedInstanceState);
        }
    }
    /**
     * All plug-ins write into the one outState Bundle, which is why their keys must not collide.
     */
    public  void onSaveInstanceState(Bundle outState){
        for(SDKClass sdkc:sdkClasses){
            sdkc.onSaveInstanceState(outState);
        }
    }
    /**
     * Forwards start to each plug-in in load order.
     */
    public  void onStart(){
        for(SDKClass sdkc:sdkClasses){
            sdkc.onStart();
        }
    }

}
