/*
 * Submits one single-share request built from the stored AddShareParam plus the ids of uploaded
 * images. It then reports to the task listener and, on success, posts a sticky UploadShareData
 * event named by the task key. Parameter and cache objects live in the base task as JSON strings
 * and are converted with Gson on every get and set.
 */
package com.obdeno.qbaobei.mvp.m.commitmodel.task.imp;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareReturn;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.AbsTask;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.cache.ItemEntity;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.core.UploadEntity;
import com.obdeno.qbaobei.mvp.v.babyfeed.TypedData;
import com.obdeno.qbaobei.state.PageType;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.view.QbbToast;

import de.greenrobot.event.EventBus;

public class SingleBabyInfoTask extends AbsTask<AddShareParam,ItemEntity> {
    @Override
    public void execute(Context context) {
        // Joins the result ids of images that are marked uploaded and have a non-null, non-zero
        // id, each followed by a comma; ids 5 and 9 give "5,9,".
        StringBuffer sb = new StringBuffer();
        for(UploadEntity et : this.getImgs()){
            if(et.isUploaded() && et.getResultId() != null&&et.getResultId()!=0 ) {
                sb.append(et.getResultId()+",");
            }
        }
        Logger.logDebug("imgId:"+sb.toString());
        // A fresh copy is deserialized on each call, so setting images here does not alter the
        // stored parameter JSON.
        AddShareParam amsp = this.getParam();
        // Drops the trailing comma, turning "5,9," into "5,9"; if no image qualifies, images keeps
        // whatever the stored parameter held.
        if (sb.toString().length()>0)
        amsp.setImages(new NameHolder(sb.toString().substring(0, sb.toString().length() - 1)));

        ApiReqModel.center_share_addShare(new TaskKeyProvider() {
            @Override
            public String getHttpTaskKey() {
                return "";
            }
        }, amsp, new UiCallback<AddShareReturn>(false) {
            @Override
            public void success(AddShareReturn model) {
                if(listenr != null){
                    listenr.success();
                }
                // Any non-null reply is posted without checking its contents, and the listener has
                // already been told of success before this.
                if (model != null) {
                    TypedData tp = new TypedData(PageType.UploadShareData);
                    tp.setPayload(model);
                    tp.setName(getTaskKey());
                    EventBus.getDefault().postSticky(tp);
                }
            }

            @Override
            public void error(String statusCode, String info) {
                super.error(statusCode, info);
                // Codes starting with "2" suppress the toast; a null code becomes empty and so
                // still shows it.
                if (!StringUtils.nullToEmpty(statusCode).startsWith("2")) {
                    QbbToast.showToast(info);
                }
                Logger.logError("InfoTask 提交信息失败 "+info);

                if(listenr != null){
                    listenr.error(statusCode,info);
                }
            }

            @Override
            public void stop() {
                super.stop();
                Logger.logError("InfoTask "+getTaskKey()+"任务执行结束");
                if(listenr != null){
                    listenr.stop();
                }
            }
        });
    }

    @Override
    public ItemEntity getCache() {
        Gson gson = new Gson();
        ItemEntity item = gson.fromJson(this.getCacheJson(),
                new TypeToken<ItemEntity>() {
                }.getType());
        return item;
    }

    @Override
    public AddShareParam getParam() {
        Gson gson = new Gson();
        AddShareParam param = gson.fromJson(this.getParamJson(),
                new TypeToken<AddShareParam>() {
                }.getType());
        return param;
    }

    @Override
    public void setCache(ItemEntity entity) {
        Gson gson = new Gson();
        this.setCacheJson(gson.toJson(entity));
    }

    @Override
    public void setParam(AddShareParam param) {
        Gson gson = new Gson();
        this.setParamJson(gson.toJson(param));
    }
}
