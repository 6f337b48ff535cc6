/*
 * Lists the VIP member's points history between two chosen dates, filtered by a category picked
 * from a popup under the title. A query runs when the end date is picked or when a popup entry is
 * chosen, but only if both date buttons hold a picked date. The last popup choice is kept in
 * mPosition so that a later date pick reuses that filter.
 */
package com.obriren.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obriren.R;
import com.obriren.adapter.HuiyuanjifenHisAdapter;
import com.obriren.callback.VIPPointsHistoryCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.HuiyuanjifenHisInputBean;
import com.obriren.output.VIPHistoryQueryResponseBean;
import com.obriren.util.HuiyuanchaxunDatePickerHelper;

public class VIPPointsHistoryActivity extends BaseTitleFunc implements VIPPointsHistoryCallback{
	
	ListView listView;
	
	Button btnStartTime;
	Button btnEndinTime;
	
	String startTime;
	String endinTime;
	
	HuiyuanchaxunDatePickerHelper startTimeHelper;
	HuiyuanchaxunDatePickerHelper endinTimeHelper;
	
	/**
	 * Popup position of the current filter; 0, meaning all records, until the user picks another
	 * entry.
	 */
	int mPosition=0;
	
	@Override
	public String getSecondClassTitle() {
		return "会员积分明细";
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.vip_points_history);
		listView = (ListView)findViewById(android.R.id.list);
		btnStartTime = (Button)findViewById(R.id.btnStartTime);
		btnEndinTime = (Button)findViewById(R.id.btnEndinTime);
		startTimeHelper= new HuiyuanchaxunDatePickerHelper(mContext,btnStartTime);
		endinTimeHelper= new HuiyuanchaxunDatePickerHelper(mContext,btnEndinTime);
		// Only picking the end date triggers a query. Picking just the start date does nothing
		// until the end date or the filter changes.
		endinTimeHelper.setOnPickerSelectedListener(new HuiyuanchaxunDatePickerHelper.OnPickerSelectedListener() {
			@Override
			public void OnPickerSelected(String date) {
				if (isChoiceTime()) {
					gethuiyuanjifenhis(mPosition);
				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Tapping the title opens the filter popup and flips the arrow up. The arrow goes back
		// down when an entry is chosen.
		tvTitleSecondCenter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showPopupWindow(v);
						
				ivTitleSecondCenter.setBackgroundResource(R.drawable.sm_arrow_up);
			}

			
		});
		ivTitleSecondCenter.setVisibility(View.VISIBLE);

	}
	
	/**
	 * The dates are read from the button text, so they are sent in whatever format the picker
	 * helper writes there.
	 */
	public void gethuiyuanjifenhis(int position) {
		startTime = btnStartTime.getText().toString();
		endinTime = btnEndinTime.getText().toString();
		
		progressID = showProgress("正在查询积分历史,请稍候");
		HuiyuanjifenHisInputBean hhisib = new HuiyuanjifenHisInputBean();
		hhisib.shopid=tController.userLoginBean.shopId;
		hhisib.password=tController.userLoginBean.shoppwd;
		hhisib.cellphone=tController.userVipBean.mobile;
		hhisib.startdate=startTime;
		hhisib.enddate=endinTime;
		// Maps popup positions to type codes: 0 for all gives 30, 1 for earned gives 10, 2 for
		// exchanged gives 20. Any other position leaves the bean's default type.
		switch (position) {
		case 0:
			hhisib.type=30;
			break;
		case 1:
			hhisib.type=10;
			break;
		case 2:
			hhisib.type=20;
			break;
		default:
			break;
		}
		// Asks for index 1 with size 1000 in a single request.
		hhisib.index=1;
		hhisib.size=1000;
		session.getHuiyuanjifenHis(hhisib, this);		
	}

	@Override
	public void onVIPPointsHistoryCallback(boolean success,
			VIPHistoryQueryResponseBean responseBean) {
		hideProgress(progressID);
		if(success){
			HuiyuanjifenHisAdapter adapter= new HuiyuanjifenHisAdapter(mContext);
			// A null or empty result shows a toast and leaves the previous adapter, and its rows,
			// on screen.
			if(responseBean !=null&&responseBean.list.size() != 0){
				adapter.data=responseBean.list;
				initAdapter(adapter);
				adapter.notifyDataSetChanged();
			}else{
				toast("暂无记录！");
			}
			}else{
			showToast("获取产品展示列表失败");
		}
	}
	
	public void initAdapter(HuiyuanjifenHisAdapter adapter) {
		listView.setAdapter(adapter);
	}
	
	private void showPopupWindow(View view) {
		// The order of these labels must match the position switches in onItemClick and
		// gethuiyuanjifenhis.
		String[] strs = new String[]{"全部","积分获取明细","积分兑换明细"};
		ArrayAdapter<String> adapter= new ArrayAdapter<String>(this, R.layout.vip_points_popup, strs);
		ListView listview = new ListView(this);

		listview.setDivider(getResources().getDrawable(R.color.new_grey2));
		listview.setDividerHeight(1);
		listview.setBackgroundResource(R.color.White);
		listview.setAdapter(adapter);
		
		final PopupWindow popupWindow = new PopupWindow(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		// An outside-touchable, focusable popup is dismissed by a tap outside it, without choosing
		// an entry.
		popupWindow.setOutsideTouchable(true);	
		popupWindow.setFocusable(true);

		popupWindow.setContentView(listview);
		
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The choice is saved before the date check, so a later end-date pick runs the
				// query with this filter.
				mPosition=position;
				switch (position) {
				case 0:
					tvTitleSecondCenter.setText("会员积分明细");
					break;
				case 1:
					tvTitleSecondCenter.setText("积分获取明细");
					break;
				case 2:
					tvTitleSecondCenter.setText("积分兑换明细");
					break;
				default:
					break;
				}
				
				if(isChoiceTime()){
				gethuiyuanjifenhis(position);}
				ivTitleSecondCenter.setBackgroundResource(R.drawable.sm_arrow_down);
				popupWindow.dismiss();					
			}
			
		});			
		popupWindow.showAsDropDown(view);
	}
	
	private boolean isChoiceTime() {
		boolean success=true;
		// buttons still showing their "时间" placeholder mean no date was picked
		if(btnStartTime.getText().toString().contains("时间")||btnEndinTime.getText().toString().contains("时间")){
			success=false;
		}
		if(!success){
			toast("请选择时间");
		}
		return success;
	}
}
