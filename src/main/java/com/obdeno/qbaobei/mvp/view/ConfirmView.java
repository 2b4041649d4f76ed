/*
 * View contract: one onConfirm callback plus TaskKeyProvider's task key.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;

public interface ConfirmView extends TaskKeyProvider {
    void onConfirm();
}
