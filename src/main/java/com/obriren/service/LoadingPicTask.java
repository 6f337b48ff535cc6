/*
 * Downloads a file named by a URL into the app's folder on external storage and reports the
 * outcome to one of three listener kinds: picture, video or large ad image. The constructor takes
 * the file name from the last URL segment. A load method stores its listener, records the kind in
 * type and runs run() on a new thread. run() either skips the network, when fromNet is false, or
 * streams the body to disk, then posts OK or ERROR to innerhandler. For both image kinds the
 * handler decodes the saved file before calling back, so the listener always runs on the handler's
 * thread.
 */
package com.obriren.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.obriren.TController;
import com.obriren.util.LogProxy;
import com.obriren.util.TagUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class LoadingPicTask implements Runnable{
	static final String Tag = TagUtil.getTag(LoadingPicTask.class);
	
	/**
	 * Kinds of load; the handler reads type when a message arrives to pick the listener, so one
	 * task should run only one load.
	 */
	private final static int IMAGE = 1;
	private final static int VEDIO = 2;
	private final static int ADBIGIMG = 3;
	private int type;
	/**
	 * Message codes posted from the worker thread to innerhandler.
	 */
	private final static int OK = 1;
	private final static int ERROR = 2;
	
	Context context;
	String name;
	String url;
	/**
	 * Set only while downloading, so a failed transfer can delete the partial file.
	 */
	File picFile;
	int index;
	private OnPicLoadedListener onPicLoadedListener;
	private OnVedioLoadedListener onVedioLoadedListener;
	private OnAdBigImgLoadedListener onAdBigImgLoadedListener;
	/**
	 * When false, run() assumes the file was saved earlier and reads it without any network
	 * access.
	 */
	boolean fromNet;
	
	public LoadingPicTask(Context context,int index, String url,boolean fromNet) {
		//参数检验
		if(TextUtils.isEmpty(url)){
		}else{
			// For "img/a/pic.jpg" the name is "pic.jpg"; for "/" split returns an empty array,
			// hence the length check, and name stays null, as it does for an empty url.
			String temp[] = url.split("/");
			if(temp.length != 0)
				name = temp[temp.length - 1];
		}
		//构造
		this.url = url;	
		this.context = context;
		this.fromNet =fromNet;
		this.index = index;
	}
	
	
	public interface OnPicLoadedListener{
		public void onPicLoaded(Bitmap bitmap,int index,boolean fromNet);
		public void onPicLoadError(int index);
	}
	public interface OnAdBigImgLoadedListener{
		public void onAdBigImgLoad(Bitmap bitmap,String url,int index,boolean fromNet);
		public void onAdBigImgLoadError(int index);
	}
	public interface OnVedioLoadedListener{
		public void onVedioLoad(String name  ,int index,boolean fromNet);
		public void onVedioLoadError(int index);
	}
	/**
	 * Each load method overwrites type and starts its own thread via runTask().
	 */
	public void loadPic(OnPicLoadedListener onPicLoadedListener){
		this.onPicLoadedListener = onPicLoadedListener;
		type = IMAGE;
		runTask();
	}
	public void loadVideo(OnVedioLoadedListener onVedioLoadedListener){
		this.onVedioLoadedListener = onVedioLoadedListener;
		type = VEDIO;
		runTask();
	}
	public void loadAdBigPic(OnAdBigImgLoadedListener onAdBigImgLoadedListener){
		this.onAdBigImgLoadedListener = onAdBigImgLoadedListener;
		type = ADBIGIMG;
		runTask();
	}
	
	private void runTask(){
		new Thread(this).start();
	}

	/**
	 * Built with no Looper argument, so it binds to the thread that creates the task; that thread
	 * needs a Looper, and every listener callback runs there.
	 */
	Handler innerhandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LoadingPicTask.OK:
				switch (type) {
				case IMAGE:
					// Decoding happens on the handler thread; bm is null when the file is missing
					// or cannot be decoded.
					Bitmap bm = loadImgFromSD();
					onPicLoadedListener.onPicLoaded(bm,index,fromNet);
					break;
				case VEDIO:
					// Only the file name is passed; the listener must build the path itself.
					onVedioLoadedListener.onVedioLoad(name,index,fromNet);
					break;
				case ADBIGIMG:
					onAdBigImgLoadedListener.onAdBigImgLoad(loadImgFromSD(), url, index, fromNet);
					break;
				default:
					break;
				}
				break;
			case LoadingPicTask.ERROR:
				switch (type) {
				case IMAGE:
					onPicLoadedListener.onPicLoadError(index);
					break;
				case VEDIO:
					onVedioLoadedListener.onVedioLoadError(index);
					break;
				case ADBIGIMG:
					onAdBigImgLoadedListener.onAdBigImgLoadError(index);
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		}
		
	};
	
	/**
	 * Reads the file saved under the app folder; if it is missing it posts ERROR and returns null.
	 */
	private Bitmap loadImgFromSD() {
		Bitmap bm = null;
		try {
			bm = BitmapFactory.decodeStream(new FileInputStream(new File(
					Environment.getExternalStorageDirectory()
							.getAbsolutePath(),"/obriren/"+name)));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			innerhandler.obtainMessage(ERROR).sendToTarget();
		}
		return bm;
	}

	@Override
	public void run() {
		// No download, so OK goes straight to the handler, which loads the existing file.
		if(!fromNet){
			//试图从sd卡加载
			innerhandler.obtainMessage(OK).sendToTarget();
			return;
		}
		
		if(TextUtils.isEmpty(url)){
			innerhandler.obtainMessage(ERROR).sendToTarget();
			return;
		}
		 
		try{
			//网络版
			HttpClient client = new DefaultHttpClient();
			HttpGet get;
			// The "http" prefix also covers https; a url shorter than four characters throws here
			// and ends in the catch with ERROR.
			if(url.subSequence(0, 4).equals("http")){
				get = new HttpGet(url);
				LogProxy.i(Tag, "url:"+url);
			}else{
				// a relative path is on the server of the environment chosen at start, as in HttpConn
				String host = TController.DEBUG ? "http://203.0.113.10:8888/" : "http://crm.service.example:8888/";
				// A relative path is prefixed with one of two hosts, chosen by TController.DEBUG.
				LogProxy.i(Tag, "url:"+host+url);
				get = new HttpGet(host+url);
			}
			
			HttpResponse resp = client.execute(get);
			HttpEntity entity = resp.getEntity();
			// Buffers the body before it is read, so the copy below reads from the buffered
			// content.
			BufferedHttpEntity bufferedHttpEntity = new BufferedHttpEntity(entity);
			InputStream is = bufferedHttpEntity.getContent();
			// A null stream writes nothing but still posts OK.
			if(is != null){

				File root = new File(
						Environment.getExternalStorageDirectory()
								.getAbsolutePath(),"/obriren");
				if(!root.exists()){
					// mkdir creates only this last folder level.
					root.mkdir();
				}
				picFile = new File(
						Environment.getExternalStorageDirectory()
								.getAbsolutePath(),"/obriren/"+name);
				System.out.println("-- "+Environment.getExternalStorageDirectory()
						.getAbsolutePath()+"/obriren/"+name);
				// Any earlier copy is deleted, so createNewFile starts from an empty file.
				if(picFile.exists())
					picFile.delete();
				picFile.createNewFile();
				BufferedInputStream bis = new BufferedInputStream(is);
				FileOutputStream fos = new FileOutputStream(picFile);
				BufferedOutputStream bos = new BufferedOutputStream(fos);
				byte buffer[] = new byte[1024];
				// Copies in 1024-byte chunks until read returns -1, then flushes and closes the
				// streams.
				while(true){
					int read = bis.read(buffer);
					if(read == -1){
						bos.flush();
						bos.close();
						fos.flush();
						fos.close();
						is.close();
						bis.close();
						break;
					}
					bos.write(buffer, 0, read);
				}
			}
			innerhandler.obtainMessage(OK).sendToTarget();
			
		}catch (Exception e) {
			e.printStackTrace();
			if(picFile != null && picFile.exists())
				picFile.delete();
			innerhandler.obtainMessage(ERROR).sendToTarget();
		}
	}
}
