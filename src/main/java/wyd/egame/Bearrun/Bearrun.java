/*
 * Hosts the Cocos2d-x game activity. It loads two native libraries, passes itself to the helper
 * and extender classes, and picks a payment path from the SIM operator. It also sets up the
 * payment objects that WydEgameMainThreadRunnable and IAPListener use later. getTeleCom stores its
 * code in m_nSmsCom, which JsctLinker and the runnable read to choose a billing SDK. Both view
 * factories pass the GL view to WydExtenderBase, and the inner view class turns the back key into
 * an exit prompt.
 */
package wyd.egame.Bearrun;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.chinaMobile.MobileAgent;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import wyd.adapter.WydExtenderBase;
import wyd.android.ui.WZNotification;
import wyd.android.utils.DeviceHelper;
import wyd.android.utils.DeviceInfo;
import wyd.android.utils.WydCommonUtil;

public class Bearrun extends Cocos2dxActivity {
	public static Activity alluserContext; // 这里将創建一個靜態的 ALLUSER 上下文用於
											// java代碼中
	public int m_nSmsCom;
	private ProgressDialog mProgressDialog;
	
	/**
	 * One runnable serves every purchase, and JsctLinker.initJsctPay refills its fields through
	 * initPayRunnable before each run. It must therefore exist before any pay request arrives.
	 */
	public WydEgameMainThreadRunnable m_pWydEgameMainThreadRunnable;

	// PAY
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	public Purchase purchase;
	public IAPListener mListener;
	
	static {
		System.loadLibrary("WydPlAdapter");
		System.loadLibrary("hellolua");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		WZNotification.setActivity(this);
		DeviceInfo.setActivity(this);
		DeviceHelper.setActivity(this);
		WydExtenderBase.setActivity(this);
		System.out.println("============");
		try {
			WydCommonUtil.init(this, this);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		m_nSmsCom=getTeleCom();
		// Cases fall through: code 1 initialises EgamePay and then also runs the code-2 setup, and
		// both end in the default block, which replaces the runnable and sets alluserContext. Code
		// 3 and any other value run only the default block, so purchase and mListener stay null.
		switch(m_nSmsCom)
		{
		case 1://新的电信版本 
		{
			EgamePay.init(this);
		}
		// fall through
		case 2://移动
		{
			m_pWydEgameMainThreadRunnable=new WydEgameMainThreadRunnable();
			IAPHandler iapHandler = new IAPHandler(this);
			mListener = new IAPListener(this, iapHandler);
			purchase = Purchase.getInstance();
			
			try{
				purchase.setAppInfo(APPID, APPKEY,1);
				}catch (Exception e) {
				e.printStackTrace();
				}
				try{
				purchase.init(this, mListener);
				}catch (Exception e) {
				e.printStackTrace();
				// If init throws, this break leaves the switch before the default block.
				// alluserContext is then never set, and the runnable made above is kept.
				break;
				}
			Log.e("debug", "6");
		}
		// fall through
		default:
		{
			m_pWydEgameMainThreadRunnable=new WydEgameMainThreadRunnable();
			alluserContext = this;
			}
			break;
		}
	}

	// to public 2d app to this root view
	public Cocos2dxGLSurfaceView onCreateGLSurfaceView() {
		Cocos2dxGLSurfaceView l_pView = new LuaGLSurfaceView(this);
		WydExtenderBase.setGLSurfaceView(l_pView);
		return l_pView;
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new LuaGLSurfaceView(this);
		// setEGLConfigChooser takes red, green, blue, alpha, depth and stencil sizes. Before
		// Gingerbread it asks for RGB565 with no alpha and an 8-bit depth buffer; otherwise it
		// asks for RGBA8888 with a 16-bit depth buffer. Both ask for 8 stencil bits.
		if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.GINGERBREAD){
			
			glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 8, 8);
			
		}else {
			
			glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 8);
		}

		WydExtenderBase.setGLSurfaceView(glSurfaceView);

		return glSurfaceView;
	}

	@Override
	protected void onResume() {
		super.onResume();
		EgameAgent.onResume(this);
		MobileAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		EgameAgent.onPause(this);
		MobileAgent.onPause(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
	}
	/**
	 * Called by IAPListener after each billing, query and unsubscribe result. It does nothing
	 * unless mProgressDialog is set and still showing.
	 */
	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()){
			mProgressDialog.dismiss();
		}
	}
	// allow back to exit game
	class LuaGLSurfaceView extends Cocos2dxGLSurfaceView {
		public LuaGLSurfaceView(Context context) {
			super(context);
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back opens a confirm dialog and consumes the key; confirming ends the whole process
			// with System.exit(0), and cancel only closes the dialog. Other keys go to the
			// Cocos2d-x view.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						getContext());
				builder.setTitle("提示");
				builder.setMessage("您确定要退出游戏吗？");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								System.exit(0);
							}

						});
				builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
				builder.show();
				return true;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		}
	}
	
	/**
	 * Maps the SIM operator string to the payment code 1, 2 or 3. No SIM, a null operator or an
	 * unlisted operator all leave the default of 1; for example, "46002" gives 2 and "46001" gives
	 * 3.
	 */
	public int getTeleCom()
	{
		int l_nSMSCom = 1;//未知运营商默认电信
		//获取一个系统自带的管理器
		TelephonyManager telephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		//运营商名称
		String l_strIMSIOperator = telephonyManager.getSimOperator();
		//sim卡状态
		int l_nSIMState = telephonyManager.getSimState();
		if (l_nSIMState == TelephonyManager.SIM_STATE_ABSENT) l_nSMSCom=1;//没有SIM卡，默认电信
		else if (l_strIMSIOperator != null) {//SIM卡存在
			if (l_strIMSIOperator.equals("46000") 
					|| l_strIMSIOperator.equals("46002") || l_strIMSIOperator.equals("46007")) {
				/* return 中国移动 */  l_nSMSCom=2;
		}
		else if (l_strIMSIOperator.equals("46001")) { 
			/* return 中国联通 */  l_nSMSCom=3;
		} 
			else if (l_strIMSIOperator.equals("46003")) { 
				/* return 中国电信 */  l_nSMSCom=1;
			} 
		}
		
	return  l_nSMSCom;
	}
}
