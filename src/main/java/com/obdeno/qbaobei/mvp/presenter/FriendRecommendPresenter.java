/*
 * Requests a page of friend recommendations by offset and limit, both sent as strings. The result
 * is routed through a FriendRecommendCallback to the FriendlyRecommendView.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.FriendlyRecommendParam;
import com.obdeno.qbaobei.mvp.view.FriendlyRecommendView;

/**
 * Description :处理宝友推荐页面数据业务
 */
public class FriendRecommendPresenter {

    FriendlyRecommendView view;

    public FriendRecommendPresenter(FriendlyRecommendView view) {
        this.view = view;
    }

    public void loadRecommendations(int offset, int limit, boolean needCache) {
        FriendlyRecommendParam param = new FriendlyRecommendParam();
        param.setOffset(new UrlHolder(String.valueOf(offset)));
        param.setLimit(new UrlHolder(String.valueOf(limit)));
        // needCache is used twice: the callback uses it to decide whether cache() data is shown,
        // and ApiReqModel also receives it directly.
        ApiReqModel.center_friend_friendRecommend(view, param, new FriendRecommendCallback(this, needCache), needCache);
    }
}
