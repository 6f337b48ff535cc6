/*
 * Saves a featured activity record and uploads photos to the "jphuodong" folder. A photo goes up
 * either as a base64 string with the shop and sales credentials, or as a Bitmap handed straight to
 * the session. Each request keeps its progress dialog id in progressID for the callback to hide.
 * openCamera starts the system camera only when an SD card is present. Subclasses handle the
 * upload results.
 */
package com.obriren.func;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Log;

import com.obriren.callback.JingpinHuodongCallback;
import com.obriren.callback.TupianshangchuanCallback;
import com.obriren.input.JingpinHuodongInputBean;
import com.obriren.input.TupianshangchuanInputBean;
import com.obriren.model.UploadImageConn;
import com.obriren.output.ResultBean;

public abstract class JingpinHuodongxinxiFunc extends BaseNavigationChildFunc
		implements TupianshangchuanCallback, JingpinHuodongCallback,
		UploadImageConn.OnImageUploadedListener {
	
	public void baocun(JingpinHuodongInputBean jib) {
		progressID = showProgress("正在保存,请稍候");
		session.savejingpinHuodong(jib, this);
	}

	public void tijiaoPhoto(int pageIndex, String base64SImg) {
		progressID = showProgress("正在提交照片,请稍候");
		TupianshangchuanInputBean tib = new TupianshangchuanInputBean();
		tib.shopId = tController.userLoginBean.shopId;
		tib.salesId = tController.userBusinessBean.code;
		tib.password = tController.userBusinessBean.userPwd;
		// Logs the shop and sales ids being sent with the upload.
		Log.i("AAA", tib.shopId+","+tib.salesId);
		tib.folder = "jphuodong";
		tib.filename = "";
		tib.imageBytes = base64SImg;
		session.tupianshangchuan(tib, this,pageIndex);
	}

	public void tijiaoPhoto(int pageIndex, Bitmap bm) {
		progressID = showProgress("正在提交照片,请稍候");
		// This path skips the input bean and credentials and gives session.uploadImg the image,
		// the folder and pageIndex.
		session.uploadImg(bm, "jphuodong", pageIndex, this);		
	}

	public void openCamera() {
		// 判断是否有SD卡
		if (isSDExist()) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The captured picture comes back with request code 1.
			startActivityForResult(intent, 1);
		} else {
			showToast("此功能需要有SD卡");
		}
	}

	@Override
	public void onJingpinHuodongCallback(boolean success, ResultBean rb) {
		hideProgress(progressID);
		if (success) {
			// A request that succeeds still needs resultCode 0; any other code shows the same
			// failure toast.
			if (rb.resultCode == 0) {
				showToast("保存成功");
			} else {
				showToast("保存失败");
			}
		} else {
			showToast("保存失败");
		}
	}

}
