/*
 * Loads and deletes a family friend for the member-info screen, keyed by the friend id fid. Loaded
 * data is kept in the public friendInfo field once FriendInfoCallback delivers it, so other code
 * can read the last result there.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.DelFriendParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFriendInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFriendInfoReturn;
import com.obdeno.qbaobei.mvp.view.FamilyMemberInfoView;

public class FriendInfoPresenter {

    FamilyMemberInfoView view;
    public GetFamilyFriendInfoReturn friendInfo;

    public FriendInfoPresenter(FamilyMemberInfoView view) {
        this.view = view;
    }

    public void loadFriendInfo(String fid) {
        GetFamilyFriendInfoParam info = new GetFamilyFriendInfoParam();
        info.setFid(new UrlHolder(fid));
        // The false flag is the callback's isNeedCache argument, which it forwards to the
        // UiCallback constructor.
        ApiReqModel.center_friend_friendInfo(view, info, new FriendInfoCallback(this, false));
    }

    public void deleteFriend(String fid){
        DelFriendParam info = new DelFriendParam();
        // Here fid is wrapped in NameHolder, whereas loadFriendInfo wraps it in UrlHolder.
        info.setFid(new NameHolder(fid));
        ApiReqModel.center_friend_delFriend(view, info, new DelFriendCallback(this));
    }
}
