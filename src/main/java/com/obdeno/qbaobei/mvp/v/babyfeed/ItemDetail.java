/*
 * Mutable holder that adds a title, subtitle and body string to whatever PositionHolder carries;
 * each field stays null until its setter runs.
 */
package com.obdeno.qbaobei.mvp.v.babyfeed;

public class ItemDetail extends PositionHolder{
	private String title;
	private String subtitle;
	private String content;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
}
