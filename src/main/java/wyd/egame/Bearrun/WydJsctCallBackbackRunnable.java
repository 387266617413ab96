package wyd.egame.Bearrun;

public abstract class WydJsctCallBackbackRunnable implements Runnable {

	protected String m_methodName;
	protected String m_string;

	public WydJsctCallBackbackRunnable(String methodName, String string) {
		m_methodName = methodName;
		m_string = string;
	}
}
