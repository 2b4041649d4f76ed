/*
 * Supplies the task key for the repeated init request; every instance returns the same constant
 * key.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;

class RepeatTaskKeyProvider implements TaskKeyProvider {
    private final RepeatInitThread thread;

    RepeatTaskKeyProvider(RepeatInitThread thread) {
        this.thread = thread;
    }

    @Override
    public String getHttpTaskKey() {
        return "";
    }
}
