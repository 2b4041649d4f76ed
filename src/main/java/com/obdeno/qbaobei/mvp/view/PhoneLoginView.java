/*
 * View for phone login. It covers registration success, code sent, code error, and showing the
 * logged-in user's details.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;

public interface PhoneLoginView extends TaskKeyProvider {

    void showRegisterSuccess();

    void showCodeSent();

    void showCodeError();

    void showLoginInfo(String nickName, String plainText, String headPic);


}
