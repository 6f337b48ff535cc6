/*
 * Opens screens that no menu reaches: member search and its results, the count of new members,
 * product display, three promotion carousels and the media player. Several tests edit the
 * StandIn.data tables before they build a screen, so that screen reads the edited data. Helpers
 * prepend a poster to the promotions table and force one list request to fail by running queued
 * AsyncTask work by hand. Each test logs in as store MD00001 on a freshly started host.
 */
package com.obriren.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obriren.Host;
import com.obriren.R;
import com.obriren.TController;
import com.obriren.adapter.CustomPagerAdapter;
import com.obriren.util.PhotoViewPagerProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

/** Screens no menu opens: member search, new members, product display, promotion carousels, media. */
@RunWith(RobolectricTestRunner.class)
public class HiddenMediaTest {
	private final TController tController = TController.getInstance();

	@Before
	public void start() throws Exception {
		Host.start();
		Host.login("MD00001", "wq2015");
	}

	/**
	 * Each call takes the next started activity off the application's queue, so two calls return
	 * two different launches.
	 */
	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static void newMember(String mobile) {
		JsonObject member = new JsonObject();
		member.addProperty("memberId", "NEW" + mobile);
		member.addProperty("shopId", "MD00001");
		member.addProperty("memberNick", "刘芳");
		member.addProperty("mobile", mobile);
		member.addProperty("memberLevel", 1);
		member.addProperty("memberType", 10);
		member.addProperty("milkBrand", "味全");
		member.addProperty("points", 0);
		member.addProperty("registerDate", LocalDate.now().toString());
		StandIn.data.getAsJsonArray("members").add(member);
	}

	@Test
	public void theSearchResultFollowsTheSearch() {
		newMember("13600000099");
		ISMyVIPSActivity search = Robolectric.buildActivity(ISMyVIPSActivity.class).setup().get();
		// The title's right-hand button runs the search. The wait only peeks at the queue, so the
		// following next() call still receives the result intent.
		search.findViewById(R.id.tvTitleSecondRight).performClick();
		Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent result = next();
		ISMyVIPSResultActivity list = Robolectric.buildActivity(ISMyVIPSResultActivity.class, result).setup().get();
		ListView rows = (ListView) list.findViewById(android.R.id.list);
		Host.until(() -> rows.getAdapter() != null);
		// The result screen is built from the intent the search started, and it lists exactly the
		// member added above.
		assertEquals(1, rows.getAdapter().getCount());
		TextView phone = (TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tvVQPhone);
		assertEquals("13600000099", phone.getText().toString());

		// with no search handed over, the members up to today
		ISMyVIPSResultActivity all = Robolectric.buildActivity(ISMyVIPSResultActivity.class).setup().get();
		ListView allRows = (ListView) all.findViewById(android.R.id.list);
		Host.until(() -> allRows.getAdapter() != null);
		assertEquals(2, allRows.getAdapter().getCount());
	}

