/*
 * Wraps one token string, fixed at construction and read through getValue.
 */
package com.obdeno.qbaobei.state;

public class TokenHolder {
	
	private String value;
	
	public TokenHolder(String value) {
		this.value=value;
		
	}
	
	public String getValue(){
		return value;
	}

}
