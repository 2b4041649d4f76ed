/*
 * Dismisses the activity's progress dialog and shows the default image resource; progressDialog2
 * must be non-null or run throws.
 */
package com.obdeno.qbaobei.chat;

class DismissProgressTask implements Runnable {
    final BigImageLoader owner;

    DismissProgressTask(BigImageLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.progressDialog2.dismiss();
        owner.activity.photoView.setImageResource(owner.activity.defaultImageRes);
    }
}
