/*
 * Shows the notification-settings response from NoticeSettingPresenter's load request on the view
 * through showSettingNewMsg.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetSettingNewMsgReturn;

class NoticeConfigCallback extends UiCallback
    {

        final NoticeSettingPresenter presenter;

        NoticeConfigCallback(NoticeSettingPresenter noticesettingpresenter)
        {
            super();
            presenter = noticesettingpresenter;
        }
        
        public void handleNoticeConfig(GetSettingNewMsgReturn getSettingNewMsgReturn) {
           presenter.view.showSettingNewMsg(getSettingNewMsgReturn);
        }
		@Override
		public void success(Object t) {
			// Any response that is not a GetSettingNewMsgReturn throws ClassCastException here.
			handleNoticeConfig((GetSettingNewMsgReturn)t);
		}
    }
