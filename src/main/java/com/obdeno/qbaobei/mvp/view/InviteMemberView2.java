/*
 * Callbacks that the invite-member presenter drives: show the share text, link and image, toggle a
 * loading state, list direct relatives, and show a message given as an int.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.InviteFriendReturn;

import java.util.List;

public interface InviteMemberView2 extends TaskKeyProvider {
    void showInviteInfo(String shareInfo, String share_url, String link_image_url, String title);

    void showLoading();

    void hideLoading();

    void showRelatives(List<InviteFriendReturn.DirectRelative> relatives);

    void showMessage(int message);
}
