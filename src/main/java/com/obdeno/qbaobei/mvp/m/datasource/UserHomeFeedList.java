package com.obdeno.qbaobei.mvp.m.datasource;

import com.obdeno.common.adapter.ListDataAdapter;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserFeedReturn;
import com.obdeno.qbaobei.mvp.m.data.UserFeedData;
import com.obdeno.qbaobei.mvp.m.data.UserFeedUser;

/**
 * The rows of a user's home page: the user header, the publish entry (own page only), then one
 * UserFeedData per share, or the empty placeholder.
 */
public class UserHomeFeedList extends ListDataAdapter<Object> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_PUBLISH = 1;
    public static final int TYPE_EMPTY = 2;

    public void addUserHeader(GetUserFeedReturn.UserInfo userInfo) {
        items.add(new UserFeedUser(userInfo, TYPE_HEADER));
    }

    public void addPublishEntry(GetUserFeedReturn.UserInfo userInfo) {
        items.add(new UserFeedUser(userInfo, TYPE_PUBLISH));
    }

    public void addEmptyFeedItem(GetUserFeedReturn.UserInfo userInfo) {
        items.add(new UserFeedUser(userInfo, TYPE_EMPTY));
    }

    /**
     * Appends the page's shares; a page without feeds adds nothing.
     */
    public void addFeeds(GetUserFeedReturn userFeed) {
        if (userFeed.getFeed() != null) {
            for (GetUserFeedReturn.Feed feed : userFeed.getFeed()) {
                items.add(new UserFeedData(feed));
            }
        }
    }

    public void clear() {
        items.clear();
    }
}
