/*
 * Wraps one NetworkType value given at construction; the value may be null.
 */
package com.obdeno.qbaobei.state;

public class NetworkHolder {

	private NetworkType network;
	public NetworkHolder(NetworkType network){
		this.network=network;
	}

	public NetworkType getNetwork(){
		return network;
	}
}
