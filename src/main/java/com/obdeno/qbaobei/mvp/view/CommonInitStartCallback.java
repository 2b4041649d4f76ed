/*
 * Receives the result of one repeated init request and logs each lifecycle step, tagged with the
 * start time its thread recorded, so log lines from overlapping runs can be told apart.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.CommonInitStartReturn;

class CommonInitStartCallback extends UiCallback {
    private final RepeatInitThread outerThread;
    private final long startTime;

    CommonInitStartCallback(RepeatInitThread outerThread, long startTime) {
        this.outerThread = outerThread;
        this.startTime = startTime;
    }

    public void onCommonInitSuccess(CommonInitStartReturn result) {
        Logger.logError("repeat1 success " + startTime);

    }

    @Override
    public void error(String msg) {
        super.error(msg);
        Logger.logError("repeat1 error " + startTime);
    }

    @Override
    public void start() {
        super.start();
        Logger.logError("repeat1 start " + startTime);
    }

    @Override
    public void stop() {
        super.stop();
        Logger.logError("repeat1 stop " + startTime);
    }

    /**
     * The raw result is cast to CommonInitStartReturn; a result of any other type throws
     * ClassCastException here.
     */
    @Override
    public void success(Object result) {
        onCommonInitSuccess((CommonInitStartReturn) result);
    }
}
