/*
 * Timer task that starts a new init thread on each run and then raises the activity's counter,
 * which that thread checks.
 */
package com.obdeno.qbaobei.mvp.view;

import java.util.TimerTask;

class RepeatTimerTask extends TimerTask {
    final InfoTaskTestActivity activity;

    RepeatTimerTask(InfoTaskTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        RepeatInitThread thread = new RepeatInitThread(this);
        thread.start();


        activity.counter+=1;


    }
}
