/*
 * Tests MainActivity after a store login: the tab radios, the home tab, the address tables and the
 * update download. Each radio click hosts its tab's activity through the LocalActivityManager and
 * places that activity's decor view in mainContainer. The home tab builds a greeting from the
 * user's name and salesName, which @Before sets on the login bean. It also loads ads, a brand list
 * and a grid, and offers a phone search. Results that load in the background land in fields of the
 * TController singleton, and the tests wait for them with Host.until. userVipBean is cleared
 * first, so the search test can wait for it to become non-null.
 */
package com.obriren.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obriren.Cities;
import com.obriren.Districts;
import com.obriren.Host;
import com.obriren.Provinces;
import com.obriren.R;
import com.obriren.TController;
import com.obriren.model.UserLoginBean;
import com.obriren.service.UpdateService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import standin.StandIn;

/** The main tabs and the home tab, after a store login. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private TController tController = TController.getInstance();
	private MainActivity main;

	@Before
	public void start() throws Exception {
		Host.start();
		UserLoginBean user = Host.login("MD00001", "wq2015");
		user.name = "阳光母婴店";
		user.salesName = "王业代";
		tController.userVipBean = null;
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private Activity tab() {
		// The activity the LocalActivityManager currently hosts, which is whichever tab was last
		// selected.
		return main.getLocalActivityManager().getCurrentActivity();
	}

	@Test
	public void tabsShowTheirScreenAndBackAsksToQuit() {
		assertTrue(tab() instanceof HomeActivityNew);
		assertEquals("首页", main.tvTitleMainCenter.getText().toString());
		int[] radios = { R.id.mainVipSerivce, R.id.mainShopManage, R.id.mainProduct, R.id.mainHomePage };
		String[] titles = { "会员服务", "门店管理", "信息查询", "首页" };
		Class<?>[] screens = { VIPHomeActivity.class, SMHomeActivity.class, ISHomeActivity.class, HomeActivityNew.class };
		for (int i = 0; i < radios.length; i++) {
			main.findViewById(radios[i]).performClick();
			assertEquals(titles[i], main.tvTitleMainCenter.getText().toString());
			assertEquals(screens[i], tab().getClass());
			// Only the selected tab's window is kept in mainContainer, as its first child.
			assertEquals(tab().getWindow().getDecorView(), main.mainContainer.getChildAt(0));
		}

		main.ibTitleMainLeft.performClick();
		// Confirming the quit dialog both finishes the activity and kills the process, which
		// ShadowProcess records.
		Host.dialog("退出确认").findViewById(R.id.btn_positive).performClick();
		assertTrue(main.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void homeShowsGreetingAdsBrandsAndGrid() {
		HomeActivityNew home = (HomeActivityNew) tab();
		assertEquals("欢迎您，王业代，阳光母婴店(MD00001)", home.tvHRLEveryDayLetters.getText().toString());
		// The greeting is set at once, but the two ads and the brand list arrive later.
		Host.until(() -> home.adapter.getCount() == 2 && tController.pinpailiebiao != null);
		assertArrayEquals(new String[] { "味全", "和光堂", "其他品牌" }, tController.pinpailiebiao);
		StringBuilder pages = new StringBuilder();
		// Six ticks of three seconds each record the pager's page after every tick. Finding "10"
		// in the record shows the pager moved on from page 1 back to page 0 by itself.
		for (int tick = 0; tick < 6; tick++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			pages.append(home.viewpager.getCurrentItem());
		}
		assertTrue(pages.toString(), pages.toString().matches(".*10.*"));
		// Without a measure and layout pass the grid creates no child views, and getChildCount
		// would be 0.
		home.gridView.measure(0, 0);
		home.gridView.layout(0, 0, 900, 600);
		assertEquals(3, home.gridView.getChildCount());
		assertEquals("会员兑换", ((TextView) home.gridView.getChildAt(0).findViewById(R.id.tvGridView)).getText().toString());
		home.gridView.getChildAt(0).performClick();
		assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());
		home.gridView.getChildAt(1).performClick();
		assertEquals(SMShoppingCartActivity.class.getName(), Host.next());
		home.gridView.getChildAt(2).performClick();
		assertEquals(SMSmsPlatformActivity.class.getName(), Host.next());
	}

	@Test
	public void everyAdEntryAddsItsPagesOnce() {
		JsonObject more = new JsonObject();
		more.addProperty("adImageUrl", "pictures/ad1.png");
		StandIn.data.getAsJsonArray("ads").add(more);
		// MainActivity is rebuilt after the extra ad is seeded, so the new home tab loads three ad
		// entries. A count of exactly 3 means no entry's page was added twice.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		HomeActivityNew home = (HomeActivityNew) tab();
		Host.until(() -> home.viewpager.getAdapter() != null && home.viewpager.getAdapter().getCount() == 3);
	}

	private void search(HomeActivityNew home, String phone) {
		EditText search = home.etHomeSearch;
		search.setText(phone);
		search.requestFocus();
		// The shadow's current focus is set as well, so handling of the search action finds the
		// field focused.
		shadowOf(home).setCurrentFocus(search);
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	@Test
	public void homeSearchFindsTheMemberOrOffersRegistration() {
		HomeActivityNew home = (HomeActivityNew) tab();
		// Seven digits is rejected as a phone number before any lookup is made.
		search(home, "1370000");
		assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
		search(home, "13700000001");
		Host.until(() -> tController.userVipBean != null);
		assertEquals("VIP00001", tController.userVipBean.userId);
		assertEquals(VIPPointsExchangeActivity.class.getName(), Host.next());
		search(home, "13711112222");
		// An unknown number fails the lookup, and the screen then opens member registration.
		Host.until(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(VIPRegisterActivity.class.getName(), Host.next());
	}

	@Test
	public void addressDataMatchesByCodePrefix() {
		Host.until(() -> tController.districts != null);
		Provinces provinces = tController.provinces;
		assertEquals(34, provinces.province.size());
		for (Cities.City city : tController.cities.city) {
			// Each city code's first two digits must begin some province code, and each district
			// code's first four digits must begin some city code.
			assertTrue(city.code, provinces.province.stream().anyMatch(p -> p.code.startsWith(city.code.substring(0, 2))));
		}
		for (Districts.District district : tController.districts.district) {
			assertTrue(district.code, tController.cities.city.stream().anyMatch(c -> c.code.startsWith(district.code.substring(0, 4))));
		}
	}

	@Test
	public void anOlderVersionOffersTheUpdateWhichDownloadsAndInstalls() throws Exception {
		Host.until(() -> Host.dialog("软件更新提示") != null);
		Host.dialog("软件更新提示").findViewById(R.id.btn_positive).performClick();
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
		// The update dialog's confirm button starts UpdateService with a url extra ending in the
		// APK's download path.
		assertTrue(service.getStringExtra("url").endsWith("/download/obriren.apk"));
		Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
		assertNotNull(Host.dialog("软件更新"));
		Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(Environment.getExternalStorageDirectory(), "obriren/weiquanapk");
		// The installed file under external storage must match the served APK byte for byte. The
		// install intent carries the Android package MIME type.
		assertArrayEquals(Files.readAllBytes(new File("stubs/files/download/obriren.apk").toPath()), Files.readAllBytes(apk.toPath()));
		assertTrue(!Host.dialog("软件更新").isShowing());

		// a restart after the process was killed brings no intent: nothing to download, no crash
		UpdateService restarted = Robolectric.buildService(UpdateService.class).create().get();
		// A restart after the process is killed passes a null intent with START_FLAG_RETRY. The
		// service must return START_NOT_STICKY, so it is not restarted again.
		assertEquals(android.app.Service.START_NOT_STICKY, restarted.onStartCommand(null, android.app.Service.START_FLAG_RETRY, 2));
	}
}
