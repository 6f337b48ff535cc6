/*
 * Opens screens that no menu reaches: the sales scan screen, the goods request, the member login
 * and the paged member list. Each test starts a new host, logs in as store MD00001 with a dealer
 * name set, and clears any logged-in member. Assertions read the StandIn.data tables directly to
 * check what each submission changed. The message helper finds an app dialog by the start of its
 * text and dismisses it, so the next check cannot match the same dialog.
 */
package com.obriren.view;

import static com.obriren.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obriren.Host;
import com.obriren.R;
import com.obriren.TController;
import com.obriren.customui.BeautifulProgressDialog;
import com.obriren.model.UserLoginBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import standin.StandIn;

/** Screens no menu opens: sales scan, goods request, member login and the member list. */
@RunWith(RobolectricTestRunner.class)
public class HiddenScreensTest {
	private final TController tController = TController.getInstance();

	@Before
	public void start() throws Exception {
		Host.start();
		UserLoginBean user = Host.login("MD00001", "wq2015");
		user.dealer = "北京示例经销商";
		// userVipBean lives on the shared controller, so it is cleared to keep a member logged in
		// by another test from carrying over.
		tController.userVipBean = null;
	}

	/**
	 * Scans the named table and returns the first row whose field, read as a string, equals the
	 * value. If no row matches, an AssertionError carrying that value is thrown. A row that lacks
	 * the field makes get return null, which then fails on getAsString.
	 */
	private static JsonObject row(String table, String key, String value) {
		for (JsonElement e : StandIn.data.getAsJsonArray(table)) {
			if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
				return e.getAsJsonObject();
			}
		}
		throw new AssertionError(value);
	}

	/** Waits for a shown app dialog with this message; returns it. */
	private static Dialog message(String text) {
		// A one-element array lets the lambda record its match. When several showing dialogs
		// match, the last one found is kept.
		Dialog[] found = new Dialog[1];
		Host.until(() -> {
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				TextView msg = (TextView) d.findViewById(R.id.tv_msg);
				if (d.isShowing() && msg != null && msg.getText().toString().startsWith(text)) {
					found[0] = d;
				}
			}
			return found[0] != null;
		});
		// Dismissing the dialog stops it from showing, so a later call with the same text waits
		// for a new dialog.
		found[0].dismiss();
		return found[0];
	}

	/**
	 * The rows live in the first child of the view with the given id. count reports 0 when that
	 * child does not exist yet.
	 */
	private static ViewGroup rows(Activity activity, int list) {
		return (ViewGroup) ((ViewGroup) activity.findViewById(list)).getChildAt(0);
	}

	private static int count(Activity activity, int list) {
		return rows(activity, list) == null ? 0 : rows(activity, list).getChildCount();
	}

	private void scan(SMSellScanActivity sell, String code) {
		type(sell, R.id.etQRCode, code);
		sell.findViewById(R.id.btnOkay).performClick();
	}

	private SMSellScanActivity sellTo(String phone) {
		SMSellScanActivity sell = Robolectric.buildActivity(SMSellScanActivity.class).setup().get();
		type(sell, R.id.tvVipNo, phone);
		sell.findViewById(R.id.btnMemberQuery).performClick();
		// A non-empty memberId together with a score other than -1 marks the end of the member
		// lookup.
		Host.until(() -> !sell.memberId.isEmpty() && sell.score != -1);
		return sell;
	}

	@Test
	public void aSaleAddsThePointsOfItsCodes() {
		SMSellScanActivity sell = Robolectric.buildActivity(SMSellScanActivity.class).setup().get();
		// Seven digits are refused before any lookup, and the register button is still available
		// afterwards.
		type(sell, R.id.tvVipNo, "1370000");
		sell.findViewById(R.id.btnMemberQuery).performClick();
		message("请输入11位的手机号");
		sell.findViewById(R.id.btnVipRegister).performClick();
		assertEquals(VIPRegisterActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

		sell = sellTo("13700000001");
		assertEquals("张丽", ((TextView) sell.findViewById(R.id.tvVipName)).getText().toString());
		scan(sell, "");
		message("请输入二维码");
		scan(sell, "800100010001");
		message("一阶段产品不参加积分");
		// Both codes end up listed, including the stage-one code that drew the warning above.
		scan(sell, "800100010003");
		// sell is reassigned later in the test, so the lambda needs an effectively final copy.
		SMSellScanActivity screen = sell;
		Host.until(() -> count(screen, android.R.id.list) == 2);
		((EditText) rows(sell, android.R.id.list).getChildAt(0).findViewById(R.id.etVPPPrice)).setText("199.00");
		sell.findViewById(R.id.btnPEOkay).performClick();
		message("列表信息提交成功");
		// only the stage-two product's 120 points: the stage-one product earns none
		assertEquals(1320, row("members", "memberId", "VIP00001").get("points").getAsInt());
		assertEquals(8120, row("shops", "shopId", "MD00001").get("points").getAsInt());

		// A new screen rescanning a code that has already been submitted gets refused as unusable.
		sell = sellTo("13700000001");
		scan(sell, "800100010001");
		message("积分码不可用");
	}

	@Test
	public void theOtherBrandOffersTheTypeSwitchAndMixedBrandsAreRefused() {
		SMSellScanActivity sell = sellTo("13700000001");
		// The QR option switches the screen to the other code type used in this test.
		sell.findViewById(R.id.rbQRCode).performClick();
		scan(sell, "600100010003");
		SMSellScanActivity screen = sell;
		Host.until(() -> count(screen, android.R.id.list) == 1);
		// a price typed in is kept when the next code rebuilds the rows
		((EditText) rows(sell, android.R.id.list).getChildAt(0).findViewById(R.id.etVPPPrice)).setText("199.00");
		// The second code adds a row and the rows are rebuilt, yet row 0 keeps the price typed
		// before.
		scan(sell, "600200010001");
		Host.until(() -> count(screen, android.R.id.list) == 2);
		assertEquals("199.00", ((EditText) rows(sell, android.R.id.list).getChildAt(0).findViewById(R.id.etVPPPrice)).getText().toString());
		sell.findViewById(R.id.btnPEOkay).performClick();
		// The list holds codes of two different types, so the submit is refused.
		message("有不同类型产品");

		sell = sellTo("13700000001");
		sell.findViewById(R.id.rbQRCode).performClick();
		scan(sell, "600200010001");
		SMSellScanActivity single = sell;
		Host.until(() -> count(single, android.R.id.list) == 1);
		sell.findViewById(R.id.btnPEOkay).performClick();
		// A single other-type code asks for confirmation first. After the positive button is
		// pressed, the member's type becomes 20.
		Host.until(() -> Host.dialog("提示") != null && Host.dialog("提示").isShowing());
		Host.dialog("提示").findViewById(R.id.btn_positive).performClick();
		message("列表信息提交成功");
		assertEquals("20", row("members", "memberId", "VIP00001").get("memberType").getAsString());
	}

	/**
	 * LocalDate counts months from 1 but the picker counts from 0, so 5 March becomes
	 * updateDate(year, 2, 5). Draining the looper runs the date callback after the positive button
	 * is clicked.
	 */
	private static void pickDate(Activity activity, int button, LocalDate date) {
		activity.findViewById(button).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aGoodsRequestGoesToTheChosenDealer() {
		SMBuyRequestActivity request = Robolectric.buildActivity(SMBuyRequestActivity.class).setup().get();
		// Two product rows are loaded for the dealer selected when the screen opens.
		Host.until(() -> count(request, R.id.listViewProducts) == 2);
		// With no quantity typed, the commit is refused because there are no detail lines.
		request.findViewById(R.id.btnCommit).performClick();
		message("没有明细数据");
		((EditText) rows(request, R.id.listViewProducts).getChildAt(0).findViewById(R.id.shuliang)).setText("5");
		// A delivery date of yesterday is refused with a toast. Two days ahead is accepted.
		pickDate(request, R.id.btnArriveDate, LocalDate.now().minusDays(1));
		request.findViewById(R.id.btnCommit).performClick();
		Host.toast("送达日期不能小于当前日期");
		pickDate(request, R.id.btnArriveDate, LocalDate.now().plusDays(2));
		request.findViewById(R.id.btnCommit).performClick();
		message("提交成功");
		JsonObject sent = StandIn.data.getAsJsonArray("goodsRequests").get(0).getAsJsonObject();
		// The saved request names the dealer selected on the screen, and its first line carries
		// the quantity typed.
		assertEquals("D01", sent.get("aId").getAsString());
		assertEquals("5", sent.getAsJsonArray("list").get(0).getAsJsonObject().get("amount").getAsString());
	}

	@Test
	public void aDealerWithoutProductsSendsNothing() {
		JsonObject dealer = new JsonObject();
		dealer.addProperty("id", "D03");
		dealer.addProperty("name", "广州示例经销商");
		StandIn.data.getAsJsonArray("dealers").add(dealer);
		SMBuyRequestActivity request = Robolectric.buildActivity(SMBuyRequestActivity.class).setup().get();
		Host.until(() -> count(request, R.id.listViewProducts) == 2);
		((EditText) rows(request, R.id.listViewProducts).getChildAt(0).findViewById(R.id.shuliang)).setText("5");
		((Spinner) request.findViewById(R.id.spinnerUpName)).setSelection(2);
		Host.toast("列表无数据");
		assertEquals(0, count(request, R.id.listViewProducts));
		request.findViewById(R.id.btnCommit).performClick();
		Host.toast("无提交数据");
		// No goodsRequests table is created, so nothing was sent.
		assertFalse(StandIn.data.has("goodsRequests"));

		// a shop with no dealer opens the screen, with no dialog left up
		StandIn.data.add("dealers", new JsonArray());
		SMBuyRequestActivity none = Robolectric.buildActivity(SMBuyRequestActivity.class).setup().get();
		Host.until(() -> ((Spinner) none.findViewById(R.id.spinnerUpName)).getAdapter() != null);
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			assertFalse(d instanceof BeautifulProgressDialog && d.isShowing());
		}
	}

	@Test
	public void qrCodesAreScannedWithoutAMember() {
		SMSellScanActivity sell = Robolectric.buildActivity(SMSellScanActivity.class).setup().get();
		sell.findViewById(R.id.rbQRCode).performClick();
		sell.findViewById(R.id.btnScan).performClick();
		// In QR mode the scan button starts the scanner intent even though no member has been
		// looked up.
		assertEquals("com.google.zxing.client.android.SCAN", shadowOf(sell).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void aMemberLogsInAndTheMemberTabIsAskedFor() {
		// The main screen is built first so its title can be checked after the member logs in.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		VIPLoginActivity login = Robolectric.buildActivity(VIPLoginActivity.class).setup().get();
		login.findViewById(R.id.btnLogin).performClick();
		// Empty fields are refused before any request, then a wrong password and finally the right
		// one are tried.
		Host.toast("请完整登录信息");
		type(login, R.id.etUserName, "13700000001");
		type(login, R.id.etUserPwd, "000000");
		login.findViewById(R.id.btnLogin).performClick();
		Host.toast("登录失败,请重试");
		type(login, R.id.etUserPwd, "111111");
		login.findViewById(R.id.btnLogin).performClick();
		Host.toast("登录成功");
		assertEquals("VIP00001", tController.userVipBean.userId);
		assertEquals("13700000001", tController.userVipBean.loginname);
		assertEquals("会员服务", main.tvTitleMainCenter.getText().toString());
	}

	@Test
	public void theMemberListPagesToTheEnd() {
		// Eleven members are appended with ids NEW0 to NEW10 and points from 0 to 100 in steps of
		// 10. The last mobile number is 13600000000 followed by 10.
		for (int i = 0; i < 11; i++) {
			JsonObject member = new JsonObject();
			member.addProperty("memberId", "NEW" + i);
			member.addProperty("memberNick", "会员" + i);
			member.addProperty("mobile", "1360000000" + i);
			member.addProperty("points", 10 * i);
			StandIn.data.getAsJsonArray("members").add(member);
		}
		VIPSActivity members = Robolectric.buildActivity(VIPSActivity.class).setup().get();
		ListView list = (ListView) members.findViewById(R.id.huiyuanziliaoList);
		members.findViewById(R.id.btnQuery).performClick();
		// The first page gives a count of 11: ten rows and one footer.
		Host.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 11); // ten rows and the footer
		assertEquals("13700000001", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tel)).getText().toString());
		// The list is laid out tall enough that the idle scroll event below finds rows to check.
		list.measure(0, 0);
		list.layout(0, 0, 1000, 5000);
		AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// Loading continues until the count is 13 and the footer is removed, which shows that the
		// last page arrived and paging stopped.
		Host.until(() -> list.getAdapter().getCount() == 13 && list.getFooterViewsCount() == 0);

		// A name that matches no member ends with a no-data toast.
		type(members, R.id.nameET, "没有这个人");
		members.findViewById(R.id.btnQuery).performClick();
		Host.toast("无返回数据");
	}
}
