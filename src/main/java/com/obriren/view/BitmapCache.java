/*
 * In-memory Volley image cache keyed by request URL and backed by an LruCache measured in bytes.
 */
package com.obriren.view;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * 图片内存缓存，按字节数淘汰最久未用的图片
 */
public class BitmapCache implements ImageLoader.ImageCache {
	private LruCache<String, Bitmap> cache;

	public BitmapCache() {
		// 10 × 1024 × 1024 = 10,485,760 bytes.
		int maxSize = 10 * 1024 * 1024;
		cache = new LruCache<String, Bitmap>(maxSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// Each bitmap costs its row bytes times its height; for example, a 100×100
				// ARGB_8888 image is 400 × 100 = 40,000 bytes.
				return bitmap.getRowBytes() * bitmap.getHeight();
			}
		};
	}

	@Override
	public Bitmap getBitmap(String url) {
		return cache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}
}
