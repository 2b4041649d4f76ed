/*
 * Plain holder for the link, title, description and thumbnail image address that WeChatShare
 * sends; an empty image address makes it use a bundled icon instead of downloading one.
 */
package com.obdeno.common.util;

public class ShareInfo {

	private String url;
	private String title;
	private String description;
	private String imageUrl;
	
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
}
