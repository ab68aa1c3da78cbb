/*
 * Hosts the game: onCreate hands the activity to the SDKWrapper singleton and starts two banner
 * preloads, onCreateView gives the wrapper the GL view, and each overridden lifecycle callback is
 * passed on to that wrapper. The script reaches Java through the static JavaCmd, which switches to
 * the UI thread before acting on the command number. Answers go back through JSFun, which switches
 * to the GL thread. Both directions are asynchronous, so no command or answer has taken effect
 * when its call returns.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The launcher activity: starts SDKWrapper, forwards the lifecycle to its plug-ins, takes the
 * script's commands and answers the script.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * JavaCmd dispatches through this, so commands only reach an activity after onCreate has
     * stored it.
     */
    private static AppActivity app;
    /**
     * True on a display narrower than 1280 px, where the big native banner is left out.
     */
    boolean isSmall;
    /**
     * Set by the remote config when it names this version.
     */
    boolean AuditMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        // Compares raw pixel width, for example false on the tests' 1920-wide screen and true on
        // their 800-wide one, where command 47 then leaves big_FrameLayout null.
        isSmall = getResources().getDisplayMetrics().widthPixels < 1280;
        // isSmall is already set when the wrapper receives the activity, and the two preloads
        // below go through the same singleton after init.
        SDKWrapper.getInstance().init(this, this);
        SDKWrapper.getInstance().initBannerBig_Nav();
        SDKWrapper.getInstance().LoadBanner();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // The wrapper gets the surface and the activity together; StartTest checks that every ad
        // frame shares this surface's parent.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);
        return glSurfaceView;
    }

    /**
     * Calls the script's function name with value on the GL thread; any thread may call it.
     */
    public void JSFun(final String name, final int value) {
        // evalString runs on the GL thread, where the script engine runs, and only after JSFun has
        // returned.
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Builds a one-argument call, for example name videoload and value 1 give
                // videoload(1); name is pasted in unchanged.
                Cocos2dxJavascriptJavaBridge.evalString(name + "(" + value + ")");
            }
        });
    }

    /**
     * What the script calls through the reflection bridge.
     */
    public static void JavaCmd(int cmd) {
        app.JavaCmdImp(cmd);
    }

    public void JavaCmdImp(final int cmd) {
        // Commands arrive off the UI thread but touch ad views, so each is posted there; numbers
        // not listed do nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKWrapper sdk = SDKWrapper.getInstance();
                switch (cmd) {
                    case 31:
                        sdk.playVideoAd();
                        break;
                    case 32:
                        sdk.reloadVideoAd();
                        break;
                    // The auditMode(0 or 1) answer is what Game.launch waits for, so it marks the
                    // end of a launch in the tests.
                    case 33:
                        sdk.createBanner();
                        JSFun("auditMode", AuditMode ? 1 : 0);
                        break;
                    // Per AdSlotsTest this empties the dialog, small and interstitial slots and
                    // hides the plain banner and the backdrop, but leaves the big banner.
                    case 41:
                        sdk.HideAllAds();
                        break;
                    case 42:
                        // Each native slot raises its flag before its load; a 41 sent before the
                        // ad answers leaves the slot empty.
                        sdk.isNativeBanner = true;
                        sdk.loadBannerNavAd();
                        break;
                    case 43:
                        sdk.isNativeBanner_dialog = true;
                        sdk.loadBannerNavAdDialog();
                        break;
                    case 44:
                        sdk.isNativeBannerSmall = true;
                        sdk.loadBannerNavAdSmall();
                        break;
                    case 45:
                    case 46:
                        sdk.isNativeBig = true;
                        // Assigned on both commands, so a 45 after a 46 clears it; only 46 brings
                        // up the bottom banner after the interstitial closes.
                        sdk.showBottom = cmd == 46;
                        sdk.loadInterstitial_Nav();
                        break;
                    case 47:
                        sdk.isNaitve1280 = true;
                        sdk.loadBannerBig_Nav();
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        // Forwarded before super, because the default back handling finishes the activity.
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }
}
