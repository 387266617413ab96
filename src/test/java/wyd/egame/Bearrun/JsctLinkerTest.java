/*
 * Tests JsctLinker as the native game drives it. Game records each callback as "method=answer",
 * and the billing SDK classes answer with whatever the test sets. m_nSmsCom picks the SDK: 1 for
 * egame, 2 for MM, 3 for Unicom. Those answers live in static fields, so unpaid() resets them
 * after each test; otherwise one test's answers would carry into the next.
 */
package wyd.egame.Bearrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import cn.egame.terminal.paysdk.EgamePay;

import com.unicom.dcLoader.Utils;

import java.util.ArrayList;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JsctLinkerTest {

	// the native game: it creates the linker and takes each answer in callbackByMethodName
	static class Game extends JsctLinker {
		/**
		 * Answers appear in the order the linker sends them.
		 */
		final List<String> m_answers = new ArrayList<String>();

		Game() {
			// Any address works here; callbackByMethodName checks that every answer carries the
			// same one.
			super(7);
		}

		@Override
		protected void callbackByMethodName(long cppObjectAddr, String methodName, String string) {
			assertEquals(7, cppObjectAddr);
			m_answers.add(methodName + "=" + string);
		}
	}

	/**
	 * The order JSON that buy sends, with account number 30000 and name honey.
	 */
	static final String ORDER = "{\"AccNumber\":\"30000\",\"isDebug\":1,\"AccName\":\"honey\"}";

	@After
	public void unpaid() {
		// Puts each SDK back to its failure answer: -1 for egame, UNPAID for MM and 2 for Unicom.
		EgamePay.setAnswer(EgamePay.PAY_FAILED);
		Purchase.setBillingCode(Purchase.UNPAID);
		Utils.setResult(2);
	}

	// pays with the answer that each stand-in is set to give, and returns the game's answer
	static String buy(Game game, String toast) {
		// Clearing first makes get(0) the answer to this purchase alone.
		game.m_answers.clear();
		game.initJsctPay(ORDER);
		// The toast is checked along with the answer, since both report the result.
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		return game.m_answers.get(0);
	}

	@Test
	public void buyingAnswersPaidFailedOrCancelledForEachOperator() {
		Bearrun bearrun = BearrunTest.launch("46003").get();
		Game game = new Game();
		// The operator 46003 selects egame. Its default answer, -1, comes back as -1, and the
		// toast shows that code.
		assertEquals("initJsctPay=-1", buy(game, "道具购买失败：-1"));
		// The linker logs the order's account number, then its name, under the tag aaa.
		assertEquals("30000", ShadowLog.getLogsForTag("aaa").get(0).msg);
		assertEquals("honey", ShadowLog.getLogsForTag("aaa").get(1).msg);
		EgamePay.setAnswer(0);
		assertEquals("initJsctPay=0", buy(game, "道具购买成功。"));
		EgamePay.setAnswer(1);
		// A cancel answer of 1 comes back as 1, but the toast still says the purchase failed.
		assertEquals("initJsctPay=1", buy(game, "道具购买失败"));

		// Setting m_nSmsCom directly sends the same order to the MM SDK without a new launch.
		bearrun.m_nSmsCom = 2;
		for (int code : new int[] { 102, 104, 1001, 242, Purchase.UNPAID }) {
			Purchase.setBillingCode(code);
			// Codes 102, 104, 1001 and 242 each answer 0, while UNPAID (401) answers -1; every
			// case shows the same failure toast.
			assertEquals(code == Purchase.UNPAID ? "initJsctPay=-1" : "initJsctPay=0", buy(game, "道具购买失败"));
		}

		bearrun.m_nSmsCom = 3;
		// The Unicom SDK maps its results 2, 1 and 3 to answers -1, 0 and 1, each with its own
		// toast.
		assertEquals("initJsctPay=-1", buy(game, "支付失败"));
		Utils.setResult(1);
		assertEquals("initJsctPay=0", buy(game, "支付成功"));
		Utils.setResult(3);
		assertEquals("initJsctPay=1", buy(game, "支付取消"));
	}

	@Test
	public void anOrderWithoutItemNameStillGoesOut() {
		// 46000 makes MM the billing SDK for this order.
		BearrunTest.launch("46000");
		Game game = new Game();
		Purchase.setBillingCode(102);
		// The order has no AccName and isDebug is 0.
		game.initJsctPay("{\"AccNumber\":\"30000\",\"isDebug\":0}");
		// Billing code 102 still sends answer 0, while m_bIsFailed is left true.
		assertTrue(game.m_bIsFailed);
		assertEquals("[initJsctPay=0]", game.m_answers.toString());
	}

	@Test
	public void networkCheckAnswersTheSimSerialOrFailed() {
		Bearrun bearrun = BearrunTest.launch("46000").get();
		BearrunTest.sim("46000", TelephonyManager.SIM_STATE_READY).setSimSerialNumber("8986001");
		// The permission is granted so the linker can read the SIM serial.
		shadowOf(bearrun.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
		Game game = new Game();
		// With a network and a SIM, the answer is the serial, 8986001.
		game.isNetworkConnected("");
		// on Wi-Fi with no SIM card
		BearrunTest.sim("", TelephonyManager.SIM_STATE_ABSENT).setSimSerialNumber(null);
		game.isNetworkConnected("");
		// With no active network the answer is -1, whatever the SIM holds.
		shadowOf(bearrun.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		game.isNetworkConnected("");
		assertEquals("[isNetworkConnected=8986001, isNetworkConnected=, isNetworkConnected=-1]",
				game.m_answers.toString());
	}

	@Test
	public void moreGamesOpensTheStoreAppOrItsSite() {
		Bearrun bearrun = BearrunTest.launch("46003").get();
		// No store app is installed yet, so MoreGame opens the store's site in a view intent.
		new Game().MoreGame("");
		Intent site = shadowOf(bearrun).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://play.cn/", site.getDataString());

		ComponentName store = new ComponentName(JsctLinker.egameAppPackageName, "com.egame.Main");
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(bearrun.getPackageManager()).addActivityIfNotPresent(store);
		// Registering a launcher filter for the store's main activity lets the package manager
		// find a launch intent for that package.
		shadowOf(bearrun.getPackageManager()).addIntentFilterForActivity(store, launcher);
		new Game().MoreGame("");
		// Once the store app is found, MoreGame starts its main activity instead of the site.
		assertEquals(store, shadowOf(bearrun).getNextStartedActivity().getComponent());
	}

	@Test
	public void simComAnswersTheOperatorFoundAtLaunch() {
		BearrunTest.launch("46001");
		Game game = new Game();
		// getSimCom answers the operator code found at launch: 3 for 46001.
		game.getSimCom("");
		assertEquals("[getSimCom=3]", game.m_answers.toString());
	}

	@Test
	public void backKeyAsksBeforeLeavingAndCancelGoesOn() {
		Bearrun bearrun = BearrunTest.launch("46000").get();
		ViewGroup content = bearrun.findViewById(android.R.id.content);
		// The back key goes to the game view, which holds focus after launch.
		content.getChildAt(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("提示", shadowOf(dialog).getTitle());
		assertEquals("您确定要退出游戏吗？", shadowOf(dialog).getMessage());
		assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		// Cancel must close the dialog and leave the activity running.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling runs the dismissal posted by the click before the checks.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(bearrun.isFinishing());
	}
}
