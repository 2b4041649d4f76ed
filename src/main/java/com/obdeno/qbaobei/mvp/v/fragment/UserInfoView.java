/*
 * Callback through which loaded user info reaches a screen, plus the inherited task key.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoReturn;
import com.obdeno.qbaobei.callback.http.TaskKeyProvider;

public interface UserInfoView extends TaskKeyProvider {
    void showUserInfo(GetUserInfoReturn returnObj);
}
