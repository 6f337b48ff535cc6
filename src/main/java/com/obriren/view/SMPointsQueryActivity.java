/*
 * Shows a shop's points account screen. On creation it sends two requests through the session,
 * each carrying the logged-in shop's id and password: one for account details and point balances,
 * and one for this month's added and exchanged points. Each reply arrives in its own callback,
 * which fills the matching text views or shows a failure toast. The available balance is also
 * parsed into the shared tController.shopPoints, and onResume writes that value back to the
 * screen. Clicks on the rows, the orders label and the details button open other points screens
 * through Acts.
 */
package com.obriren.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obriren.Acts;
import com.obriren.R;
import com.obriren.callback.MendianjifenchaxunCallback;
import com.obriren.callback.QueryMonthPointCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.MendianjifenchaxunInputBean;
import com.obriren.input.QueryMonthPointRequestBean;
import com.obriren.output.MendianjifenchaxunOutputBean;
import com.obriren.output.QueryMonthPointResponseBean;

public class SMPointsQueryActivity extends BaseTitleFunc implements QueryMonthPointCallback,MendianjifenchaxunCallback, View.OnClickListener{

	@Override
	public String getSecondClassTitle() {
		return "我的账户";
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Shows the shared balance rather than the last server text, so a value changed elsewhere
		// in tController.shopPoints appears when this screen resumes; before the first reply
		// arrives it shows whatever value that field already held.
		tvUseablePoints.setText(tController.shopPoints + "");
	}
	View rlPointsExchange, rlPointsHistoryQuery, rlPointsExchangeQuery;
	TextView tvAccount, tvName, tvLevel, tvUseablePoints, tvTotalPoints, tvCurrentMonthShopAddPoints, tvCurrentShopExchangePoints, tvPointsOrders;
	@Override
	public void initComponents() {
		setContentView(R.layout.sm_points_query);
		tvAccount = (TextView)findViewById(R.id.tvAccount);
		tvName = (TextView)findViewById(R.id.tvName);
		tvLevel = (TextView)findViewById(R.id.tvLevel);
		tvUseablePoints = (TextView)findViewById(R.id.tvUseablePoints);
		tvTotalPoints = (TextView)findViewById(R.id.tvTotalPoints);
		tvCurrentMonthShopAddPoints = (TextView)findViewById(R.id.tvCurrentMonthShopAddPoints);
		tvCurrentShopExchangePoints = (TextView)findViewById(R.id.tvCurrentShopExchangePoints);
		rlPointsExchange = findViewById(R.id.rlPointsExchange);
		rlPointsHistoryQuery = findViewById(R.id.rlPointsHistoryQuery);
		// Every clickable view is routed to this activity's onClick, which tells them apart by
		// view id.
		rlPointsExchange.setOnClickListener(this);
		rlPointsHistoryQuery.setOnClickListener(this);
		rlPointsExchangeQuery = findViewById(R.id.rlPointsExchangeQuery);
		rlPointsExchangeQuery.setOnClickListener(this);
		tvPointsOrders = (TextView)findViewById(R.id.tvPointsOrders);
		tvPointsOrders.setOnClickListener(this);
		btnSearchPointExchangeDetails = (Button)findViewById(R.id.btnSearchPointExchangeDetails);
		btnSearchPointExchangeDetails.setOnClickListener(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both queries start together, and their replies may come back in either order.
		jifenchaxun();
		queryMonthPoint();
	}
	@Override
	public void onMendianjifenchaxunCallback(boolean isSuccess,
			MendianjifenchaxunOutputBean mob) {
		hideProgress(progressID);
		if (isSuccess) {
			// A success code of 0 counts as a good reply; any other code shows the same toast as a
			// failed request.
			if (mob.success == 0) {
				tvAccount.setText(mob.account);
				tvName.setText(mob.name);
				tvLevel.setText(mob.level);
				tvUseablePoints.setText(mob.available);
				tvTotalPoints.setText(mob.totalPoint);
				try {
					// If available is "120", shopPoints becomes 120. If it is "12.5" or empty, the
					// parse throws, the text view still shows the raw string, and shopPoints keeps
					// its earlier value.
					tController.shopPoints = Integer.parseInt(mob.available);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			else {
				showToast("查询失败");
			}
		}
		else{
			showToast("查询失败");
		}
		
	}
	public void jifenchaxun(){
		progressID = showProgress("正在查询积分信息,请稍候");
		MendianjifenchaxunInputBean mib = new MendianjifenchaxunInputBean();
		mib.shopId = tController.userLoginBean.shopId;
		mib.password = tController.userLoginBean.shoppwd;
		this.session.mendianjifenchaxun(mib, this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rlPointsExchange:
			Acts.startSMPointsExchangeActivity(mContext);
			break;
		case R.id.rlPointsExchangeQuery:
			Acts.startSMPointsExchangeQueryActivity(mContext);
			break;
		case R.id.rlPointsHistoryQuery:
			Acts.startSMPointsHistoryActivity(mContext);
			break;
		case R.id.tvPointsOrders:
			Acts.startSMPointsOrdersActivity(mContext);
			break;
		// This button and the exchange-query row open the same screen.
		case R.id.btnSearchPointExchangeDetails:
			Acts.startSMPointsExchangeQueryActivity(mContext);
			break;
		default:
			break;
		}
	}
	private void queryMonthPoint(){
		progressID = showProgress("正在查询积分信息,请稍候");
		QueryMonthPointRequestBean mib = new QueryMonthPointRequestBean();
		// The request bean names this field shopid, in lowercase.
		mib.shopid = tController.userLoginBean.shopId;
		mib.password = tController.userLoginBean.shoppwd;
		this.session.requestQueryMonthPoint(mib, this);
	}
	Button btnSearchPointExchangeDetails;
	@Override
	public void onQueryMonthPointResponse(boolean isSuccess,
			QueryMonthPointResponseBean responseBean) {
		hideProgress(progressID);
		if (isSuccess) {
			if (responseBean.success == 0) {
				// Only the monthly fields are filled here; the account and balance views belong to
				// the other callback.
				tvCurrentMonthShopAddPoints.setText(responseBean.addscore);
				tvCurrentShopExchangePoints.setText(responseBean.exchangescore);
			}
			else {
				showToast("查询失败");
			}
		}
		else{
			showToast("查询失败");
		}
	}
}
