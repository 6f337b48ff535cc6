/*
 * Covers the screens of the information tab: the promotion list with in-row video, the paged
 * policy list and policy detail, and the product series grid and series picture pager. Each test
 * logs in as store MD00001. Failures are forced either by logging in with a wrong password or by
 * changing the stored shop password in StandIn.data for a single request.
 */
package com.obriren.view;

import static com.obriren.Host.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/** The 信息查询 tab: promotions, company policies and product series. */
@RunWith(RobolectricTestRunner.class)
public class InfoMediaTest {
	private final TController tController = TController.getInstance();

	@Before
	public void start() throws Exception {
		Host.start();
		login("wq2015");
	}

	private void login(String password) {
		Host.login("MD00001", password);
	}

	/**
	 * Each call takes one started activity off the application's queue.
	 */
	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void promotionsShowPicturesAndPlayVideos() {
		ISSalesPromotionActivity promotions = Robolectric.buildActivity(ISSalesPromotionActivity.class).setup().get();
		ListView list = (ListView) promotions.findViewById(R.id.video_listview);
		Host.until(() -> list.getAdapter() != null);
		// Two rows: a picture promotion in row 0 and a video promotion in row 1.
		assertEquals(2, list.getAdapter().getCount());
		NetworkImageView picture = (NetworkImageView) row(list, 0).findViewById(R.id.nivImage);
		assertEquals(TController.mServerIPPrefix + "pictures/promo1.gif", picture.getImageURL());
		row(list, 1).findViewById(R.id.ibVideoPlay).performClick();
		VideoView video = (VideoView) row(list, 1).findViewById(R.id.vvVideo);
		assertEquals(View.VISIBLE, video.getVisibility());
		assertEquals(TController.mServerIPPrefix + "videos/promo.mp4", shadowOf(video).getVideoPath());
		// scrolled away at 1.5 s and back, the row loads the video again from there
		video.seekTo(1500);
		// Reporting row 2 as the first visible row moves row 1 off screen. Getting its view again
		// then restores the saved position.
		shadowOf(list).getOnScrollListener().onScroll(list, 2, 0, 2);
		VideoView back = (VideoView) row(list, 1).findViewById(R.id.vvVideo);
		assertEquals(TController.mServerIPPrefix + "videos/promo.mp4", shadowOf(back).getVideoPath());
		assertEquals(1500, back.getCurrentPosition());

		// After a wrong login, reopening the screen ends with the failure toast instead of a list.
		login("wrong");
		Robolectric.buildActivity(ISSalesPromotionActivity.class).setup();
		Host.until(() -> "获取主题活动失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void policiesArePagedAndOpenTheirDetail() {
		JsonArray policies = StandIn.data.getAsJsonArray("policies");
		// Ids 4 to 15 add twelve policies, enough to need a second page after the first ten rows.
		for (int i = 4; i <= 15; i++) {
			JsonObject policy = new JsonObject();
			policy.addProperty("id", String.valueOf(i));
			policy.addProperty("title", "通知" + i);
			policy.addProperty("pubTime", "2015-07-01");
			policy.addProperty("url", "pages/policy1.html");
			policy.add("readBy", new JsonArray());
			policies.add(policy);
		}
		ISPolicyQueryActivity query = Robolectric.buildActivity(ISPolicyQueryActivity.class).setup().get();
		ListView list = (ListView) query.findViewById(android.R.id.list);
		Host.until(() -> list.getAdapter() != null);
		// The count includes the footer view, so ten data rows are shown.
		assertEquals(11, list.getAdapter().getCount()); // ten rows and the footer
		assertEquals("2015年会员积分政策", ((TextView) row(list, 0).findViewById(R.id.tvPolicyTitle)).getText().toString());
		list.measure(0, 0);
		list.layout(0, 0, 1000, 5000);
		AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
		// the next page fails once, then comes on the next scroll
		JsonObject shop = StandIn.data.getAsJsonArray("shops").get(0).getAsJsonObject(); // MD00001
		shop.addProperty("password", "changed");
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		Host.toast("政策法规信息查询失败,请重试");
		shop.addProperty("password", "wq2015");
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The retry on the next idle scroll loads the page that failed.
		Host.until(() -> list.getAdapter().getCount() == 15);

		// Row 1 opens the detail screen for policy id 2, and status 1 is passed with it.
		list.performItemClick(row(list, 1), 1, 1);
		Intent detail = next();
		assertEquals(ISPolicyDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2", detail.getStringExtra("id"));
		assertEquals("1", detail.getStringExtra("status"));
	}

	@Test
	public void theDetailLoadsItsPageAndIsMarkedRead() {
		// Status 0 marks the policy as unread, which is why the read button starts out visible.
		Intent open = new Intent(RuntimeEnvironment.getApplication(), ISPolicyDetailActivity.class)
				.putExtra("id", "1").putExtra("status", "0");
		ISPolicyDetailActivity detail = Robolectric.buildActivity(ISPolicyDetailActivity.class, open).setup().get();
		TextView title = (TextView) detail.findViewById(R.id.tvPolicyTitle);
		Host.until(() -> title.getText().length() > 0);
		assertEquals("2015年会员积分政策", title.getText().toString());
		assertEquals(TController.mServerIPPrefix + "pages/policy1.html",
				shadowOf((android.webkit.WebView) detail.findViewById(R.id.webViewPD)).getLastLoadedUrl());
		View read = detail.findViewById(R.id.btnTitleReaded);
		assertEquals(View.VISIBLE, read.getVisibility());
		read.performClick();
		Host.until(() -> "提交已读成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, read.getVisibility());

		ISPolicyQueryActivity query = Robolectric.buildActivity(ISPolicyQueryActivity.class).setup().get();
		Host.until(() -> query.adapter != null);
		assertEquals("1", query.adapter.getItem(0).status);
	}

	@Test
	public void theSeriesGridOpensASeries() {
		ISProductListActivity series = Robolectric.buildActivity(ISProductListActivity.class).setup().get();
		GridView grid = (GridView) series.findViewById(R.id.gridView);
		Host.until(() -> grid.getAdapter() != null);
		View cell = grid.getAdapter().getView(0, null, grid);
		assertEquals("金装系列", ((TextView) cell.findViewById(R.id.infodisplayTv)).getText().toString());
		assertEquals(TController.mServerIPPrefix + "pictures/series1.png",
				((NetworkImageView) cell.findViewById(R.id.ivProduct)).getImageURL());
		// Clicking cell 0 passes that series' catId and catName to the detail screen.
		grid.performItemClick(cell, 0, 0);
		Intent detail = next();
		assertEquals("1", detail.getStringExtra("catId"));
		assertEquals("金装系列", detail.getStringExtra("catName"));

		// opening the grid again starts no more picture threads
		long before = Host.networkThreads();
		for (int i = 0; i < 2; i++) {
			GridView again = (GridView) Robolectric.buildActivity(ISProductListActivity.class).setup().get().findViewById(R.id.gridView);
			Host.until(() -> again.getAdapter() != null);
		}
		assertEquals(before, Host.networkThreads());
	}

	@Test
	public void theDetailPagesShowTheSeriesPictures() {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), ISProductDetailActivity.class)
				.putExtra("catId", "1").putExtra("catName", "金装系列");
		ISProductDetailActivity detail = Robolectric.buildActivity(ISProductDetailActivity.class, open).setup().get();
		// The wait lasts until both pages exist and page 1's image is shown, so both pictures have
		// loaded.
		Host.until(() -> detail.adapter != null && detail.adapter.getCount() == 2
				&& detail.adapter.getView(1).findViewById(R.id.img).getVisibility() == View.VISIBLE);
		ImageView picture = (ImageView) detail.adapter.getView(0).findViewById(R.id.img);
		assertNotNull(picture.getDrawable());
		assertEquals(View.GONE, detail.adapter.getView(0).findViewById(R.id.progress).getVisibility());
		LinearLayout dots = (LinearLayout) detail.findViewById(R.id.pointLayout);
		assertEquals(2, dots.getChildCount());
		// Moving to page 1 turns its dot yellow and sets dot 0 back to white.
		detail.viewpager.setCurrentItem(1);
		assertEquals(R.drawable.point_yellow, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.point_white, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
		assertTrue(picture.getVisibility() == View.VISIBLE);
	}
}
