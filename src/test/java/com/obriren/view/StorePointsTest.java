/*
 * Exercises the store points screens against the shops, history, records and SMS data in
 * StandIn.data, logged in as MD00001 with 8000 usable points. Tests act through list rows, grid
 * tiles and dialogs, then check both the screen text and the JSON the requests changed, such as a
 * shop's points after redeeming or a stored SMS request. Dialog and toast results are read through
 * Host helpers, and the main looper is idled where a delayed update or a picked date must settle
 * first.
 */
package com.obriren.view;

import static com.obriren.Host.notice;
import static com.obriren.Host.row;
import static com.obriren.Host.text;
import static com.obriren.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obriren.Host;
import com.obriren.R;
import com.obriren.TController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.StandIn;

/** The 门店管理 tab: store points, redeeming, exchange records, ranking, SMS and the route query. */
@RunWith(RobolectricTestRunner.class)
public class StorePointsTest {
	private final TController tController = TController.getInstance();

	@Before
	public void start() throws Exception {
		Host.start();
		login("MD00001", "wq2015");
	}

	/**
	 * Kept separate so a test can switch shops partway, as the records test does for MD00002.
	 */
	private void login(String shopId, String password) {
		Host.login(shopId, password);
	}

	/**
	 * Reads a shop's points straight from the shops array; an unknown id fails the test with that
	 * id as message rather than returning a default.
	 */
	private static int shopPoints(String shopId) {
		for (JsonElement e : StandIn.data.getAsJsonArray("shops")) {
			if (e.getAsJsonObject().get("shopId").getAsString().equals(shopId)) {
				return e.getAsJsonObject().get("points").getAsInt();
			}
		}
		throw new AssertionError(shopId);
	}

