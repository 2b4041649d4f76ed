package com.obdeno.qbaobei.mvp.m.commitmodel.event;

/**
 * Posted on the EventBus by TaskMainThread each time an upload task changes state.
 */
public class InfoTaskEvent {
    private TaskState state;

    public TaskState getState() {
        return state;
    }

    public void setState(TaskState state) {
        this.state = state;
    }
}
