/*
 * Stand-in for the Cocos2d-x engine (its JS runtime and renderer are not rebuilt): only what the
 * game calls. The GL thread is the main looper here.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    /**
     * Logs, under the tag evalString, the script the engine would run.
     */
    public static void evalString(String script) {
        Log.i("evalString", script);
    }
}
