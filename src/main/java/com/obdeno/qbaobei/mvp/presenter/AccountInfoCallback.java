/*
 * Receives the account-info response and hands it to the presenter's view twice, first to display
 * it and then to derive the account level.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAccountInfoReturn;

class AccountInfoCallback extends UiCallback
    {

        final AccountPresenter presenter;

        AccountInfoCallback(AccountPresenter accountPresenter)
        {
            super();
            presenter = accountPresenter;
        }
        public void handleAccountInfo(GetAccountInfoReturn accountInfoReturn)
        {
            presenter.view.showAccountInfo(accountInfoReturn);
            presenter.view.getAccountLevel(accountInfoReturn);
        }
        @Override
        public void success(Object t) {
        	// The cast assumes the response is a GetAccountInfoReturn; any other type throws
        	// ClassCastException before the view is touched.
        	handleAccountInfo((GetAccountInfoReturn)t);
        }
    }
