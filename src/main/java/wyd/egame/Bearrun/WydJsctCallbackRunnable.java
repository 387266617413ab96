/*
 * Base for runnables that carry a callback's method name and string. Subclasses write run and read
 * both values through the protected fields.
 */
package wyd.egame.Bearrun;

public abstract class WydJsctCallbackRunnable implements Runnable {

	protected String m_methodName;
	protected String m_string;

	public WydJsctCallbackRunnable(String methodName, String string) {
		m_methodName = methodName;
		m_string = string;
	}
}
