package com.obdeno.qbaobei.mvp.m.datasource;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Story;
import com.obdeno.qbaobei.mvp.m.data.StoryResultData;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the story search result list, each with the text it was found by.
 */
public class StoryResultDataSource {
    private List<StoryResultData> items = new ArrayList<>();

    /**
     * Replaces the rows with the first page of a search.
     */
    public void setData(List<Story> stories, String searchContent) {
        items.clear();
        addData(stories, searchContent);
    }

    public void addData(List<Story> stories, String searchContent) {
        if (stories != null) {
            for (Story story : stories) {
                items.add(new StoryResultData(story, searchContent));
            }
        }
    }

    public StoryResultData getItem(int position) {
        return items.get(position);
    }

    public int size() {
        return items.size();
    }
}
