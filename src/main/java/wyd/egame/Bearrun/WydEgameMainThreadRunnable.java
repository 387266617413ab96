/*
 * Starts one in-game purchase on the UI thread using the billing SDK chosen by Bearrun.m_nSmsCom.
 * It reports the outcome through JsctLinker.callback("initJsctPay", ...) as "0" for success, "-1"
 * for failure or "1" for cancel. initPayRunnable must run before each run, because run reads the
 * alias, name, activity, linker and debug flag it stores. One instance is reused, so each call
 * replaces the previous values.
 */
package wyd.egame.Bearrun;

import android.app.Activity;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

public class WydEgameMainThreadRunnable implements Runnable {

	public String m_arg;// 道具别名
	public String m_name;// 道具名字

	public Activity thisActivity;
	public JsctLinker m_pJsctLinker;
	public int m_bIsDebug;

	
	public static final int SUCCESS=0;
	public static final int FAILED=-1;
	public static final int CANCEL=1;
	
	
	public WydEgameMainThreadRunnable() {

	}

	public void initPayRunnable(String arg, String name, Activity activity,
			JsctLinker jsctLinker,  int isDebug) {
		m_arg = arg;
		m_name = name;
		thisActivity = activity;
		m_bIsDebug = isDebug;
		m_pJsctLinker = jsctLinker;
	}

	@Override
	public void run() {

			// Code 1 pays through EgamePay with the alias and name, and code 2 orders through the
			// activity's MM Purchase, leaving the result to IAPListener. Code 3 uses the Unicom
			// Utils SDK, and any other code does nothing.
			switch(((Bearrun) thisActivity).m_nSmsCom)
			{
			case 1://新的电信版本
				
				HashMap<String, String> params = new HashMap<String, String>();
		        params.put("toolsAlias", m_arg);//道具的别名
		        params.put("toolsDesc", m_name);//道具的名称
		        
		        android.util.Log.i("aaa", m_arg);
		        android.util.Log.i("aaa", m_name);
		        
		        EgamePay.pay(thisActivity, params, new EgamePayListener() {
		            @Override
		            public void paySuccess(Map<String, String> payInfo) {
		            	android.util.Log.i("aaa", "enter");
		            	// Toasts appear only when the request JSON had isDebug set to 1; the
		            	// callback is sent either way.
		            	if (m_bIsDebug == 1) {
							Toast.makeText(thisActivity, "道具购买成功。",
									Toast.LENGTH_LONG).show();
						}
						m_pJsctLinker
								.callback("initJsctPay", String.format("%d", SUCCESS));
		            }
		            
		            @Override
		            public void payFailed(Map<String, String> payInfo, int errorCode) {
		            	if (m_bIsDebug == 1) {
							Toast.makeText(thisActivity, "道具购买失败：" + errorCode,
									Toast.LENGTH_LONG).show();
						}
						m_pJsctLinker
								.callback("initJsctPay", String.format("%d", FAILED));
		            }
		            
		            @Override
		            public void payCancel(Map<String, String> payInfo) {
		            	if (m_bIsDebug == 1) {
							Toast.makeText(thisActivity, "道具购买失败",
									Toast.LENGTH_LONG).show();
						}
						m_pJsctLinker
								.callback("initJsctPay", String.format("%d", CANCEL));
		            }
		        });
				
				break;
			// The shared listener receives this linker before the order is placed, because
			// onBillingFinish reports through it.
			case 2://移动
			{
				((Bearrun) thisActivity).mListener.setLinker(m_pJsctLinker);
				((Bearrun) thisActivity).purchase.order(thisActivity, m_arg,
						((Bearrun) thisActivity).mListener);  // m_arg支付代码
			}
			break;
			case 3://新联通版本
				Utils.getInstances().pay(thisActivity, m_arg, new Utils.UnipayPayResultListener() {
					@Override
					public void PayResult(String pyCode, int resultCode, int flag, String msg) {
						android.util.Log.i("================================================================================wyd!!!!!!!!!!!!", msg);
						// resultCode values 1, 2 and 3 map to SUCCESS, FAILED and CANCEL. Any
						// other value sends no callback, so native code gets no answer.
						if (resultCode == 1) {// 返回值 1成功 2失败 3取消。
							Toast.makeText(thisActivity, "支付成功", 1000).show();
							m_pJsctLinker
									.callback("initJsctPay", String.format("%d", SUCCESS));
						} else if (resultCode == 2) {
							Toast.makeText(thisActivity, "支付失败", 1000).show();
							m_pJsctLinker
									.callback("initJsctPay", String.format("%d", FAILED));
						} else if (resultCode == 3) {
							Toast.makeText(thisActivity, "支付取消", 1000).show();
							m_pJsctLinker
									.callback("initJsctPay", String.format("%d", CANCEL));
						}
					}
				});
				break;
			}

	}
}
