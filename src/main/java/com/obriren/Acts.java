/*
 * Collects the app's screen launches into static helpers that each build an Intent and hand it to
 * the given Context. Most target one activity class and send no data. The rest attach extras under
 * fixed string keys (edit_bean, myVipResult, catName/catId, imageUrl/fromNet, INFO, id/status,
 * videoName, url, WHICH), and the receiving activity must read them back under the same names. A
 * few use implicit intents instead: a scan action, phone calls and URI viewing. No helper adds
 * FLAG_ACTIVITY_NEW_TASK, so a Context that is not an Activity can fail to start them on platforms
 * that require that flag.
 */
package com.obriren;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.obriren.input.HuiyuanchaxunInputBean;
import com.obriren.output.SMClerksManagerBean;
import com.obriren.view.HomeHelpActivity;
import com.obriren.view.HomePermissionActivity;
import com.obriren.view.ISHomeWeiXinActivity;
import com.obriren.view.ISMyVIPSActivity;
import com.obriren.view.ISMyVIPSBuyBackQueryActivity;
import com.obriren.view.ISMyVIPSResultActivity;
import com.obriren.view.ISPointsQueryActivity;
import com.obriren.view.ISPointsTendencyChartActivity;
import com.obriren.view.ISPointsVIPActivity;
import com.obriren.view.ISPolicyDetailActivity;
import com.obriren.view.ISPolicyQueryActivity;
import com.obriren.view.ISProductDetailActivity;
import com.obriren.view.ISProductListActivity;
import com.obriren.view.ISSalesPromotionActivity;
import com.obriren.view.ISSalesPromotionImageActivity;
import com.obriren.view.ISSalesPromotionVideoActivity;
import com.obriren.view.ISVipStatisticsActivity;
import com.obriren.view.ISVipStatisticsTurnAroundActivity;
import com.obriren.view.MainActivity;
import com.obriren.view.PublicMediaActivity;
import com.obriren.view.PublicMediaInfo;
import com.obriren.view.READMEActivity;
import com.obriren.view.READMEListActivity;
import com.obriren.view.SMBuyRequestActivity;
import com.obriren.view.SMClerksManagerActivity;
import com.obriren.view.SMClerksManagerAddActivity;
import com.obriren.view.SMClerksManagerEditActivity;
import com.obriren.view.SMFakeQueryActivity;
import com.obriren.view.SMLoginActivity;
import com.obriren.view.SMPasswordChangeActivity;
import com.obriren.view.SMPointsExchangeActivity;
import com.obriren.view.SMPointsExchangeQueryActivity;
import com.obriren.view.SMPointsHistoryActivity;
import com.obriren.view.SMPointsOrdersActivity;
import com.obriren.view.SMPointsQueryActivity;
import com.obriren.view.SMSellScanActivity;
import com.obriren.view.SMShoppingCartActivity;
import com.obriren.view.SMSmsPlatformActivity;
import com.obriren.view.VIPInformationUpdateActivity;
import com.obriren.view.VIPPointsActivity;
import com.obriren.view.VIPPointsExchangeActivity;
import com.obriren.view.VIPPointsHistoryActivity;
import com.obriren.view.VIPPointsProductExchangeActivity;
import com.obriren.view.VIPPwdChangeActivity;
import com.obriren.view.VIPRegisterActivity;
import com.obriren.view.VIPSActivity;
import com.obriren.view.XGuideActivity;

/**
 * Holds no state, and every member is static, so callers use it without an instance.
 */
public class Acts {

	/**
	 * Every plain launcher below follows this pattern: an explicit Intent names the target class
	 * and is started from the caller's Context with no extras, so the target opens in its default
	 * state.
	 */
	public static void startREADMEActivity(Context mContext) {
		Intent intent = new Intent(mContext, READMEActivity.class);
		mContext.startActivity(intent);
	}

	public static void startREADMEListActivity(Context mContext) {
		Intent intent = new Intent(mContext, READMEListActivity.class);
		mContext.startActivity(intent);
	}

	public static void startGuideActivity(Context mContext) {
		Intent intent = new Intent(mContext, XGuideActivity.class);
		mContext.startActivity(intent);
	}

