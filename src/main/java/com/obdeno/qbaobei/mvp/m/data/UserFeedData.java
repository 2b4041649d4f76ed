package com.obdeno.qbaobei.mvp.m.data;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserFeedReturn;

/**
 * One share row of a user's home page.
 */
public class UserFeedData {
    private GetUserFeedReturn.Feed feed;

    public UserFeedData(GetUserFeedReturn.Feed feed) {
        this.feed = feed;
    }

    public GetUserFeedReturn.Feed getFeed() {
        return feed;
    }
}
