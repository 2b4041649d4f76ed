/*
 * Page event carrying a list position, which defaults to 0; the search screen reads it to decide
 * which contact row to update.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

import com.obdeno.qbaobei.state.PageHolder;
import com.obdeno.qbaobei.state.PageType;

public class SelectableItem extends PageHolder {

	private int position = 0;

	public SelectableItem(PageType pageType) {
		super(pageType);
	}

	public void setPosition(final int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

}
