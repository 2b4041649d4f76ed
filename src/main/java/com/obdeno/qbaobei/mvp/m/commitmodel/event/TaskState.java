package com.obdeno.qbaobei.mvp.m.commitmodel.event;

/**
 * 任务状态
 */
public enum TaskState {
    /**
     * Feeds show every state other than end as a pending item.
     */
    init, //初始化
    process,//完成一半,或者等待再次执行
    end, //任务完成
    fail, //任务失败
    interrupt //任务中断，等待下次重新执行
}
