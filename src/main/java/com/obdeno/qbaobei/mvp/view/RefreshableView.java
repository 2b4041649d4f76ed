/*
 * Contract for a screen that can reload its data on request.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;

public interface RefreshableView extends TaskKeyProvider {
    void refreshData();
}
