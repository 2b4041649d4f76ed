/*
 * Backs the settings screen. Logout and the version check go through ApiReqModel with their own
 * callbacks. The cache size and cache clearing run on background threads, whose results return as
 * sticky EventBus events rather than through this presenter.
 */
package com.obdeno.qbaobei.mvp.presenter;

import android.content.Context;

import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.CheckVersionParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LogoutParam;
import com.obdeno.qbaobei.mvp.view.PhoneCodeView;

public class SettingsPresenter
{

    /**
     * Kept so calculateCache can skip starting a new count while one is still running.
     */
    private CacheCalcThread calcThread;
    PhoneCodeView view;

    public SettingsPresenter(PhoneCodeView accountInfoView2)
    {
        view = accountInfoView2;
    }

    public void logout()
    {
        LogoutParam logoutParam = new LogoutParam();
        ApiReqModel.passport_user_logout(view, logoutParam, new LogoutCallback(this));
    }

    public void checkVersion(Context context)
    {
        CheckVersionParam checkVersionParam = new CheckVersionParam();
        ApiReqModel.common_init_checkVersion(view, checkVersionParam, new CheckVersionCallback(this, context));
    }

    public void calculateCache()
    {
    	// A new thread starts only when none has been started yet or the previous one has
    	// finished.
    	if (calcThread == null || !calcThread.isAlive()) {
    		view.showPhone("计算中");
    		calcThread = new CacheCalcThread(this);
    		calcThread.start();
    	}
    }

    public void clearCache()
    {
    	view.hideLoading();
    	// This thread is not tracked, so each call starts another clearing thread.
    	new CacheClearThread(this).start();
		view.showError(); 
    }
}
