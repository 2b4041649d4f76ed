/*
 * Reply handler for the delete-baby request, typed with DelShareReturn. On success it ignores the
 * returned data and calls view.onBabyDeleted on the presenter's view.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.DelShareReturn;
import com.obdeno.qbaobei.callback.UiCallback;

class DelBabyCallback extends UiCallback<DelShareReturn> {
    final BabyInfoPresenter presenter;

    DelBabyCallback(BabyInfoPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public void onBabyDeleted(DelShareReturn data) {
        this.presenter.view.onBabyDeleted();
    }

    @Override
    public void success(DelShareReturn data) {
        onBabyDeleted(data);
    }
}
