package com.obdeno.qbaobei.mvp.v;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.StoryIndexReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.StoryPageReturn;

/**
 * The story list screen, fed by StoryIndexPresenter: the index (categories and first stories)
 * and the pages of one category. Empty means the server had nothing to show.
 */
public interface StoryStickyView extends TaskKeyProvider {

    /**
     * A request ended, whatever its outcome.
     */
    void onStoryRefreshFinished();

    void onStoryIndexLoaded(StoryIndexReturn sir);

    void onStoryIndexFailed(String errorCode, String errorMessage);

    void onStoryIndexEmpty(String errorCode, String errorMessage);

    void onStoryPageLoaded(StoryPageReturn spr);

    void onStoryPageFailed(String errorCode, String errorMessage);

    void onStoryPageEmpty(String errorCode, String errorMessage);
}
