/*
 * List entry that extends ListItem for chat rows. getViewType returns the stored type, isPinned
 * and isSectionHeader always return false, setPinned ignores its argument, and getText returns
 * null, so only the type, id and user fields carry data.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.pojo;

import com.obdeno.common.provider.ListItem;

import java.io.Serializable;

public class ChatItem extends ListItem implements Serializable {

  private String AvatarUrl;
  private String Hx;
  private int UserId;
  private int type;
  /**
   * Both lastChatTime and _id are transient, so Java serialization skips them and they come back
   * as 0 after deserialization.
   */
  private transient long lastChatTime;
  private String UserNick;
  private transient int _id;
  public String getAvatarUrl() {
    return AvatarUrl;
  }

  public String getHx() {
    return Hx;
  }

  @Override
  public long getId() {
    // Widens the int _id to the long that the overridden getId returns.
    return _id;
  }

  public long getLastChatTime() {
    return lastChatTime;
  }

  @Override
  public boolean isPinned() {
    return false;
  }

  @Override
  public void setPinned(boolean b) {

  }

  @Override
  public String getText() {
    return null;
  }

  public int getType() {
    return type;
  }

  public int getUserId() {
    return UserId;
  }

  public String getUserNick() {
    return UserNick;
  }

  @Override
  public int getViewType() {
    return type;
  }

  @Override
  public boolean isSectionHeader() {
    return false;
  }


  public void setAvatarUrl(String AvatarUrl) {
    this.AvatarUrl = AvatarUrl;
  }

  public void setHx(String Hx) {
    this.Hx = Hx;
  }

  /**
   * Takes an int, so only values up to Integer.MAX_VALUE can be stored, even though getId returns
   * a long.
   */
  public void setId(int id) {
    this._id = id;
  }

  public void setLastChatTime(long lastChatTime) {
    this.lastChatTime = lastChatTime;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setUserId(int UserId) {
    this.UserId = UserId;
  }

  public void setUserNick(String UserNick) {
    this.UserNick = UserNick;
  }
}
