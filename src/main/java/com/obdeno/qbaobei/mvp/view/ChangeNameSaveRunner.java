/*
 * A Runnable that only calls the activity's showKeyboard, so that step can be scheduled rather
 * than run at once.
 */
package com.obdeno.qbaobei.mvp.view;

class ChangeNameSaveRunner implements Runnable {
    final ChangeNameActivity activity;

    ChangeNameSaveRunner(ChangeNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showKeyboard();
    }
}
