/*
 * List row carrying a title, a selection flag and a caller-set view type. Its id is always 0 and
 * its text null. It never reports itself as pinned or as a section header, and setPinned has no
 * effect.
 */
package com.obdeno.qbaobei.mvp.v.babyfeed;

import com.obdeno.common.provider.ListItem;

/**
 * 自定义的ListItem；<br>
 * 
 * @see ListItem
 */
public class BabyHomeSetItem extends ListItem {

	private String title;
	private boolean selected;
	private int viewType;
	private boolean pinned = true;

	public String getTitle() {
		return title;
	}

	/**
	 * getViewType returns this value as set, and 0 until it is set.
	 */
	public void setViewType(int viewType) {
		this.viewType = viewType;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	@Override
	public long getId() {
		return 0;
	}

	@Override
	public String getText() {
		return null;
	}

	@Override
	public int getViewType() {
		return viewType;
	}

	@Override
	public boolean isPinned() {
		return false;
	}

	@Override
	public void setPinned(boolean pinned) {
		
	}
	
	@Override
	public boolean isSectionHeader() {
		return false;
	}

}
