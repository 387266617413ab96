/*
 * Receives MM Purchase SDK results for orders placed by WydEgameMainThreadRunnable and reports
 * billing outcomes to native code through the JsctLinker given by setLinker. That linker must be
 * set before onBillingFinish runs. Init results go to IAPHandler as message 10000. Billing, query
 * and unsubscribe results are printed and close the activity's progress dialog.
 */
package wyd.egame.Bearrun;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {

public static final int SUCCESS = 0;	
public static final int FAILED = -1;	
public static final int CANCEL = 1;
	/**
	 * Holds the last billing outcome, SUCCESS or FAILED. It starts at 1, the CANCEL value, until a
	 * billing finishes.
	 */
	public  int resultLua = 1;

	private final String TAG = "IAPListener";

	private Bearrun context;
	private IAPHandler iapHandler;

	public JsctLinker m_pJsctLinker;
	public IAPListener(Context context, IAPHandler payHandler) {
		this.context = (Bearrun) context;
		this.iapHandler = payHandler;
	}
	public void  setLinker(JsctLinker pJsctLinker)
	{
		this.m_pJsctLinker=pJsctLinker;
	}	
	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + code);
	
		String result = "订购结果：订购成功！";
		Log.i("MM", "buySuc");
		// Codes 102, 104 and 1001 count as success: native code gets "0", and Paycode and TradeID
		// are added to the printed text when they are non-blank.
		if(code == 102||code == 104||code == 1001){
			Log.i("MM", "enterBuy");
			m_pJsctLinker.callback("initJsctPay", String.format("%d", SUCCESS));
			Log.i("MM", "overBuy");
			if(arg1!= null){
				String paycode = (String) arg1.get("Paycode");//获取paycode
				if(paycode != null && paycode.trim().length() != 0) {  
					result += ",Paycode:" + paycode;
				}
				String tradeid = (String) arg1.get("TradeID");//获取TradeID
				if(tradeid != null && tradeid.trim().length() != 0) {  
					result += ",tradeid:" + tradeid;
			}
			}
			resultLua = SUCCESS;
			
			
		}else {
			Log.i("MM", "failed");
			// Code 242 also sends "0" to native code, yet it still takes the failure text and sets
			// resultLua to FAILED. Every other code sends "-1".
			if(code == 242)
			 {
				m_pJsctLinker.callback("initJsctPay", String.format("%d", SUCCESS));				 
			 }			
			else
			{
				m_pJsctLinker.callback("initJsctPay", String.format("%d", FAILED));	
			}
			result = "订购结果：" + Purchase.getReason(code);
			resultLua = FAILED;
		}
		context.dismissProgressDialog();
		System.out.println(result);
	}
	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		Message initoutput= iapHandler.obtainMessage(10000);
		initoutput.obj = "初始化结果：" + Purchase.getReason(code);
		initoutput.sendToTarget();
	}
	
	@Override
	public void onQueryFinish(int code, HashMap hashMap) {
		Log.d(TAG, "license finish, status code = " + code);
		iapHandler.obtainMessage(10002);
		
		String result = "查询成功,该商品已购买";
		// Only code 101 builds the purchased text, adding LeftDay, OrderId and Paycode when they
		// are non-blank. Any other code prints the SDK's reason text instead.
		if(code != 101) {
			result = "查询结果：" + Purchase.getReason(code);
		}else{
			String leftday = (String) hashMap.get("LeftDay");
			if(leftday != null && leftday.trim().length() != 0) {
				result = "查询成功,该商品已购买,剩余时间 ： " + leftday;
			}
			String orderId = (String) hashMap.get("OrderId");
			if(orderId != null && orderId.trim().length() != 0) {
				result = result + ",OrderID ： " + orderId;
			}
			String paycode = (String) hashMap.get("Paycode");
			if(paycode != null && paycode.trim().length() != 0) { 
				result = result + ",Paycode:" + paycode;
			}
		}
		System.out.println(result);
		context.dismissProgressDialog();	
	}

	@Override
	public void onUnsubscribeFinish(int code) {
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println(result);
		context.dismissProgressDialog();	
	}
}
