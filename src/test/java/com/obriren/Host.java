package com.obriren;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.volley.NetworkDispatcher;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.obriren.model.UserLoginBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import standin.StandIn;

/** What the tests need of their host: the stand-in servers, and waiting for their replies. */
public final class Host {
	private Host() {
	}

	/**
	 * Starts the stand-in from its seed data. Also turns off the SDK-sandbox activity check, which
	 * Robolectric's ActivityThread can't answer, so that MainActivity's ActivityGroup can start
	 * its tabs.
	 */
	public static void start() throws Exception {
		StandIn.start();
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		// The static flags object is replaced by reflection and stays in place for later tests in
		// the same class loader.
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
	}

	/** A store login as the app keeps it, without going through the login screen. */
	public static UserLoginBean login(String shopId, String password) {
		UserLoginBean user = new UserLoginBean();
		// Only shopId and shoppwd are filled; the other fields keep their defaults.
		user.shopId = shopId;
		user.shoppwd = password;
		TController.getInstance().userLoginBean = user;
		return user;
	}

	/** Runs the main looper until a reply from the stand-in has been handled, for at most 15 s. */
	public static void until(BooleanSupplier done) {
		// The deadline is 15000 ms from the call. Each round idles the main looper so that posted
		// reply handlers run, then sleeps 10 ms.
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// Sets the interrupt flag again instead of swallowing it.
				Thread.currentThread().interrupt();
			}
		}
		// A final idle lets work posted with the reply run before the check. The test fails if
		// done is still false.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("no reply in time", done.getAsBoolean());
	}

	/** Waits until the latest toast says this. */
	public static void toast(String text) {
		// Passes at once if the latest toast already shows this text from earlier.
		until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The class name of the next activity started, or null. */
	public static String next() {
		// Robolectric removes the intent it returns, so each call yields the next started activity
		// in order.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	public static String text(Activity activity, int id) {
		// Throws ClassCastException if the view is not a TextView, and NullPointerException if the
		// id is absent.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** A fresh view of the list's row. */
	public static View row(ListView list, int position) {
		// A null convertView asks the adapter for a new row rather than a recycled one.
		return list.getAdapter().getView(position, null, list);
	}

	/** The message of the last 提示 dialog, once one shows. */
	public static String notice() {
		until(() -> dialog("提示") != null && dialog("提示").isShowing());
		// The message sits in the dialog's tv_msg view, looked up from its window's decor view.
		return text(dialog("提示").getWindow().getDecorView(), R.id.tv_msg);
	}

	/** The live Volley network threads: four for each picture queue that was started. */
	public static long networkThreads() {
		// Counts live NetworkDispatcher threads across the whole JVM, so threads left from earlier
		// tests count too.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher && t.isAlive()).count();
	}

	/** The last shown app dialog (BeautifulAlertDialog) with that title, or null. */
	public static Dialog dialog(String title) {
		Dialog found = null;
		// Later matches overwrite earlier ones, so the last shown dialog with that title wins.
		// Dialogs without tv_title are skipped.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			TextView tv = (TextView) d.findViewById(R.id.tv_title);
			if (tv != null && title.equals(tv.getText().toString())) {
				found = d;
			}
		}
		return found;
	}
}
