/*
 * Supplies a settings list with rows kept in insertion order in a linked list. getItem delegates
 * to getItem2, which returns the concrete row type.
 */
package com.obdeno.qbaobei.mvp.v.babyfeed;

import com.obdeno.common.provider.ItemProvider;
import com.obdeno.common.provider.ListItem;

import java.util.LinkedList;
import java.util.List;

/**
 * 为adapter提供列表数据；<br>
 */
public class BabyHomeSetDataProvider extends ItemProvider {

	String tag = "BabyHomeSetDataProvider";

	private List<BabyHomeSetItem> items = new LinkedList<>();

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public ListItem getItem(int index) {
		return getItem2(index);
	}

	public void addItem(BabyHomeSetItem item) {
		items.add(item);
	}

	@Override
	public void removeItem(int index) {
		BabyHomeSetItem remove = items.remove(index);
	}

	public BabyHomeSetItem getItem2(int index) {
		// Throws with the bad index when it is outside 0 to count minus 1.
		if (index < 0 || index >= getCount()) {
			throw new IndexOutOfBoundsException("index = " + index);
		}
		return items.get(index);
	}

}
