/*
 * A screen holding one ListView, with the hooks ChanpinzhanshiFunc calls on it. The title comes
 * from the "catName" intent extra, and initAdapter attaches the given adapter to the list.
 * onCreate runs initData and then getInfoData after the superclass setup.
 */
package com.obriren.view;

import android.os.Bundle;
import android.widget.ListView;

import com.obriren.R;
import com.obriren.adapter.ChanpinzhanshiAdapter;
import com.obriren.func.ChanpinzhanshiFunc;

public class Chanpinzhanshi extends ChanpinzhanshiFunc {
	ListView chanpinzhanshiLV;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		getInfoData();
	}
	@Override
	public String getSecondClassTitle() {
		return getIntent().getStringExtra("catName");
	}
	@Override
	public void initComponents() {
		setContentView(R.layout.chanpinzhanshi);
		// initAdapter dereferences this field, so initComponents must run before it.
		chanpinzhanshiLV = (ListView) findViewById(R.id.chanpinzhanshiLV);
	}
	@Override
	public void initAdapter(ChanpinzhanshiAdapter adapter) {
		chanpinzhanshiLV.setAdapter(adapter);
	}
}
