/*
 * Contract for the invite screen: it shows the invite and friend list, refreshes the invite list,
 * stops a refresh indicator and shows Hx info.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHxInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteAndFriendListReturn;

public interface InviteMemberView extends TaskKeyProvider {
    void showInviteAndFriendList(GetInviteAndFriendListReturn result);
    void refreshInviteList();

    void stopRefreshing();

    void showHxInfo(GetHxInfoReturn info);
}
