/*
 * Covers the store tab's menu, the account summary, clerk management and the store password, each
 * against StandIn.data and the shared TController. Setup logs in as MD00001 and gives the user a
 * sales contact and a new store-manager record in BaseFunc.mLoginStoreMainInfo, which the screens
 * read. Clerk tests go through the grid on the clerk screen, whose last tile is the add tile in
 * every case shown, and password checks call ObrirenSession directly to prove which password the
 * server now accepts.
 */
package com.obriren.view;

import static com.obriren.Host.text;
import static com.obriren.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obriren.Host;
import com.obriren.R;
import com.obriren.TController;
import com.obriren.func.BaseFunc;
import com.obriren.input.LoginInputBean;
import com.obriren.model.ObrirenSession;
import com.obriren.model.UserLoginBean;
import com.obriren.output.LoginStoreManResponseBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

/** The 门店管理 tab: menu, account, clerks and the store password. */
@RunWith(RobolectricTestRunner.class)
public class StoreTabTest {
	private final TController tController = TController.getInstance();

	@Before
	public void start() throws Exception {
		Host.start();
		login("MD00001", "wq2015");
	}

	/**
	 * The menu's support line and call row read salesName and salesMobile; a new response bean
	 * replaces whatever the static field held before.
	 */
	private void login(String shopId, String password) {
		UserLoginBean user = Host.login(shopId, password);
		user.salesName = "王业代";
		user.salesMobile = "13800000001";
		BaseFunc.mLoginStoreMainInfo = new LoginStoreManResponseBean();
	}

