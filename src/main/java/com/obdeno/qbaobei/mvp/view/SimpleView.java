/*
 * View callbacks for a share menu action and title bar setup, plus a task key.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;

public interface SimpleView extends TaskKeyProvider{
    void onShareMenuAction();

    void initTitleBar();
}
