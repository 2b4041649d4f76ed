/*
 * Wraps the search text and the paging numbers as text in UrlHolder fields and sends them through
 * ApiReqModel; a StorySearchCallback bound to this presenter reports the reply to the view.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.StoryResultParam;
import com.obdeno.qbaobei.mvp.v.fragment.StoryResultView;

/**
 * Searches stories by text, one page at a time.
 */
public class StoryResultPresenter {
    /**
     * Read by StorySearchCallback to deliver results and errors.
     */
    StoryResultView view;

    public StoryResultPresenter(StoryResultView view) {
        this.view = view;
    }

    /**
     * start counts results, e.g. 0, 20, 40 with pageSize 20.
     */
    public void search(int start, int pageSize, String searchContent) {
        StoryResultParam param = new StoryResultParam();
        param.setStr(new UrlHolder(searchContent));
        param.setOffset(new UrlHolder(String.valueOf(start)));
        param.setLimit(new UrlHolder(String.valueOf(pageSize)));
        ApiReqModel.center_story_searchStory(view, param, new StorySearchCallback(this));
    }
}
