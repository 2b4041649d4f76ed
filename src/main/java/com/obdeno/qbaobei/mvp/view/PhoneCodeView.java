/*
 * View contract for showing a phone number and a code, loading state and errors.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;

public interface PhoneCodeView extends TaskKeyProvider {
    void showPhone(String result);

    void showCode(String result);

    void showLoading();

    void hideLoading();

    void showError();
}
