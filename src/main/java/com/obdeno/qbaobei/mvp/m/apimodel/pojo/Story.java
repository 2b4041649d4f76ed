/*
 * Serializable story record with a cover string, a play count, a story id and a title; it is the
 * item type in StoryResultReturn's list.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.pojo;

import java.io.Serializable;

public class Story  implements Serializable{
    private String Cover;
    /**
     * Plain int counter; the setter stores any value, negative numbers included.
     */
    private int PlayCount;
    private int StoryId;
    private String Title;

    public String getCover() {
        return Cover;
    }

    public int getPlayCount() {
        return PlayCount;
    }

    public int getStoryId() {
        return StoryId;
    }

    public String getTitle() {
        return Title;
    }

    public void setCover(String cover) {
        Cover = cover;
    }

    public void setPlayCount(int playCount) {
        PlayCount = playCount;
    }

    public void setStoryId(int storyId) {
        StoryId = storyId;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
