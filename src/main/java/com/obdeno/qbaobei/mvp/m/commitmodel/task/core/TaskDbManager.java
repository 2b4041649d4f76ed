/*
 * Stores AbsTask objects as Task rows through the greenDAO-style TaskDao and rebuilds task objects
 * from those rows. addTask writes a fresh row in the init state, updateTask overwrites the row
 * that has the same task key, and removeTask deletes it. findTask, getTasksByClass and getTasks
 * turn rows back into tasks, and the two list methods keep only rows whose user id matches the
 * current user. The image list is stored as Gson JSON and the time as decimal text. Every method
 * reaches the DAO through the static instance field, so getInstance must run before any of them.
 */
package com.obdeno.qbaobei.mvp.m.commitmodel.task.core;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.QbaobeiApp;
import com.obdeno.qbaobei.db.bean.Task;
import com.obdeno.qbaobei.db.dao.DaoSession;
import com.obdeno.qbaobei.db.dao.TaskDao;
import com.obdeno.qbaobei.mvp.m.commitmodel.event.TaskState;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.AbsTask;
import com.obdeno.qbaobei.mvp.model.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class TaskDbManager {

    private TaskDao taskDao;
    private DaoSession mDaoSession;
    private static TaskDbManager instance;
    private static Context appContext;

    private TaskDbManager() { }

    /**
     * Builds the singleton on the first call, including its DAO session and TaskDao, and returns
     * that same object on every later call.
     */
    public static TaskDbManager getInstance() {
        if (instance == null) {
            instance = new TaskDbManager();
            // The context is taken from the application only when none is already set.
            if (appContext == null) {
                appContext = QbaobeiApp.getInstance();
            }
            instance.mDaoSession = QbaobeiApp.getDaoSession(appContext);
            instance.taskDao = instance.mDaoSession.getTaskDao();
        }
        return instance;
    }

    /**
     * t must be an AbsTask, or the cast throws ClassCastException. Whatever the task carries, a
     * new row always starts with count 0, canReset true and state init. insert runs without first
     * looking up the task key.
     */
    public <T> void addTask(T t) {
        AbsTask absTask = (AbsTask) t;
        Task task = new Task();
        task.setTaskKey(absTask.getTaskKey());
        task.setCacheJson(absTask.getCacheJson());
        task.setCanReset(true);
        task.setParamJson(absTask.getParamJson());
        task.setCount(0);
        // The image list is written as Gson JSON, and every reader decodes it back as a
        // List<UploadEntity>.
        task.setImgsJson(new Gson().toJson(absTask.getImgs()));
        task.setState(TaskState.init.name());
        // The long time is stored as its decimal text, so 1500 becomes "1500"; the readers parse
        // it back with parseLongSafe.
        task.setTime("" + absTask.getTime());
        // Class.toString() gives text such as "class a.b.C". getTasksByClass compares against this
        // exact text, and getTasks strips the word "class" from it.
        task.setCls(t.getClass().toString());
        task.setUserId(UserPrefs.getUserId());
        Logger.logError("");
        instance.taskDao.insert(task);
    }

    /**
     * Returns null when the key is null or empty, or when no row matches. Otherwise the first
     * matching row's stored name is turned back into a TaskState by valueOf, which throws
     * IllegalArgumentException for a name that is not a constant.
     */
    public TaskState getTaskState(String taskKey) {
        TaskState state = null;
        if (taskKey != null && !taskKey.equals("")) {
            List<Task> tasks = instance.taskDao.queryBuilder().where(TaskDao.Properties.TaskKey.eq(taskKey)).list();
            if (tasks != null && tasks.size() > 0) {
                state = TaskState.valueOf(tasks.get(0).getState());
            }
        }
        return state;
    }

    /**
     * A new clazz instance is created first, which needs an accessible no-arg constructor. That
     * instance is returned even when no row matches, with its fields left at their defaults. null
     * is returned only when InstantiationException or IllegalAccessException is caught.
     * TaskMainThread relies on this: an empty task key on the result means the row is gone.
     */
    public <T> T findTask(String taskKey, Class<T> clazz) {
        try {
            T t = clazz.newInstance();
            List<Task> tasks = instance.taskDao.queryBuilder().where(TaskDao.Properties.TaskKey.eq(taskKey)).list();
            if (tasks != null && tasks.size() > 0) {
                Task infoTask = tasks.get(0);
                ((AbsTask) t).setTaskKey(infoTask.getTaskKey());
                ((AbsTask) t).setCacheJson(infoTask.getCacheJson());
                ((AbsTask) t).setCanReset(infoTask.getCanReset());
                ((AbsTask) t).setParamJson(infoTask.getParamJson());
                ((AbsTask) t).setCount(infoTask.getCount());
                ((AbsTask) t).setImgs(new Gson().<List<UploadEntity>>fromJson(infoTask.getImgsJson(), new TypeToken<List<UploadEntity>>() {}.getType()));
                ((AbsTask) t).setState(TaskState.valueOf(infoTask.getState()));
                ((AbsTask) t).setTime(StringUtils.parseLongSafe(infoTask.getTime()));
                ((AbsTask) t).setCls(infoTask.getCls());
            }
            return t;
        } catch (InstantiationException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    /**
     * Deletes only the first row that matches the key; a null or empty key is ignored.
     */
    public void removeTask(String taskKey) {
        if (taskKey != null && !taskKey.equals("")) {
            List<Task> tasks = instance.taskDao.queryBuilder().where(TaskDao.Properties.TaskKey.eq(taskKey)).list();
            if (tasks != null && tasks.size() > 0) {
                instance.taskDao.delete(tasks.get(0));
            }
        }
    }

    /**
     * Overwrites only the first row that matches the task key. When no row exists nothing is
     * written, so a task must be added before any update can stick. Unlike addTask, the count,
     * canReset and state all come from the task, and a null state makes name() throw.
     */
    public <T> void updateTask(T t) {
        if (t != null) {
            AbsTask absTask = (AbsTask) t;
            List<Task> tasks = instance.taskDao.queryBuilder().where(TaskDao.Properties.TaskKey.eq(absTask.getTaskKey())).list();
            if (tasks != null && tasks.size() > 0) {
                Task task = tasks.get(0);
                task.setTaskKey(absTask.getTaskKey());
                task.setCacheJson(absTask.getCacheJson());
                task.setCanReset(absTask.isCanReset());
                task.setParamJson(absTask.getParamJson());
                task.setCount(absTask.getCount());
                task.setImgsJson(new Gson().toJson(absTask.getImgs()));
                task.setState(absTask.getState().name());
                task.setTime("" + absTask.getTime());
                task.setCls(t.getClass().toString());
                instance.taskDao.update(task);
            }
        }
    }

    /**
     * A row is included when its stored class string equals cls.toString() and its user id equals
     * the current user's. Rows whose instance cannot be created are skipped.
     */
    public <T> List<T> getTasksByClass(Class<T> cls) {
        List<T> list = new ArrayList<>();
        List<Task> tasks = instance.taskDao.loadAll();
        if (tasks != null) {
            for (Task task : tasks) {
                if (cls.toString().equals(task.getCls()) && task.getUserId().equals(UserPrefs.getUserId())) {
                    try {
                        // An instantiation failure is printed and that row is skipped. An
                        // IllegalArgumentException from valueOf on an unknown state name is not
                        // caught here and propagates to the caller.
                        T t = cls.newInstance();
                        ((AbsTask) t).setTaskKey(task.getTaskKey());
                        ((AbsTask) t).setCacheJson(task.getCacheJson());
                        ((AbsTask) t).setCanReset(task.getCanReset());
                        ((AbsTask) t).setParamJson(task.getParamJson());
                        ((AbsTask) t).setCount(task.getCount());
                        ((AbsTask) t).setImgs(new Gson().<List<UploadEntity>>fromJson(task.getImgsJson(), new TypeToken<List<UploadEntity>>() {}.getType()));
                        ((AbsTask) t).setState(TaskState.valueOf(task.getState()));
                        ((AbsTask) t).setTime(StringUtils.parseLongSafe(task.getTime()));
                        ((AbsTask) t).setCls(task.getCls());
                        list.add(t);
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return list;
    }

    /**
     * Rebuilds every row of the current user, whatever its class, by creating each object
     * reflectively from its stored class name. Any exception on a row, such as an unknown class or
     * state name, is printed and that row is left out, so the list can be shorter than the number
     * of rows.
     */
    public List<AbsTask> getTasks() {
        List<AbsTask> list = new ArrayList<>();
        List<Task> tasks = instance.taskDao.loadAll();
        AbsTask absTask;
        if (tasks != null) {
            for (Task task : tasks) {
                if (task.getUserId().equals(UserPrefs.getUserId())) {
                    try {
                        // the stored class name comes from Class.toString(), i.e. "class x.y.Z"
                        absTask = (AbsTask) Class.forName(task.getCls().replaceAll("class", "").trim()).newInstance();
                        absTask.setTaskKey(task.getTaskKey());
                        absTask.setCacheJson(task.getCacheJson());
                        absTask.setCanReset(task.getCanReset());
                        absTask.setParamJson(task.getParamJson());
                        absTask.setCount(task.getCount());
                        absTask.setImgs(new Gson().<List<UploadEntity>>fromJson(task.getImgsJson(), new TypeToken<List<UploadEntity>>() {}.getType()));
                        absTask.setState(TaskState.valueOf(task.getState()));
                        absTask.setTime(StringUtils.parseLongSafe(task.getTime()));
                        absTask.setCls(task.getCls());
                        list.add(absTask);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return list;
    }

    /**
     * Deletes the rows of every user, not only those of the current one.
     */
    public void removeAll() {
        instance.taskDao.deleteAll();
    }

}
