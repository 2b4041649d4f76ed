/*
 * A list entry carrying an int id, a label and a type, with fixed ListItem answers: never a
 * section header, view type 0, never pinned, and null text.
 */
package com.obdeno.qbaobei.mvp.v.babyfeed;

import com.obdeno.common.provider.ListItem;

public class SectionItem extends ListItem{
	private int id;
	private String label;
	private int type;

	@Override
	public boolean isSectionHeader() {
		return false;
	}

	@Override
	public int getViewType() {
		return 0;
	}

	@Override
	public void setPinned(boolean pinned) {
		
	}

	@Override
	public boolean isPinned() {
		return false;
	}

	/**
	 * The int id widens to long, so the value passed to setId comes back unchanged, e.g. setId(7)
	 * gives 7L.
	 */
	@Override
	public long getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public String getText() {
		return null;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
