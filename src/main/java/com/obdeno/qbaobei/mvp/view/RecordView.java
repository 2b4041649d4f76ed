package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddMultiShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareEditParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyBabyListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareGetTagIdReturn;

/**
 * The post screen as PublishSharePresenter sees it: it reads the share fields from here and hands
 * each built request back through commitShare.
 */
public interface RecordView extends TaskKeyProvider {

    String getShareType();

    String getContent();

    String getGeoAddr();

    String getSync();

    String getTags();

    String getLat();

    String getLng();

    String getShareTime();

    String getBabyId();

    long getShareDate();

    int getLaunchExtra();

    void commitShare(AddShareParam param);

    void commitShare(AddShareEditParam param);

    void commitShare(AddMultiShareParam param);

    void showBabyList(GetMyBabyListReturn result);

    void onBabyListError();

    void showTagId(ShareGetTagIdReturn result);
}
