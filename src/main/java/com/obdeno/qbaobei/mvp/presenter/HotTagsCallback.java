/*
 * Passes the list of hot tags returned for SharePresenter3's request to the view's showHotTags.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareGetHotTagsReturn;

import java.util.List;

class HotTagsCallback extends UiCallback
    {

        final SharePresenter3 presenter;

        HotTagsCallback(SharePresenter3 sharepresenter3)
        {
            super();
            presenter = sharepresenter3;
        }
        
        public void handleHotTags(List<ShareGetHotTagsReturn> hotTags) {
            presenter.view.showHotTags(hotTags);
        }
		@Override
		public void success(Object t) {
			// Unchecked cast: element types are not verified here, and a response that is not a
			// List throws ClassCastException.
			handleHotTags((List<ShareGetHotTagsReturn>)t);
		}
    }
