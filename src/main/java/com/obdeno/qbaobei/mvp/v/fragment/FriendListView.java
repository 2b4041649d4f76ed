package com.obdeno.qbaobei.mvp.v.fragment;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFriendListReturn;

/**
 * The list of the relatives' babies, fed by FriendPresenter.
 */
public interface FriendListView extends TaskKeyProvider {

    void onFriendListLoaded(GetFriendListReturn gflr);

    /**
     * The list could not be loaded and no cached list is shown.
     */
    void onLoadFailed();

    /**
     * The baby at position of the list was liked and now has num likes.
     */
    void updateHappiness(int num, int position);

    void updateFeedHappiness(String feedId, String times);
}
