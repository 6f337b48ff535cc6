package com.obriren.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obriren.Host;
import com.obriren.input.LoginInputBean;
import com.obriren.output.TrackCodeOutputBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class StandInSessionTest {
	private final ObrirenSession session = ObrirenSession.getInstance();

	@Before
	public void startStandIn() throws Exception {
		Host.start();
	}

	/**
	 * The list receives the success flag first and the user second, so callers read index 0 for
	 * the outcome and index 1 for the bean.
	 */
	private List<Object> login(String shopId, String password) {
		final List<Object> reply = new ArrayList<Object>();
		LoginInputBean lib = new LoginInputBean();
		lib.username = shopId;
		lib.password = password;
		session.login(lib, (success, user) -> {
			reply.add(success);
			reply.add(user);
		});
		Host.until(() -> !reply.isEmpty());
		return reply;
	}

	@Test
	public void storeLoginChecksThePassword() {
		List<Object> ok = login("MD00001", "wq2015");
		assertTrue((Boolean) ok.get(0));
		assertEquals("阳光母婴店", ((UserLoginBean) ok.get(1)).name);
		assertEquals("MD00001", ((UserLoginBean) ok.get(1)).shopId);

		// The same shop with a wrong password comes back as false with no user, which shows that
		// login checks the password and not only the shop id.
		List<Object> wrong = login("MD00001", "nope");
		assertFalse((Boolean) wrong.get(0));
		assertNull(wrong.get(1));
	}

	@Test
	public void codeLookupReturnsTheStoredProduct() {
		final List<TrackCodeOutputBean> reply = new ArrayList<TrackCodeOutputBean>();
		// The callback stores null when a lookup fails, so a failed lookup still ends the wait and
		// then fails on the field reads below instead of waiting forever.
		session.getTrackCodeS(new String[][] { { "code", "600100010001" } }, (success, tcob) -> reply.add(success ? tcob : null));
		Host.until(() -> !reply.isEmpty());
		assertEquals("味全金装1段奶粉", reply.get(0).MATName);
		assertEquals("800100010001", reply.get(0).EptCode);
		assertTrue(reply.get(0).IsActive);
	}
}
