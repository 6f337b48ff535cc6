/*
 * Launches whatever activity the package manager reports as the app's launcher, presses one of its
 * two environment buttons and checks the static TController.DEBUG flag and the welcome screen that
 * follows. The flag is static and outlives a test, so it is reset after each test.
 */
package com.obriren.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obriren.R;
import com.obriren.TController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EnvActivityTest {

	/**
	 * Without this reset, a test that ends with DEBUG set to true would change the starting state
	 * of the next test.
	 */
	@After
	public void resetEnvironment() {
		TController.DEBUG = false;
	}

	@SuppressWarnings("unchecked")
	private Activity launch() throws Exception {
		// The launcher is read from the manifest rather than named, so the test follows whichever
		// activity is declared as the entry point. The cast is unchecked because Class.forName
		// returns Class<?>.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.obriren");
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
		return Robolectric.buildActivity(cls, launcher).setup().get();
	}

	@Test
	public void releaseButtonChoosesReleaseAndOpensWelcome() throws Exception {
		// DEBUG starts as true so the release button has to turn it off for the assertion to pass.
		TController.DEBUG = true;
		Activity activity = launch();
		activity.findViewById(R.id.btnReleaseEnv).performClick();
		assertFalse(TController.DEBUG);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(XWelcomeActivity.class.getName(), next.getComponent().getClassName());
		// The environment screen closes itself after it starts the welcome screen.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void debugButtonChoosesDebug() throws Exception {
		Activity activity = launch();
		activity.findViewById(R.id.btnDebugEnv).performClick();
		assertTrue(TController.DEBUG);
		assertEquals(XWelcomeActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
