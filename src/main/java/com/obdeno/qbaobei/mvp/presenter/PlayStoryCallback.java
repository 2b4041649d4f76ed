/*
 * Forwards the play-story reply to the presenter's view: the loaded story on success, or the error
 * code and message on failure after the base handling in super.error.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PlayStoryReturn;

class PlayStoryCallback extends UiCallback<PlayStoryReturn> {
    final StoryPlayPresenter presenter;

    PlayStoryCallback(StoryPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void error(String errorCode, String errmsg) {
        super.error(errorCode, errmsg);
        presenter.view.onStoryLoadFailed(errorCode, errmsg);
    }

    @Override public void success(PlayStoryReturn data) {
        presenter.view.onStoryLoaded(data);
    }
}
