/*
 * Pairs a PageType, passed up to PageHolder, with a name and an arbitrary payload object, so one
 * object carries both a page tag and data; payload stays null until set.
 */
package com.obdeno.qbaobei.mvp.v.babyfeed;

import com.obdeno.qbaobei.state.PageHolder;
import com.obdeno.qbaobei.state.PageType;

public class TypedData extends PageHolder{
	private String name;
	private Object payload = null;
	
	public TypedData(PageType page) {
		super(page);
	}
	
	public void setPayload(Object payload){
		this.payload = payload;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Object getPayload() {
		return payload;
	}
}
