// Stand-in for China Telecom's egame billing SDK: the listener that hears how a payment ended.
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {

	void paySuccess(Map<String, String> payInfo);

	void payFailed(Map<String, String> payInfo, int errorCode);

	void payCancel(Map<String, String> payInfo);
}
