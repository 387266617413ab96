/*
 * Stores the context and activity from init in static fields, replacing any earlier pair. init
 * declares InterruptedException, so callers must catch it or pass it on.
 */
package wyd.android.utils;

import android.app.Activity;
import android.content.Context;

public class WydCommonUtil {

	private static Context m_context;
	private static Activity m_activity;

	public static void init(Context context, Activity activity) throws InterruptedException {
		m_context = context;
		m_activity = activity;
	}
}
