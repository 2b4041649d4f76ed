/*
 * Keeps SectionItem entries in insertion order in a linked list and exposes them to ItemProvider
 * by position; out-of-range lookups yield null instead of throwing.
 */
package com.obdeno.qbaobei.mvp.v.babyfeed;

import java.util.LinkedList;
import java.util.List;

import com.obdeno.common.provider.ItemProvider;
import com.obdeno.common.provider.ListItem;

public class SectionItemAdapter extends ItemProvider{
	private List<SectionItem> items = new LinkedList<SectionItem>();
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public ListItem getItem(int i) {
		return getItem4(i);
	}
	
	public void addItem(SectionItem menuItem){
		items.add(menuItem);
	}

	public void clear() {
		if(items != null){
			items.clear();
		}
	}
	
	@Override
	public void removeItem(int id){
		// Removes by list position, shifting later entries down by one; an index outside 0..size-1
		// throws IndexOutOfBoundsException, unlike getItem4.
		SectionItem msg = items.remove(id);
	}
	
	public SectionItem getItem4(int i) {
		// With three items, i = 0, 1 or 2 returns an item, while i = 3 or i = -1 returns null.
		return i >= 0 && i < getCount() ? items.get(i) : null;
	}
}
