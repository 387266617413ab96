/*
 * Robolectric tests that launch Bearrun the way the launcher would, after setting a simulated SIM.
 * They check the focused game view, the operator code found at launch, the billing init toast, the
 * operator mapping in getTeleCom, and the analytics logging on resume and pause. The SIM settings
 * live in the application's shared TelephonyManager shadow, so later calls to sim change what
 * running code reads.
 */
package wyd.egame.Bearrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BearrunTest {

	// the SIM that the app finds, then Bearrun started by the manifest's launcher intent
	static ActivityController<Bearrun> launch(String operator) {
		Context context = RuntimeEnvironment.getApplication();
		// The SIM is set before launch because the activity picks its operator during setup; with
		// 46000 the test expects m_nSmsCom to be 2.
		sim(operator, TelephonyManager.SIM_STATE_READY);
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails if the manifest's launcher activity is no longer Bearrun.
		assertEquals(Bearrun.class.getName(), intent.getComponent().getClassName());
		// setup() runs the activity through create, start and resume, so it is visible and resumed
		// when returned.
		return Robolectric.buildActivity(Bearrun.class, intent).setup();
	}

	static ShadowTelephonyManager sim(String operator, int state) {
		Context context = RuntimeEnvironment.getApplication();
		// Returns the shadow so callers can set more, such as the SIM serial.
		ShadowTelephonyManager telephony = shadowOf(context.getSystemService(TelephonyManager.class));
		telephony.setSimOperator(operator);
		telephony.setSimState(state);
		return telephony;
	}

	@Test
	public void launchSetsUpTheOperatorsBilling() {
		Bearrun bearrun = launch("46000").get();
		// Runs work posted to the main looper during launch before the checks, so the latest toast
		// is the init result.
		ShadowLooper.idleMainLooper();

		ViewGroup content = bearrun.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue(content.getChildAt(0).hasFocus());
		assertEquals(2, bearrun.m_nSmsCom);
		assertEquals("初始化结果：初始化成功", ShadowToast.getTextOfLatestToast());

		// Each pair is an operator code and the getTeleCom value expected for it. For example,
		// 46001 gives 3 and 31026 gives 1.
		String[][] rules = { { "46002", "2" }, { "46007", "2" }, { "46001", "3" }, { "46003", "1" },
				{ "31026", "1" } };
		for (String[] rule : rules) {
			sim(rule[0], TelephonyManager.SIM_STATE_READY);
			// getTeleCom reads the current SIM on each call, so changing it after launch changes
			// the result; rule[0] names the failing operator.
			assertEquals(rule[0], Integer.parseInt(rule[1]), bearrun.getTeleCom());
		}
		// With no SIM ready, 46000 gives 1 here, not the 2 it gives when the SIM is ready.
		sim("46000", TelephonyManager.SIM_STATE_ABSENT);
		assertEquals(1, bearrun.getTeleCom());
	}

	@Test
	public void resumeAndPauseTellTheAnalytics() {
		// Pausing after setup leaves two entries per agent tag: onResume first, then onPause.
		launch("46003").pause();
		for (String agent : new String[] { "EgameAgent", "MobileAgent" }) {
			assertEquals("onResume", ShadowLog.getLogsForTag(agent).get(0).msg);
			assertEquals("onPause", ShadowLog.getLogsForTag(agent).get(1).msg);
		}
	}
}
