/*
 * Drives the login screen for store and clerk logins. Each test fills shop id, clerk phone and
 * password, presses login and reads the outcome from a toast, a dialog, the finishing state or the
 * next started activity. A successful login finishes the screen, starts MainActivity and leaves
 * the user in TController.
 */
package com.obriren.view;

import static com.obriren.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class SMLoginActivityTest {
	private SMLoginActivity login;

	@Before
	public void start() throws Exception {
		Host.start();
		login = Robolectric.buildActivity(SMLoginActivity.class).setup().get();
	}

	/**
	 * Fills all three fields even in store mode, where the phone row is hidden, then presses
	 * login.
	 */
	private void enter(String shopId, String phone, String password) {
		type(login, R.id.etUserName, shopId);
		type(login, R.id.etPNumber, phone);
		type(login, R.id.etUserPwd, password);
		login.findViewById(R.id.btnLogin).performClick();
	}

	/**
	 * Waits on the latest toast's text rather than asserting once, since the login reply arrives
	 * after the click.
	 */
	private void toast(String text) {
		Host.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void storeLoginKeepsTheUserAndRemembersTheShop() {
		// An empty shop id is refused before any request; a wrong password for MD00001 comes back
		// as the network-or-credentials message.
		enter("", "", "wq2015");
		toast("请完整登录信息");
		enter("MD00001", "", "wrong");
		toast("登录失败,请确保网络打开并输入正确的用户名和密码");

		enter("MD00001", "", "wq2015");
		Host.until(login::isFinishing);
		assertEquals(MainActivity.class.getName(), Host.next());
		assertEquals("阳光母婴店", TController.getInstance().userLoginBean.name);
		assertEquals("wq2015", TController.getInstance().userLoginBean.shoppwd);
		// A new login screen prefills the shop id of the last successful login.
		SMLoginActivity again = Robolectric.buildActivity(SMLoginActivity.class).setup().get();
		assertEquals("MD00001", ((EditText) again.findViewById(R.id.etUserName)).getText().toString());
	}

	@Test
	public void aSimplePasswordAsksFirst() {
		// MD00002 with 123456 triggers a prompt: its negative button opens the store password
		// screen and keeps the login screen open, while the positive one goes on to MainActivity.
		enter("MD00002", "", "123456");
		Host.until(() -> Host.dialog("密码修改提示") != null);
		Host.dialog("密码修改提示").findViewById(R.id.btn_negative).performClick();
		assertEquals(SMPasswordChangeActivity.class.getName(), Host.next());
		assertFalse(login.isFinishing());

		enter("MD00002", "", "123456");
		// Waits for the prompt to be showing again, not merely found, since the first attempt
		// already produced one.
		Host.until(() -> Host.dialog("密码修改提示").isShowing());
		Host.dialog("密码修改提示").findViewById(R.id.btn_positive).performClick();
		Host.until(login::isFinishing);
		assertEquals(MainActivity.class.getName(), Host.next());
		assertEquals("贝贝乐母婴店", TController.getInstance().userLoginBean.name);
	}

	@Test
	public void clerkLoginNeedsTheClerksPhoneAndPassword() {
		TextView mode = (TextView) login.findViewById(R.id.tvChangePassword);
		assertEquals(View.GONE, login.findViewById(R.id.rlPNumber).getVisibility());
		// The mode label turns clerk mode on: the phone row becomes visible and the label then
		// offers the way back to store login.
		mode.performClick();
		assertEquals(View.VISIBLE, login.findViewById(R.id.rlPNumber).getVisibility());
		assertEquals("门店登录", mode.getText().toString());

		// Clerk login is checked on both password and phone: 13900000009 is not a clerk of
		// MD00001.
		enter("MD00001", "13900000001", "wrong");
		toast("密码错误");
		enter("MD00001", "13900000009", "li2015");
		toast("该手机号不是本店店员");
		enter("MD00001", "13900000001", "li2015");
		Host.until(login::isFinishing);
		assertEquals(MainActivity.class.getName(), Host.next());
	}

	@Test
	public void joinContactDials() {
		login.findViewById(R.id.tvGetPermissionWay).performClick();
		Host.until(() -> Host.dialog("加入示例会员店") != null);
		// The dialog's negative button places a phone call, an ACTION_CALL intent with a tel: URI.
		Host.dialog("加入示例会员店").findViewById(R.id.btn_negative).performClick();
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertTrue(call.getData().toString().startsWith("tel:"));
	}
}
