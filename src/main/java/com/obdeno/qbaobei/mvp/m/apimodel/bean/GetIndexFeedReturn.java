/*
 * Index feed response combining a notice object, a list of GetBabyFeedReturn.Feed entries and two
 * counts; the object and list stay null until set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import java.util.List;

public class GetIndexFeedReturn extends APIReturn {
    private GetAllNumReturn Notice;
    /**
     * Held separately from the Feed list and not derived from its size, so the two can differ; 0
     * until set.
     */
    private int FeedCount;
    private List<GetBabyFeedReturn.Feed> Feed;

	private int MyBabyCount;

    public List<GetBabyFeedReturn.Feed> getFeed() {
        return Feed;
    }

    public int getFeedCount() {
        return FeedCount;
    }

    public GetAllNumReturn getNotice() {
        return Notice;
    }

    public void setFeed(List<GetBabyFeedReturn.Feed> Feed) {
        this.Feed = Feed;
    }

    public void setFeedCount(int FeedCount) {
        this.FeedCount = FeedCount;
    }

    public void setNotice(GetAllNumReturn Notice) {
        this.Notice = Notice;
    }

    public void setMyBabyCount(int babyCount) {
        MyBabyCount = babyCount;
    }

    public int getMyBabyCount() {
        return MyBabyCount;
    }
}
