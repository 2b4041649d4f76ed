/*
 * Treats each successful response as a GetAllNumReturn and hands it to the UnreadCountManager
 * singleton, which updates all counts from it in one call; the boolean flag goes straight to
 * UiCallback.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.UnreadCountManager;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllNumReturn;

class AllNumResponseCallback extends UiCallback {
    final BaseActivity activity;

    AllNumResponseCallback(BaseActivity activity, boolean is) {
        super(is);
        this.activity = activity;
    }

    public void saveAllNum(GetAllNumReturn ganr) {
        UnreadCountManager.getInstance().updateAll(ganr);
    }

    @Override
    public void success(Object t) {
        // The cast throws ClassCastException if the response object is not a GetAllNumReturn.
        saveAllNum((GetAllNumReturn) t);
    }
}
