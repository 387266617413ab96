/*
 * Declares the string-argument operations that JsctLinker provides on top of WydExtenderBase. The
 * constructor passes its native pointer straight to the superclass.
 */
package wyd.egame.Bearrun;

import wyd.adapter.WydExtenderBase;

public abstract class WydExtenderSP extends WydExtenderBase {
	
	public WydExtenderSP(long ptr) {
		super(ptr);
	}
	public abstract void isNetworkConnected(String string);
	public abstract void CallPhone(String string);
	public abstract void initJsctPay(String string);
	public abstract void MoreGame(String string);
	public abstract void CopyText(String string);
	public abstract void changeToMediaPlayer(String param);
	
}
