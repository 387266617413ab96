/*
 * Bridges native game code and the Android side. Each public method takes a string argument and
 * answers, where it answers at all, through callback, which hands the result to the GL thread. A
 * pay request parses its JSON, loads the activity's shared WydEgameMainThreadRunnable and runs it
 * on the main thread. The chosen billing SDK later calls callback with "0", "-1" or "1".
 */
package wyd.egame.Bearrun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import wyd.adapter.WydExtenderBase;

public class JsctLinker extends WydExtenderSP {

	protected Activity thisActivity;
	public final static String TAG="WydJsctPay";

	public static final int SUCCESS=0;
	public static final int FAILED=-1;
	public static final int CANCEL=1;
	
	protected String m_itemName;//道具名字
	protected String m_AccNumber;
	protected int m_bIsDebug;
	protected boolean m_bIsFailed = false;
	public final static String egameAppPackageName = "com.egame";
	
	
	public JsctLinker(long ptr) {
		super(ptr);
		// The activity comes from WydExtenderBase, so Bearrun.onCreate must have called
		// setActivity first, and the later casts to Bearrun rely on it.
		thisActivity = WydExtenderBase.getActivity();
		m_AccNumber = null;
	}

	@Override
	public String getVersion() {
		// 打包的用户定制的 适配器 dll（so） 的版本
		// 这个值由策划指定
		return "1.0.0";
	}

	/**
	 * The runnable given to runOnGLThread logs the string and passes m_cppObjectAddr, the method
	 * name and the string to callbackByMethodName.
	 */
	public void callback(final String methodName, final String string) {
		runOnGLThread(new WydJsctCallbackRunnable(methodName, string) {

			public void run() {
				Log.i(TAG, m_string);
				callbackByMethodName(m_cppObjectAddr, m_methodName, m_string);
			}
		});
	}

	public void changeToMediaPlayer(String param) {

	}

	@Override
	public void initJsctPay(String string) {
		 Log.i("MM","enterCallBack");
	        try {
	            // Expects an object such as {"AccNumber":"A1","isDebug":1,"AccName":"Coins"}.
	            // AccNumber becomes the item alias or pay code, and AccName becomes the item name.
	            Object json = new JSONTokener(string).nextValue();
	            m_AccNumber=((JSONObject) json).getString("AccNumber");
	            System.out.printf("AccNumber=%s", m_AccNumber);
	            m_bIsDebug = ((JSONObject) json).getInt("isDebug");
	            
	          m_itemName=((JSONObject) json).getString("AccName");
	            
	        } catch (JSONException e) {
	            // A parse error only sets m_bIsFailed, and the payment still starts. It uses
	            // whatever fields were read before the error, or values left from an earlier call.
	            e.printStackTrace();
	            m_bIsFailed = true;
	        }
	      ((Bearrun)
	    		  thisActivity).m_pWydEgameMainThreadRunnable.initPayRunnable(m_AccNumber,m_itemName, thisActivity, this, m_bIsDebug);
		  runOnMainThread(((Bearrun)
	    		  thisActivity).m_pWydEgameMainThreadRunnable);		
	}

	@Override
	public void isNetworkConnected(String string) {
		if(thisActivity != null)
		{
			ConnectivityManager cm = (ConnectivityManager)(thisActivity.getSystemService(Context.CONNECTIVITY_SERVICE));
			NetworkInfo info = cm.getActiveNetworkInfo();
	        // With a usable network the answer is the SIM serial, or "" when none is read; without
	        // one it is "-1". When thisActivity is null, no answer is sent at all.
	        if(info!=null && info.isAvailable())
	        {
	        	TelephonyManager telephonyManager = (TelephonyManager)(thisActivity.getSystemService(Context.TELEPHONY_SERVICE));
	        	String simSerialNumber = telephonyManager.getSimSerialNumber();
	        	if (simSerialNumber == null) simSerialNumber = "";//没有SIM卡
	        	Log.i("ABC", simSerialNumber);
	        	callback("isNetworkConnected", simSerialNumber);
	        }
	        else
	        {
	        	callback("isNetworkConnected", String.format("%d",FAILED));
	        }
		}
	}

	@Override
	public void MoreGame(String string) {
		try{
	        PackageManager egamePackageManager = thisActivity.getPackageManager();
	        // getLaunchIntentForPackage returns null when the package is not installed.
	        // startActivity then throws, and the catch opens a fixed web address instead.
	        Intent intent = egamePackageManager.getLaunchIntentForPackage(egameAppPackageName);
	        thisActivity.startActivity(intent);
	            
	        }catch(Exception e){
	            Intent intent=new Intent(Intent.ACTION_VIEW);
	            intent.setData(Uri.parse("http://play.cn/"));
	            thisActivity.startActivity(intent);
	        }
	}

	@Override
	public void CallPhone(String string) {
	}

	@Override
	public void CopyText(String string) {
		
	}
	public void getSimCom(String string)
	{
		// Sends the operator code chosen in Bearrun.onCreate as a decimal string, for example "2".
		callback("getSimCom", String.format("%d",((Bearrun) thisActivity).m_nSmsCom));
	}
}
