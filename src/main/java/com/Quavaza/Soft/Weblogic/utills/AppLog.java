/*
 * Wraps android.util.Log: info messages gated by isDebug, and exception messages with stack
 * traces.
 */
package com.Quavaza.Soft.Weblogic.utills;

import android.util.Log;

public class AppLog {
	public static final boolean isDebug = true;
	public static final void Log(String Tag, String msg) {
		if (isDebug) {
			// Prefixing "" turns a null msg into "null".
			Log.i(Tag, "" + msg);
		}

	}

	public static final void handleException(String tag, Exception ex) {
		if (ex != null) {
			Log.d(tag, "" + ex.getMessage());
			ex.printStackTrace();
		}
	}
}
