/*
 * Contract a screen implements to display account info results and to derive an account level from
 * them.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAccountInfoReturn;

public interface AccountInfoView extends TaskKeyProvider {
    void showAccountInfo(GetAccountInfoReturn result);

    int getAccountLevel(GetAccountInfoReturn result);
}
