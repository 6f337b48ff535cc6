/*
 * Builds a five-row menu list from the parallel texts and icons arrays, plus a footer holding two
 * tappable views for a phone call and a WeiXin screen. initComponents must run first, since it
 * inflates the footer, sets the adapter and registers both listeners. A row tap opens that row's
 * screen, except when the logged-in user is a store man and Utils.permissionForMember returns true
 * for the row's code; then a no-permission dialog shows instead. Footer taps go through onClick by
 * view id.
 */
package com.obriren.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obriren.Acts;
import com.obriren.R;
import com.obriren.Utils;
import com.obriren.adapter.HomeItemAdapter;
import com.obriren.func.BaseNavigationChildFunc;
import com.obriren.input.HomeItemBean;

import java.util.ArrayList;
import java.util.List;

public class ISHomeActivity extends BaseNavigationChildFunc implements AdapterView.OnItemClickListener, View.OnClickListener {
	private ListView listView;
	private HomeItemAdapter adapter;
	/**
	 * initDatas reads texts and icons by the same index, so both arrays must keep the same length
	 * and order; a texts array longer than icons throws ArrayIndexOutOfBoundsException.
	 */
	private String[] texts = new String[] { "会员查询", "积分查询", "促销信息", "公司政策", "产品信息"};
	private int[] icons = new int[] { R.drawable.is_vip, R.drawable.is_points_search, R.drawable.is_promotion, R.drawable.is_policy, R.drawable.is_product };
	private View llISCall;
	private View llISWeiXin;

	@Override
	public void initComponents() {
		setContentView(R.layout.pub_listview);
		listView = (ListView) findViewById(android.R.id.list);
		// The footer is added here, before setData calls setAdapter, which older Android versions
		// require for list footers.
		View footer = getLayoutInflater().inflate(R.layout.is_home_footer, null);
		llISCall = footer.findViewById(R.id.llISCall);
		llISWeiXin = footer.findViewById(R.id.llISWeiXin);
		llISCall.setOnClickListener(this);
		llISWeiXin.setOnClickListener(this);
		listView.addFooterView(footer);
		setData();
	}

	private void setData() {
		adapter = new HomeItemAdapter(mContext, initDatas());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	private List<HomeItemBean> initDatas() {
		List<HomeItemBean> data = new ArrayList<HomeItemBean>();
		for (int i = 0; i < texts.length; i++) {
			HomeItemBean hib1 = new HomeItemBean();
			hib1.text = texts[i];
			hib1.iconResID = icons[i];
			data.add(hib1);
		}
		return data;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is the row index in texts order; the footer row has position 5, which matches
		// no case, so its own click listeners handle it.
		switch (position) {
		case 0: // 会员查询
			// The dialog shows only when both tests pass; a user who is not a store man always
			// opens the screen, whatever the permission code returns.
			if (mLoginStoreMainInfo.isLoginStoreMan && Utils.permissionForMember("EA0", mLoginStoreMainInfo)) {
				showSingleMessageDialog("会员查询", "没有权限访问", false);
			} else {
				Acts.startISVipStatisticsActivity(mContext);
			}
			break;
		case 1: // 积分查询
			if (mLoginStoreMainInfo.isLoginStoreMan && Utils.permissionForMember("FA0", mLoginStoreMainInfo)) {
				showSingleMessageDialog("积分查询", "没有权限访问", false);
			} else {
				Acts.startISPointsTendencyChartActivity(mContext);
			}
			break;
		case 2: // 促销信息
			if (mLoginStoreMainInfo.isLoginStoreMan && Utils.permissionForMember("FB0", mLoginStoreMainInfo)) {
				showSingleMessageDialog("促销信息", "没有权限访问", false);
			} else {
				Acts.startISSalesPromotionActivity(mContext);
			}
			break;
		case 3: // 公司政策
			if (mLoginStoreMainInfo.isLoginStoreMan && Utils.permissionForMember("FC0", mLoginStoreMainInfo)) {
				showSingleMessageDialog("公司政策", "没有权限访问", false);
			} else {
				Acts.startISPolicyQueryActivity(mContext);
			}
			break;
		case 4: // 产品信息
			if (mLoginStoreMainInfo.isLoginStoreMan && Utils.permissionForMember("FD0", mLoginStoreMainInfo)) {
				showSingleMessageDialog("产品信息", "没有权限访问", false);
			} else {
				Acts.startISProductListActivity(mContext);
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llISCall: // 客服电话
			Acts.startCallObriRen(mContext);
			break;
		case R.id.llISWeiXin:
			Acts.startISHomeWeiXin(mContext);
		}
	}
}
