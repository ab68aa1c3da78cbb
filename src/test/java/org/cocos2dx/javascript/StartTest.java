/*
 * Checks the launch: the video preload, the ad frames sharing the game view's parent, and the
 * plug-in path. The second test reaches the wrapper's private plug-in list by reflection and adds
 * a Recorder. It then drives the activity through lifecycle steps and compares the recorded order
 * with the calls AppActivity forwards.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.javascript.service.HwAdsSDK;
import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class StartTest {
    @Test
    public void launchPreloadsTheVideoAndPutsTheAdFramesOverTheGameView() throws Exception {
        AppActivity activity = Game.launch().get();

        assertTrue(Game.scripts().contains("videoload(1)"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The surface is the first child of content, so frames added later draw over it.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        SDKWrapper sdk = SDKWrapper.getInstance();
        // big_FrameLayout is in the list, so this needs the wide screen the class config sets; on
        // a narrow one it is null.
        for (View frame : Arrays.asList(sdk.adFrameLayout, sdk.bannerNavFrameLayout, sdk.bannerNavFrameLayout_dialog,
                sdk.bannerNavFrameLayoutSmall, sdk.blank_FrameLayout, sdk.in_FrameLayout, sdk.big_FrameLayout)) {
            assertSame(content, frame.getParent());
        }
    }

    @Test
    public void theProjectJsonPlugInIsCreatedInitedAndGetsTheLifecycle() throws Exception {
        ActivityController<AppActivity> controller = Game.launch();
        Field field = SDKWrapper.class.getDeclaredField("sdkClasses");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<SDKClass> plugins = (List<SDKClass>) field.get(SDKWrapper.getInstance());
        // project.json names exactly one plug-in.
        assertEquals(1, plugins.size());
        assertTrue(plugins.get(0) instanceof HwAdsSDK);
        // Nothing fills before HwAds.init: the preload filled because the plug-in inited the SDK.
        assertTrue(Game.scripts().contains("videoload(1)"));

        Recorder recorder = new Recorder();
        // Added after launch, so the recorder sees none of the launch's calls, and its list starts
        // at the first pause.
        plugins.add(recorder);
        AppActivity activity = controller.get();
        // restart also brings start before resume, as the expected list shows.
        controller.pause().stop().restart().resume().newIntent(new Intent()).saveInstanceState(new Bundle());
        // These are called straight on the activity and reach the plug-in only through
        // AppActivity's overrides.
        activity.onRestoreInstanceState(new Bundle());
        activity.onActivityResult(1, 2, null);
        activity.onConfigurationChanged(new Configuration());
        activity.onBackPressed();
        controller.pause().stop().destroy();

        assertEquals(Arrays.asList("pause", "stop", "restart", "start", "resume", "newIntent", "saveInstanceState",
                "restoreInstanceState", "activityResult 1 2", "configurationChanged", "backPressed",
                "pause", "stop", "destroy"), recorder.calls);
    }

    /**
     * Records each forwarded callback by name, adding the request and result codes for activity
     * results; init and setGLSurfaceView are not recorded, since the recorder joins after launch.
     */
    public static class Recorder extends SDKClass {
        final List<String> calls = new ArrayList<>();

        @Override public void onResume() { calls.add("resume"); }
        @Override public void onPause() { calls.add("pause"); }
        @Override public void onDestroy() { calls.add("destroy"); }
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
            calls.add("activityResult " + requestCode + " " + resultCode);
        }
        @Override public void onNewIntent(Intent intent) { calls.add("newIntent"); }
        @Override public void onRestart() { calls.add("restart"); }
        @Override public void onStop() { calls.add("stop"); }
        @Override public void onBackPressed() { calls.add("backPressed"); }
        @Override public void onConfigurationChanged(Configuration newConfig) { calls.add("configurationChanged"); }
        @Override public void onRestoreInstanceState(Bundle savedInstanceState) { calls.add("restoreInstanceState"); }
        @Override public void onSaveInstanceState(Bundle outState) { calls.add("saveInstanceState"); }
        @Override public void onStart() { calls.add("start"); }
    }
}
