/*
 * Click handler for a retry view: it puts FindFragment's retry manager back to its content view,
 * then asks the presenter to reload the mod list.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.view.View;

class FindRetryClickListener implements View.OnClickListener {

    final FindRetryListener parent;

    FindRetryClickListener(FindRetryListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.retryManager.showContent();
        parent.fragment.presenter.loadModList();
    }
}
