/*
 * Receives the relation list for RelationPresenter.loadRelationList; the reply is typed as a List
 * of GetRelationListReturn entries and goes as is to the view's showRelations, with no null check.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRelationListReturn;

import java.util.List;

class GetRelationListCallback extends UiCallback<List<GetRelationListReturn>> {
    final RelationPresenter presenter;

    GetRelationListCallback(RelationPresenter presenter) {
        this.presenter = presenter;
    }

    void onRelationListLoaded(List<GetRelationListReturn> result) {
        this.presenter.view.showRelations(result);
    }

    @Override
    public void success(List<GetRelationListReturn> result) {
        onRelationListLoaded(result);
    }
}
