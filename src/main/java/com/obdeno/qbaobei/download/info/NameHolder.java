/*
 * Wraps one name string, fixed at construction and read through getValue.
 */
package com.obdeno.qbaobei.download.info;

public class NameHolder {
	
	private String value;
	
	public NameHolder(String value) {
		this.value=value;
		
	}
	
	public String getValue(){
		return value;
	}

}
