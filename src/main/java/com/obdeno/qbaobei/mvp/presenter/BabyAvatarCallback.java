/*
 * Handles the baby avatar upload for BabyPresenter2. The view's loading indicator is shown on
 * start and hidden on stop, and a successful response is passed to handleBabyAvatarUploaded.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyUploadAvatarReturn;

class BabyAvatarCallback extends UiCallback
    {

        final BabyPresenter2 presenter;
        
        BabyAvatarCallback(BabyPresenter2 babyPresenter2)
        {
            super();
            presenter = babyPresenter2;
        }
        /**
         * The response is logged, setAvatar gets "1", then the response goes to the view, in that
         * order.
         */
        public void handleBabyAvatarUploaded(BabyUploadAvatarReturn babyAvatarReturn) {
        	 Logger.logError(babyAvatarReturn.toString());
             presenter.view.setAvatar("1");
             presenter.view.showUploadedAvatar(babyAvatarReturn);
        }
		@Override
		public void start() {
			super.start();
			// Pairs with hideLoading in stop; in both, the super call comes first so the base
			// lifecycle handling runs before the view changes.
			presenter.view.showLoading();
		}
		@Override
		public void success(Object t) {
			// The cast requires a BabyUploadAvatarReturn; any other type throws before anything is
			// logged or shown.
			handleBabyAvatarUploaded((BabyUploadAvatarReturn)t);
			
		}
		@Override
		public void stop() {
			super.stop();
			presenter.view.hideLoading();
		}
    }
