package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;

/**
 * View for registration that only reports failure.
 */
public interface RegisterView extends TaskKeyProvider {
    void showRegisterFailure();
}
