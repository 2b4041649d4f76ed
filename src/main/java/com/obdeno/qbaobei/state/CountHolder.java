/*
 * Mutable int holder; count is zero until setCount is called.
 */
package com.obdeno.qbaobei.state;

public class CountHolder {
	
	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
