package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BaseListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetIndexFeedReturn;

/**
 * Loads the pages of the home feed and hands each reply to the screen's callback.
 */
public class FeedPresenter {
    final UiCallback<GetIndexFeedReturn> callback;

    public FeedPresenter(UiCallback<GetIndexFeedReturn> callback) {
        this.callback = callback;
    }

    /**
     * offset counts items, e.g. 0, 10, 20 with limit 10. cache true lets a cached first page be
     * shown before the network reply.
     */
    public void loadFeeds(int offset, int limit, boolean cache) {
        BaseListParam param = new BaseListParam();
        param.setApiService("Center/Feed/getIndexFeed");
        param.setOffset(new UrlHolder(String.valueOf(offset)));
        param.setLimit(new UrlHolder(String.valueOf(limit)));
        // The callback is the only screen object given here, so no task key provider is passed.
        ApiReqModel.center_feed_getIndexFeed(null, param, callback, cache);
    }
}
