/*
 * Base for Java extensions that native game code calls into. Each instance keeps a native object
 * address, while the activity and game view are static and shared by every subclass. setActivity
 * and setGLSurfaceView must run before runOnMainThread or runOnGLThread, or those calls throw
 * NullPointerException.
 */
package wyd.adapter;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public abstract class WydExtenderBase {

	private static Activity m_activity;
	private static Cocos2dxGLSurfaceView m_glSurfaceView;

	/**
	 * Native address that subclasses pass back as cppObjectAddr, so each answer reaches the object
	 * that created this instance.
	 */
	protected long m_cppObjectAddr;

	public WydExtenderBase(long ptr) {
		m_cppObjectAddr = ptr;
	}

	public static void setActivity(Activity activity) {
		m_activity = activity;
	}

	public static Activity getActivity() {
		return m_activity;
	}

	public static void setGLSurfaceView(Cocos2dxGLSurfaceView view) {
		m_glSurfaceView = view;
	}

	public abstract String getVersion();

	public void runOnGLThread(Runnable runnable) {
		m_glSurfaceView.queueEvent(runnable);
	}

	public void runOnMainThread(Runnable runnable) {
		m_activity.runOnUiThread(runnable);
	}

	// 由适配器 dll（so） 实现，把结果交回游戏
	protected native void callbackByMethodName(long cppObjectAddr, String methodName, String string);
}