	@Test
	public void theStoreMenuOpensItsNineScreens() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.mainShopManage).performClick();
		SMHomeActivity home = (SMHomeActivity) main.getLocalActivityManager().getCurrentActivity();
		ListView list = (ListView) home.findViewById(android.R.id.list);
		// Ten rows: the nine in screens below, in order, and one more not opened here.
		assertEquals(10, list.getAdapter().getCount());
		TextView account = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tvHomeItemSub);
		assertEquals("MD00001", account.getText().toString());
		assertTrue(text(home, R.id.tvSupportor).contains("王业代"));
		// The support row dials the sales contact, so the started intent is ACTION_CALL.
		home.findViewById(R.id.rlSupportor).performClick();
		assertEquals(Intent.ACTION_CALL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
		Class<?>[] screens = { SMPointsQueryActivity.class, SMClerksManagerActivity.class, SMPointsHistoryActivity.class,
				SMShoppingCartActivity.class, SMPointsExchangeQueryActivity.class, SMSmsPlatformActivity.class,
				SMFakeQueryActivity.class, SMPasswordChangeActivity.class, VIPRegisterActivity.class };
		for (int row = 0; row < screens.length; row++) {
			list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
			assertEquals(screens[row].getName(), Host.next());
		}
	}

	@Test
	public void theAccountShowsTheShopsPoints() {
		String today = LocalDate.now().toString();
		// Adds two history rows dated today: type 10 with 50 points and type 20 with 100; the
		// account then shows 50 as this month's added points and 100 as exchanged.
		for (int type : new int[] { 10, 20 }) {
			JsonObject row = new JsonObject();
			row.addProperty("shopId", "MD00001");
			row.addProperty("type", type);
			row.addProperty("date", today);
			row.addProperty("points", type * 5);
			StandIn.data.getAsJsonArray("shopHistory").add(row);
		}
		SMPointsQueryActivity account = Robolectric.buildActivity(SMPointsQueryActivity.class).setup().get();
		// Waits on both fields, as they may fill at different times.
		Host.until(() -> !text(account, R.id.tvTotalPoints).isEmpty() && !text(account, R.id.tvCurrentShopExchangePoints).isEmpty());
		assertEquals("阳光母婴店", text(account, R.id.tvName));
		assertEquals("金牌门店", text(account, R.id.tvLevel));
		assertEquals("8000", text(account, R.id.tvUseablePoints));
		assertEquals("12000", text(account, R.id.tvTotalPoints));
		assertEquals("50", text(account, R.id.tvCurrentMonthShopAddPoints));
		assertEquals("100", text(account, R.id.tvCurrentShopExchangePoints));
		int[] rows = { R.id.rlPointsExchange, R.id.rlPointsHistoryQuery, R.id.rlPointsExchangeQuery, R.id.tvPointsOrders };
		Class<?>[] screens = { SMPointsExchangeActivity.class, SMPointsHistoryActivity.class, SMPointsExchangeQueryActivity.class,
				SMPointsOrdersActivity.class };
		for (int i = 0; i < rows.length; i++) {
			account.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), Host.next());
		}
	}

	/**
	 * Builds the clerk screen and waits for the expected tile count, clerks plus the add tile.
	 */
	private SMClerksManagerActivity clerks(int tiles) {
		SMClerksManagerActivity screen = Robolectric.buildActivity(SMClerksManagerActivity.class).setup().get();
		Host.until(() -> ((GridView) screen.findViewById(R.id.gridView)).getAdapter().getCount() == tiles);
		return screen;
	}

	/**
	 * Builds a fresh tile view for a position, detached from the grid.
	 */
	private static View tile(SMClerksManagerActivity screen, int position) {
		GridView grid = (GridView) screen.findViewById(R.id.gridView);
		return grid.getAdapter().getView(position, null, grid);
	}

	@Test
	public void theClerkListShowsATileAClerkAndTheAddTile() {
		SMClerksManagerActivity screen = clerks(3);
		View first = tile(screen, 0);
		assertEquals("李店员", ((TextView) first.findViewById(R.id.tvNameValue)).getText().toString());
		assertEquals("13900000001", ((TextView) first.findViewById(R.id.tvTelValue)).getText().toString());
		// The sex icon is checked by the drawable resource it was made from.
		assertEquals(R.drawable.sm_clerks_female,
				shadowOf(((ImageView) first.findViewById(R.id.ivSex)).getDrawable()).getCreatedFromResId());
		assertEquals("新增", ((TextView) tile(screen, 2).findViewById(R.id.tvNameValue)).getText().toString());
		GridView grid = (GridView) screen.findViewById(R.id.gridView);
		grid.performItemClick(tile(screen, 2), 2, 2);
		assertEquals(SMClerksManagerAddActivity.class.getName(), Host.next());

		// a shop with no clerk yet still gets the add tile
		Host.login("MD00002", "123456");
		// MD00002 has no clerks, so its grid holds just the add tile.
		assertEquals("新增", ((TextView) tile(clerks(1), 0).findViewById(R.id.tvNameValue)).getText().toString());
	}

	/**
	 * Opens a picker by clicking the field, then picks an item in the newest alert dialog.
	 */
	private static void choose(Activity form, int id, int item) {
		form.findViewById(id).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getListView().performItemClick(null, item, item);
	}

	@Test
	public void anAddedClerkIsListedAndCanLogIn() {
		SMClerksManagerAddActivity form = Robolectric.buildActivity(SMClerksManagerAddActivity.class).setup().get();
		// Name is checked before sex: with name, phone and password filled, the missing sex is
		// what stops the save.
		form.findViewById(R.id.btnSave).performClick();
		assertEquals("请输入姓名！", ShadowToast.getTextOfLatestToast());
		type(form, R.id.etNameValue, "赵店员");
		type(form, R.id.etTelValue, "13900000003");
		type(form, R.id.etPwd, "zhao2015");
		form.findViewById(R.id.btnSave).performClick();
		assertEquals("请选择性别！", ShadowToast.getTextOfLatestToast());
		choose(form, R.id.tvSex, 0);
		choose(form, R.id.tvPosition, 0);
		// Tapping the permission row toggles its checkbox.
		form.findViewById(R.id.rlPowerAA).performClick();
		assertTrue(((CheckBox) form.findViewById(R.id.cbPowerAA)).isChecked());
		form.findViewById(R.id.btnSave).performClick();
		Host.until(form::isFinishing); // its 新增成功. toast is dropped as the screen closes
		// The new clerk lands at index 2, after the two existing clerks and before the add tile,
		// which moves to 3.
		assertEquals("赵店员", ((TextView) tile(clerks(4), 2).findViewById(R.id.tvNameValue)).getText().toString());

		SMLoginActivity login = Robolectric.buildActivity(SMLoginActivity.class).setup().get();
		login.findViewById(R.id.tvChangePassword).performClick();
		type(login, R.id.etUserName, "MD00001");
		type(login, R.id.etPNumber, "13900000003");
		type(login, R.id.etUserPwd, "zhao2015");
		login.findViewById(R.id.btnLogin).performClick();
		Host.until(login::isFinishing);
		// The new clerk can log in by phone; the rights string starts with AA1;BA0, matching AA
		// ticked and BA left unticked.
		assertTrue(BaseFunc.mLoginStoreMainInfo.righs.startsWith("AA1;BA0"));
	}

	@Test
	public void aTileOpensTheFilledEditForm() {
		SMClerksManagerActivity screen = clerks(3);
		GridView grid = (GridView) screen.findViewById(R.id.gridView);
		grid.performItemClick(tile(screen, 0), 0, 0);
		// The tile's started intent carries the clerk, so it is passed to the edit form's builder.
		Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		SMClerksManagerEditActivity form = Robolectric.buildActivity(SMClerksManagerEditActivity.class, edit).setup().get();
		assertEquals("李店员", ((EditText) form.findViewById(R.id.etNameValue)).getText().toString());
		assertEquals("女", text(form, R.id.tvSex));
		assertEquals("门店员工", text(form, R.id.tvPosition));
		assertTrue(((CheckBox) form.findViewById(R.id.cbPowerAA)).isChecked());
		assertFalse(((CheckBox) form.findViewById(R.id.cbPowerBA)).isChecked());
		// The rename and the BA toggle are saved together; a new grid shows the new name on the
		// same tile.
		type(form, R.id.etNameValue, "李丽");
		form.findViewById(R.id.rlPowerBA).performClick();
		form.findViewById(R.id.btnSave).performClick();
		Host.toast("编辑成功.");
		View first = tile(clerks(3), 0);
		assertEquals("李丽", ((TextView) first.findViewById(R.id.tvNameValue)).getText().toString());

		// opened with extras but no clerk: saving is refused by the server, not a crash
		Intent none = new Intent(RuntimeEnvironment.getApplication(), SMClerksManagerEditActivity.class).putExtra("from", "menu");
		SMClerksManagerEditActivity blank = Robolectric.buildActivity(SMClerksManagerEditActivity.class, none).setup().get();
		type(blank, R.id.etNameValue, "王丽");
		type(blank, R.id.etTelValue, "13900000009");
		choose(blank, R.id.tvSex, 0);
		choose(blank, R.id.tvPosition, 0);
		blank.findViewById(R.id.btnSave).performClick();
		Host.toast("编辑失败!");
	}

	@Test
	public void aLongPressLetsATileBeRemoved() {
		SMClerksManagerActivity screen = clerks(3);
		GridView grid = (GridView) screen.findViewById(R.id.gridView);
		// The long-press listener is called directly; it turns on the remove button for tiles.
		grid.getOnItemLongClickListener().onItemLongClick(grid, tile(screen, 0), 0, 0);
		View remove = tile(screen, 0).findViewById(R.id.ivSub);
		assertEquals(View.VISIBLE, remove.getVisibility());
		// Passing tile 2 as a recycled view checks that getView also shows the remove button on
		// reused views, not just new ones.
		View recycled = grid.getAdapter().getView(0, tile(screen, 2), grid);
		assertEquals(View.VISIBLE, recycled.findViewById(R.id.ivSub).getVisibility());
		remove.performClick();
		Host.toast("删除成功.");
		Host.until(() -> grid.getAdapter().getCount() == 2);
		// After the first clerk is removed, the next one, 周店长, moves to position 0.
		assertEquals("周店长", ((TextView) tile(screen, 0).findViewById(R.id.tvNameValue)).getText().toString());
	}

	/**
	 * Logs in through the session API without any screen; the callback's success flag goes into a
	 * list so the lambda can hand it out and the wait can see it.
	 */
	private static boolean storeLogin(String shopId, String password) {
		List<Boolean> reply = new ArrayList<Boolean>();
		LoginInputBean lib = new LoginInputBean();
		lib.username = shopId;
		lib.password = password;
		ObrirenSession.getInstance().login(lib, (success, user) -> reply.add(success));
		Host.until(() -> !reply.isEmpty());
		return reply.get(0);
	}

	private static void change(SMPasswordChangeActivity form, String old, String fresh, String again) {
		type(form, R.id.etOldPwd, old);
		type(form, R.id.etNewPwd, fresh);
		type(form, R.id.etNewPwdAgain, again);
		form.findViewById(R.id.btnChange).performClick();
	}

	@Test
	public void aNewStorePasswordIsTheOneThatWorks() {
		// While logged in, the shop id field is locked to the current shop.
		SMPasswordChangeActivity form = Robolectric.buildActivity(SMPasswordChangeActivity.class).setup().get();
		assertFalse(form.findViewById(R.id.etShopID).isEnabled());
		// Empty old password, mismatched new entries, a new password equal to the old and a wrong
		// old password are each refused; only the last call changes it.
		change(form, "", "new2016", "new2016");
		Host.toast("请完整修改信息");
		change(form, "wq2015", "new2016", "new2017");
		Host.toast("两次密码输入必须一致，请重新输入");
		change(form, "wq2015", "wq2015", "wq2015");
		Host.toast("新密码不能与旧密码相同,请重新输入");
		change(form, "nope", "new2016", "new2016");
		Host.toast("密码修改失败");
		change(form, "wq2015", "new2016", "new2016");
		Host.toast("密码修改成功");
		// After the change the old password is rejected and the new one accepted.
		assertFalse(storeLogin("MD00001", "wq2015"));
		assertTrue(storeLogin("MD00001", "new2016"));
	}

	@Test
	public void thePasswordChangesBeforeLoginToo() {
		// With a blank login bean the shop id field opens for input, and the change applies to the
		// typed shop MD00002.
		tController.userLoginBean = new UserLoginBean();
		SMPasswordChangeActivity form = Robolectric.buildActivity(SMPasswordChangeActivity.class).setup().get();
		assertTrue(form.findViewById(R.id.etShopID).isEnabled());
		type(form, R.id.etShopID, "MD00002");
		change(form, "123456", "bb2016", "bb2016");
		Host.toast("密码修改成功");
		assertTrue(storeLogin("MD00002", "bb2016"));
	}
}
