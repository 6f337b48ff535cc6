/*
 * Opens screens that the tests build directly: the older home grid, the help page, the permission
 * info page and the README query and list. Setup logs in with a given password and clears the
 * chosen member and pinpailiebiao, so each test watches those fields being filled again or left
 * empty.
 */
package com.obriren.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obriren.Host;
import com.obriren.R;
import com.obriren.TController;
import com.obriren.customui.BeautifulProgressDialog;
import com.obriren.model.UserLoginBean;
import com.obriren.model.UserVipBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

/** Screens no menu opens: the old home grid, help, permission info and the README screens. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
	private final TController tController = TController.getInstance();

	@Before
	public void start() throws Exception {
		Host.start();
		login("wq2015");
		tController.userVipBean = null;
		tController.pinpailiebiao = null;
	}

	/**
	 * Sets the shop and sales names that the home grid's welcome line is built from.
	 */
	private void login(String password) {
		UserLoginBean user = Host.login("MD00001", password);
		user.name = "阳光母婴店";
		user.salesName = "王业代";
	}

	/**
	 * Clicks the background image inside a freshly built tile; the tap goes to that view rather
	 * than through the grid's item click.
	 */
	private static void tap(GridView grid, int position) {
		grid.getAdapter().getView(position, null, grid).findViewById(R.id.ibGridViewBg).performClick();
	}

	@Test
	public void theOldHomeGridOpensItsFour() {
		// MainActivity is built as well because tile 0 without a member switches the main screen's
		// title to the member tab.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertEquals("欢迎您，王业代，阳光母婴店(MD00001)", ((TextView) home.findViewById(R.id.tvHRLEveryDayLetters)).getText().toString());
		Host.until(() -> tController.pinpailiebiao != null);
		GridView grid = (GridView) home.findViewById(R.id.gridView);
		assertEquals(4, grid.getAdapter().getCount());
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		tap(grid, 0);
		// With userVipBean null, tile 0 only shows a toast and points the main screen at 会员服务; a
		// blank UserVipBean is then enough for it to open the points screen.
		Host.until(() -> "请先登录会员服务".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("会员服务", main.tvTitleMainCenter.getText().toString());
		tController.userVipBean = new UserVipBean();
		tap(grid, 0);
		assertEquals(VIPPointsActivity.class.getName(), Host.next());
		// Tiles 1 to 3 map in order to these screens, hence tap(grid, i + 1).
		Class<?>[] screens = { VIPRegisterActivity.class, ISSalesPromotionActivity.class, HomeHelpActivity.class };
		for (int i = 0; i < screens.length; i++) {
			tap(grid, i + 1);
			assertEquals(screens[i].getName(), Host.next());
		}
	}

	@Test
	public void helpShowsTheShippedPage() throws Exception {
		HomeHelpActivity help = Robolectric.buildActivity(HomeHelpActivity.class).setup().get();
		assertEquals("软件功能说明", help.tvTitleSecondCenter.getText().toString());
		String url = shadowOf((WebView) help.findViewById(R.id.webViewHelp)).getLastLoadedUrl();
		assertEquals("file:///android_asset/help.html", url);
		try (InputStream page = help.getAssets().open("help.html")) {
			// "<!DOCTYPE html>" is 15 characters, so the first 15 decoded characters must be
			// exactly that header.
			assertEquals("<!DOCTYPE html>", new String(page.readAllBytes(), "UTF-8").substring(0, 15));
		}
	}

	@Test
	public void permissionInfoHasItsTitle() {
		HomePermissionActivity info = Robolectric.buildActivity(HomePermissionActivity.class).setup().get();
		assertEquals("获取权限方式", info.tvTitleSecondCenter.getText().toString());
	}

	@Test
	public void readmeQueriesTheEventList() {
		Robolectric.buildActivity(READMEActivity.class).setup();
		// On success the progress dialog appears and is dismissed, and no toast is shown.
		Host.until(() -> ShadowDialog.getLatestDialog() instanceof BeautifulProgressDialog);
		Dialog progress = ShadowDialog.getLatestDialog();
		Host.until(() -> !progress.isShowing());
		assertEquals(null, ShadowToast.getTextOfLatestToast());

		// Logging in again with a wrong password makes the same screen's query fail, so the query
		// is sent with the logged-in credentials.
		login("wrong");
		Robolectric.buildActivity(READMEActivity.class).setup();
		Host.until(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void theReadmeListOpensEmpty() {
		READMEListActivity list = Robolectric.buildActivity(READMEListActivity.class).setup().get();
		assertEquals("README", list.tvTitleSecondCenter.getText().toString());
		ListView rows = (ListView) list.findViewById(android.R.id.list);
		assertEquals(0, rows.getAdapter().getCount());
		// An empty list stays visible rather than being hidden.
		assertFalse(rows.getVisibility() != View.VISIBLE);
	}
}
