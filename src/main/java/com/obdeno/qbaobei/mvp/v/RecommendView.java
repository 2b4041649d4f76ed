package com.obdeno.qbaobei.mvp.v;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendRecommendReturn;

/**
 * The recommended-contacts screen, fed by LoadRecommendTask.
 */
public interface RecommendView extends TaskKeyProvider {

    void showRecommendations(SendRecommendReturn data);

    void showLoadError(String message, String status);

    /**
     * The contact of the selected row was invited.
     */
    void onInviteSuccess();
}
