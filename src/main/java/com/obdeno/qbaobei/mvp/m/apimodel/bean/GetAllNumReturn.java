/*
 * Gathers four parts, Baby, Feed, NewFriend and Remind, each in its own holder class and held by
 * reference. Any part left unset is null. A call such as getBaby().getNum() then throws
 * NullPointerException, so callers need to check each part before reading its counts.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetAllNumReturn extends APIReturn {
    private GetAllNumReturn$Baby Baby;
    private GetAllNumReturn$Feed Feed;
    private GetAllNumReturn$NewFriend NewFriend;
    private GetAllNumReturn$Remind Remind;

    public GetAllNumReturn$Baby getBaby() {
        return this.Baby;
    }

    public GetAllNumReturn$Feed getFeed() {
        return this.Feed;
    }

    public GetAllNumReturn$NewFriend getNewFriend() {
        return this.NewFriend;
    }

    public GetAllNumReturn$Remind getRemind() {
        return this.Remind;
    }

    public void setBaby(GetAllNumReturn$Baby value) {
        this.Baby = value;
    }

    public void setFeed(GetAllNumReturn$Feed value) {
        this.Feed = value;
    }

    public void setNewFriend(GetAllNumReturn$NewFriend value) {
        this.NewFriend = value;
    }

    public void setRemind(GetAllNumReturn$Remind value) {
        this.Remind = value;
    }
}
