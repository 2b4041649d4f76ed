package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.model.UserPrefs;

class LogoutCallback extends UiCallback
    {

        final SettingsPresenter presenter;

        LogoutCallback(SettingsPresenter settingsPresenter)
        {
            super();
            presenter = settingsPresenter;
        }
        
        /**
         * The response is expected to be null. The stored user id is blanked once logout succeeds,
         * and no progress stays on the settings screen.
         */
        public void handleLogoutResult(Void logoutReturn)
        {
        	UserPrefs.setUserId("");
			presenter.view.hideLoading();
        }
		@Override
		public void success(Object t) {
			handleLogoutResult((Void)t);
		}
    }
