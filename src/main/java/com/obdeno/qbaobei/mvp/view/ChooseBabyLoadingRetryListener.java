/*
 * Subclasses OnLoadingAndRetryListener without overriding anything, so it keeps the base behavior
 * and only holds the activity.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener;

class ChooseBabyLoadingRetryListener extends OnLoadingAndRetryListener {
    final ChooseBabyActivity activity;

    ChooseBabyLoadingRetryListener(ChooseBabyActivity activity) {
        this.activity = activity;
    }
}
