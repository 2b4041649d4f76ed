/*
 * Handles the add-baby request sent by BabyPresenter2. On success, the new baby's id is parsed to
 * an int and goes to the view's showProgress. On error, the code and message go to
 * showNameAndGender.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddBabyReturn;

class AddBabyCallback extends UiCallback
    {

        final BabyPresenter2 presenter;

        AddBabyCallback(BabyPresenter2 babyPresenter2)
        {
            super();
            presenter = babyPresenter2;
        }
        
        /**
         * getBabyId goes through StringUtils.parseIntSafe before it reaches showProgress.
         */
        public void handleAddBabyResult(AddBabyReturn addBabyReturn) {
        	presenter.view.showProgress(StringUtils.parseIntSafe(addBabyReturn.getBabyId()));
         
        }
		@Override
		public void error(String code, String msg) {
			// The base error handling runs first, then the view receives the raw code and message
			// unchanged.
			super.error(code, msg);
			presenter.view.showNameAndGender(code, msg);
		}
		
		@Override
		public void success(Object t) {
			handleAddBabyResult((AddBabyReturn)t);
		}
    }
