/*
 * Holds one recommended user's AvatarUrl, Description, IsInvite, UserId and UserNick as plain
 * fields. Each entry is bound to a FriendlyRecommendReturn, whose List holds entries of this type.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class FriendlyRecommendReturn$RecommenderInfo {
    private String AvatarUrl;
    private String Description;
    private int IsInvite;
    private int UserId;
    private String UserNick;
    /**
     * This field is final and set only by the constructor, so each entry stays bound to the
     * FriendlyRecommendReturn passed in. No accessor reads it.
     */
    final /* synthetic */ FriendlyRecommendReturn this$0;

    /**
     * There is no no-argument constructor, so any code that builds entries must pass the owning
     * FriendlyRecommendReturn. The argument is stored without a null check.
     */
    public FriendlyRecommendReturn$RecommenderInfo(FriendlyRecommendReturn friendlyRecommendReturn) {
        this.this$0 = friendlyRecommendReturn;
    }

    public String getAvatarUrl() {
        return this.AvatarUrl;
    }

    public String getDescription() {
        return this.Description;
    }

    public int getIsInvite() {
        return this.IsInvite;
    }

    public int getUserId() {
        return this.UserId;
    }

    public String getUserNick() {
        return this.UserNick;
    }

    public void setAvatarUrl(String value) {
        this.AvatarUrl = value;
    }

    public void setDescription(String value) {
        this.Description = value;
    }

    public void setIsInvite(int value) {
        this.IsInvite = value;
    }

    public void setUserId(int value) {
        this.UserId = value;
    }

    public void setUserNick(String value) {
        this.UserNick = value;
    }
}
