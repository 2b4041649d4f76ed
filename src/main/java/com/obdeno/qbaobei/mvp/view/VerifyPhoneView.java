/*
 * View contract with one onConfirm callback, alongside TaskKeyProvider's task key.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;

public interface VerifyPhoneView extends TaskKeyProvider {
    void onConfirm();
}
