/*
 * Base for an upload task with submit parameters of type T and a display object of type V.
 * Subclasses supply execute, getParam/setParam and getCache/setCache. This class holds the shared
 * record fields, including the JSON text fields and the list of images to upload. TaskManager
 * reads state, cls, canReset and count to decide which tasks to show or run again, and find and
 * update look up images by their local path.
 */
package com.obdeno.qbaobei.mvp.m.commitmodel.task;

import android.content.Context;

import com.obdeno.qbaobei.mvp.m.commitmodel.event.TaskState;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.core.TaskListenr;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.core.UploadEntity;

import java.util.List;

public abstract class AbsTask<T, V> {
    private String taskKey;//任务的标识
    /**
     * Read by TaskManager to pick the concrete task type before casting.
     */
    private String cls;
    private TaskState state;
    private long time;
    /**
     * startTask treats a count of 0 as ready to start, whatever the state.
     */
    private int count;
    private String paramJson;
    private String cacheJson;
    /**
     * Defaults to true; the no-argument restTask skips tasks where it is false.
     */
    private boolean canReset = true;
    private List<UploadEntity> imgs; // 需要上传的图片集合
    public TaskListenr listenr;

    // 执行任务
    public abstract void execute(Context context);

    //查找图片
    public UploadEntity find(String path) {
        // Returns the first image whose local path equals path. It returns null when imgs is null
        // or nothing matches, and path itself must be non-null.
        if (imgs != null) {
            for (UploadEntity t : imgs) {
                if (path.equals(t.getLocalPath())) {
                    return t;
                }
            }
        }
        return null;
    }

    // 获取提交的参数
    public abstract T getParam();

    // 返回给外界的对象
    public abstract V getCache();

    public String getCacheJson() {
        return cacheJson;
    }

    public String getCls() {
        return cls;
    }

    public int getCount() {
        return count;
    }

    public List<UploadEntity> getImgs() {
        return imgs;
    }

    public String getParamJson() {
        return paramJson;
    }

    public TaskState getState() {
        return state;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public long getTime() {
        return time;
    }

    public boolean isCanReset() {
        return canReset;
    }

    // 设置返回给界面的数据
    public abstract void setCache(V cache);

    public void setCacheJson(String cacheJson) {
        this.cacheJson = cacheJson;
    }

    public void setCanReset(boolean canReset) {
        this.canReset = canReset;
    }

    public void setCls(String cls) {
        this.cls = cls;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setImgs(List<UploadEntity> imgs) {
        this.imgs = imgs;
    }

    public void setListenr(TaskListenr listenr) {
        this.listenr = listenr;
    }

    // 设置提交的参数
    public abstract void setParam(T param);

    public void setParamJson(String paramJson) {
        this.paramJson = paramJson;
    }

    public void setState(TaskState state) {
        this.state = state;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Replaces, at the same index, every image whose local path equals t's; e.g. [a, b] with t
     * matching b becomes [a, t]. Nothing is added when no path matches, and a null imgs is left
     * unchanged.
     */
    public void update(UploadEntity t) {
        if (imgs != null) {
            int postion = 0;
            for (UploadEntity entity : imgs) {
                if (t.getLocalPath().equals(entity.getLocalPath())) {
                    imgs.set(postion, t);
                }
                postion++;
            }
        }
    }

}
