/*
 * Finishes ProfilePresenter.modifyBabyName: on success the choice view gets onChoiceCancel and
 * then onChoiceConfirm, the same pair the nick and relation callbacks use; the Void result is
 * ignored.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class ModifyBabyNameCallback extends UiCallback<Void> {
    final ProfilePresenter presenter;

    ModifyBabyNameCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    void onBabyNameModified(Void result) {
        this.presenter.view.onChoiceCancel();
        this.presenter.view.onChoiceConfirm();
    }

    @Override
    public void success(Void result) {
        onBabyNameModified(result);
    }
}
