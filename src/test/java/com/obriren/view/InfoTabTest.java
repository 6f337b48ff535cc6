/*
 * Drives the info-query tab screens under Robolectric after Host.start and a store login, checking
 * what each screen shows against rows seeded into the StandIn.data JSON arrays. Seeding has to
 * happen before the buildActivity call whose queries read those rows. Several helpers support
 * this: gained adds a type-10 points row to memberHistory; pick sets a date through the
 * DatePickerDialog that a button opens; nextIntent pops the next activity the application started.
 * Query results arrive after the click that asks for them, so each test uses Host.until to wait
 * for a view to change before it asserts on values.
 */
package com.obriren.view;

import static com.obriren.Host.next;
import static com.obriren.Host.row;
import static com.obriren.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.obriren.Host;
import com.obriren.R;
import com.obriren.TController;
import com.obriren.Utils;
import com.obriren.customui.ChartView;
import com.obriren.func.BaseFunc;
import com.obriren.output.LoginStoreManResponseBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.StandIn;

/** The 信息查询 tab: menu, WeChat picture, member statistics and the points queries. */
@RunWith(RobolectricTestRunner.class)
public class InfoTabTest {
	private final TController tController = TController.getInstance();
	/**
	 * LocalDate.toString gives the ISO year-month-day form, which is the same date format as the
	 * seeded rows, so rows dated with it fall on the current day.
	 */
	private final String today = LocalDate.now().toString();

	@Before
	public void start() throws Exception {
		Host.start();
		Host.login("MD00001", "wq2015");
		// BaseFunc.mLoginStoreMainInfo is a static field. Assigning an empty bean here gives every
		// test the same starting value, instead of whatever an earlier test left in it.
		BaseFunc.mLoginStoreMainInfo = new LoginStoreManResponseBean();
	}

	/**
	 * Each call removes one intent from the shadow application's started-activity queue. The check
	 * must therefore come right after the click that started the activity, or it reads a stale
	 * intent.
	 */
	private static Intent nextIntent() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Appends a type-10 history row for one member. The score is stored as a string, not a number.
	 * The tests below rely on such a row to make the member count as having gained points on that
	 * date.
	 */
	private static void gained(String memberId, String date, int points) {
		JsonObject row = new JsonObject();
		row.addProperty("memberId", memberId);
		row.addProperty("type", 10);
		row.addProperty("date", date);
		row.addProperty("score", String.valueOf(points));
		StandIn.data.getAsJsonArray("memberHistory").add(row);
	}

