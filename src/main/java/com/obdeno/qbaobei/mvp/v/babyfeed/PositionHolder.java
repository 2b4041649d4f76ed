package com.obdeno.qbaobei.mvp.v.babyfeed;

import java.io.Serializable;

/**
 * 列表上一次浏览的位置；<br>
 */
public class PositionHolder implements Serializable {

	/**
	 * The fixed id keeps saved instances readable as long as the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;

	private int position;

	public void setPosition(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * The row type; adapters read it as getItemType, rows as getType.
	 */
	private int type;

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public int getItemType() {
		return type;
	}
	

}
