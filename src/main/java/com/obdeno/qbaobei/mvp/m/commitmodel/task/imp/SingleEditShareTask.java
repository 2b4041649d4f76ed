/*
 * Sends an edit of an existing share, combining the stored AddShareEditParam with the ids of
 * images already uploaded. The callback informs the task listener and, on success, posts a sticky
 * UploadShareData event named by the task key. On a "205" error it also removes the task from
 * TaskManager. Parameter and cache objects are stored as JSON strings in the base task and rebuilt
 * with Gson on each access.
 */
package com.obdeno.qbaobei.mvp.m.commitmodel.task.imp;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.QbaobeiApp;
import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareEditParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareReturn;
import com.obdeno.qbaobei.mvp.m.commitmodel.TaskManager;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.AbsTask;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.cache.ItemEntity;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.core.UploadEntity;
import com.obdeno.qbaobei.mvp.v.babyfeed.TypedData;
import com.obdeno.qbaobei.state.PageType;
import com.obdeno.qbaobei.view.QbbToast;

import de.greenrobot.event.EventBus;

/**  编辑分享信息
 */
public class SingleEditShareTask extends AbsTask<AddShareEditParam,ItemEntity> {

    @Override
    public void execute(Context context) {
        // Joins the result ids of images marked uploaded whose id is non-null and non-zero, each
        // followed by a comma; ids 3 and 7 give "3,7,".
        StringBuffer sb = new StringBuffer();
        for(UploadEntity et : this.getImgs()){
            if(et.isUploaded() && et.getResultId() != null&&et.getResultId()!=0 ) {
                sb.append(et.getResultId()+",");
            }
        }
        // A new object is deserialized on each call, so the image change below affects only this
        // request, not the stored JSON.
        AddShareEditParam amsp = this.getParam();
        // Removes the trailing comma, turning "3,7," into "3,7"; with no qualifying image the
        // stored images value is left as is.
        if (sb.toString().length()>0)
            amsp.setImages(new NameHolder(sb.toString().substring(0, sb.toString().length() - 1)));

        ApiReqModel.center_share_editShare(new TaskKeyProvider() {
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
                // Any non-null reply is posted, with the task key as its name so subscribers can
                // match it to this edit.
                if (model != null) {
                    TypedData tp = new TypedData(PageType.UploadShareData);
                    tp.setPayload(model);
                    tp.setName(getTaskKey());
                    EventBus.getDefault().postSticky(tp);
                    Logger.logError("center_share_editShare--InfoTask 提交信息成功--"+getTaskKey());
                }
            }

            @Override
            public void error(String statusCode, String info) {
                super.error(statusCode, info);
                // The listener learns of the error before any task removal below.
                if(listenr != null){
                    listenr.error(statusCode,info);
                }
                Logger.logInfo("InfoTask 提交信息失败 code="+statusCode);
                // A "205" code removes this task from TaskManager by its key; since it starts with
                // "2", it also shows no toast.
                if ("205".equals(statusCode)){
                    TaskManager.getInstance(QbaobeiApp.getInstance()).removeTask(getTaskKey());
                }

                // Codes beginning with "2" show no toast; a null code is treated as empty and
                // shows one.
                if (!StringUtils.nullToEmpty(statusCode).startsWith("2")) {
                    QbbToast.showToast(info);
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
    public AddShareEditParam getParam() {
        Gson gson = new Gson();
        AddShareEditParam param = gson.fromJson(this.getParamJson(),
                new TypeToken<AddShareEditParam>() {
                }.getType());
        return param;
    }

    @Override
    public void setCache(ItemEntity entity) {
        Gson gson = new Gson();
        this.setCacheJson(gson.toJson(entity));
    }

    @Override
    public void setParam(AddShareEditParam param) {
        Gson gson = new Gson();
        this.setParamJson(gson.toJson(param));
    }
}
