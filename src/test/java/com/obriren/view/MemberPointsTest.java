/*
 * Tests the member-service screens with member VIP00001 chosen: adding points by code or by scan,
 * the monthly cap, goods and product exchanges, and the points history. Every test logs in and
 * then sets TController.userVipBean directly, so the screens act for that member without going
 * through a search. Results are checked by reading the member's points straight from StandIn.data,
 * so a successful change shows as a new balance. The balances below all start from 1200: +100
 * gives 1300, +50 gives 1250, −200 gives 1000 and −500 gives 700.
 */
package com.obriren.view;

import static com.obriren.Host.notice;
import static com.obriren.Host.text;
import static com.obriren.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obriren.Host;
import com.obriren.R;
import com.obriren.TController;
import com.obriren.model.UserVipBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import standin.StandIn;

/** The 会员服务 tab with a member chosen: points, exchanges and the points history. */
@RunWith(RobolectricTestRunner.class)
public class MemberPointsTest {
	private final TController tController = TController.getInstance();

	@Before
	public void start() throws Exception {
		Host.start();
		Host.login("MD00001", "wq2015");
		choose("VIP00001", "13700000001");
	}

	/**
	 * Replaces the singleton's chosen member with a new bean, so no fields from another member
	 * carry over.
	 */
	private void choose(String id, String mobile) {
		tController.userVipBean = new UserVipBean();
		tController.userVipBean.userId = id;
		tController.userVipBean.mobile = mobile;
		tController.userVipBean.loginname = "";
	}

	/**
	 * Linear scan of the members array by id. An unknown id throws an AssertionError, so a wrong
	 * id fails the test instead of returning 0.
	 */
	private static int points(String memberId) {
		for (com.google.gson.JsonElement e : StandIn.data.getAsJsonArray("members")) {
			JsonObject m = e.getAsJsonObject();
			if (m.get("memberId").getAsString().equals(memberId)) {
				return m.get("points").getAsInt();
			}
		}
		throw new AssertionError(memberId);
	}

	private static void enter(Activity activity, String code) {
		type(activity, R.id.etQRCode, code);
		activity.findViewById(R.id.btnOkay).performClick();
	}

	/**
	 * score starts at -1 and changes once the member's data has loaded. Waiting for that change
	 * keeps tests from entering codes too early.
	 */
	private VIPPointsActivity pointsScreen() {
		VIPPointsActivity screen = Robolectric.buildActivity(VIPPointsActivity.class).setup().get();
		Host.until(() -> screen.score != -1);
		return screen;
	}

	@Test
	public void aPointsCodeAddsItsPointsOnce() {
		VIPPointsActivity screen = pointsScreen();
		assertEquals("张丽", text(screen, R.id.tvVipName));
		enter(screen, "");
		Host.toast("请输入二维码");
		// This code exists but is not usable, so the points are left unchanged.
		enter(screen, "800100010002");
		Host.toast("积分码不可用");
		enter(screen, "800100010001");
		Host.until(() -> "味全金装1段奶粉".equals(text(screen, R.id.tvProductName)));
		screen.findViewById(R.id.btnCommit).performClick();
		Host.until(() -> points("VIP00001") == 1300);
		// Entering a code again after it was committed is refused, so its points are added only
		// once.
		enter(screen, "800100010001");
		Host.toast("积分码不可用");
		enter(screen, "800100010004");
		Host.until(() -> "味全金装2段奶粉".equals(text(screen, R.id.tvProductName)));
	}

	@Test
	public void theScannerHandsBackAQrCode() {
		VIPPointsActivity screen = pointsScreen();
		screen.findViewById(R.id.rbQRCode).performClick();
		screen.findViewById(R.id.btnScan).performClick();
		Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
		// The scan button starts the ZXing SCAN action for a result. The URL handed back ends in a
		// code that resolves to the product shown.
		assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
		shadowOf(screen).receiveResult(scan, Activity.RESULT_OK,
				new Intent().putExtra("SCAN_RESULT", "http://qr.example/c/600100010003"));
		Host.until(() -> "味全金装2段奶粉".equals(text(screen, R.id.tvProductName)));
	}

	@Test
	public void aCodeOfTheOtherBrandOffersTheTypeSwitch() {
		VIPPointsActivity screen = pointsScreen();
		enter(screen, "800200010001");
		Host.until(() -> "和光堂米粉".equals(text(screen, R.id.tvProductName)));
		screen.findViewById(R.id.btnCommit).performClick();
		// A code of the other brand asks to switch the member's type. Confirming it switches the
		// type and adds the 50 points.
		assertTrue(notice().contains("是否转换为和光堂会员"));
		Host.dialog("提示").findViewById(R.id.btn_positive).performClick();
		Host.toast("会员类型转换成功!");
		Host.until(() -> points("VIP00001") == 1250);
	}

	@Test
	public void overTheMonthlyCapBlocksInput() {
		JsonObject gained = new JsonObject();
		gained.addProperty("memberId", "VIP00001");
		gained.addProperty("type", 10);
		gained.addProperty("date", LocalDate.now().toString());
		// A gain of 6100 today is more than the 6000 monthly cap, so the screen warns on load and
		// disables code entry.
		gained.addProperty("score", "6100");
		StandIn.data.getAsJsonArray("memberHistory").add(gained);
		VIPPointsActivity screen = pointsScreen();
		Host.toast("您的积分已超过积分上限6000分 !");
		assertFalse(screen.findViewById(R.id.etQRCode).isEnabled());
	}

