package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.mvp.v.phonecontacts.ContactEntity;

import java.util.ArrayList;

/**
 * Public fields with no accessors. Each list is null when absent.
 */
public class SendAddressList2Return extends APIReturn{
	public ArrayList<ContactEntity> User;
	public ArrayList<ContactEntity> Family;
	public ArrayList<ContactEntity> List;
}
