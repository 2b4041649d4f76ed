package com.obdeno.qbaobei.mvp.m.data;

import com.obdeno.qbaobei.chat.LoadMoreState;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;

/**
 * One share row of the home feed: a server feed, or a local one still held by an upload task
 * (taskKey set). editShare marks a task that edits an already published share.
 */
public class BabyHomeFeedData {
    /**
     * Starts as an empty Feed, so getFeed() is non-null until setFeed is given null.
     */
    private GetBabyFeedReturn.Feed feed = new GetBabyFeedReturn.Feed();
    /**
     * Whether the text is folded or shown in full; new rows report INIT.
     */
    private LoadMoreState lineType = LoadMoreState.INIT;
    private String taskKey;
    private boolean taskFailed;
    private boolean editShare;

    public GetBabyFeedReturn.Feed getFeed() {
        return feed;
    }

    public void setFeed(GetBabyFeedReturn.Feed feed) {
        this.feed = feed;
    }

    public LoadMoreState getLineType() {
        return lineType;
    }

    public void setLineType(LoadMoreState lineType) {
        this.lineType = lineType;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public boolean isTaskFailed() {
        return taskFailed;
    }

    public void setTaskFailed(boolean taskFailed) {
        this.taskFailed = taskFailed;
    }

    public boolean isEditShare() {
        return editShare;
    }

    public void setEditShare(boolean editShare) {
        this.editShare = editShare;
    }
}
