/*
 * Spinner listener that reduces the platform callback to just the selected position and ignores an
 * empty selection.
 */
package com.obriren.util;

import android.view.View;
import android.widget.AdapterView;

/**
 * 下拉框选择监听，只关心选中的下标
 */
public abstract class CustomOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
	public abstract void onItemSelected(int position);

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The parent, the row view and the row id are dropped.
		onItemSelected(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
