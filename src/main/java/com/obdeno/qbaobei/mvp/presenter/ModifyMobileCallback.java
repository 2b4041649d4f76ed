/*
 * Completes the mobile change for MobileBindPresenter by calling the view's onConfirm on success,
 * leaving errors to the base UiCallback.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyMobileReturn;

class ModifyMobileCallback extends UiCallback
    {

        final MobileBindPresenter presenter;

        ModifyMobileCallback(MobileBindPresenter mobilebindpresenter)
        {
            super();
            presenter = mobilebindpresenter;
        }
        /**
         * The response content is ignored; success alone triggers onConfirm.
         */
        public void handleModifyMobileResult(ModifyMobileReturn modifyMobileReturn) {
			presenter.view.onConfirm();
        }
		
		@Override
		public void success(Object t) {
			// The cast still requires a ModifyMobileReturn, even though its content is unused.
			handleModifyMobileResult((ModifyMobileReturn)t);
		}
    }