	/**
	 * The month argument is 1-based and DatePicker.updateDate takes a 0-based month, so month 6 is
	 * passed as 5 for June. Idling the main looper after the positive button runs the posted
	 * date-set work, so the button holds the new date before the next query reads it.
	 */
	private static void pick(Activity activity, int button, int year, int month, int day) {
		activity.findViewById(button).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month - 1, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theMenuOpensItsScreens() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.mainProduct).performClick();
		ISHomeActivity home = (ISHomeActivity) main.getLocalActivityManager().getCurrentActivity();
		ListView list = (ListView) home.findViewById(android.R.id.list);
		// Empties the started-activity queue, so next() sees only the intents started by the
		// clicks below and not any queued while MainActivity and the tab came up.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		Class<?>[] screens = { ISVipStatisticsActivity.class, ISPointsTendencyChartActivity.class, ISSalesPromotionActivity.class,
				ISPolicyQueryActivity.class, ISProductListActivity.class };
		// List position i must open screens[i]. row(list, i) supplies the row view that
		// performItemClick passes to the listener.
		for (int i = 0; i < screens.length; i++) {
			list.performItemClick(row(list, i), i, i);
			assertEquals(screens[i].getName(), next());
		}
		// The call row starts an ACTION_CALL intent, not an activity of this app, so it is read
		// with nextIntent instead of next().
		home.findViewById(R.id.llISCall).performClick();
		assertEquals(Intent.ACTION_CALL, nextIntent().getAction());
		home.findViewById(R.id.llISWeiXin).performClick();
		assertEquals(ISHomeWeiXinActivity.class.getName(), next());
	}

	@Test
	public void theWeChatPictureSavesOnLongPressAndClosesOnTap() {
		ISHomeWeiXinActivity weixin = Robolectric.buildActivity(ISHomeWeiXinActivity.class).setup().get();
		View picture = weixin.findViewById(R.id.ivWeiXinPicture);
		picture.performLongClick();
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("保存成功"));
		picture.performClick();
		assertTrue(weixin.isFinishing());
	}

	@Test
	public void theStatisticsCountTheShopsMembers() {
		gained("VIP00001", today, 100);
		ISVipStatisticsActivity stats = Robolectric.buildActivity(ISVipStatisticsActivity.class).setup().get();
		// The statistics load in the background. Waiting for tvVSLab3 to be filled keeps the three
		// assertions below from reading an empty view.
		Host.until(() -> !text(stats, R.id.tvVSLab3).isEmpty());
		assertEquals("1200", text(stats, R.id.tvVSLab3));
		assertEquals("1", text(stats, R.id.tvVSLab2));
		assertEquals("0", text(stats, R.id.tvVSLab1));
		int[] rows = { R.id.rlVSLab4, R.id.rlVSLab5, R.id.rlVSLab6, R.id.rlVSLab7 };
		// Rows 4 and 5 both open ISPointsVIPActivity; rows 6 and 7 each open their own screen.
		Class<?>[] screens = { ISPointsVIPActivity.class, ISPointsVIPActivity.class, ISVipStatisticsTurnAroundActivity.class,
				ISMyVIPSBuyBackQueryActivity.class };
		for (int i = 0; i < rows.length; i++) {
			stats.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), next());
		}
	}

	@Test
	public void pointsMembersAreCountedBySource() {
		gained("VIP00001", today, 100);
		// The WHICH extra "J" selects the points-member mode, which the screen labels as 积分会员.
		Intent which = new Intent(RuntimeEnvironment.getApplication(), ISPointsVIPActivity.class).putExtra("WHICH", "J");
		ISPointsVIPActivity members = Robolectric.buildActivity(ISPointsVIPActivity.class, which).setup().get();
		assertEquals("积分会员", text(members, R.id.tvVipType));
		members.findViewById(R.id.btnQuery).performClick();
		ListView list = (ListView) members.findViewById(android.R.id.list);
		Host.until(() -> list.getAdapter() != null);
		// The single gain seeded above gives one member in the "到店" row.
		assertEquals("到店", text(row(list, 0), R.id.tvIPVI01));
		assertEquals("1", text(row(list, 0), R.id.tvIPVI02));

		// no new points member this month: the list empties and says so
		members.findViewById(R.id.tvVipType).performClick();
		// The type dialog is clicked at position 1 with a null view. Per the comment above, that
		// choice covers new points members this month, of which there are none.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		members.findViewById(R.id.btnQuery).performClick();
		Host.toast("无数据");
		assertEquals(null, list.getAdapter());
	}

	@Test
	public void theReturnRateFollowsTheStartMonthsNewMembers() {
		gained("VIP00001", "2014-07-15", 50);
		gained("VIP00001", "2014-09-03", 50);
		ISVipStatisticsTurnAroundActivity rate = Robolectric.buildActivity(ISVipStatisticsTurnAroundActivity.class).setup().get();
		// June 2014 is chosen as the join start month, with the two seeded gains in July and
		// September of that year.
		pick(rate, R.id.btnJoinStartTime, 2014, 6, 1);
		rate.findViewById(R.id.btnQuery).performClick();
		Host.until(() -> !text(rate, R.id.tvVSTLab5).isEmpty());
		assertEquals("1", text(rate, R.id.tvVSTLab1));
		assertEquals("1", text(rate, R.id.tvVSTLab2));
		assertEquals("0", text(rate, R.id.tvVSTLab3));
		assertEquals("1", text(rate, R.id.tvVSTLab4));
		assertEquals("100.0%", text(rate, R.id.tvVSTLab5));

		// a recent month counts up to today
		JsonObject member = new JsonObject();
		member.addProperty("memberId", "NEW1");
		member.addProperty("shopId", "MD00001");
		member.addProperty("points", 100);
		StandIn.data.getAsJsonArray("members").add(member);
		// Day 5 exists in every month, so withDayOfMonth cannot throw. Both seeded dates, two
		// months ago and one month ago, always lie before today.
		LocalDate first = LocalDate.now().minusMonths(2).withDayOfMonth(5);
		gained("NEW1", first.toString(), 50);
		gained("NEW1", first.plusMonths(1).toString(), 50);
		pick(rate, R.id.btnJoinStartTime, first.getYear(), first.getMonthValue(), 1);
		rate.findViewById(R.id.btnQuery).performClick();
		// The views still hold the first query's values, where tvVSTLab2 was already "1". Waiting
		// for tvVSTLab4 to change from "1" to "0" is what tells the new result apart.
		Host.until(() -> "1".equals(text(rate, R.id.tvVSTLab2)) && "0".equals(text(rate, R.id.tvVSTLab4)));
		assertEquals("100.0%", text(rate, R.id.tvVSTLab5));
	}

	@Test
	public void theBuyBackListPagesAtTheEnd() {
		// Eleven members are seeded, one more than the ten rows the first page holds, so a second
		// page is needed. Each has level 2, 0 points and a register date of today.
		for (int i = 0; i < 11; i++) {
			JsonObject member = new JsonObject();
			member.addProperty("memberId", "NEW" + i);
			member.addProperty("shopId", "MD00001");
			member.addProperty("mobile", "1360000000" + i);
			member.addProperty("memberLevel", 2);
			member.addProperty("points", 0);
			member.addProperty("registerDate", today);
			StandIn.data.getAsJsonArray("members").add(member);
		}
		ISMyVIPSBuyBackQueryActivity buyBack = Robolectric.buildActivity(ISMyVIPSBuyBackQueryActivity.class).setup().get();
		buyBack.findViewById(R.id.btnQuery).performClick();
		ListView list = (ListView) buyBack.findViewById(android.R.id.list);
		// The first page's adapter count of 11 is ten member rows plus the footer.
		Host.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 11); // ten rows and the footer
		assertEquals("普卡会员", text(row(list, 0), R.id.tvVQLevel));
		assertEquals("从来没有购买记录", text(row(list, 0), R.id.tvLastBuyMonth));
		// the same query again before the last page: still one footer
		ListAdapter first = list.getAdapter();
		buyBack.findViewById(R.id.btnQuery).performClick();
		// Waiting for a new adapter instance confirms the repeated query finished. The footer
		// count then shows the query did not add a second footer on top of the first.
		Host.until(() -> list.getAdapter() != first);
		assertEquals(1, list.getFooterViewsCount());
		// Measuring and laying out gives the list a real size, so it has visible rows when the
		// idle scroll event is delivered. That event then triggers loading the last page, where
		// the eleventh member arrives and the footer is removed.
		list.measure(0, 0);
		list.layout(0, 0, 1000, 5000);
		AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		Host.until(() -> list.getAdapter().getCount() == 11 && list.getFooterViewsCount() == 0);

		// A join start in 2099 matches no member, so the query ends with the no-data toast.
		pick(buyBack, R.id.btnJoinStartTime, 2099, 1, 1);
		buyBack.findViewById(R.id.btnQuery).performClick();
		Host.toast("无数据");
	}

	@Test
	public void theTrendChartsShowMonthsAndDays() {
		ISPointsTendencyChartActivity trend = Robolectric.buildActivity(ISPointsTendencyChartActivity.class).setup().get();
		LinearLayout monthly = (LinearLayout) trend.findViewById(R.id.llChartView);
		Host.until(() -> monthly.getChildCount() == 1);
		// The monthly chart has one x label per month so far this year, so its size equals today's
		// month number.
		assertEquals(LocalDate.now().getMonthValue(), ((ChartView) monthly.getChildAt(0)).xLabel.size());
		trend.findViewById(R.id.btnPTCNowQuery).performClick();
		LinearLayout daily = (LinearLayout) trend.findViewById(R.id.llChartView2);
		Host.until(() -> daily.getChildCount() == 1);
		assertEquals(View.GONE, monthly.getVisibility());
		// The daily chart covers seven days. Its last label, index 6, is today in the format
		// Utils.getMMdd produces.
		assertEquals(7, ((ChartView) daily.getChildAt(0)).xLabel.size());
		assertEquals(Utils.getMMdd(today), ((ChartView) daily.getChildAt(0)).xLabel.get(6));
		trend.findViewById(R.id.llIPTCLeft).performClick();
		assertEquals("L", nextIntent().getStringExtra("WHICH"));
		trend.findViewById(R.id.llIPTCRight).performClick();
		assertEquals("R", nextIntent().getStringExtra("WHICH"));
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp-mdpi")
	public void theChartScalesToANarrowScreen() {
		ISPointsTendencyChartActivity trend = Robolectric.buildActivity(ISPointsTendencyChartActivity.class).setup().get();
		LinearLayout monthly = (LinearLayout) trend.findViewById(R.id.llChartView);
		Host.until(() -> monthly.getChildCount() == 1);
		// Under the w480dp mdpi qualifiers the chart's xPoint is expected to be 30 × 1.5 + 10 =
		// 55, within a tolerance of 0.01.
		assertEquals(30 * 1.5f + 10, ((ChartView) monthly.getChildAt(0)).xPoint, 0.01f);
	}

	@Test
	public void thePointsDetailAddsUpTheMonth() {
		// Two shopHistory rows of 100 and 120 points, both dated today, give the total of 220
		// checked below.
		for (int points : new int[] { 100, 120 }) {
			JsonObject row = new JsonObject();
			row.addProperty("shopId", "MD00001");
			row.addProperty("type", 10);
			row.addProperty("date", today);
			row.addProperty("points", points);
			row.addProperty("productName", "味全金装1段奶粉");
			StandIn.data.getAsJsonArray("shopHistory").add(row);
		}
		Intent left = new Intent(RuntimeEnvironment.getApplication(), ISPointsQueryActivity.class).putExtra("WHICH", "L");
		ISPointsQueryActivity detail = Robolectric.buildActivity(ISPointsQueryActivity.class, left).setup().get();
		detail.findViewById(R.id.btnQuery).performClick();
		ListView list = (ListView) detail.findViewById(android.R.id.list);
		Host.until(() -> list.getAdapter() != null);
		assertEquals("味全金装1段奶粉", text(row(list, 0), R.id.tvIPVI01));
		assertEquals("总计: 220", text(detail, R.id.tvTotal));
		// a range with no entries empties the list and total and says so
		detail.findViewById(R.id.flRight).performClick();
		pick(detail, R.id.btnStartTime, 2099, 1, 1);
		pick(detail, R.id.btnEndinTime, 2099, 1, 31);
		detail.findViewById(R.id.btnQuery).performClick();
		Host.toast("无数据");
		assertEquals(null, list.getAdapter());
		assertEquals("总计: 0", text(detail, R.id.tvTotal));

		Intent right = new Intent(RuntimeEnvironment.getApplication(), ISPointsQueryActivity.class).putExtra("WHICH", "R");
		ISPointsQueryActivity range = Robolectric.buildActivity(ISPointsQueryActivity.class, right).setup().get();
		// In mode "R" the query is refused before any date is chosen. The toast is read without
		// waiting, so it has to be shown during the click itself.
		range.findViewById(R.id.btnQuery).performClick();
		assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
	}
}
