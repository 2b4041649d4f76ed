/*
 * Finishes ProfilePresenter.modifyUserNick: once the request succeeds, the choice view is told
 * onChoiceCancel and then onChoiceConfirm, in that order.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class ModifyUserNickCallback extends UiCallback<Void> {
    final ProfilePresenter presenter;

    ModifyUserNickCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    void onNickModified(Void result) {
        this.presenter.view.onChoiceCancel();
        this.presenter.view.onChoiceConfirm();
    }

    @Override
    public void success(Void result) {
        onNickModified(result);
    }
}
