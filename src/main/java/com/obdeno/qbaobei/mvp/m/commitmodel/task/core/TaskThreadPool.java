/*
 * Keeps one registry of TaskMainThread objects keyed by task key, in a static HashMap shared by
 * every caller; getThread reads an entry, putThread stores one and removeThread drops one.
 */
package com.obdeno.qbaobei.mvp.m.commitmodel.task.core;

import com.obdeno.common.util.Logger;

import java.util.HashMap;

/**任务线程池
 *
 * 使用 Map来持有每一个任务的 线程， 以 任务key 为键
 */
public class TaskThreadPool {

    /**
     *任务线程的集合
     */
    private static HashMap<String,TaskMainThread> taskThreadMap = new HashMap<>();

    /**
     * Returns the live map itself, so changes made through it are seen by every method here.
     */
    public static HashMap<String,TaskMainThread> getTaskThreadMap(){
        return taskThreadMap;
    }

    /**
     * 根据 key 获取一个任务执行线程，不存在时先放入空占位并返回 null
     */
    public static TaskMainThread getThread(String key){
        TaskMainThread thread = null;

        if(taskThreadMap.containsKey(key)){
            thread = taskThreadMap.get(key);
        }else{
            taskThreadMap.put(key,null);
        }

        return thread;
    }

    public static TaskMainThread putThread(String key,TaskMainThread thread){
        taskThreadMap.put(key,thread);

        // Reads back the entry just stored, so the result is the thread that was passed in.
        return taskThreadMap.get(key);
    }

    /**
     * 移除一个 线程
     */
    public static void removeThread(String key){
        Logger.logError("准备 remove 任务线程 "+key);
        if (taskThreadMap.containsKey(key)){
            Logger.logError("remove 任务线程 "+key);
            taskThreadMap.remove(key);

        }
    }
}
