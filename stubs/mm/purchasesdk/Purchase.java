// Stand-in for China Mobile's MM billing SDK: init succeeds, no order is paid; order answers
// UNPAID unless a test sets another billing code.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {

	public static final int INIT_OK = 100;
	public static final int UNPAID = 401;

	private static final Purchase m_instance = new Purchase();
	private static int m_billingCode = UNPAID;

	public static Purchase getInstance() {
		return m_instance;
	}

	public static void setBillingCode(int code) {
		m_billingCode = code;
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case UNPAID:
			return "未付费";
		default:
			return "状态码 " + code;
		}
	}

	public void setAppInfo(String appId, String appKey, int mode) {
		// no billing server to identify the app to
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("Paycode", paycode);
		listener.onBillingFinish(m_billingCode, info);
	}
}
