package com.obdeno.qbaobei.mvp.v;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LikeStoryReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PlayStoryReturn;

/**
 * The story play screen, fed by StoryPlayPresenter.
 */
public interface PlayStoryView extends TaskKeyProvider {

    void onStoryLoaded(PlayStoryReturn data);

    void onStoryLoadFailed(String errorCode, String errorMessage);

    /**
     * The likes given on the screen were counted; data holds the story's new total.
     */
    void onListenCountReported(LikeStoryReturn data);
}
