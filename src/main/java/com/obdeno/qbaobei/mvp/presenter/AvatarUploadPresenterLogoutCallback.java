/*
 * When a profile modification succeeds, copies the nickname and gender the view currently holds
 * into UserPrefs, then tells the view the change succeeded.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.model.UserPrefs;

class AvatarUploadPresenterLogoutCallback extends UiCallback
    {
        final ProfilePresenter2 presenter;

        AvatarUploadPresenterLogoutCallback(ProfilePresenter2 profilepresenter2)
        {
            super();
            presenter = profilepresenter2;
        }

		@Override
		public void success(Object t) {
			handleResult((Void) t);
		}

		public void handleResult(Void client) {

			// These values are read back from the view, not from the response, which is cast to
			// Void.
			UserPrefs.setUserNick(presenter.view.getNickname());
			UserPrefs.setGender(presenter.view.getGender());
			presenter.view.onModifySuccess();

		}

    }
