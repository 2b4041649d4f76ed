package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.StoryPageReturn;

/**
 * Codes 201, 202 and 203 mean the category has no stories and reach the view as empty; any other
 * code is a failure.
 */
class StoryPageCallback extends UiCallback<StoryPageReturn> {
    final StoryIndexPresenter presenter;

    StoryPageCallback(StoryIndexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void stop() {
        super.stop();
        presenter.view.onStoryRefreshFinished();
    }

    @Override public void error(String errorCode, String errmsg) {
        super.error(errorCode, errmsg);
        if ("201".equals(errorCode) || "202".equals(errorCode) || "203".equals(errorCode)) {
            presenter.view.onStoryPageEmpty(errorCode, errmsg);
        } else {
            presenter.view.onStoryPageFailed(errorCode, errmsg);
        }
    }

    @Override public void success(StoryPageReturn data) {
        presenter.view.onStoryPageLoaded(data);
    }
}