	@Test
	public void newMembersAreCounted() {
		newMember("13600000098");
		ISNewVipsActivity fresh = Robolectric.buildActivity(ISNewVipsActivity.class).setup().get();
		TextView count = (TextView) fresh.findViewById(R.id.xinzengTV);
		// The count text stays empty until the load finishes, so a non-empty text marks the end of
		// the load.
		Host.until(() -> count.getText().length() > 0);
		// The only member registered this month is the one added at the start of the test.
		assertEquals("本月新增了1个会员", count.getText().toString());
		ListView list = (ListView) fresh.findViewById(R.id.xinruList);
		assertEquals("刘芳", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tvVipName)).getText().toString());
	}

	@Test
	public void theProductDisplayOpensTheSeriesPictures() {
		Intent series = new Intent(RuntimeEnvironment.getApplication(), Chanpinzhanshi.class)
				.putExtra("catName", "金装系列").putExtra("catId", "1");
		Robolectric.buildActivity(Chanpinzhanshi.class, series).setup();
		// The display screen starts the detail screen by itself once its data arrives, without any
		// tap.
		Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent detail = next();
		assertEquals(ISProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1", detail.getStringExtra("catId"));

		// A catId 3 row whose image URL is empty should stop the screen with a toast instead of
		// opening the detail screen.
		JsonObject empty = new JsonObject();
		empty.addProperty("catId", "3");
		empty.addProperty("imageUrl", "");
		StandIn.data.getAsJsonArray("productShows").add(empty);
		// putExtra replaces catId on the same intent, so catName stays as it was.
		Robolectric.buildActivity(Chanpinzhanshi.class, series.putExtra("catId", "3")).setup();
		Host.until(() -> "无产品详细图片".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * A page counts as loaded only when its spinner is gone and its image is shown. Either check
	 * alone could pass while the page is still loading.
	 */
	private static boolean loaded(View page) {
		return page.findViewById(R.id.zhutiProgress).getVisibility() == View.GONE
				&& page.findViewById(R.id.zhutiImg).getVisibility() == View.VISIBLE;
	}

	@Test
	public void theCarouselSavesItsFilesAndRebuildsFromTheTable() {
		// The poster is added before the screen is built, so the carousel's first read already
		// includes it, yet it still produces only two pages.
		posterFirst();
		ISSalesPromotionActivityV1 carousel = Robolectric.buildActivity(ISSalesPromotionActivityV1.class).setup().get();
		Host.until(() -> carousel.adViews.size() == 2 && loaded(carousel.adViews.get(0)) && loaded(carousel.adViews.get(1)));
		// There is one dot for each page, so the dot count matches the two pages rather than the
		// three table rows.
		assertEquals(2, ((LinearLayout) carousel.findViewById(R.id.llADsPoints)).getChildCount());
		carousel.adViews.get(0).performClick();
		Intent picture = next();
		// The extra carries the relative picture path as stored in the table, without the server
		// prefix.
		assertEquals("pictures/promo_big.jpg", picture.getStringExtra("url"));
		ISSalesPromotionImageActivity full = Robolectric.buildActivity(ISSalesPromotionImageActivity.class, picture).setup().get();
		Host.until(() -> ((ImageView) full.findViewById(R.id.img)).getDrawable() != null);
		carousel.adViews.get(1).performClick();
		Intent video = next();
		assertEquals("promo.mp4", video.getStringExtra("videoName"));
		ISSalesPromotionVideoActivity player = Robolectric.buildActivity(ISSalesPromotionVideoActivity.class, video).setup().get();
		// The player is given a local path ending in obriren/promo.mp4 rather than a server
		// address, so the video is played from a saved file.
		assertTrue(shadowOf((VideoView) player.findViewById(R.id.viedoView)).getVideoURIString().endsWith("/obriren/promo.mp4"));

		// A second carousel with the same table still builds two pages. Only the first page is
		// awaited here.
		ISSalesPromotionActivityV1 again = Robolectric.buildActivity(ISSalesPromotionActivityV1.class).setup().get();
		Host.until(() -> again.adViews.size() == 2 && loaded(again.adViews.get(0)));
	}

	@Test
	public void aRestartedAutoPagingMovesOnePageAtATime() throws Exception {
		// A bare pager with three empty pages separates the proxy's paging from any screen.
		ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
		CustomPagerAdapter pages = new CustomPagerAdapter();
		for (int i = 0; i < 3; i++) {
			pages.addView(new View(RuntimeEnvironment.getApplication()));
		}
		pager.setAdapter(pages);
		PhotoViewPagerProxy proxy = new PhotoViewPagerProxy(pager, 3, null);
		// Starting twice on purpose: if the second start added a second stepping run, the pager
		// would end up past page 1.
		proxy.startChangePhoto();
		proxy.startChangePhoto();
		// A real-time sleep comes first, then the main looper is drained, so any page changes
		// posted during that time run before the check.
		Thread.sleep(3600);
		shadowOf(Looper.getMainLooper()).idle();
		proxy.stopChangePhoto();
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void theOtherCarouselsListThePromotions() {
		posterFirst();
		// The poster gets no row here either, so two rows appear, and clicking row 1 opens that
		// promotion's picture.
		ISSalesPromotionActivityV2 v2 = Robolectric.buildActivity(ISSalesPromotionActivityV2.class).setup().get();
		ViewGroup rows = (ViewGroup) v2.findViewById(R.id.llSP);
		Host.until(() -> rows.getChildCount() == 2 && rows.getChildAt(1).findViewById(R.id.zhutiImg).getVisibility() == View.VISIBLE);
		rows.getChildAt(1).performClick();
		assertEquals("pictures/promo2.gif", next().getStringExtra("url"));

		ISSalesPromotionActivityV3 v3 = Robolectric.buildActivity(ISSalesPromotionActivityV3.class).setup().get();
		ListView list = (ListView) v3.findViewById(R.id.video_listview);
		Host.until(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		NetworkImageView first = (NetworkImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.nivImage);
		// Row 0 is the first promotion after the poster, and its picture URL is the server prefix
		// joined to the stored path.
		assertEquals(TController.mServerIPPrefix + "pictures/promo_big.jpg", first.getImageURL());
		// a video scrolled away at 1.5 s and back loads again from there
		list.getAdapter().getView(1, null, list).findViewById(R.id.ibVideoPlay).performClick();
		VideoView video = (VideoView) list.getAdapter().getView(1, null, list).findViewById(R.id.vvVideo);
		video.seekTo(1500);
		// Reporting the first visible row as 2 with none visible moves row 1 off screen, which
		// makes the adapter save and then restore that video.
		shadowOf(list).getOnScrollListener().onScroll(list, 2, 0, 2);
		VideoView back = (VideoView) list.getAdapter().getView(1, null, list).findViewById(R.id.vvVideo);
		assertEquals(TController.mServerIPPrefix + "videos/promo.mp4", shadowOf(back).getVideoPath());
		assertEquals(1500, back.getCurrentPosition());
	}

	/** A poster with a picture alone, ahead of the other promotions: no page or row of its own. */
	private static void posterFirst() {
		JsonObject poster = new JsonObject();
		poster.addProperty("id", "0");
		poster.addProperty("title", "门店海报");
		poster.addProperty("imageUrl", "pictures/ad1.png");
		poster.addProperty("updateTime", "2015-05-01 09:00");
		JsonArray promotions = new JsonArray();
		promotions.add(poster);
		promotions.addAll(StandIn.data.getAsJsonArray("promotions"));
		StandIn.data.add("promotions", promotions);
	}

	/** Opens the screen, lets its update check through, and fails its list request once. */
	private static void failTheListOnce(Class<? extends android.app.Activity> screen) {
		List<Runnable> requests = new ArrayList<>();
		ShadowPausedAsyncTask.overrideExecutor(requests::add);
		Robolectric.buildActivity(screen).setup();
		Host.until(() -> !requests.isEmpty());
		requests.remove(0).run();
		Host.until(() -> !requests.isEmpty());
		// Index 0 of the shops table is taken to be MD00001, as noted at the end of the line.
		JsonObject shop = StandIn.data.getAsJsonArray("shops").get(0).getAsJsonObject(); // MD00001
		shop.addProperty("password", "changed");
		requests.remove(0).run();
		Host.toast("获取主题活动失败");
		shop.addProperty("password", "wq2015");
		ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Test
	public void aFailedListIsAskedForAgainNextTime() {
		// A new screen asks for the list again after the failed request and gets both pages.
		failTheListOnce(ISSalesPromotionActivityV1.class);
		ISSalesPromotionActivityV1 v1 = Robolectric.buildActivity(ISSalesPromotionActivityV1.class).setup().get();
		Host.until(() -> v1.adViews.size() == 2);
	}

	@Test
	public void aFailedListIsAskedForAgainNextTimeToo() {
		failTheListOnce(ISSalesPromotionActivityV2.class);
		ISSalesPromotionActivityV2 v2 = Robolectric.buildActivity(ISSalesPromotionActivityV2.class).setup().get();
		ViewGroup rows = (ViewGroup) v2.findViewById(R.id.llSP);
		Host.until(() -> rows.getChildCount() == 2);
	}

	@Test
	public void theMediaScreenPlaysItsVideoOnTap() {
		// The info holds the video URL, a title and the placeholder picture shown before playback.
		PublicMediaInfo info = new PublicMediaInfo(TController.mServerIPPrefix + "videos/promo.mp4", "味全0", R.drawable.default_grey);
		Intent open = new Intent(RuntimeEnvironment.getApplication(), PublicMediaActivity.class).putExtra(PublicMediaActivity.KEY, info);
		PublicMediaActivity media = Robolectric.buildActivity(PublicMediaActivity.class, open).setup().get();
		// Before the tap, only the placeholder picture is shown.
		assertEquals(View.VISIBLE, media.findViewById(R.id.ivVideoImage).getVisibility());
		media.findViewById(R.id.rlMedia).performClick();
		// Draining the main looper runs whatever the click posted before the video view is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		VideoView video = (VideoView) media.findViewById(R.id.vvVideo);
		assertEquals(View.VISIBLE, video.getVisibility());
		assertEquals(TController.mServerIPPrefix + "videos/promo.mp4", shadowOf(video).getVideoPath());
	}
}
