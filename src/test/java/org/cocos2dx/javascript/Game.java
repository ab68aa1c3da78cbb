package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/**
 * Launches the game as Android does and runs its main looper, where the ads and the script answer.
 */
class Game {
    /**
     * Launches AppActivity with a new SDKWrapper and a clear log, and waits until the remote config
     * has answered.
     */
    static ActivityController<AppActivity> launch() throws Exception {
        ShadowLog.clear();
        Field instance = SDKWrapper.class.getDeclaredField("mInstace");
        instance.setAccessible(true);
        instance.set(null, null);
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        run(10000, "auditMode(");
        return controller;
    }

    /**
     * Runs the main looper for up to ms, or until the script has heard a call containing until.
     */
    static void run(long ms, String until) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            idle();
            if ((until != null && scripts().contains(until)) || System.currentTimeMillis() > end) return;
            Thread.sleep(20);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What reached the script since the log was last cleared, each call followed by a space.
     */
    static String scripts() {
        StringBuilder calls = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("evalString")) {
            calls.append(item.msg).append(' ');
        }
        return calls.toString();
    }
}
