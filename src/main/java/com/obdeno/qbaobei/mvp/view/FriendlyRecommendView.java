/*
 * Contract for the recommend screen: it shows the loaded recommendations and switches between the
 * content and loading states.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.FriendlyRecommendReturn;

public interface FriendlyRecommendView extends TaskKeyProvider {

    void showFriendlyRecommend(FriendlyRecommendReturn result);

    void showContent();

    void showLoading();
}
