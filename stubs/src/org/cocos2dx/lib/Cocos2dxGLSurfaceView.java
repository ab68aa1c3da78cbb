/*
 * Stand-in for the Cocos2d-x engine (its JS runtime and renderer are not rebuilt): only what the
 * game calls. The GL thread is the main looper here.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }
}
