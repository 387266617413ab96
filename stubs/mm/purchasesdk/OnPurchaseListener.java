// Stand-in for China Mobile's MM billing SDK: the listener that hears the SDK's answers.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {

	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onBillingFinish(int code, HashMap arg1);

	void onInitFinish(int code);

	void onQueryFinish(int code, HashMap hashMap);

	void onUnsubscribeFinish(int code);
}
