package com.obdeno.qbaobei.mvp.m.data;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Story;

/**
 * One story search result together with the text it was found by, so the match can be
 * highlighted.
 */
public class StoryResultData {
    private Story story;
    private String searchContent;

    public StoryResultData(Story story, String searchContent) {
        this.story = story;
        this.searchContent = searchContent;
    }

    public Story getStory() {
        return story;
    }

    public String getSearchContent() {
        return searchContent;
    }
}
