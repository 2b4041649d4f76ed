package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.StoryIndexReturn;

/**
 * Codes 201, 202 and 203 mean there is nothing to show and reach the view as empty; any other
 * code is a failure.
 */
class StoryIndexCallback extends UiCallback<StoryIndexReturn> {
    final StoryIndexPresenter presenter;

    StoryIndexCallback(StoryIndexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void stop() {
        super.stop();
        presenter.view.onStoryRefreshFinished();
    }

    @Override public void error(String errorCode, String errmsg) {
        super.error(errorCode, errmsg);
        if ("201".equals(errorCode) || "202".equals(errorCode) || "203".equals(errorCode)) {
            presenter.view.onStoryIndexEmpty(errorCode, errmsg);
        } else {
            presenter.view.onStoryIndexFailed(errorCode, errmsg);
        }
    }

    @Override public void success(StoryIndexReturn data) {
        presenter.view.onStoryIndexLoaded(data);
    }
}
