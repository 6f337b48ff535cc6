/*
 * Started service that downloads the file at the intent's "url" extra to a fixed path on external
 * storage. It reports start, progress, success or failure to TController's updatehandler. The
 * transfer runs on its own thread, and the result is also posted to innerHandler, which stops the
 * service.
 */
package com.obriren.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.obriren.TController;
import com.obriren.util.LogProxy;
import com.obriren.util.TagUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class UpdateService extends Service{
	static final String Tag = TagUtil.getTag(UpdateService.class);
	/**
	 * Message codes sent to updatehandler; LOAD_PERCENT carries the percentage in arg1.
	 */
	public static final int LOAD_START = 1;
	public static final int LOAD_PERCENT = 2;
	public static final int LOAD_OK = 3;
	public static final int LOAD_ERROR = 4;
	private File tempFile = null;
	TController tController = TController.getInstance();
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A restart after the process was killed brings no intent and no url: nothing to download.
		if (intent == null) {
			stopSelf();
			return START_NOT_STICKY;
		}
		// Sent before the thread starts, so listeners see the start before any progress.
		tController.updatehandler.obtainMessage(LOAD_START).sendToTarget();
		LogProxy.i(Tag, "下载url:"+intent.getStringExtra("url"));
		downFile(intent.getStringExtra("url"));
		return super.onStartCommand(intent, flags, startId);
	}
	
	private void downFile(final String url) {
		new Thread(){
			public void run() {
				try {
					// 下载
					// 把文件下下来走httpclient ,用get获取
					//新建一个HTTPClient类
					HttpClient client = new DefaultHttpClient();
					HttpGet get = new HttpGet(url);
					HttpResponse resp = client.execute(get);
					HttpEntity entity = resp.getEntity();
					// Content length from the response, used as the denominator for progress.
					long fileLength = entity.getContentLength();
					InputStream is = entity.getContent();
					if(is!=null){
						File rootFile = new File(Environment.getExternalStorageDirectory(
								).getAbsolutePath(),"/obriren");
						if(!rootFile.exists()&&!rootFile.isDirectory()){
							rootFile.mkdir();
						}
						// Fixed file name, so each download replaces the previous one.
						tempFile = new File(Environment.getExternalStorageDirectory(
								).getAbsolutePath(),"/obriren/weiquanapk");
						if(tempFile.exists()){
							tempFile.delete();
						}
						tempFile.createNewFile();
						//下载文件过程
						BufferedInputStream bis = new BufferedInputStream(is);
						FileOutputStream fos = new FileOutputStream(tempFile);
						BufferedOutputStream bos = new BufferedOutputStream(fos);
						byte[] buffer = new byte[1024];
						long totalLength = 0;
						while(true){
							int len = bis.read(buffer);
							if(len==-1){
								bos.flush();
								bos.close();
								fos.flush();
								fos.close();
								is.close();
								bis.close();
								break;
							}
							bos.write(buffer, 0, len);
							totalLength += len;
							// Double arithmetic; for example, 524288 of 2097152 bytes gives 0.25 *
							// 100 = 25.
							int precent = (int)((double)totalLength/fileLength*100);
							// One progress message per chunk read, often repeating the same
							// percentage.
							tController.updatehandler.obtainMessage(LOAD_PERCENT, precent, 0).sendToTarget();
						   }
						}
					// Success goes to both handlers: the outer one for the caller and the inner
					// one to end the service.
					tController.updatehandler.obtainMessage(LOAD_OK).sendToTarget();
						innerHandler.obtainMessage(LOAD_OK).sendToTarget();
					}catch (Exception e) {
						e.printStackTrace();
						tController.updatehandler.obtainMessage(LOAD_ERROR).sendToTarget();
						innerHandler.obtainMessage(LOAD_ERROR).sendToTarget();
				}
				}

			
		}.start();
		
	}
	
	//更新完成后退出自己
	Handler innerHandler = new Handler(){

		// Runs on the thread that created the service, and stops it after either outcome.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOAD_OK:
				stopSelf();
				break;
			case LOAD_ERROR:	
				stopSelf();
				break;
			default:
				break;
			}
		}
		
	};
}
