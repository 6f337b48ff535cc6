/*
 * Shows this month's new members. initComponents binds the list and counter views and then calls
 * getXinruhuiyuan from XinruhuiyuanFunc; initAdapter receives an adapter, fills the list with it
 * and shows its row count as the new-member total.
 */
package com.obriren.view;

import android.widget.ListView;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.adapter.XinruhuiyuanAdapter;
import com.obriren.func.XinruhuiyuanFunc;

public class ISNewVipsActivity extends XinruhuiyuanFunc {
	ListView xinruList;
	TextView xinzengTV;

	@Override
	public String getSecondClassTitle() {
		return "新入会员";
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.xinruhuiyuan);
		xinruList = (ListView) findViewById(R.id.xinruList);
		xinzengTV = (TextView) findViewById(R.id.xinzengTV);

		// The views must be bound before this call, because initAdapter writes to both of them.
		getXinruhuiyuan();
	}

	@Override
	public void initAdapter(XinruhuiyuanAdapter adapter) {
		xinruList.setAdapter(adapter);
		xinzengTV.setText("本月新增了" + adapter.getCount() + "个会员");
	}

}
