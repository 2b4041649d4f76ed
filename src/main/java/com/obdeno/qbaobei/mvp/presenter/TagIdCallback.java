/*
 * Passes the tag-id lookup from PublishSharePresenter.getTagId to the view's showTagId; error only
 * runs the base UiCallback handling, so a failed lookup leaves the view untouched.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareGetTagIdReturn;

class TagIdCallback extends UiCallback<ShareGetTagIdReturn> {
    final PublishSharePresenter presenter;

    TagIdCallback(PublishSharePresenter presenter) {
        this.presenter = presenter;
    }
    public void handleSuccess(ShareGetTagIdReturn o) {
        presenter.view.showTagId(o);
    }

    @Override
    public void error(String errorId, String msg) {
        super.error(errorId, msg);
    }

    @Override
    public void success(ShareGetTagIdReturn o) {
        handleSuccess(o);
    }
}
