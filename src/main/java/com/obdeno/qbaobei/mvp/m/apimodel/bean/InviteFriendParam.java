/*
 * Parameter object with no fields, naming only the Center/Invite/inviteFriend service.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class InviteFriendParam implements APIParam {
    @Override
    public String getApiService() {
        return "Center/Invite/inviteFriend";
    }
}
