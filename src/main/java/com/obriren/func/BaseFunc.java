/*
 * Supplies the shared base for this app's screens. onCreate fills the common fields (context,
 * database helper, storage path, resources, preferences, inflater), removes the title bar, and
 * then hands off to the subclass through initComponents. Progress dialogs and toasts are requested
 * by posting messages to innerHandler, so callers on any thread get them shown on the thread that
 * built the Activity. showProgress returns an id that the caller later passes to hideProgress, and
 * the two meet only in the progresses map. The rest are small helpers for dialogs, strings,
 * logging, storage state and network type.
 */
package com.obriren.func;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.obriren.Logger;
import com.obriren.R;
import com.obriren.TController;
import com.obriren.Utils;
import com.obriren.customui.BeautifulAlertDialog;
import com.obriren.customui.BeautifulProgressDialog;
import com.obriren.model.ObrirenSession;
import com.obriren.output.LoginStoreManResponseBean;
import com.obriren.sqlite.InfoDisplayDBHelper;
import com.obriren.util.LogProxy;
import com.obriren.util.TagUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class BaseFunc extends Activity {
	/**
	 * Codes that getNetKind maps Wi-Fi and mobile connections to.
	 */
	public static final int NET_3G = 2;
	public static final int NET_WIFI = 1;

	public Context mContext;
	public InfoDisplayDBHelper db;
	public String SDPath;
	public Resources resources;
	public SharedPreferences sp;
	public LayoutInflater inflater;
	// Shared by every screen: a clerk login sets it, a store login resets it.
	public static LoginStoreManResponseBean mLoginStoreMainInfo = new LoginStoreManResponseBean();
	
	public Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			return false;
		}
	});
	/**
	 * Values for Message.what on innerHandler; arg1 carries the progress id and obj carries the
	 * text.
	 */
	private static final int CODE_PROGRESS_SHOW = 1;
	/**
	 * Slot where subclasses keep the id from their latest showProgress call, so their callback can
	 * hide that dialog; each newer call overwrites it.
	 */
	protected int progressID;
	/**
	 * Counter behind getProgressID; it starts at 0, so the first id is 1.
	 */
	private int mProgressID;
	private static final int CODE_PROGRESS_HIDE = 2;
	private static final int CODE_TOAST = 4;
	/**
	 * The toast last shown by CODE_TOAST. It is cancelled before the next one, so only the newest
	 * is visible.
	 */
	private Toast toast;
	private static String TAG = "BaseFunc";

	/**
	 * This handler runs on the Looper of the thread that creates the Activity (the main thread),
	 * so dialogs and toasts are built there whichever thread posts. Each case checks isFinishing,
	 * so nothing is shown on an Activity that is closing.
	 */
	@SuppressLint("UseSparseArrays")
	private Handler innerHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case CODE_PROGRESS_SHOW:
				if (!isFinishing()) {
					// Before a new dialog appears, the first tracked dialog is dismissed and
					// dropped. Each show removes one entry and adds one, so the map holds at most
					// one dialog. Example: showProgress gives 1, a second call gives 2 and closes
					// dialog 1; a later hideProgress(1) finds nothing, and only hideProgress(2)
					// closes the visible one.
					if (progresses.size() != 0) {
						Iterator<Integer> ite = progresses.keySet().iterator();
						while (ite.hasNext()) {
							Integer progressID = ite.next();
							BeautifulProgressDialog pd = progresses.get(progressID);
							if (pd != null) {
								pd.dismiss();
								// Removing during iteration works here only because the loop
								// breaks before calling next again.
								progresses.remove(progressID);
								break;
							}
						}
					}
					BeautifulProgressDialog bpd = new BeautifulProgressDialog(mContext);
					bpd.setBeautifulMessage(msg.obj.toString());
					bpd.show();
					// Keyed by msg.arg1, the id that showProgress already returned to the caller.
					progresses.put(msg.arg1, bpd);
				}
				break;
			case CODE_PROGRESS_HIDE:
				if (!isFinishing()) {
					// An id with no entry, because it was already hidden or replaced by a newer
					// dialog, is ignored.
					Integer progressID = msg.arg1;
					BeautifulProgressDialog pd = progresses.get(progressID);
					if (pd != null) {
						pd.dismiss();
						progresses.remove(progressID);
					}
				}
				break;
			case CODE_TOAST:
				if (!isFinishing()) {
					if (toast != null) {
						toast.cancel();
						toast = null;
					}
					// msg.obj is not null here, because showToast passes String.valueOf(msg).
					toast = Toast.makeText(mContext, msg.obj.toString(), Toast.LENGTH_SHORT);
					toast.show();
				}
			default:
				break;
			}
			return false;
		}
	});
	public ObrirenSession session = ObrirenSession.getInstance();
	public TController tController = TController.getInstance();
	/**
	 * Open progress dialogs by id; in this class only innerHandler reads or changes it.
	 */
	private Map<Integer, BeautifulProgressDialog> progresses = new HashMap<>();

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.e("Base onCreate");
		super.onCreate(savedInstanceState);
		mContext = this;
		db = InfoDisplayDBHelper.getInstance(mContext); 
		// The path ends with a slash, so file names can be appended directly.
		SDPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/obriren/";
		resources = getResources();
		// Same file name as the app's default shared preferences, so values saved through the
		// default preferences are read here too.
		sp = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Must come before any setContentView, which is why it precedes initComponents; requesting
		// a window feature after content is added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.i(TAG, "initComponentsbasic");
		// Subclasses set their layout here. BaseTitleFunc looks up its views right after this
		// returns, so that layout must contain them.
		initComponents();
	}

	public abstract void initComponents();
	
	/**
	 * Pre-increment, so ids run 1, 2, 3 and so on; it is called only under showProgress's lock.
	 */
	private int getProgressID() {
		return ++this.mProgressID;
	}

	/**
	 * Returns the id at once, and the dialog appears later when innerHandler processes the
	 * message. msg must not be null, because the handler calls toString on it.
	 */
	public synchronized int showProgress(String msg) {
		int progressID = getProgressID();
		innerHandler.obtainMessage(CODE_PROGRESS_SHOW, progressID, -1, msg).sendToTarget();
		return progressID;
	}

	/**
	 * Posts the hide rather than dismissing directly, so a hide queued after its show is also
	 * handled after it; an unknown id does nothing.
	 */
	public synchronized void hideProgress(int progressID) {
		innerHandler.obtainMessage(CODE_PROGRESS_HIDE, progressID, -1, null).sendToTarget();
	}

	/**
	 * Callable from any thread; a null msg becomes the text "null" through String.valueOf.
	 */
	public void showToast(String msg) {
		innerHandler.obtainMessage(CODE_TOAST, -1, -1, String.valueOf(msg)).sendToTarget();
	}

	/**
	 * Builds and shows the dialog directly rather than through innerHandler, so it must run on the
	 * UI thread.
	 */
	public void showChoiceMessageDialog(String title, String msg, String positiveValue,
			String negativeValue, DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener) {
		BeautifulAlertDialog dialog = new BeautifulAlertDialog(mContext);
		dialog.setBeautifulTitle(title);
		dialog.setBeautifulMessage(msg);
		dialog.setBeautifulPositionButton(positiveValue, positiveListener, true);
		dialog.setBeautifulNegativeButton(negativeValue, negativeListener, true);
		Utils.setDialogWidth(this, dialog);
		dialog.show();
	}

	/**
	 * The single-button variants differ only in the title icon: none, a given drawable, or one of
	 * two fixed drawables chosen by rightOrWrong.
	 */
	public void showSingleMessageDialog(String title, String msg) {
		BeautifulAlertDialog dialog = new BeautifulAlertDialog(mContext);
		dialog.setBeautifulTitle(title);
		dialog.setBeautifulMessage(msg);
		dialog.setBeautifulPositionButton("确定", null, true);
		Utils.setDialogWidth(this, dialog);
		dialog.show();
	}

	public void showSingleMessageDialog(String title, String msg, int titleResId) {
		BeautifulAlertDialog dialog = new BeautifulAlertDialog(mContext);
		dialog.setBeautifulTitle(title);
		dialog.setBeatifulTitleIcon(titleResId);
		dialog.setBeautifulMessage(msg);
		dialog.setBeautifulPositionButton("确定", null, true);
		Utils.setDialogWidth(this, dialog);
		dialog.show();
	}

	public void showSingleMessageDialog(String title, String msg, boolean rightOrWrong) {
		BeautifulAlertDialog dialog = new BeautifulAlertDialog(mContext);
		dialog.setBeautifulTitle(title);
		dialog.setBeatifulTitleIcon((rightOrWrong ? R.drawable.tishi_1
				: R.drawable.tishi_2));
		dialog.setBeautifulMessage(msg);
		dialog.setBeautifulPositionButton("确定", null, true);
		Utils.setDialogWidth(this, dialog);
		dialog.show();
	}

	
	/****************************** 公共辅助方法 *****************************/
	/**
	 * 从资源文件中取得一个指定的值
	 */
	public String resString(int resId) {
		return resources.getString(resId);
	}
	
	/**
	 * 判断字符串是否为空或者""
	 */
	public boolean isStrEmpty(String str) {
		return TextUtils.isEmpty(str);
	}
	
	/**
	 * 通过LogProxy输出日志
	 */
	public void log(String Tag, String msg) {
		LogProxy.i(Tag, msg);
	}
	
	/**
	 * 通过LogProxy输出日志，标签取自对象
	 */
	public void log(Object obj, String msg) {
		LogProxy.i(TagUtil.getTag(obj), msg);
	}
	
	/**
	 * 给文字加下划线
	 */
	public void addUnderLine(TextView tv) {
		// The current text is read back, wrapped in <u> tags and reparsed as HTML, so the TextView
		// ends up holding the parsed styled text.
		tv.setText(Html.fromHtml("<u>" + tv.getText().toString() + "</u>"));
	}
	
	/**
	 * 判断SD卡是否存在
	 */
	public boolean isSDExist() {
		// True only for MEDIA_MOUNTED; a read-only mount counts as absent.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 获得下拉框选中项的下标
	 * @param selectValue 选中的值
	 * @param selects 选项列表
	 */
	public int getSpinnerSelectedIndex(String selectValue, String[] selects) {
		// Returns the first match. A value not in the list, including null, also yields 0, the
		// same result as a match at index 0.
		for (int i = 0; i < selects.length; i++) {
			if (selects[i].equals(selectValue)) {
				return i;
			}
		}
		return 0;
	}
	
	/**
	 * 获取当前网络类型
	 */
	public int getNetKind() {
		// Returns -1 with no active network, NET_WIFI for Wi-Fi, NET_3G for TYPE_MOBILE and the
		// raw ConnectivityManager type for anything else. For example, a mobile link (type 0)
		// becomes 2.
		ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		int i = -1;
		NetworkInfo netInfo = conn.getActiveNetworkInfo();
		if (netInfo != null) {
			i = netInfo.getType();
			switch (i) {
			case ConnectivityManager.TYPE_WIFI:
				i = NET_WIFI;
				break;
			case ConnectivityManager.TYPE_MOBILE:
				i = NET_3G;
				break;
			default:
				break;
			}
		}
		return i;
	}
	
	public void toast(String toastMessage){
		// Unlike showToast, this call must run on the UI thread.
		Toast.makeText(mContext, toastMessage, Toast.LENGTH_LONG).show();
    }
}
