/*
 * On a successful save of notification settings, tells NoticeSettingPresenter's view that its data
 * changed.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class SaveNoticeCallback extends UiCallback
    {

        final NoticeSettingPresenter presenter;

        SaveNoticeCallback(NoticeSettingPresenter noticesettingpresenter)
        {
            super();
            presenter = noticesettingpresenter;
        }
        
        public void handleSaveNoticeResult(Void saveNoticeConfigReturn)
        {
        	presenter.view.notifyDataChanged();
          
        }
		@Override
		public void success(Object t) {
			// Casting to Void succeeds only for null, so any non-null response throws
			// ClassCastException.
			handleSaveNoticeResult((Void)t);
		}
    }
