/*
 * Shows a picture that a tap closes and a long press saves. The long press decodes a bundled
 * drawable, inserts it into the MediaStore image collection, asks the system to rescan external
 * storage and toasts the saved entry's URI or a failure message.
 */
package com.obriren.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.obriren.R;
import com.obriren.func.BaseFunc;

public class ISHomeWeiXinActivity extends BaseFunc implements View.OnClickListener {
	private View ivWeiXinPicture;

	@Override
	public void initComponents() {
		setContentView(R.layout.is_home_weixin);
		ivWeiXinPicture = findViewById(R.id.ivWeiXinPicture);
		ivWeiXinPicture.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.is_weixin_show);
				// insertImage returns the new entry's content URI as a string, or null when the
				// insert fails, which the toast below checks.
				String url = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, "weixin_show", "");

				// API 19 and later scan the storage root through MediaScannerConnection; older
				// versions get the media-mounted broadcast instead.
				if (Build.VERSION.SDK_INT >= 19) {
					String[] paths = new String[] { Environment.getExternalStorageDirectory().toString() };
					MediaScannerConnection.scanFile(mContext, paths, null, null);
				} else {
					mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
				}
				toast(url == null ? "保存失败" : "保存成功, " + url);
				// Returning false leaves the long press unconsumed, so on release the click
				// listener also runs and the screen finishes.
				return false;
			}
		});
		ivWeiXinPicture.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivWeiXinPicture:
			finish();
			break;
		}
	}
}
