/*
 * Manages the lifecycle of the profile avatar upload on the ProfilePresenter2 view. The loading
 * indicator is shown on start and hidden on stop. On success, the new avatar URL is stored in
 * UserPrefs before the view shows the upload.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadAvatarReturn;

class AvatarUploadCallback extends UiCallback
    {
        final ProfilePresenter2 presenter;

        AvatarUploadCallback(ProfilePresenter2 profilepresenter2)
        {
            super(); 
            presenter = profilepresenter2;
        }
        public void handleAvatarUploaded(UploadAvatarReturn uploadAvatarReturn) {
    		// The URL is stored before the view update, so any read of UserPrefs during
    		// showUploadedAvatar already sees the new URL.
    		UserPrefs.setAvatarUrl(uploadAvatarReturn.getAvatarUrl());
    		presenter.view.showUploadedAvatar(uploadAvatarReturn);
    	}
		@Override
		public void start() {
			super.start();
			presenter.view.showLoading();
			
		}
		@Override
		public void success(Object t) {
			handleAvatarUploaded((UploadAvatarReturn) t);
			
		}
		@Override
		public void stop() {
			super.stop();
			presenter.view.hideLoading();
		}
    }
