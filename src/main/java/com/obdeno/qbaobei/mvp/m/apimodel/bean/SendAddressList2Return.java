/*
 * Response with three public lists, User, Family and List, already typed as SendAddressListReturn
 * and read or written directly.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;


import java.util.ArrayList;

public class SendAddressList2Return extends APIReturn{
	public ArrayList<SendAddressListReturn> User;
	public ArrayList<SendAddressListReturn> Family;
	public ArrayList<SendAddressListReturn> List;
}
