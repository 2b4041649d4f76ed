/*
 * Loads and updates relations for one RelationListView. loadRelationList sends a
 * GetRelationListParam with no fields set here, while setRelation sends a friend id, relation
 * value and relation name; replies return through GetRelationListCallback and SetRelationCallback.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRelationListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetRelationParam;
import com.obdeno.qbaobei.mvp.view.RelationListView;

public class RelationPresenter {
    final RelationListView view;

    public RelationPresenter(RelationListView view) {
        this.view = view;
    }

    public void loadRelationList() {
        GetRelationListParam param = new GetRelationListParam();
        ApiReqModel.center_friend_getRelationList(this.view, param, new GetRelationListCallback(this));
    }

    /**
     * On success SetRelationCallback calls onRelationsEmpty on the view rather than reloading the
     * list.
     */
    public void setRelation(String fId, String relation, String relName) {
        SetRelationParam param = new SetRelationParam();
        param.setFid(new NameHolder(fId));
        param.setRelation(new NameHolder(relation));
        param.setRel_name(new NameHolder(relName));
        ApiReqModel.center_friend_setRelation(this.view, param, new SetRelationCallback(this));
    }
}
