/*
 * Declares the callbacks a baby settings screen implements for its index data and for no-disturb,
 * top and special-concern changes, including a reset hook.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetBabyIndexReturn;

public interface SetBabyIndexView extends TaskKeyProvider {

    void onNoDisturbChanged();

    void onTopChanged();

    void showSetBabyIndex(SetBabyIndexReturn r);

    void resetSpecialConcern();

    void onSpecialConcernChanged();

}