	public static void startSMLoginActivity(Context mContext) {
		Intent intent = new Intent(mContext, SMLoginActivity.class);
		mContext.startActivity(intent);
	}

	public static void startHomeHelpActivity(Context mContext) {
		Intent intent = new Intent(mContext, HomeHelpActivity.class);
		mContext.startActivity(intent);
	}

	public static void startHomePermissionActivity(Context mContext) {
		Intent intent = new Intent(mContext, HomePermissionActivity.class);
		mContext.startActivity(intent);
	}

	public static void startMainActivity(Context mContext) {
		Intent intent = new Intent(mContext, MainActivity.class);
		mContext.startActivity(intent);
	}

	/**
	 * Sends an implicit scan action to any installed app that declares it, with request code 0.
	 * The result arrives in the caller Activity's onActivityResult, which should match requestCode
	 * 0. The parameter must be an Activity because startActivityForResult is not on Context.
	 * Unlike the call helpers, nothing here catches ActivityNotFoundException, so on a device with
	 * no handler for this action the exception reaches the caller.
	 */
	public static void startZXingScan(Activity mContext) {
		Intent intent = new Intent("com.google.zxing.client.android.SCAN");
		mContext.startActivityForResult(intent, 0);
	}

	/**
	 * ACTION_CALL places the call directly instead of opening the dialer. That needs the
	 * CALL_PHONE permission, and on newer platforms a runtime grant, or startActivity throws
	 * SecurityException. The catch of Exception turns that failure, and a missing phone app, into
	 * the same long toast instead of propagating.
	 */
	public static void startCallObriRen(Context mContext) {
		try {
			mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000001")));
		} catch (Exception e) {
			Toast.makeText(mContext, "没有发现拨打电话的软件！", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Same pattern as startCallObriRen, with a different number. Any failure, not only a missing
	 * dialer, shows the same toast.
	 */
	public static void startSupport(Context mContext) {
		try {
			mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000002")));
		} catch (Exception e) {
			Toast.makeText(mContext, "没有发现拨打电话的软件！", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Opens the URI in whatever app handles ACTION_VIEW for its scheme.
	 * FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET marks the opened activity so that, when the task is
	 * later reset from the launcher, it and anything above it are removed and the user comes back
	 * to this app's screen. If no handler is found, ActivityNotFoundException reaches the caller.
	 */
	public static void startActionViewWithUriAddFlags(Context mContext, Uri uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		mContext.startActivity(intent);
	}


	/**
	 * Parses the string into a Uri without checking it, so a null url throws before anything
	 * launches. It differs from the helper above only in lacking the task-reset flag, so the
	 * viewer stays in the task across resets.
	 */
	public static void startActionViewWithUrl(Context mContext, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		mContext.startActivity(intent);
	}

	public static void startVIPSActivity(Context mContext) {
		Intent intent = new Intent(mContext, VIPSActivity.class);
		mContext.startActivity(intent);
	}

	public static void startVIPPointsHistoryActivity(Context mContext) {
		Intent intent = new Intent(mContext, VIPPointsHistoryActivity.class);
		mContext.startActivity(intent);
	}

	public static void startVIPPwdChangeActivity(Context mContext) {
		Intent intent = new Intent(mContext, VIPPwdChangeActivity.class);
		mContext.startActivity(intent);
	}

	public static void startVIPInformationUpdateActivity(Context mContext) {
		Intent intent = new Intent(mContext, VIPInformationUpdateActivity.class);
		mContext.startActivity(intent);
	}

	public static void startVIPPointsActivity(Context mContext) {
		Intent intent = new Intent(mContext, VIPPointsActivity.class);
		mContext.startActivity(intent);
	}

	public static void startVIPRegisterActivity(Context mContext) {
		Intent intent = new Intent(mContext, VIPRegisterActivity.class);
		mContext.startActivity(intent);
	}

	public static void startVIPPointsExchangeActivity(Context mContext) {
		Intent intent = new Intent(mContext, VIPPointsExchangeActivity.class);
		mContext.startActivity(intent);
	}

	public static void startVIPPointsProductExchangeActivity(Context mContext) {
		Intent intent = new Intent(mContext, VIPPointsProductExchangeActivity.class);
		mContext.startActivity(intent);
	}

	public static void startSMClerksManagerActivity(Context mContext) {
		Intent intent = new Intent(mContext, SMClerksManagerActivity.class);
		mContext.startActivity(intent);
	}

	public static void startSMClerksManagerAddActivity(Context mContext) {
		Intent intent = new Intent(mContext, SMClerksManagerAddActivity.class);
		mContext.startActivity(intent);
	}

	/**
	 * Sends the clerk record as a Serializable extra under the key edit_bean, which
	 * SMClerksManagerEditActivity must read under that exact key. Bundle accepts a null editBean,
	 * and it then arrives as null.
	 */
	public static void startSMClerksManagerEditActivity(Context mContext, SMClerksManagerBean editBean) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("edit_bean", editBean);
		Intent intent = new Intent(mContext, SMClerksManagerEditActivity.class);
		intent.putExtras(bundle);
		mContext.startActivity(intent);
	}

	public static void startSMPointsExchangeActivity(Context mContext) {
		Intent intent = new Intent(mContext, SMPointsExchangeActivity.class);
		mContext.startActivity(intent);
	}

	public static void startSMShoppingCartActivity(Context mContext) {
		Intent intent = new Intent(mContext, SMShoppingCartActivity.class);
		mContext.startActivity(intent);
	}

	public static void startSMPointsExchangeQueryActivity(Context mContext) {
		Intent intent = new Intent(mContext, SMPointsExchangeQueryActivity.class);
		mContext.startActivity(intent);
	}

	public static void startSMPointsHistoryActivity(Context mContext) {
		Intent intent = new Intent(mContext, SMPointsHistoryActivity.class);
		mContext.startActivity(intent);
	}

	public static void startSMPointsOrdersActivity(Context mContext) {
		Intent intent = new Intent(mContext, SMPointsOrdersActivity.class);
		mContext.startActivity(intent);
	}

	public static void startSMSmsPlatformActivity(Context mContext) {
		Intent intent = new Intent(mContext, SMSmsPlatformActivity.class);
		mContext.startActivity(intent);
	}

	/**
	 * Targets ISMyVIPSActivity rather than an SM-prefixed class, so changes to that screen also
	 * affect this entry point.
	 */
	public static void startSMVIPQueryActivity(Context mContext) {
		Intent intent = new Intent(mContext, ISMyVIPSActivity.class);
		mContext.startActivity(intent);
	}

	public static void startSMFakeQueryActivity(Context mContext) {
		Intent intent = new Intent(mContext, SMFakeQueryActivity.class);
		mContext.startActivity(intent);
	}

	public static void startSMPointsQueryActivity(Context mContext) {
		Intent intent = new Intent(mContext, SMPointsQueryActivity.class);
		mContext.startActivity(intent);
	}

	public static void startSMBuyRequestActivity(Context mContext) {
		Intent intent = new Intent(mContext, SMBuyRequestActivity.class);
		mContext.startActivity(intent);
	}

	public static void startSMPasswordChangeActivity(Context mContext) {
		Intent intent = new Intent(mContext, SMPasswordChangeActivity.class);
		mContext.startActivity(intent);
	}

	public static void startSMSellScanActivity(Context mContext) {
		Intent intent = new Intent(mContext, SMSellScanActivity.class);
		mContext.startActivity(intent);
	}

	public static void startISHomeWeiXin(Context mContext) {
		Intent intent = new Intent(mContext, ISHomeWeiXinActivity.class);
		mContext.startActivity(intent);
	}

	/**
	 * Passes the query input bean under myVipResult; the result screen needs that same key to get
	 * it back.
	 */
	public static void startISMyVIPSResultActivity(Context mContext, HuiyuanchaxunInputBean myVipResult) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("myVipResult", myVipResult);
		Intent intent = new Intent(mContext, ISMyVIPSResultActivity.class);
		intent.putExtras(bundle);
		mContext.startActivity(intent);
	}

	public static void startISMyVIPSBuyBackQueryActivity(Context mContext) {
		Intent intent = new Intent(mContext, ISMyVIPSBuyBackQueryActivity.class);
		mContext.startActivity(intent);
	}

	/**
	 * This overload is chosen when the third argument is a String. It sends the category under
	 * catName and catId; note the lower-case d in the key, though the parameter is catID. A call
	 * with a null third argument also lands here, because null cannot convert to boolean.
	 */
	public static void startISProductDetailActivity(Context mContext, String catName, String catID) {
		Intent intent = new Intent(mContext, ISProductDetailActivity.class);
		intent.putExtra("catName", catName);
		intent.putExtra("catId", catID);
		mContext.startActivity(intent);
	}

	/**
	 * This overload is chosen by a boolean third argument; for example, (ctx, url, true) sends
	 * imageUrl and fromNet=true. Both overloads open ISProductDetailActivity, so that screen has
	 * to tell which pair of extras it was given.
	 */
	public static void startISProductDetailActivity(Context mContext, String imageUrl, boolean fromNet) {
		Intent intent = new Intent(mContext, ISProductDetailActivity.class);
		intent.putExtra("imageUrl", imageUrl);
		intent.putExtra("fromNet", fromNet);
		mContext.startActivity(intent);
	}

	public static void startISPolicyQueryActivity(Context mContext) {
		Intent intent = new Intent(mContext, ISPolicyQueryActivity.class);
		mContext.startActivity(intent);
	}

	public static void startISSalesPromotionActivity(Context mContext) {
		Intent intent = new Intent(mContext, ISSalesPromotionActivity.class);
		mContext.startActivity(intent);
	}

	/**
	 * Despite the method name, starts PublicMediaActivity, putting the Serializable media info
	 * under INFO.
	 */
	public static void startPublicVideoActivity(Context mContext, PublicMediaInfo publicMediaInfo) {
		Intent intent = new Intent(mContext, PublicMediaActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("INFO", publicMediaInfo);
		intent.putExtras(bundle);
		mContext.startActivity(intent);
	}

	/**
	 * Both values travel as strings under id and status; status is not parsed or checked here.
	 */
	public static void startISPolicyDetailActivity(Context mContext, String id, String status) {
		Intent intent = new Intent(mContext, ISPolicyDetailActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("status", status);
		mContext.startActivity(intent);
	}

	/**
	 * Only the name is sent, under videoName; resolving it is left to the video screen.
	 */
	public static void startISSalesPromotionVideo(Context mContext, String videoName) {
		Intent intent = new Intent(mContext, ISSalesPromotionVideoActivity.class);
		intent.putExtra("videoName", videoName);
		mContext.startActivity(intent);
	}

	public static void startISSalesPromotionImageActivity(Context mContext, String url) {
		Intent intent = new Intent(mContext, ISSalesPromotionImageActivity.class);
		intent.putExtra("url", url);
		mContext.startActivity(intent);
	}

	public static void startISProductListActivity(Context mContext) {
		Intent intent = new Intent(mContext, ISProductListActivity.class);
		mContext.startActivity(intent);
	}

	public static void startISVipStatisticsActivity(Context mContext) {
		Intent intent = new Intent(mContext, ISVipStatisticsActivity.class);
		mContext.startActivity(intent);
	}

	public static void startISVipStatisticsTurnAroundActivity(Context mContext) {
		Intent intent = new Intent(mContext, ISVipStatisticsTurnAroundActivity.class);
		mContext.startActivity(intent);
	}

	public static void startISPointsTendencyChartActivity(Context mContext) {
		Intent intent = new Intent(mContext, ISPointsTendencyChartActivity.class);
		mContext.startActivity(intent);
	}

	/**
	 * Sends key.toString() under WHICH rather than the key object, so the screen receives plain
	 * text that it must match back to a constant. A null key throws NullPointerException before
	 * any Intent is started.
	 */
	public static void startISPointsQueryActivity(Context mContext, ISPointsQueryActivity.ISPointsQueryKEYS key) {
		Intent intent = new Intent(mContext, ISPointsQueryActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("WHICH", key.toString());
		intent.putExtras(bundle);
		mContext.startActivity(intent);
	}

	/**
	 * Uses the same WHICH string scheme as the points query launcher, here for ISPointsVIPActivity
	 * and its own key type.
	 */
	public static void startISPointsVIPActivity(Context mContext, ISPointsVIPActivity.ISPointsVIPKEYS key) {
		Intent intent = new Intent(mContext, ISPointsVIPActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("WHICH", key.toString());
		intent.putExtras(bundle);
		mContext.startActivity(intent);
	}
}
