/*
 * Immutable holder for one text run and how to show it. It only carries the values from the
 * constructor to the getters and applies none of them.
 */
package com.obriren.input;

/**
 * 一段文字的显示属性：颜色资源(0为不设颜色)、是否加粗、相对字号
 */
public class TextViewAttrsInfo {
	private String text;
	private int color;
	private boolean bold;
	private int fontSize;

	public TextViewAttrsInfo(String text, int color, boolean bold, int fontSize) {
		this.text = text;
		this.color = color;
		this.bold = bold;
		this.fontSize = fontSize;
	}

	public String getText() {
		return text;
	}

	public int getColor() {
		return color;
	}

	public boolean isBold() {
		return bold;
	}

	public int getFontSize() {
		return fontSize;
	}
}
