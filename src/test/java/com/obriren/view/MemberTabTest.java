/*
 * Drives the member tab through the main screen's local activity manager. Each test logs the shop
 * in, picks a member by phone in the lookup dialog, then checks the member screens, registration,
 * profile saving and the member password change against the JSON in StandIn.data. Replies come
 * back later than the clicks that send them, so results are awaited through Host.until or
 * Host.toast before asserting. The shared TController holds the chosen member in userVipBean,
 * which helpers clear or poll to tell when a lookup has landed.
 */
package com.obriren.view;

import static com.obriren.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obriren.Host;
import com.obriren.R;
import com.obriren.TController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/** The 会员服务 tab: finding a member, registering, the profile and the member password. */
@RunWith(RobolectricTestRunner.class)
public class MemberTabTest {
	/**
	 * Singleton shared by the screens and the test; its userVipBean and loaded-list fields are
	 * read to follow the app's state.
	 */
	private final TController tController = TController.getInstance();
	private VIPHomeActivity vip;

	@Before
	public void start() throws Exception {
		Host.start();
		Host.login("MD00001", "wq2015");
		// Cleared so the tab opens with its lookup dialog, and so chooseMember's wait for a
		// non-null member passes only once a new lookup answers.
		tController.userVipBean = null;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.mainVipSerivce).performClick();
		// The member tab runs as a child activity, so the screen under test comes from the main
		// activity's local activity manager rather than from a builder.
		vip = (VIPHomeActivity) main.getLocalActivityManager().getCurrentActivity();
		// Both lists are loaded in the background after the tab opens; waiting here means no test
		// starts while those replies are still pending.
		Host.until(() -> tController.pinpailiebiao != null && tController.districts != null);
		// Drops activities started during setup, so the started-activity queue holds only what
		// each test triggers.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
	}

	/**
	 * Types a phone into the lookup dialog and confirms without waiting, so callers check the
	 * toast or the member themselves.
	 */
	private void lookUp(String phone) {
		((EditText) vip.dialog.findViewById(R.id.etMemberTel)).setText(phone);
		vip.dialog.findViewById(R.id.btnOkay).performClick();
	}

	/**
	 * Only meaningful while userVipBean is null; otherwise the wait returns at once with the
	 * previous member.
	 */
	private void chooseMember(String phone) {
		lookUp(phone);
		Host.until(() -> tController.userVipBean != null);
	}

	private ListView list() {
		return (ListView) vip.findViewById(android.R.id.list);
	}

	@Test
	public void aPhoneIdentifiesTheMember() {
		assertTrue(vip.dialog.isShowing());
		lookUp("");
		assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());
		// Ten digits, one short of a mobile number, is refused locally with its own toast;
		// 13799999999 has the right form but matches no member, so the query itself fails.
		lookUp("1370000000");
		assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
		lookUp("13799999999");
		Host.toast("查询失败");
		chooseMember("13700000001");
		assertFalse(vip.dialog.isShowing());
		assertEquals("注销会员", ((TextView) vip.findViewById(R.id.tvLogout)).getText().toString());
		// Row 2 of the tab's list is the member row; its subtitle joins the chosen member's name
		// and phone.
		View centre = list().getAdapter().getView(2, null, list());
		assertEquals("张丽 13700000001", ((TextView) centre.findViewById(R.id.tvHomeItemSub)).getText().toString());
	}

	@Test
	public void theFooterClearsTheMemberAndTheDialogRegisters() {
		chooseMember("13700000001");
		// The footer logs the member out: the bean goes back to null, the lookup dialog reopens,
		// and row 2 then hides its subtitle.
		vip.findViewById(R.id.rlLogout).performClick();
		assertNull(tController.userVipBean);
		assertTrue(vip.dialog.isShowing());
		View centre = list().getAdapter().getView(2, null, list());
		assertEquals(View.GONE, centre.findViewById(R.id.tvHomeItemSub).getVisibility());
		vip.dialog.findViewById(R.id.tvRegister).performClick();
		assertEquals(VIPRegisterActivity.class.getName(), Host.next());
	}

	@Test
	public void theRowsOpenTheMemberFunctions() {
		chooseMember("13700000001");
		Class<?>[] screens = { VIPPointsActivity.class, VIPPointsExchangeActivity.class,
				VIPInformationUpdateActivity.class, VIPPointsHistoryActivity.class };
		// Rows 0 to 3 map in order to the four screens in the array.
		for (int row = 0; row < screens.length; row++) {
			list().performItemClick(list().getAdapter().getView(row, null, list()), row, row);
			assertEquals(screens[row].getName(), Host.next());
		}
	}

	/**
	 * Opens a fresh register form, fills name, phone and recommender phone, and submits;
	 * submission waits until the area spinner has an adapter, which the form sets only after it
	 * starts.
	 */
	private VIPRegisterActivity register(String name, String phone, String recommender) {
		VIPRegisterActivity form = Robolectric.buildActivity(VIPRegisterActivity.class).setup().get();
		Host.until(() -> ((Spinner) form.findViewById(R.id.spinnerArea)).getAdapter() != null);
		type(form, R.id.etVipName, name);
		type(form, R.id.etPhoneNumber, phone);
		type(form, R.id.etInventVipNumber, recommender);
		form.findViewById(R.id.btnVipRegister).performClick();
		return form;
	}

	@Test
	public void registeringAddsAMemberThatALookupFinds() {
		// Each call breaks one rule and expects its toast: missing name, a phone not starting like
		// a mobile number, a phone already in members, then a recommender phone that matches no
		// member.
		register("", "13700000009", "");
		Host.toast("请填写会员姓名和手机号码");
		register("王芳", "23700000009", "");
		Host.toast("手机号码不符合规则");
		register("王芳", "13700000001", "");
		Host.toast("手机号已存在,注册失败");
		register("王芳", "13700000009", "13799999999");
		Host.toast("推荐人不存在,注册失败");

		// With a free phone and an existing member as recommender the registration goes through,
		// the form closes, and a lookup of the new phone returns the name just entered.
		VIPRegisterActivity form = register("王芳", "13700000009", "13700000001");
		Host.toast("注册成功");
		Host.until(form::isFinishing);
		chooseMember("13700000009");
		assertEquals("王芳", tController.userVipBean.name);
	}

	/**
	 * Opens the profile form for the member in userVipBean and waits for the area spinner's
	 * adapter, so assertions on the spinners see loaded data.
	 */
	private VIPInformationUpdateActivity profile() {
		VIPInformationUpdateActivity form = Robolectric.buildActivity(VIPInformationUpdateActivity.class).setup().get();
		Host.until(() -> ((Spinner) form.findViewById(R.id.spinnerArea)).getAdapter() != null);
		return form;
	}

	/**
	 * The update button is pressed on both sides of the password dialog; that dialog reuses the
	 * etMemberTel id for its password field.
	 */
	private void save(VIPInformationUpdateActivity form, String password) {
		form.findViewById(R.id.btnUpdate).performClick();
		((EditText) form.dialog.findViewById(R.id.etMemberTel)).setText(password);
		form.dialog.findViewById(R.id.btnOkay).performClick();
		form.findViewById(R.id.btnUpdate).performClick();
	}

	@Test
	public void theProfileFillsAndKeepsAChange() {
		chooseMember("13700000001");
		VIPInformationUpdateActivity form = profile();
		// Member 13700000001 is the first entry of members; the form must show its name, brand,
		// city, area and sex position 1.
		assertEquals("张丽", ((EditText) form.findViewById(R.id.etVipName)).getText().toString());
		assertEquals("味全", ((Spinner) form.findViewById(R.id.spinnerMilkBrand)).getSelectedItem());
		assertEquals("北京市", ((Spinner) form.findViewById(R.id.spinnerCity)).getSelectedItem());
		assertEquals("朝阳区", ((Spinner) form.findViewById(R.id.spinnerArea)).getSelectedItem());
		assertEquals(1, ((Spinner) form.findViewById(R.id.spinnerSex)).getSelectedItemPosition());

		type(form, R.id.etAddress, "新地址5号");
		// 000000 is not the member password, so the change is refused; a new form is opened for
		// the second attempt instead of reusing the failed one.
		save(form, "000000");
		Host.toast("更改失败");
		VIPInformationUpdateActivity right = profile();
		type(right, R.id.etAddress, "新地址5号");
		save(right, "111111");
		Host.toast("更改成功");
		// The save must leave the sex field alone: members[0] still holds babySex 1, matching
		// spinner position 1 read earlier.
		assertEquals(1, StandIn.data.getAsJsonArray("members").get(0).getAsJsonObject().get("babySex").getAsInt());
		assertEquals("新地址5号", ((EditText) profile().findViewById(R.id.etAddress)).getText().toString());
	}

	@Test
	public void aProfileWithoutCityOrCountyStartsAtTheFirst() {
		// Two members are appended: one with a JSON null city, expected to start on the first city
		// 北京市, and one in 上海市, expected to keep it. "NEW" + city gives distinct ids, the null one
		// ending in the text null.
		for (String city : new String[] { null, "上海市" }) {
			JsonObject member = new JsonObject();
			member.addProperty("memberId", "NEW" + city);
			member.addProperty("shopId", "MD00001");
			member.addProperty("mobile", city == null ? "13700000007" : "13700000008");
			member.addProperty("city", city);
			StandIn.data.getAsJsonArray("members").add(member);
			chooseMember(member.get("mobile").getAsString());
			VIPInformationUpdateActivity form = profile();
			assertEquals(city == null ? "北京市" : city, ((Spinner) form.findViewById(R.id.spinnerCity)).getSelectedItem());
			// Logging out resets userVipBean to null so the next round's chooseMember waits for
			// the new member.
			vip.findViewById(R.id.rlLogout).performClick();
		}
	}

	@Test
	public void theMemberPasswordChanges() {
		chooseMember("13700000001");
		// The password button on the profile form starts the member password screen, which is then
		// built on its own to drive it.
		profile().findViewById(R.id.btnPTCNowQuery).performClick();
		assertEquals(VIPPwdChangeActivity.class.getName(), Host.next());

		VIPPwdChangeActivity change = Robolectric.buildActivity(VIPPwdChangeActivity.class).setup().get();
		// Two bad attempts are refused before any request: the repeated entry differs from the
		// first, then the new password equals the old one.
		type(change, R.id.etOldPwd, "111111");
		type(change, R.id.etNewPwd, "654321");
		type(change, R.id.etNewPwdAgain, "654320");
		change.findViewById(R.id.btnChange).performClick();
		Host.toast("两次输入的密码不一致,请重新输入");
		type(change, R.id.etNewPwd, "111111");
		type(change, R.id.etNewPwdAgain, "111111");
		change.findViewById(R.id.btnChange).performClick();
		Host.toast("新密码能不能与旧密码相同,请重新输入");
		type(change, R.id.etNewPwd, "654321");
		type(change, R.id.etNewPwdAgain, "654321");
		change.findViewById(R.id.btnChange).performClick();
		Host.until(change::isFinishing); // its 密码修改成功 toast is dropped as the screen closes

		VIPPwdChangeActivity again = Robolectric.buildActivity(VIPPwdChangeActivity.class).setup().get();
		// 111111 was replaced by 654321 above, so using it as the old password again must fail.
		type(again, R.id.etOldPwd, "111111");
		type(again, R.id.etNewPwd, "222222");
		type(again, R.id.etNewPwdAgain, "222222");
		again.findViewById(R.id.btnChange).performClick();
		Host.toast("密码修改失败");
	}
}
