package com.obdeno.qbaobei.mvp.m.datasource;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Story;
import com.obdeno.qbaobei.mvp.m.data.RandomStoryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of the story grid, one RandomStoryInfo per story, in server order.
 */
public class StoryDataSource {
    private List<RandomStoryInfo> items = new ArrayList<>();

    /**
     * Replaces the cells; a null list leaves the grid empty.
     */
    public void setStories(List<Story> stories) {
        items.clear();
        addStories(stories);
    }

    public void addStories(List<Story> stories) {
        if (stories != null) {
            for (Story story : stories) {
                items.add(new RandomStoryInfo(story));
            }
        }
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public int getStoryCount() {
        return items.size();
    }

    public int size() {
        return items.size();
    }
}
