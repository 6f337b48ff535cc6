/*
 * Titled screen that fills the layout's list view from READMEAdapter.
 */
package com.obriren.view;

import android.widget.ListView;

import com.obriren.R;
import com.obriren.adapter.READMEAdapter;
import com.obriren.func.BaseTitleFunc;

/**
 * README列表
 */
public class READMEListActivity extends BaseTitleFunc {

	@Override
	public String getSecondClassTitle() {
		return "README";
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.readme_list);
		// android.R.id.list is the platform list id, so the layout must give its ListView that id.
		ListView listView = (ListView) findViewById(android.R.id.list);
		listView.setAdapter(new READMEAdapter(mContext));
	}
}
