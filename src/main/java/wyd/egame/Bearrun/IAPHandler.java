/*
 * Main-thread handler that shows billing results sent to it as toasts.
 */
package wyd.egame.Bearrun;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler {

	private Activity m_activity;

	public IAPHandler(Activity activity) {
		// Binding to the activity's main looper makes handleMessage run on the UI thread, where a
		// Toast can be shown.
		super(activity.getMainLooper());
		m_activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only code 10000 is handled, and its obj must be a String, or the cast throws; other
		// codes are dropped.
		if (msg.what == 10000) {// 计费初始化结果
			Toast.makeText(m_activity, (String) msg.obj, Toast.LENGTH_LONG).show();
		}
	}
}
