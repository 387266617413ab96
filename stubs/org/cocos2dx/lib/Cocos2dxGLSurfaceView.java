// Stand-in for the Cocos2d-x engine's game view: no renderer, so queued events run at once as the GL thread would run them.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		setFocusableInTouchMode(true);
		requestFocus();
	}

	@Override
	public void queueEvent(Runnable runnable) {
		runnable.run();
	}
}
