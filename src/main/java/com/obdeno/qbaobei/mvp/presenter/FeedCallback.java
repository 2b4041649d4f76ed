/*
 * Handles both cached and live results of the baby-feed request. Each result goes through
 * BabyPresenter3.dispatchFeed with the offset and baby id captured at request time. Failures are
 * mapped to the view's empty, error or load-failed state.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;
import com.obdeno.qbaobei.view.QbbToast;

class FeedCallback extends UiCallback{
    final BabyPresenter3 presenter;
    final boolean needCache;
    final int offset;
    final int babyId;

    FeedCallback(BabyPresenter3 presenter, boolean needCache, int offset, int babyId) {
        this.presenter = presenter;
        this.needCache = needCache;
        this.offset = offset;
        this.babyId = babyId;
    }

    /**
     * The base-class cache handling runs whether or not needCache is set. Cached data reaches the
     * view only when needCache is true.
     */
    public void cacheFeed(GetBabyFeedReturn result) {
        super.cache(result);
        if(needCache) {
            Logger.logInfo("BabyHome updataMoreDateView cache = " + result.getFeed().size());
            Logger.logError("cache " + result.toString());
            presenter.dispatchFeed(offset, result, babyId);
        }
    }

    public void onFeedSuccess(GetBabyFeedReturn success) {
        Logger.logInfo("BabyHome updataMoreDateView success = " + success.getFeed().size());
        presenter.dispatchFeed(offset, success, babyId);
    }

    @Override
    public void cache(Object result) {
        cacheFeed((GetBabyFeedReturn) result);
    }

    @Override
    public void error(String errCode, String errMsg) {
        super.error(errCode, errMsg);
        // Error codes 201, 202 and 203 go to onEmpty with the server message and no toast.
        if("202".equals(errCode) || "201".equals(errCode) || "203".equals(errCode)){
            presenter.view.onEmpty(errMsg);
        }else{
            // Every other code shows the message as a toast. isHasCache then chooses onError when
            // cached data exists and onLoadFailed when it does not.
            QbbToast.showToast(errMsg);
            if(isHasCache()) presenter.view.onError(errCode, errMsg);
            else presenter.view.onLoadFailed(errCode, errMsg);
        }
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void success(Object result) {
        onFeedSuccess((GetBabyFeedReturn) result);
    }
}
