package com.obdeno.qbaobei.mvp.m.data;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Story;

import java.io.Serializable;

/**
 * One story cell of the story grid; the random-play button picks one of these. Serializable so
 * it can travel in an Intent extra.
 */
public class RandomStoryInfo implements Serializable {
    private Story story;

    public RandomStoryInfo(Story story) {
        this.story = story;
    }

    public Story getStory() {
        return story;
    }
}