	@Test
	public void theStoreHistoryListsItsRows() {
		SMPointsHistoryActivity history = Robolectric.buildActivity(SMPointsHistoryActivity.class).setup().get();
		ListView list = (ListView) history.findViewById(android.R.id.list);
		Host.until(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("+100", text(row(list, 0), R.id.point));
		assertEquals("味全金装1段奶粉", text(row(list, 0), R.id.tvVPPProductName));
	}

	/**
	 * Clicks a control inside a row, not the row itself; the cart's plus and minus buttons live
	 * there.
	 */
	private static void tap(ListView list, int position, int id) {
		row(list, position).findViewById(id).performClick();
	}

	@Test
	public void theCartCountsAndRedeems() {
		SMShoppingCartActivity cart = Robolectric.buildActivity(SMShoppingCartActivity.class).setup().get();
		ListView list = (ListView) cart.findViewById(R.id.product_list);
		Host.until(() -> list.getAdapter().getCount() == 2);
		assertEquals("奶瓶套装", text(row(list, 1), R.id.name));
		// Row 1 costs 800 points: two taps show 1600 once a second of looper time has passed, and
		// the badge counts 2 items.
		tap(list, 1, R.id.ivAdd);
		tap(list, 1, R.id.ivAdd);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("所需积分: 1600", text(cart, R.id.tvNeedPoints));
		// The badge is found as the second child of the cart image's parent.
		TextView badge = (TextView) ((ViewGroup) cart.findViewById(R.id.shopping_img_cart).getParent()).getChildAt(1);
		assertEquals("2", badge.getText().toString());
		assertEquals(View.VISIBLE, badge.getVisibility());
		// One minus brings the quantity to 1 and the total to 800; redeeming then takes 8000 - 800
		// = 7200 from the shop.
		tap(list, 1, R.id.ivSub);
		assertEquals("所需积分: 800", text(cart, R.id.tvNeedPoints));
		assertEquals("1", text(row(list, 1), R.id.tvNumber));
		assertEquals("1", badge.getText().toString());
		cart.findViewById(R.id.tvExchange).performClick();
		assertEquals("兑换成功", notice());
		assertEquals(7200, shopPoints("MD00001"));
		// the cart is empty afterwards: exchanging again redeems nothing twice
		Host.dialog("提示").dismiss();
		// The result dialog is dismissed just before this, so the notice read next comes from this
		// second exchange.
		cart.findViewById(R.id.tvExchange).performClick();
		assertEquals("没有明细数据", notice());
		assertEquals(7200, shopPoints("MD00001"));

		// the screen's pictures come through one queue
		long before = Host.networkThreads();
		// The thread count was taken just before this screen starts, so only its own threads are
		// measured.
		SMShoppingCartActivity other = Robolectric.buildActivity(SMShoppingCartActivity.class).setup().get();
		Host.until(() -> ((ListView) other.findViewById(R.id.product_list)).getAdapter().getCount() == 2);
		assertTrue(Host.networkThreads() - before <= 4);
	}

	@Test
	public void theCartRefusesMoreThanTheShopHas() {
		SMShoppingCartActivity cart = Robolectric.buildActivity(SMShoppingCartActivity.class).setup().get();
		ListView list = (ListView) cart.findViewById(R.id.product_list);
		Host.until(() -> list.getAdapter().getCount() == 2);
		// Three of row 0 cost more than the 8000 points the shop has, so the exchange is refused
		// and the balance stays 8000.
		for (int i = 0; i < 3; i++) {
			tap(list, 0, R.id.ivAdd);
		}
		cart.findViewById(R.id.tvExchange).performClick();
		assertEquals("可用积分不够", notice());
		assertEquals(8000, shopPoints("MD00001"));
	}

	/**
	 * Opens the quantity dialog from grid tile 1 and confirms it with the given text.
	 */
	private static void redeem(SMPointsExchangeActivity screen, String count) {
		GridView grid = (GridView) screen.findViewById(R.id.gridView);
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		Dialog dialog = Host.dialog("积分兑换");
		((EditText) dialog.findViewById(R.id.etSMPEDCount)).setText(count);
		dialog.findViewById(R.id.btn_positive).performClick();
	}

	@Test
	public void theGridRedeemsAQuantity() {
		SMPointsQueryActivity account = Robolectric.buildActivity(SMPointsQueryActivity.class).setup().get();
		// Waits until tController.shopPoints holds 8000 before the exchange screen opens, since
		// the exchange reads and updates that field.
		Host.until(() -> tController.shopPoints == 8000);
		account.findViewById(R.id.rlPointsExchange).performClick();
		SMPointsExchangeActivity screen = Robolectric.buildActivity(SMPointsExchangeActivity.class).setup().get();
		Host.until(() -> screen.adapter != null);
		// Empty and non-numeric counts are refused first; 20 of an 800-point item is 16000, above
		// 8000; 2 costs 1600, leaving 6400 both in the data and in TController.
		redeem(screen, "");
		Host.toast("请输入兑换数量");
		redeem(screen, "两个");
		Host.toast("请输入数字");
		redeem(screen, "20");
		Host.toast("您的剩余积分不足,兑换失败");
		redeem(screen, "2");
		assertEquals("兑换成功", notice());
		assertEquals(6400, shopPoints("MD00001"));
		assertEquals(6400, tController.shopPoints);
	}

	@Test
	public void aShippedRecordCanBeReceived() {
		SMPointsExchangeQueryActivity records = Robolectric.buildActivity(SMPointsExchangeQueryActivity.class).setup().get();
		ListView list = (ListView) records.findViewById(android.R.id.list);
		Host.until(() -> list.getAdapter() != null);
		assertEquals("已发货", text(row(list, 0), R.id.status));
		// Tapping a shipped record asks for confirmation; confirming marks it received, and the
		// row's status follows once the reply arrives.
		list.performItemClick(row(list, 0), 0, 0);
		Host.dialog("提示:").findViewById(R.id.btn_positive).performClick();
		Host.toast("收货成功!");
		Host.until(() -> "已收货".equals(text(row(list, 0), R.id.status)));

		// MD00002 has no records, so its query ends in the no-data toast.
		login("MD00002", "123456");
		Robolectric.buildActivity(SMPointsExchangeQueryActivity.class).setup();
		Host.toast("无数据");
	}

	/**
	 * Sets the area, year and period spinners by position and runs the query.
	 */
	private static void rank(SMPointsOrdersActivity orders, int area, int year, int period) {
		((Spinner) orders.findViewById(R.id.spinnerAreaOrder)).setSelection(area);
		((Spinner) orders.findViewById(R.id.spinnerYear)).setSelection(year);
		((Spinner) orders.findViewById(R.id.spinnerOrder)).setSelection(period);
		orders.findViewById(R.id.btnQuery).performClick();
	}

	@Test
	public void theRankingOrdersTheRegionsShops() {
		SMPointsOrdersActivity orders = Robolectric.buildActivity(SMPointsOrdersActivity.class).setup().get();
		ListView list = (ListView) orders.findViewById(android.R.id.list);
		rank(orders, 2, 3, 5); // 华北营业部, 2015, 6月
		Host.until(() -> list.getAdapter() != null);
		// Each store name carries its rank as a prefix.
		assertEquals("1.乐宝母婴店", text(row(list, 0), R.id.storename));
		assertEquals("300", text(row(list, 0), R.id.integral));
		assertEquals("2.阳光母婴店", text(row(list, 1), R.id.storename));
		rank(orders, 5, 3, 5); // 其他
		Host.toast("无数据");
	}

	@Test
	public void anSmsRequestIsSentForReview() {
		SMSmsPlatformActivity sms = Robolectric.buildActivity(SMSmsPlatformActivity.class).setup().get();
		// Sending with no text shows a warning dialog rather than a toast.
		sms.findViewById(R.id.btnSend).performClick();
		assertEquals("短信内容不能为空！", ((TextView) Host.dialog("注意").findViewById(R.id.tv_msg)).getText().toString());
		type(sms, R.id.etContent, "本周末奶粉买二送一");
		sms.findViewById(R.id.btnSendTime).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so 2015, 0, 1 is 1 January 2015, which is in the past
		// and refused on send.
		picker.updateDate(2015, 0, 1);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		sms.findViewById(R.id.btnSend).performClick();
		Host.toast("期望发送时间不能小于当前系统时间！");

		sms.findViewById(R.id.btnSendTime).performClick();
		picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(2099, 0, 1);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The first level dialog is cancelled after checking item 0; if that check were kept, the
		// second tap on item 0 would clear it and the saved levels would not be 1,3.
		sms.findViewById(R.id.spinnerMultiVipLevelVQ).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		sms.findViewById(R.id.spinnerMultiVipLevelVQ).performClick();
		ListView levels = ShadowAlertDialog.getLatestAlertDialog().getListView();
		assertEquals(4, levels.getCount());
		levels.performItemClick(null, 0, 0);
		levels.performItemClick(null, 2, 2);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		sms.findViewById(R.id.btnSend).performClick();
		Host.toast("短信需求已发送成功，审核通过后将发送至相关会员");
		JsonObject sent = StandIn.data.getAsJsonArray("smsRequests").get(0).getAsJsonObject();
		assertEquals("1,3", sent.get("memberLevel").getAsString());
		// Positions 0 and 2 are saved as levels 1 and 3, and the date as yyyy-MM-dd.
		assertEquals("2099-01-01", sent.get("sendTime").getAsString());

		// confirming with nothing checked clears the levels
		sms.findViewById(R.id.spinnerMultiVipLevelVQ).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		sms.findViewById(R.id.btnSend).performClick();
		// The second request is awaited by the array size, because its toast would match the first
		// send's.
		Host.until(() -> StandIn.data.getAsJsonArray("smsRequests").size() == 2);
		assertEquals("0", StandIn.data.getAsJsonArray("smsRequests").get(1).getAsJsonObject().get("memberLevel").getAsString());
	}

	@Test
	public void theRouteQueryShowsTheCodesProductAndRoute() {
		SMFakeQueryActivity query = Robolectric.buildActivity(SMFakeQueryActivity.class).setup().get();
		query.findViewById(R.id.btnOkay).performClick();
		Host.toast("请输入积分码");
		// A typed code fills product code, name, batch and the route list.
		type(query, R.id.etQRCodeFakeQuery, "800100010001");
		query.findViewById(R.id.btnOkay).performClick();
		Host.until(() -> "P001".equals(text(query, R.id.tvProductCode)));
		assertEquals("味全金装1段奶粉", text(query, R.id.tvProductName));
		assertEquals("B150601", text(query, R.id.tvProductSN));
		ListView routes = (ListView) query.findViewById(android.R.id.list);
		assertEquals("北京示例经销商", text(row(routes, 0), R.id.tvFQToName));

		query.findViewById(R.id.btnScan).performClick();
		Intent scan = shadowOf(query).getNextStartedActivityForResult().intent;
		// The scan result is a URL rather than a bare code; the screen still shows the product for
		// the code at its end.
		shadowOf(query).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "http://qr.example/e/800100010003"));
		Host.until(() -> "味全金装2段奶粉".equals(text(query, R.id.tvProductName)));

		type(query, R.id.etQRCodeFakeQuery, "800200010001");
		query.findViewById(R.id.btnOkay).performClick();
		Host.until(() -> "和光堂米粉".equals(text(query, R.id.tvProductName)));
		// Route times are shown as yyyy年MM月dd日 HH:mm:ss.
		assertEquals("2015年06月18日 14:30:00", text(row(routes, 0), R.id.tvFQTime));

		type(query, R.id.etQRCodeFakeQuery, "800199999999");
		query.findViewById(R.id.btnOkay).performClick();
		// An unknown code puts the not-found text in the product code field.
		Host.until(() -> "未找到编码".equals(text(query, R.id.tvProductCode)));
	}
}
