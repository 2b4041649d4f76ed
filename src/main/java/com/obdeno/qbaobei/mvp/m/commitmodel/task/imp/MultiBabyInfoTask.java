/*
 * Submits one multi-share request built from a stored parameter and the ids of images already
 * uploaded. It then reports the outcome to the task listener and, on success, to EventBus. execute
 * collects the ids, merges them into a freshly deserialized AddMultiShareParam and hands it to
 * ApiReqModel, whose callback then drives success, error and stop. Parameter and cache objects are
 * kept as JSON strings in the base task and converted with Gson on each get and set.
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
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddMultiShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddMultiShareReturn;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.AbsTask;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.cache.ItemEntity;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.core.UploadEntity;
import com.obdeno.qbaobei.mvp.v.babyfeed.TypedData;
import com.obdeno.qbaobei.state.PageType;
import com.obdeno.common.util.StringUtils;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.view.QbbToast;

import de.greenrobot.event.EventBus;

public class MultiBabyInfoTask
        extends AbsTask<AddMultiShareParam,ItemEntity> {

    @Override
    public void execute(Context context) {

        // Joins the result ids of images that are marked uploaded and have a non-null, non-zero
        // id, each followed by a comma; ids 12 and 34 give "12,34,".
        StringBuffer sb = new StringBuffer();
        for(UploadEntity et : this.getImgs()){
            if(et.isUploaded() && et.getResultId() != null&&et.getResultId()!=0 ) {
                sb.append(et.getResultId()+",");
            }
        }
        // getParam builds a new object from JSON on each call, so setting images here changes only
        // this request, not the stored parameter JSON.
        AddMultiShareParam amsp = this.getParam();
        // Cuts off the last comma, turning "12,34," into "12,34"; with no qualifying image the
        // images field keeps its stored value.
        if (sb.toString().length()>0)
            amsp.setImages(new NameHolder(sb.toString().substring(0, sb.toString().length() - 1)));

        ApiReqModel.center_share_addShares(new TaskKeyProvider() {
            @Override
            public String getHttpTaskKey() {
                return "";
            }
        }, amsp, new UiCallback<AddMultiShareReturn>(false) {
            @Override
            public void success(AddMultiShareReturn model) {
                if(listenr != null){
                    listenr.success();
                }
                // The event is posted only when the reply lists at least one share. It is named
                // with the task key so subscribers can tell which task finished, and a sticky post
                // stays available to subscribers that register later.
                if (model != null && ValidationUtils.isNotEmpty(model.getShares())) {
                    TypedData tp = new TypedData(PageType.UploadShareData);
                    tp.setPayload(model);
                    tp.setName(getTaskKey());
                    EventBus.getDefault().postSticky(tp);
                    Logger.logError("InfoTask 提交信息成功");
                }
            }

            @Override
            public void error(String statusCode, String info) {
                super.error(statusCode, info);
                // Status codes beginning with "2" show no toast; a null code counts as empty and
                // so does show one.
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
    public AddMultiShareParam getParam() {
        Gson gson = new Gson();
        AddMultiShareParam param = (AddMultiShareParam) gson.fromJson(this.getParamJson(),
                new TypeToken<AddMultiShareParam>() {
                }.getType());
        return param;
    }

    @Override
    public void setCache(ItemEntity entity) {
        Gson gson = new Gson();
        this.setCacheJson(gson.toJson(entity));
    }

    @Override
    public void setParam(AddMultiShareParam param) {
        Gson gson = new Gson();
        this.setParamJson(gson.toJson(param));
    }
}
