/*
 * Reports the contact-upload request of ContactsPresenter to its view: start and stop show and
 * dismiss a progress indicator, and success passes the returned list to showAddressList.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendAddressListReturn;
import com.obdeno.qbaobei.mvp.view.BaseActivity;

import java.util.List;

class SendAddressListCallback extends UiCallback<List<SendAddressListReturn>> {
    final ContactsPresenter presenter;

    SendAddressListCallback(ContactsPresenter presenter) {
        this.presenter = presenter;
    }
    /**
     * Both start and stop cast the view to BaseActivity, so a view of any other type throws
     * ClassCastException; they also replace the base behaviour without calling super.
     */
    @Override
    public void start() {
        ((BaseActivity) presenter.view).showProgress();
    }
    @Override
    public void stop() {
        ((BaseActivity) presenter.view).dismissProgress();
    }
    @Override
    public void success(List<SendAddressListReturn> o) {
        handleSuccess(o);
    }

    public void handleSuccess(List<SendAddressListReturn> o) {
        presenter.view.showAddressList(o);
    }
}
