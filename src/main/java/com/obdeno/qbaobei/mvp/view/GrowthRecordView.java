package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyBabyListReturn;

/**
 * The height and weight record screen as SharePresenter2 sees it: the record fields are read from
 * here and the built request comes back through commitShare.
 */
public interface GrowthRecordView extends TaskKeyProvider {

    String getShareType();

    String getSync();

    String getBabyId();

    String getHeight();

    String getWeight();

    String getDate();

    String getShareTime();

    void commitShare(AddShareParam param);

    void showBabyList(GetMyBabyListReturn result);
}
