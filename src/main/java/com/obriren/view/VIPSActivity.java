/*
 * Searches member records by name and phone and shows them in a list whose footer stays until
 * removeFootView is called. Pressing query captures both fields, calls newCheck, and fetches;
 * scrolling to the bottom repeats the fetch with the same captured values.
 */
package com.obriren.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.obriren.R;
import com.obriren.adapter.HuiyuanziliaoAdapter;
import com.obriren.func.HuiyuanziliaoFunc;
import com.obriren.util.CustomOnScrollListener;

/**
 * 会员信息查询
 * 
 */
public class VIPSActivity extends HuiyuanziliaoFunc {

	
	ListView huiyuanziliaoList;
	Button chaxun;// 查询按钮
	EditText nameET;// 姓名输入框
	EditText telET;// 手机号输入框
	View footView;// 列表的脚View.
	/**
	 * name and tel are set only by the query button, so onBottom reuses the last submitted search
	 * even if the fields were edited since, and passes null before the first query.
	 */
	String name;// 获取姓名.
	String tel;// 获取手机号.

	@Override
	public String getSecondClassTitle() {
		return "会员资料";
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.huiyuanziliao);
		huiyuanziliaoList = (ListView) findViewById(R.id.huiyuanziliaoList);
		footView = inflater.inflate(R.layout.footview, null);
		huiyuanziliaoList.addFooterView(footView);
		huiyuanziliaoList.setOnScrollListener(new CustomOnScrollListener() {
			public void onBottom() {
				getHuiyuanziliao(name, tel);
			};
		});
		nameET = (EditText) findViewById(R.id.nameET);
		telET = (EditText) findViewById(R.id.telET);
		chaxun = (Button) findViewById(R.id.btnQuery);
		chaxun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				name = nameET.getText().toString();
				tel = telET.getText().toString();
				newCheck();
				getHuiyuanziliao(name, tel);
			}
		});
	}

	@Override
	public void initAdapter(HuiyuanziliaoAdapter adapter) {
		huiyuanziliaoList.setAdapter(adapter);
	}

	@Override
	public void removeFootView() {
		huiyuanziliaoList.removeFooterView(footView);
	}

}
