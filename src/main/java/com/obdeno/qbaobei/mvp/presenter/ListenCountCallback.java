package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LikeStoryReturn;

/**
 * The reply carries the story's new listen count for the view.
 */
class ListenCountCallback extends UiCallback<LikeStoryReturn> {
    final StoryPlayPresenter presenter;

    ListenCountCallback(StoryPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void success(LikeStoryReturn data) {
        presenter.view.onListenCountReported(data);
    }
}
