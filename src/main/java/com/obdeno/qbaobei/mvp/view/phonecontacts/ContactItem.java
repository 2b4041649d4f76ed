package com.obdeno.qbaobei.mvp.view.phonecontacts;

import com.obdeno.common.provider.ListItem;

import java.io.Serializable;

/**
 * Serializable value object for one phone contact, carrying name, phone, avatar, nickname, pinyin
 * index letter, kind, invite status and timestamp. As a list item it reports not pinned, not a
 * section header, id 0 and null text, and it uses its status as the view type.
 */
public class ContactItem extends ListItem implements Serializable {

	private String name;
	private String phone;
	private String avatar;
	private String nickname;

	private int kind;
	private int status;

	private String pinyin;
	/**
	 * Boxed Long, so it stays null until set and getTimestamp can then return null.
	 */
	private Long timestamp;

	public String getPinyin() {
		return pinyin;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getPhone() {
		return phone;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getKind() {
		return kind;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getNickname() {
		return nickname;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getAvatar() {
		return avatar;
	}

	@Override
	public boolean isPinned() {
		return false;
	}

	@Override
	public void setPinned(boolean pinned) {

	}

	@Override
	public long getId() {
		return 0;
	}

	@Override
	public String getText() {
		return null;
	}

	public int getStatus() {
		return status;
	}

	@Override
	public int getViewType() {
		// The adapter picks a row holder by comparing this value with invite status codes, so
		// changing the status changes how the row is drawn.
		return status;
	}

	@Override
	public boolean isSectionHeader() {
		return false;
	}

	public Long getTimestamp() {
		return timestamp;
	}
}
