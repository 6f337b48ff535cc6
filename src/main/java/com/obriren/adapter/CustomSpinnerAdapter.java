/*
 * Spinner adapter for a string array that uses the platform's stock one-line item layout and its
 * stock dropdown-row layout.
 */
package com.obriren.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * 下拉框适配器，显示字符串数组
 */
public class CustomSpinnerAdapter extends ArrayAdapter<String> {

	public CustomSpinnerAdapter(Context context, String[] items) {
		super(context, android.R.layout.simple_spinner_item, items);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
}
