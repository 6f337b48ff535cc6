/*
 * Info-level logging wrapper.
 */
package com.obriren.util;

import android.util.Log;

import com.obriren.Logger;

/**
 * 日志代理，随Logger.DEBUG_SWITCH开关
 */
public class LogProxy {
	public static void i(String tag, String msg) {
		if (Logger.DEBUG_SWITCH) {
			// String.valueOf turns a null message into the text "null".
			Log.i(tag, String.valueOf(msg));
		}
	}
}
