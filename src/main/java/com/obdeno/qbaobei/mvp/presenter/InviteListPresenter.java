/*
 * Drives the invite-member screen with three requests: the combined invite and friend list,
 * deleting an invite by fuid, and fetching the user's Hx info. Each builds its param and calls
 * ApiReqModel with the InviteMemberView and a callback that reports back to that view.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.DelInviteParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHxInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteAndFriendListParam;
import com.obdeno.qbaobei.mvp.view.InviteMemberView;

public class InviteListPresenter {

    InviteMemberView view;

    public InviteListPresenter(InviteMemberView view) {
        this.view = view;
    }

    public void loadInviteList() {
        GetInviteAndFriendListParam param = new GetInviteAndFriendListParam();
        ApiReqModel.family_index_getInviteAndFriendList(view, param, new InviteListCallback(this));
    }

    public void deleteInvite(String fuid) {
        DelInviteParam param = new DelInviteParam();
        param.setFuid(new NameHolder(fuid));
        // On success, DelInviteCallback asks the view to refresh its invite list.
        ApiReqModel.family_index_delInvite(view, param, new DelInviteCallback(this));
    }

    public void loadHxInfo() {
        GetHxInfoParam param = new GetHxInfoParam();
        ApiReqModel.passport_user_getHxInfo(view, param, new HxInfoCallback(this));
    }
}
