/*
 * Wraps one PageType value, fixed at construction and read through getPage.
 */
package com.obdeno.qbaobei.state;

public class PageHolder {
	
	private PageType page;
	
	public PageHolder(PageType page){
		this.page=page;
	}
	
	public PageType getPage(){
		return page;
	}

}
