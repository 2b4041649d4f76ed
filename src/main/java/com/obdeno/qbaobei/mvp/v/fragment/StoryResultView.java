package com.obdeno.qbaobei.mvp.v.fragment;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.StoryResultReturn;

/**
 * The story search result page, fed by StoryResultPresenter.
 */
public interface StoryResultView extends TaskKeyProvider {

    /**
     * A search request ended, whatever its outcome.
     */
    void onLoadFinished();

    void onSearchResult(StoryResultReturn data);

    void onSearchError(String code, String message);
}
