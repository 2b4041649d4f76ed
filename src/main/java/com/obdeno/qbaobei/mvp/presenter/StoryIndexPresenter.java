/*
 * Each load wraps its numbers as text in UrlHolder fields and hands the param, the view and a new
 * callback bound to this presenter to ApiReqModel.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.StoryIndexParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.StoryPageParam;
import com.obdeno.qbaobei.mvp.v.StoryStickyView;

/**
 * Loads the story list screen: the index (categories and first stories) and the pages of one
 * category.
 */
public class StoryIndexPresenter {
    /**
     * Package-visible so StoryIndexCallback and StoryPageCallback can report to the view.
     */
    StoryStickyView view;

    public StoryIndexPresenter(StoryStickyView view) {
        this.view = view;
    }

    /**
     * offset counts stories, e.g. 0, 20, 40 with limit 20.
     */
    public void loadStoryIndex(int offset, int limit) {
        StoryIndexParam param = new StoryIndexParam();
        param.setOffset(new UrlHolder(String.valueOf(offset)));
        param.setLimit(new UrlHolder(String.valueOf(limit)));
        ApiReqModel.center_story_storyIndex(view, param, new StoryIndexCallback(this));
    }

    /**
     * Loads one page of category cate; offset and limit count stories as in loadStoryIndex, so
     * offset 20 with limit 20 asks for the second page.
     */
    public void loadStoryPage(int offset, int limit, int cate) {
        StoryPageParam param = new StoryPageParam();
        param.setOffset(new UrlHolder(String.valueOf(offset)));
        param.setLimit(new UrlHolder(String.valueOf(limit)));
        param.setCate(new UrlHolder(String.valueOf(cate)));
        ApiReqModel.center_story_storyPage(view, param, new StoryPageCallback(this));
    }
}
