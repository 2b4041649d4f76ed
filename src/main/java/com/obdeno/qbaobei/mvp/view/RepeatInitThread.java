/*
 * Sends one common init request on its own thread for each timer run, and tags the callback with
 * the time the request started.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.CommonInitStartParam;

class RepeatInitThread extends Thread {
    private final RepeatTimerTask task;

    RepeatInitThread(RepeatTimerTask timerTask) {
        this.task = timerTask;
    }

    @Override
    public void run() {
        // When the counter is above five, the timer task is cancelled, which stops later runs;
        // this run still sends its request.
        if(task.activity.counter > 5){
            task.cancel();
        }

        super.run();
        final long startTime = System.currentTimeMillis();
        Logger.logError("repeat to do " + startTime);
        ApiReqModel.common_init_start(
                new RepeatTaskKeyProvider(this),
                new CommonInitStartParam(),
                new CommonInitStartCallback(this, startTime)
        );
    }
}
