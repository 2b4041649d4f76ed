package com.obdeno.qbaobei.mvp.v.fragment;

import com.obdeno.qbaobei.UnreadCountManager;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetIndexFeedReturn;

/**
 * A page of the index feed for IndexFragment, at the offset it asked for. Codes 201, 202 and 203
 * mean there is nothing to show.
 */
class IndexFeedCallback extends UiCallback<GetIndexFeedReturn> {
    final IndexFragment fragment;

    IndexFeedCallback(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void cache(GetIndexFeedReturn result) {
        super.cache(result);
        showFeeds(result);
    }

    @Override
    public void success(GetIndexFeedReturn result) {
        showFeeds(result);
    }

    @Override
    public void error(String code, String msg) {
        super.error(code, msg);
        if ("201".equals(code) || "202".equals(code) || "203".equals(code)) {
            fragment.showEmptyIfNoFeeds();
        } else if (fragment.feedData.size() == 0) {
            fragment.loadingManager.showRetry();
        }
    }

    @Override
    public void stop() {
        super.stop();
        fragment.pullRecycler.finishRefreshing();
    }

    private void showFeeds(GetIndexFeedReturn result) {
        fragment.loadingManager.showContent();
        if (fragment.pageOffset == 0) {
            // A first page also brings the local rows of the pending uploads up to date.
            fragment.feedData.reload();
        }
        fragment.feedData.addFeeds(fragment.pageOffset, result.getFeed());
        // Another page is asked for only after a full one.
        fragment.hasMore = result.getFeed() != null && result.getFeed().size() >= 10;
        if (result.getNotice() != null) {
            UnreadCountManager.getInstance().updateAll(result.getNotice());
        }
        fragment.feedAdapter.setFeedList(fragment.feedData);
        // The notice row follows the feed count the reply brought, when it brought one.
        if (UnreadCountManager.getInstance().getFeed() != null) {
            fragment.refreshNotice();
        }
        fragment.feedAdapter.notifyDataSetChanged();
        fragment.showEmptyIfNoFeeds();
    }
}
