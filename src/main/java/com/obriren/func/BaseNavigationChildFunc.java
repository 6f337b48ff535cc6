/*
 * Base for child screens whose onKeyDown returns false for every key without calling the
 * Activity's own handling.
 */
package com.obriren.func;

import android.view.KeyEvent;

public abstract class BaseNavigationChildFunc extends BaseFunc {
	
	/**
	 * 拦截按钮，用子Activity处理自己的按钮 如果子Activity不处理自己的按钮，或者处理完后需要返回false
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;

	}
}
