/*
 * Text watcher that hands subclasses the whole text as a String after each edit.
 */
package com.obriren.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 文字变化监听，只关心变化后的文字
 */
public abstract class CustomTextSwatcher implements TextWatcher {
	public abstract void onTextChanged(String value);

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Reading the text here, rather than in onTextChanged, gives the text with the edit
		// already applied.
		onTextChanged(s.toString());
	}
}
