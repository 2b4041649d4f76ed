package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;

/**
 * View for password reset that only reports success.
 */
public interface ResetPasswordView extends TaskKeyProvider {
    void showResetSuccess();
}
