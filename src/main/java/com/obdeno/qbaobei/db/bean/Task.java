/*
 * Holds one upload task as eleven nullable fields: a Long id; JSON strings for parameters, content
 * cache and images; and key, state, retry flag, retry count, time, cls and userId. TaskDao maps
 * each field to one column of the TASK table. When binding, it skips null values, and when
 * reading, it returns null for NULL columns. That is why canReset and count are Boolean and
 * Integer rather than boolean and int. On a new task the id stays null until TaskDao's insert
 * writes the generated row id back through setId.
 */
package com.obdeno.qbaobei.db.bean;

/**
 * 上传任务
 */
public class Task {
    /** id */
    private Long id;

    /** 参数json */
    private String paramJson;

    /** 本地content缓存json */
    private String cacheJson;

    /** 本地图片缓存json */
    private String imgsJson;

    /** 任务类 */
    private String taskKey;

    /** 任务状态 */
    private String state;

    /** 是否可以重试 */
    private Boolean canReset;

    /** 重试次数 */
    private Integer count;

    /** 任务创建/完成时间 */
    private String time;

    /** task class */
    private String cls;

    /** 登录id */
    private String userId;

    public Task() {
    }

    /**
     * Key-only form. All other fields stay null, so binding this entity writes NULL to every
     * column except _id.
     */
    public Task(Long id) {
        this.id = id;
    }

    /**
     * Parameter order must match the order in which TaskDao.readEntity passes columns offset+0 to
     * offset+10. Swapping two String parameters would still compile but would put values in the
     * wrong fields.
     */
    public Task(Long id, String paramJson, String cacheJson, String imgsJson, String taskKey,
                String state, Boolean canReset, Integer count, String time, String cls, String userId) {
        this.id = id;
        this.paramJson = paramJson;
        this.cacheJson = cacheJson;
        this.imgsJson = imgsJson;
        this.taskKey = taskKey;
        this.state = state;
        this.canReset = canReset;
        this.count = count;
        this.time = time;
        this.cls = cls;
        this.userId = userId;
    }

    public String getCacheJson() {
        return cacheJson;
    }

    public Boolean getCanReset() {
        return canReset;
    }

    public String getCls() {
        return cls;
    }

    public Integer getCount() {
        return count;
    }

    public Long getId() {
        return id;
    }

    public String getImgsJson() {
        return imgsJson;
    }

    public String getParamJson() {
        return paramJson;
    }

    public String getState() {
        return state;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public String getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    public void setCacheJson(String cacheJson) {
        this.cacheJson = cacheJson;
    }

    public void setCanReset(Boolean canReset) {
        this.canReset = canReset;
    }

    public void setCls(String cls) {
        this.cls = cls;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgsJson(String imgsJson) {
        this.imgsJson = imgsJson;
    }

    public void setParamJson(String paramJson) {
        this.paramJson = paramJson;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
