/*
 * Completes ProfilePresenter.addRelation: on success it logs a message, then calls the choice
 * view's onChoiceCancel followed by onChoiceConfirm; the Void result is never read.
 */
package com.obdeno.qbaobei.mvp.presenter;

import android.util.Log;

import com.obdeno.qbaobei.callback.UiCallback;

class AddRelationCallback extends UiCallback<Void> {
    final ProfilePresenter presenter;

    AddRelationCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    void onRelationAdded(Void result) {
        Log.i("---addRelation------", "增加关系成功");
        this.presenter.view.onChoiceCancel();
        this.presenter.view.onChoiceConfirm();
    }

    @Override
    public void success(Void result) {
        onRelationAdded(result);
    }
}
