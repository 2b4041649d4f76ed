/*
 * Handles the choice from the relation popup opened by BabyInfoRelationClickListener, reaching the
 * activity's presenter through that listener and passing the baby id as a string.
 */
package com.obdeno.qbaobei.mvp.view;

import app.popup.view.ItemClickListener;

class BabyInfoRelationPopupListener implements ItemClickListener {

    final BabyInfoRelationClickListener listener;

    BabyInfoRelationPopupListener(BabyInfoRelationClickListener l) {
        listener = l;
    }

    @Override
    public void onItemSelected(int id) {
        // Only id 1 calls deleteBaby. Every other id is ignored.
        switch (id) {
            case 1:
                listener.activity.babyInfoPresenter.deleteBaby(String.valueOf(listener.activity.babyId));
                break;
            default:
                break;
        }
    }

}
