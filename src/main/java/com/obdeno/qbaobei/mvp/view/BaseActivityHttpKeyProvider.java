/*
 * Supplies the same empty string as the task key on every call; the stored activity is never read.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;

class BaseActivityHttpKeyProvider implements TaskKeyProvider {
    final BaseActivity activity;

    BaseActivityHttpKeyProvider(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getHttpTaskKey(){return "";}
}
