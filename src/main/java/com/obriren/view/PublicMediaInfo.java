/*
 * Serializable value for one media item: a URL, a name, an image resource id, and a public
 * viewType field that the constructor leaves null.
 */
package com.obriren.view;

import java.io.Serializable;

/**
 * 首页广告的一张图片或一段视频，经Intent传给PublicMediaActivity
 */
public class PublicMediaInfo implements Serializable {
	/**
	 * A fixed version id keeps the serialized form readable when this class is recompiled.
	 */
	private static final long serialVersionUID = 1L;
	private String name;
	private int imageResId;
	private String url;
	public HomeActivityNew.ViewType viewType;

	public PublicMediaInfo(String url, String name, int imageResId) {
		this.name = name;
		this.imageResId = imageResId;
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
