/*
 * Follows the start path: the welcome screen hands over to the guide, and the guide pages through
 * pictures from the guides data with a counting skip button before opening the login screen. Time
 * is advanced on the paused main looper so the delays run without real waiting, and started
 * activities are read from each screen's shadow.
 */
package com.obriren.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obriren.Host;
import com.obriren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

/** Welcome and guide screens, from the release button on. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

	@Before
	public void start() throws Exception {
		Host.start();
	}

	/**
	 * Pops the next activity this screen started, so a second call returns null unless another
	 * start happened; that is how a repeated start is ruled out.
	 */
	private static String next(android.app.Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void welcomeOpensTheGuideOnTapOrAfterThreeSeconds() {
		XWelcomeActivity waiting = Robolectric.buildActivity(XWelcomeActivity.class).setup().get();
		// Advancing the main looper by three seconds fires the welcome screen's delay without any
		// tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(XGuideActivity.class.getName(), next(waiting));
		assertTrue(waiting.isFinishing());

		XWelcomeActivity tapped = Robolectric.buildActivity(XWelcomeActivity.class).setup().get();
		tapped.findViewById(R.id.ivWelcome).performClick();
		assertEquals(XGuideActivity.class.getName(), next(tapped));
	}

	@Test
	public void guideShowsTheStoredPicturesCountsDownAndLeadsToLogin() {
		XGuideActivity guide = Robolectric.buildActivity(XGuideActivity.class).setup().get();
		// The guides data has two entries, so two pages and two indicator dots are expected.
		Host.until(() -> guide.adapter.getCount() == 2);
		assertEquals(2, ((LinearLayout) guide.findViewById(R.id.pointLayout)).getChildCount());
		// The button shows the countdown as one digit followed by s and the skip label.
		Host.until(() -> guide.btnGo.getText().toString().matches("\\ds   跳过"));

		// On the last page the skip button is hidden, and three more seconds still lead to the
		// login screen.
		guide.viewpager.setCurrentItem(1);
		assertEquals(View.INVISIBLE, guide.btnGo.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(SMLoginActivity.class.getName(), next(guide));

		XGuideActivity skipped = Robolectric.buildActivity(XGuideActivity.class).setup().get();
		Host.until(() -> skipped.adapter.getCount() == 2);
		skipped.btnGo.performClick();
		assertEquals(SMLoginActivity.class.getName(), next(skipped));

		XGuideActivity last = Robolectric.buildActivity(XGuideActivity.class).setup().get();
		Host.until(() -> last.adapter.getCount() == 2);
		last.viewpager.setCurrentItem(1);
		// Skipping from the last page opens login once; after three more seconds nothing else is
		// queued, so the countdown no longer fires once the user has left.
		last.btnGo.performClick();
		assertEquals(SMLoginActivity.class.getName(), next(last));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(null, next(last));
	}

	@Test
	public void severalGuideEntriesGiveOneCountdown() {
		// A third entry reuses the first picture's path; dots must still match pages and the
		// countdown keeps its single-digit form.
		JsonObject more = new JsonObject();
		more.addProperty("adImageUrl", "pictures/guide1.png");
		StandIn.data.getAsJsonArray("guides").add(more);
		XGuideActivity guide = Robolectric.buildActivity(XGuideActivity.class).setup().get();
		Host.until(() -> guide.adapter.getCount() > 0);
		assertEquals(guide.adapter.getCount(), ((LinearLayout) guide.findViewById(R.id.pointLayout)).getChildCount());
		Host.until(() -> guide.btnGo.getText().toString().matches("\\ds   跳过"));
	}

	@Test
	public void aReplyAfterTheUserLeftDoesNotCrash() {
		List<Runnable> requests = new ArrayList<>();
		// Background tasks are collected instead of run, the guide is paused, and only then are
		// the replies delivered; the adapter must still fill.
		ShadowPausedAsyncTask.overrideExecutor(requests::add);
		ActivityController<XGuideActivity> left = Robolectric.buildActivity(XGuideActivity.class).setup().pause();
		requests.forEach(Runnable::run);
		Host.until(() -> left.get().adapter.getCount() == 2);
	}

	@Test
	public void anEmptyGuideGoesStraightToLogin() {
		// An empty guides array makes the guide finish at once and go to login.
		StandIn.data.add("guides", new JsonArray());
		XGuideActivity guide = Robolectric.buildActivity(XGuideActivity.class).setup().get();
		Host.until(guide::isFinishing);
		assertEquals(SMLoginActivity.class.getName(), next(guide));
	}
}
