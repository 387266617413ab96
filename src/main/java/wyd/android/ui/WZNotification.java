/*
 * Keeps the activity given to setActivity in a static field; each call replaces the last.
 */
package wyd.android.ui;

import android.app.Activity;

public class WZNotification {

	private static Activity m_activity;

	public static void setActivity(Activity activity) {
		m_activity = activity;
	}
}
