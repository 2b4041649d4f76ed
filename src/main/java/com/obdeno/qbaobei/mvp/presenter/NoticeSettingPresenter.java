/*
 * Loads and saves the user's notification settings. loadNoticeConfig sends an empty parameter
 * object and shows the result through NoticeConfigCallback. saveNoticeConfig sends one configs
 * string and has SaveNoticeCallback tell the view its data changed. The presenter keeps no state
 * other than the view.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SettingNewMsgParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SettingNewMsgSetConfigParam;
import com.obdeno.qbaobei.mvp.view.SettingNewMsgView;

public class NoticeSettingPresenter
{

    SettingNewMsgView view;

    public NoticeSettingPresenter(SettingNewMsgView settingNewMsgView)
    {
        view = settingNewMsgView;
    }

    public void loadNoticeConfig()
    {
        SettingNewMsgParam settingNewMsgParam = new SettingNewMsgParam();
        ApiReqModel.center_notice_getNoticeConfig(view, settingNewMsgParam, new NoticeConfigCallback(this));
    }

    public void saveNoticeConfig(String s)
    {
        SettingNewMsgSetConfigParam settingNewMsgSetConfigParam = new SettingNewMsgSetConfigParam();
        // The configs string is passed through exactly as given, so its format is set entirely by
        // the caller.
        settingNewMsgSetConfigParam.setConfigs(new NameHolder(s));
        ApiReqModel.center_notice_setNoticeConfig(view, settingNewMsgSetConfigParam, new SaveNoticeCallback(this));
    }
}
