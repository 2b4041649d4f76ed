/*
 * Completes RelationPresenter.setRelation: success calls onRelationsEmpty on the relation view,
 * and the one-argument error override only forwards to the base class.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class SetRelationCallback extends UiCallback<Void> {
    final RelationPresenter presenter;

    SetRelationCallback(RelationPresenter presenter) {
        this.presenter = presenter;
    }

    public void error(String des) {
        super.error(des);
    }

    void onRelationSet(Void result) {
        this.presenter.view.onRelationsEmpty();
    }

    @Override
    public void success(Void result) {
        onRelationSet(result);
    }
}
