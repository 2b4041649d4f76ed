/*
 * Contact response whose three Contacters lists can be read as they are or converted. The three
 * converters share one shape: each call builds a fresh list and copies six fields per entry in
 * source order. Each stores the result in a public field as well as returning it. The source lists
 * are public and also have setters, so they may be filled either way before conversion.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.common.util.IndexLetterUtil;

import java.util.ArrayList;

/**
 * Holds three Contacters lists: User, Family and List. Each getXxxEntityList converts one of them
 * to SendAddressListReturn.
 */
public class SendRecommendReturn extends APIReturn{
	/**
	 * Public as well as settable, so callers may assign it directly.
	 */
	public ArrayList<Contacters> User;

	public ArrayList<Contacters> getUser() {
		return User;
	}
	public void setUser(ArrayList<Contacters> user) {
		User = user;
	}
//	userEntityList
	public ArrayList<SendAddressListReturn> userEntityList;
	/**
	 * A User list of 3 Contacters yields 3 entities in the same order; a null or empty User list
	 * yields an empty list, never null.
	 */
	public ArrayList<SendAddressListReturn> getUserEntityList() {
		// Replaced on every call, so a list returned earlier is no longer the one held in
		// userEntityList and is not updated by later calls.
		userEntityList = new ArrayList<>();
		if(this.User!=null&&this.User.size()>0){
			for (int i = 0; i < this.User.size(); i++) {
				SendAddressListReturn contactEntity = new SendAddressListReturn();
				contactEntity.setAvatar(this.User.get(i).getAvatar());
				contactEntity.setMobile(this.User.get(i).getMobile());
				contactEntity.setName(this.User.get(i).getName());
				contactEntity.setUserId(this.User.get(i).getUserId());
				contactEntity.setUserNick(this.User.get(i).getUserNick());
				contactEntity.setType(this.User.get(i).getType());
				// NameFirst is computed from Name with IndexLetterUtil. The Contacters' own NameFirst
				// is never copied.
				contactEntity.setNameFirst(IndexLetterUtil.firstLetter(this.User.get(i).getName()));
				userEntityList.add(contactEntity);
			}
		}
		return userEntityList;
	}
//	familyEntityList
	public ArrayList<Contacters> Family;
	/**
	 * Only filled by getFamilyEntityList; null before the first call.
	 */
	public ArrayList<SendAddressListReturn> familyEntityList;
	public ArrayList<Contacters> getFamily() {
		return Family;
	}
	public void setFamily(ArrayList<Contacters> family) {
		Family = family;
	}
	
	/**
	 * Same conversion as getUserEntityList, reading Family; NameFirst is again computed from Name.
	 */
	public ArrayList<SendAddressListReturn> getFamilyEntityList() {
		familyEntityList = new ArrayList<>();
		if(this.Family!=null&&this.Family.size()>0){
			for (int i = 0; i < this.Family.size(); i++) {
				SendAddressListReturn contactEntity = new SendAddressListReturn();
				contactEntity.setAvatar(this.Family.get(i).getAvatar());
				contactEntity.setMobile(this.Family.get(i).getMobile());
				contactEntity.setName(this.Family.get(i).getName());
				contactEntity.setUserId(this.Family.get(i).getUserId());
				contactEntity.setUserNick(this.Family.get(i).getUserNick());
				contactEntity.setType(this.Family.get(i).getType());
				contactEntity.setNameFirst(IndexLetterUtil.firstLetter(this.Family.get(i).getName()));
				familyEntityList.add(contactEntity);
			}
		}
		return familyEntityList;
	}	
//	phoneEntityList
	public ArrayList<Contacters> List;
	/**
	 * Only filled by getPhoneEntityList; null before the first call.
	 */
	public ArrayList<SendAddressListReturn> phoneEntityList;
	public ArrayList<Contacters> getList() {
		return List;
	}
	public void setList(ArrayList<Contacters> list) {
		List = list;
	}
	/**
	 * Same conversion over List, returning an empty list when it is null or empty.
	 */
	public ArrayList<SendAddressListReturn> getPhoneEntityList() {
		phoneEntityList = new ArrayList<>();
		if(this.List!=null&&this.List.size()>0){
			for (int i = 0; i < this.List.size(); i++) {
				SendAddressListReturn contactEntity = new SendAddressListReturn();
				contactEntity.setAvatar(this.List.get(i).getAvatar());
				contactEntity.setMobile(this.List.get(i).getMobile());
				contactEntity.setName(this.List.get(i).getName());
				contactEntity.setUserId(this.List.get(i).getUserId());
				contactEntity.setUserNick(this.List.get(i).getUserNick());
				contactEntity.setType(this.List.get(i).getType());
				contactEntity.setNameFirst(IndexLetterUtil.firstLetter(this.List.get(i).getName()));
				phoneEntityList.add(contactEntity);
			}
		}
		return phoneEntityList;
	}

	/**
	 * Inner class, so instances need an enclosing SendRecommendReturn; all fields start at null or
	 * 0.
	 */
	public class Contacters{
		private String Avatar;
		private String Mobile;
		private String Name;
		private int UserId;
		private int Type;
		private String UserNick;
		private String NameFirst;
		
		public String getAvatar() {
			return Avatar;
		}
		public String getMobile() {
			return Mobile;
		}
		public String getName() {
			return Name;
		}
		public int getUserId() {
			return UserId;
		}
		
		public int getType() {
			return Type;
		}
		public String getUserNick() {
			return UserNick;
		}
		public String getNameFirst() {
			return NameFirst;
		}
		public void setAvatar(String avatar) {
			Avatar = avatar;
		}
		public void setMobile(String mobile) {
			Mobile = mobile;
		}
		public void setName(String name) {
			Name = name;
		}
		public void setUserId(int userId) {
			UserId = userId;
		}
		public void setType(int type) {
			Type = type;
		}
		public void setUserNick(String userNick) {
			UserNick = userNick;
		}
		public void setNameFirst(String nameFirst) {
			NameFirst = nameFirst;
		}
	}
}
