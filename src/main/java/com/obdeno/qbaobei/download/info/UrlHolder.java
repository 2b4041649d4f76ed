/*
 * Wraps one URL string, fixed at construction and read through getValue.
 */
package com.obdeno.qbaobei.download.info;

public class UrlHolder {
	
	private String value;
	
	public UrlHolder(String value) {
		this.value=value;
		
	}
	
	public String getValue(){
		return value;
	}

}
