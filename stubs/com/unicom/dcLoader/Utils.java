// Stand-in for China Unicom's billing SDK: no payment is made; pay answers 2 (failed)
// unless a test sets another result (1 paid, 3 cancelled).
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {

	public interface UnipayPayResultListener {
		void PayResult(String pyCode, int resultCode, int flag, String msg);
	}

	private static final Utils m_instance = new Utils();
	private static int m_result = 2;

	public static Utils getInstances() {
		return m_instance;
	}

	public static void setResult(int result) {
		m_result = result;
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		listener.PayResult(payCode, m_result, 0, "resultCode " + m_result);
	}
}
