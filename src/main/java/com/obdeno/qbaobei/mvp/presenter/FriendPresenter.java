package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFriendListParam;
import com.obdeno.qbaobei.mvp.v.fragment.FriendListView;

/**
 * Loads the babies of the user's relatives for the friend list.
 */
public class FriendPresenter {
    FriendListView view;

    public FriendPresenter(FriendListView view) {
        this.view = view;
    }

    /**
     * needCache goes both to the callback, which shows a cached list only when asked, and to the
     * request.
     */
    public void loadFriends(boolean needCache) {
        GetFriendListParam param = new GetFriendListParam();
        ApiReqModel.center_baby_getFriendList(view, param, new FriendListCallback(this, needCache), needCache);
    }
}
