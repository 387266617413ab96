// Stand-in for China Telecom's egame billing SDK: no payment is made; pay answers failed
// unless a test sets another answer (0 paid, 1 cancelled).
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {

	public static final int PAY_FAILED = -1;

	private static int m_answer = PAY_FAILED;

	public static void setAnswer(int answer) {
		m_answer = answer;
	}

	public static void init(Activity activity) {
		// no payment server to reach
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		if (m_answer == 0) {
			listener.paySuccess(params);
		} else if (m_answer == 1) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, PAY_FAILED);
		}
	}
}
