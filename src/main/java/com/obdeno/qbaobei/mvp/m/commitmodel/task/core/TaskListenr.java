/*
 * Callbacks through which a task reports success, an error with a code and message, or stop.
 */
package com.obdeno.qbaobei.mvp.m.commitmodel.task.core;

public interface TaskListenr {

    void success();
    void error(String code, String msg);
    void stop();

}