	@Test
	public void theExchangeScreenShowsPointsAndCatalogue() {
		VIPPointsExchangeActivity screen = Robolectric.buildActivity(VIPPointsExchangeActivity.class).setup().get();
		// The adapter appears before the images. Waiting until the second item's bm is set means
		// both items are fully loaded before the assertions run.
		Host.until(() -> screen.adapter != null && screen.adapter.data.get(1).bm != null);
		assertEquals("1200", text(screen, R.id.tvAvailablePoints));
		assertEquals("300", text(screen, R.id.tvInvalidationPoints));
		assertEquals("0", text(screen, R.id.tvSumPoints));
		assertEquals(2, screen.adapter.getCount());
		assertEquals("婴儿推车", screen.adapter.data.get(0).name);
		assertNotNull(screen.adapter.data.get(0).bm);
	}

	/**
	 * Fills and submits the 它品兑换 dialog. The spinner's position 0 selects no goods.
	 */
	private void exchangeOther(VIPPointsExchangeActivity screen, int category, String amount, String password) {
		screen.findViewById(R.id.btnOtherExchange).performClick();
		Dialog dialog = Host.dialog("它品兑换");
		Spinner type = (Spinner) dialog.findViewById(R.id.spinnerOtherType);
		type.setSelection(category);
		Host.until(() -> true);
		((EditText) dialog.findViewById(R.id.etMoney)).setText(amount);
		((EditText) dialog.findViewById(R.id.etExchangePassword)).setText(password);
		dialog.findViewById(R.id.btn_positive).performClick();
	}

	@Test
	public void otherGoodsCostTheirPoints() {
		VIPPointsExchangeActivity screen = Robolectric.buildActivity(VIPPointsExchangeActivity.class).setup().get();
		Host.until(() -> screen.adapter != null);
		exchangeOther(screen, 0, "20", "111111");
		Host.toast("请选择兑换商品！");
		// 12.5 is refused as an amount. The checks after it reach the password and the available
		// points: 999 costs more than the member has.
		exchangeOther(screen, 1, "12.5", "111111");
		Host.toast("请输入正确的金额");
		exchangeOther(screen, 1, "20", "000000");
		assertEquals("会员密码有误", notice());
		Host.dialog("提示").dismiss();
		exchangeOther(screen, 1, "999", "111111");
		assertEquals("可用积分不够", notice());
		Host.dialog("提示").dismiss();
		exchangeOther(screen, 1, "20", "111111");
		assertEquals("兑换成功", notice());
		// An amount of 20 costs 200 points here: 1200 − 200 = 1000.
		assertEquals(1000, points("VIP00001"));
	}

	@Test
	public void scannedProductsAreExchangedForTheirTotal() {
		VIPPointsProductExchangeActivity screen = Robolectric.buildActivity(VIPPointsProductExchangeActivity.class).setup().get();
		enter(screen, "800100010001");
		// The first product needs 500 points and the second 600, so two products need 1100 in
		// total.
		Host.until(() -> "1件商品,总计需500个积分".equals(text(screen, R.id.tvSumInfor)));
		enter(screen, "800100010003");
		Host.until(() -> "2件商品,总计需1100个积分".equals(text(screen, R.id.tvSumInfor)));
		// The product rows sit inside the list view's first child. Row 1 is the second scanned
		// product.
		ViewGroup rows = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.listViewProducts)).getChildAt(0);
		rows.getChildAt(1).findViewById(R.id.btnVPPDelete).performClick();
		Host.dialog("提示").findViewById(R.id.btn_positive).performClick();
		assertEquals("1件商品,总计需500个积分", text(screen, R.id.tvSumInfor));

		// a wrong password is asked for again
		screen.findViewById(R.id.btnPEOkay).performClick();
		Dialog wrong = Host.dialog("产品兑换");
		((EditText) wrong.findViewById(R.id.etExchangePassword)).setText("000000");
		wrong.findViewById(R.id.btn_positive).performClick();
		assertEquals("会员密码有误", notice());
		Host.dialog("提示").dismiss();
		// After a wrong password, pressing OK again opens a new password dialog rather than
		// reusing the dismissed one.
		screen.findViewById(R.id.btnPEOkay).performClick();
		Dialog password = Host.dialog("产品兑换");
		assertTrue(password != wrong && password.isShowing());
		((EditText) password.findViewById(R.id.etExchangePassword)).setText("111111");
		password.findViewById(R.id.btn_positive).performClick();
		assertEquals("兑换成功", notice());
		// Only the 500-point product remains after the delete, so 1200 − 500 = 700.
		assertEquals(700, points("VIP00001"));

		screen.findViewById(R.id.btnPECancle).performClick();
		assertEquals("0件商品,总计需0个积分", text(screen, R.id.tvSumInfor));
	}

	@Test
	public void theHistoryListsWhatHappened() {
		VIPPointsActivity add = pointsScreen();
		enter(add, "800100010001");
		Host.until(() -> "味全金装1段奶粉".equals(text(add, R.id.tvProductName)));
		add.findViewById(R.id.btnCommit).performClick();
		Host.until(() -> points("VIP00001") == 1300);

		VIPPointsHistoryActivity history = Robolectric.buildActivity(VIPPointsHistoryActivity.class).setup().get();
		ListView list = (ListView) history.findViewById(android.R.id.list);
		// Filter 1 shows the points gained. After the single 100-point commit above, that filter
		// lists exactly one row.
		pick(history, 1);
		Host.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		assertEquals("积分获取明细", history.tvTitleSecondCenter.getText().toString());
		TextView score = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tvScore);
		assertEquals("100", score.getText().toString());
		pick(history, 2);
		Host.toast("暂无记录！");
	}

	/**
	 * Clicking the title opens a popup whose content view is the filter list. The filter is chosen
	 * by item position, with a null view.
	 */
	private static void pick(VIPPointsHistoryActivity history, int filter) {
		history.tvTitleSecondCenter.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView filters = (ListView) popup.getContentView();
		filters.performItemClick(null, filter, filter);
	}
}
