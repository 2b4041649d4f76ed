/*
 * Drives the home screen's baby list. It loads the list, pins a baby to the top and records
 * praise, and each request is a param passed to ApiReqModel with the BabysView and a callback
 * bound to this presenter. Those callbacks reach the view through the package-private view field,
 * and handleBabys is where loaded list data lands.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.UnreadCountManager;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyPraiseParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetTopParam;
import com.obdeno.qbaobei.mvp.v.fragment.BabysView;

public class BabyPresenter {
    BabysView view;

    public BabyPresenter(BabysView view) {
        this.view = view;
    }

    public void loadBabys(boolean needCache) {
        Logger.logInfo("home getBabys isNeedCache = " + needCache);
        GetBabysParam request = new GetBabysParam();
        UiCallback<GetBabysReturn> callback = new BabysCallback(this, needCache);
        callback.setNeedCache(needCache);
        ApiReqModel.home_index_getBabys(view, request, callback);
    }

    void handleBabys(GetBabysReturn data) {
        // Unread counts are updated from the response's notice block before the view draws the
        // list, so both come from the same reply.
        UnreadCountManager.getInstance().updateAll(data.getNotice());
        view.showBabys(data);
    }

    public void setTopBaby(GetBabysReturn.BabyItem mBabyItem, int position) {
        SetTopParam param = new SetTopParam();
        // The baby id is sent as its decimal string, so 17 becomes "17". The position is not sent
        // and travels only inside the callback.
        param.setBabyid(new NameHolder(String.valueOf(mBabyItem.getBabyId())));
        ApiReqModel.home_index_setTop(view, param, new BabyTopCallback(this, mBabyItem, position));
    }

    /**
     * Unlike praiseBaby, this keeps the list position, so the reply can update the count of that
     * one row through updateBabyCount.
     */
    public void praiseBabyAt(int id, int position) {
        BabyPraiseParam param = new BabyPraiseParam();
        param.setBabyid(new NameHolder(String.valueOf(id)));
        ApiReqModel.common_favorite_babyPraise(view, param, new PraiseAtPositionCallback(this, position));
    }

    public void praiseBaby(int id) {
        BabyPraiseParam param = new BabyPraiseParam();
        param.setBabyid(new NameHolder(String.valueOf(id)));
        ApiReqModel.common_favorite_babyPraise(view, param, new PraiseCallback(this));
    }
}
