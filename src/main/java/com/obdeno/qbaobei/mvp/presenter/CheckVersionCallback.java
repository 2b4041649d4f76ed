/*
 * Handles the version-check response for SettingsPresenter. A null response leaves the view
 * untouched. Otherwise, showCode receives either an update text with the server's version code or
 * the installed version name.
 */
package com.obdeno.qbaobei.mvp.presenter;

import android.content.Context;

import com.obdeno.qbaobei.AppConfig;
import com.obdeno.qbaobei.AppUpdater;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.CheckVersionReturn;

class CheckVersionCallback extends UiCallback
    {

        final SettingsPresenter presenter;
        final Context context;
        /**
         * The context is kept only to construct AppUpdater when the response arrives.
         */
        CheckVersionCallback(SettingsPresenter settingspresenter, Context context)
        {
            super();
            presenter = settingspresenter;
            this.context = context;
        }

        public void handleVersionCheck(CheckVersionReturn checkVersionReturn)
        {
            if(checkVersionReturn != null)
            {
                // instance created only for its constructor's side effects
                new AppUpdater(this.context);
                // When AppUpdater reports the server code as newer, the text is a fixed prefix
                // followed by that code; otherwise the local AppConfig.versionName is shown.
                if(AppUpdater.isNewerVersion(checkVersionReturn.getVerCode()))
                {
                    presenter.view.showCode((new StringBuilder()).append("可更新至").append(checkVersionReturn.getVerCode()).toString());
                } else
                {
                    presenter.view.showCode(AppConfig.versionName);
                }
            }
        }
		@Override
		public void success(Object t) {
			handleVersionCheck((CheckVersionReturn)t);
		}
    }
