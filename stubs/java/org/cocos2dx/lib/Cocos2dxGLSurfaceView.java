/*
 * Stand-in for the cocos2d-x engine's Java library, which is not served (nor is its native
 * engine): the game surface as a plain view that draws nothing.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    /**
     * There is no GL surface to configure.
     */
    public void setEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize,
                                    int depthSize, int stencilSize) {
    }
}
