/*
 * Completes ProfilePresenter.setNickName: after the request succeeds, the choice view receives
 * onChoiceCancel then onChoiceConfirm, the same closing pair other profile callbacks use.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class SetNickNameCallback extends UiCallback<Void> {
    final ProfilePresenter presenter;

    SetNickNameCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    void onNickNameSet(Void result) {
        this.presenter.view.onChoiceCancel();
        this.presenter.view.onChoiceConfirm();
    }

    @Override
    public void success(Void result) {
        onNickNameSet(result);
    }
}
