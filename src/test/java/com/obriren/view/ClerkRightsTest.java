/*
 * Logs in through the real login screen, either as a clerk or as the store, then builds the store
 * menu, taps a row and reports which screen that row started. A clerk whose rights lack a function
 * is stopped at that row alone, and a later store login lifts every stop.
 */
package com.obriren.view;

import static com.obriren.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.obriren.Host;
import com.obriren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A clerk's rights reach the store menu; a store login opens everything. */
@RunWith(RobolectricTestRunner.class)
public class ClerkRightsTest {

	@Before
	public void start() throws Exception {
		Host.start();
	}

	/**
	 * Only the clerk path clicks tvChangePassword before typing. The store path passes an empty
	 * phone.
	 */
	private void login(boolean clerk, String shopId, String phone, String password) {
		SMLoginActivity login = Robolectric.buildActivity(SMLoginActivity.class).setup().get();
		if (clerk) {
			login.findViewById(R.id.tvChangePassword).performClick();
		}
		type(login, R.id.etUserName, shopId);
		type(login, R.id.etPNumber, phone);
		type(login, R.id.etUserPwd, password);
		login.findViewById(R.id.btnLogin).performClick();
		// Waiting for the login screen to finish marks the end of the login, and clearing the
		// queued starts afterwards leaves Host.next to see only what the menu row opens.
		Host.until(login::isFinishing);
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
	}

	/** Taps a row of the store menu; returns the screen it opened, or null. */
	private String open(int row) {
		// A new home screen is built on every call, so it is set up after whichever login ran
		// last.
		SMHomeActivity home = Robolectric.buildActivity(SMHomeActivity.class).setup().get();
		ListView list = (ListView) home.findViewById(android.R.id.list);
		// The row index serves as both the position and the id of the simulated click.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		return Host.next();
	}

	@Test
	public void aClerkIsStoppedAtADeniedFunctionOnly() {
		login(true, "MD00001", "13900000001", "li2015"); // rights hold BA0 and BB1
		// Row 3 starts no screen and leaves a dialog matching that text, while row 4 in the same
		// session still opens its screen.
		assertNull(open(3));
		assertNotNull(Host.dialog("门店积分兑换"));
		assertEquals(SMPointsExchangeQueryActivity.class.getName(), open(4));
	}

	@Test
	public void aStoreLoginOpensEveryFunction() {
		login(true, "MD00001", "13900000001", "li2015");
		// The store login runs after the clerk login in the same test, so the assertions below
		// show that it replaces the clerk's rights.
		login(false, "MD00001", "", "wq2015");
		assertEquals(SMShoppingCartActivity.class.getName(), open(3));
		assertEquals(SMPointsExchangeQueryActivity.class.getName(), open(4));
	}
}
