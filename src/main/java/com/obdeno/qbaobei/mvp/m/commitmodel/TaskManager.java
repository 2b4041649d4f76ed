/*
 * Keeps one manager that stores upload tasks through TaskDbManager and runs each on a
 * TaskMainThread registered in TaskThreadPool under its task key. addTask stores a new task and
 * starts its thread. restTask is called directly, or from onEvent when EventBus reports wifi, 3G
 * or 4G; it reloads unfinished tasks and links them into a chain, so only the first thread is
 * pooled and started. hasRunTask walks those chains so a key does not get a second thread.
 * getBabysFeed and getFamilyFeed turn unfinished tasks back into ItemEntity rows for display, with
 * image paths taken from their upload entries.
 */
package com.obdeno.qbaobei.mvp.m.commitmodel;

import android.content.Context;

import com.obdeno.common.util.Logger;
import com.obdeno.common.util.NetworkUtils;
import com.obdeno.qbaobei.state.NetworkHolder;
import com.obdeno.qbaobei.state.NetworkType;
import com.obdeno.qbaobei.mvp.m.commitmodel.event.TaskState;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.AbsTask;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.cache.ItemEntity;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.core.TaskDbManager;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.core.TaskMainThread;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.core.TaskThreadPool;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.core.UploadEntity;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.imp.MultiBabyInfoTask;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.imp.SingleBabyInfoTask;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.imp.SingleEditShareTask;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class TaskManager {
    /**
     * Created on the first getInstance call; the context passed then is the one every later method
     * uses.
     */
    private static TaskManager instance;
    Context context;

    private TaskManager(Context context) {
        this.context = context;
        // Registers once so EventBus delivers NetworkHolder events to onEvent; the isRegistered
        // check keeps a second registration from happening.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static boolean canCommit(Context context) {
        // True when the reported type string occurs inside "WIFI3G4G", e.g. a type of "3G"
        // matches, while any type not found in it returns false.
        if ("WIFI3G4G".contains(NetworkUtils.getNetworkType(context))) {
            return true;
        } else {
            return false;
        }
    }

    public static TaskManager getInstance(Context context) {
        // Later calls ignore their context argument and return the manager built from the first
        // one.
        if (instance == null) {
            instance = new TaskManager(context);
        }
        return instance;
    }

    /**
     * True when the key belongs to a pooled thread or to any unfinished thread chained behind one.
     */
    private boolean hasRunTask(String taskKey) {
        boolean has = false;
        Map<String,TaskMainThread> taskMap = TaskThreadPool.getTaskThreadMap();
        Set<Map.Entry<String,TaskMainThread>> taskItem = taskMap.entrySet();
        // Stops at the first pooled thread whose own task or chained tasks use the key.
        for(Map.Entry<String,TaskMainThread> entry:taskItem){
            if(hasRunTask(taskKey,entry.getValue())){
                has = true;
                break;
            }
        }
        return has;
    }

    /**
     * Matches the thread's own task key first, then recurses into its next thread while one exists
     * and is not TERMINATED. The thread passed in is compared whatever its state, so a finished
     * pooled head still counts. For a chain A→B→C with B terminated, the key of C is not found,
     * because the walk stops at B.
     */
    private boolean hasRunTask(String taskKey,TaskMainThread taskMainThread) {
        Logger.logError("hasRunTask " + taskKey+ " 线程状态："+taskMainThread.getState().name() +" isAlive ="+ taskMainThread.isAlive());
        if (taskKey.equals(taskMainThread.getTask().getTaskKey())) {
            return true;
        }else{
            if (taskMainThread.getNextCommitThread()!= null && taskMainThread.getNextCommitThread().getState() != Thread.State.TERMINATED) {
                return hasRunTask(taskKey,taskMainThread.getNextCommitThread());
            }else{
                return false;
            }
        }

    }

    public <T extends AbsTask> void addTask(final T task) {
        String key = "task-" + System.currentTimeMillis();
        List<UploadEntity> imgs = task.getImgs();
        if (imgs != null && imgs.size() > 0) {
            // Rebuilds the images in the same order in a fresh ArrayList, so adding or removing
            // entries on the task's list does not touch the list the task came with; the
            // UploadEntity objects are shared.
            List<UploadEntity> list = new ArrayList<>();
            for (int i = 1; i <= imgs.size(); i++) {
                list.add(imgs.get(i - 1));
            }
            task.setImgs(list);
        }
        task.setTaskKey(key);
        // The key is set before saving, so the stored record carries the same key the thread is
        // pooled under.
        TaskDbManager.getInstance().addTask(task);
        if(task.getImgs()!=null && task.getImgs().size()>0) {
            TaskMainThread thread = new TaskMainThread(context, task);
            TaskThreadPool.putThread(task.getTaskKey(), thread).start();
        }else {
            // Without images, the thread starts after 2000 ms on the Timer's thread; cancel()
            // after the single run ends that Timer's background thread.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    TaskMainThread thread = new TaskMainThread(context,task);
                    TaskThreadPool.putThread(task.getTaskKey(),thread).start();
                    timer.cancel();
                }
            },2000);
        }
    }

    /**
     * Returns true as soon as one stored task that is not in the end state has a pooled thread or
     * a chained thread; a null or empty store gives false.
     */
    public boolean checkRunTask(){
        List<AbsTask> tasks = TaskDbManager.getInstance().getTasks();
        if(tasks!=null && tasks.size()>0){
            for(AbsTask task:tasks){
                if(task!=null && !task.getState().equals(TaskState.end) && hasRunTask(task.getTaskKey())){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds rows only for the three task classes below and only for tasks not in the end state.
     * Exceptions are caught and printed, so the returned list keeps any rows added before the
     * failure.
     */
    public List<ItemEntity> getBabysFeed() {
        List<ItemEntity> list = new ArrayList<>();
        try {
            List<AbsTask> tasks = TaskDbManager.getInstance().getTasks();
            if (tasks != null) {
                for (AbsTask task : tasks) {
                    // cls is compared with Class.toString(), so it must hold "class " plus the
                    // full name, e.g. "class
                    // com.obdeno.qbaobei.mvp.m.commitmodel.task.imp.SingleBabyInfoTask".
                    if (SingleBabyInfoTask.class.toString().equals(task.getCls()) || MultiBabyInfoTask.class.toString().equals(task.getCls()) ||
                            SingleEditShareTask.class.toString().equals(task.getCls())) {
                        if (task.getState() != TaskState.end) {
                            // The cache is cast to ItemEntity; a task in the fail state marks its
                            // row as failed so the view can tell it apart.
                            ItemEntity entity = (ItemEntity) task.getCache();
                            if (task.getState() == TaskState.fail) {
                                entity.setTaskFailed(true);
                            }
                            entity.setTaskKey(task.getTaskKey());
                            if (task.getImgs() != null) {
                                List<String> paths = new ArrayList<>();
                                for (int i = 0; i < task.getImgs().size(); i++) {
                                    UploadEntity uploadEntity = (UploadEntity) task.getImgs().get(i);
                                    // Uploaded images show their remote URL and the rest their
                                    // local path; e.g. two images with only the first uploaded
                                    // give [url1, localPath2].
                                    if (uploadEntity.isUploaded()) {
                                        paths.add(new String(uploadEntity.getUrl()));
                                    } else {
                                        paths.add(new String(uploadEntity.getLocalPath()));
                                    }

                                }
                                entity.setPics(paths);
                            }
                            list.add(entity);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        return list;
    }

    /**
     * Takes only SingleBabyInfoTask and MultiBabyInfoTask records whose parameter sync value is
     * "1". Unlike getBabysFeed, pictures are always local paths and the failed flag is not set.
     * Exceptions are caught and printed in the same way.
     */
    public List<ItemEntity> getFamilyFeed() {
        List<ItemEntity> list = new ArrayList<>();
        try {
            List<AbsTask> tasks = TaskDbManager.getInstance().getTasks();
            if (tasks != null) {
                for (AbsTask task : tasks) {
                    if (SingleBabyInfoTask.class.toString().equals(task.getCls())) {
                        SingleBabyInfoTask singleBabyInfoTask = (SingleBabyInfoTask) task;
                        if ("1".equals(singleBabyInfoTask.getParam().getSync().getValue())) {
                            if (task.getState() != TaskState.end) {
                                ItemEntity entity = singleBabyInfoTask.getCache();
                                entity.setTaskKey(task.getTaskKey());
                                if (task.getImgs() != null) {
                                    List<String> paths = new ArrayList<>();
                                    for (int i = 0; i < task.getImgs().size(); i++) {
                                        UploadEntity uploadEntity = (UploadEntity) task.getImgs().get(i);
                                        paths.add(new String(uploadEntity.getLocalPath()));
                                    }
                                    entity.setPics(paths);
                                }
                                list.add(entity);
                            }else if(task.getState()!=TaskState.fail){
                                continue;
                            }else if(task.getState() == TaskState.end){
                                //没人啥也不干
                            }
                        }
                    }
                    if (MultiBabyInfoTask.class.toString().equals(task.getCls())) {
                        MultiBabyInfoTask multiBabyInfoTask = (MultiBabyInfoTask) task;
                        if("1".equals(multiBabyInfoTask.getParam().getSync().getValue())){
                            if (task.getState() != TaskState.end) {
                                ItemEntity entity = multiBabyInfoTask.getCache();
                                entity.setTaskKey(task.getTaskKey());
                                if (task.getImgs() != null) {
                                    List<String> paths = new ArrayList<>();
                                    for (int i = 0; i < task.getImgs().size(); i++) {
                                        UploadEntity uploadEntity = (UploadEntity) task.getImgs().get(i);
                                        paths.add(new String(uploadEntity.getLocalPath()));
                                    }
                                    entity.setPics(paths);
                                }
                                list.add(entity);
                            }else if(task.getState()!=TaskState.fail){
                                continue;
                            }else if(task.getState() == TaskState.end){
                                //没人啥也不干
                            }
                        }
                    }

                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    public TaskState getStateByTaskKey(String key) {
        return TaskDbManager.getInstance().getTaskState(key);
    }

    /**
     * Called by EventBus because of the registration in the constructor; any network type other
     * than wifi, 3G or 4G does nothing.
     */
    public void onEvent(NetworkHolder holder) {
        if (holder.getNetwork().equals(NetworkType.wifi) || holder.getNetwork().equals(NetworkType._3g) || holder.getNetwork().equals(NetworkType._4g)) {
            restTask();
        }
    }

    public void removeTask(String key) {
        TaskDbManager.getInstance().removeTask(key);
    }

    /**
     * Runs only when canCommit allows. It picks stored tasks that are not in the end state, still
     * allow a reset, and have no running thread for their key.
     */
    public void restTask() {
        if (canCommit(context)) {
            List<AbsTask> tasks = TaskDbManager.getInstance().getTasks();
            if (tasks != null && tasks.size() > 0) {
                List<TaskMainThread> threads = new ArrayList<>();
                for (AbsTask task : tasks) {
                    if (task != null && !task.getState().equals(TaskState.end) && task.isCanReset() && !hasRunTask(task.getTaskKey())) {
                        threads.add(new TaskMainThread(context, task));
                    }
                }
                if (threads.size() > 0) {
                    // Each thread is set as the next of the one before; e.g. eligible tasks A, B
                    // and C give A→B→C.
                    for (int i = 0; i < threads.size(); i++) {
                        if (i > 0) {
                            threads.get(i - 1).setNextCommitThread(threads.get(i));
                        }
                    }
                    // Only the head is put in the pool under its own key and started; hasRunTask
                    // finds the chained ones by walking from it.
                    TaskMainThread thread = threads.get(0);
                    TaskThreadPool.putThread(threads.get(0).getTask().getTaskKey(),
                            thread).start();
                }
            }
        }
    }

    /**
     * Restarts one task by key and class. Unlike the no-argument form, it does not check the
     * network or the canReset flag.
     */
    public <T extends AbsTask> void restTask(String taskKey, Class<T> clazz) {
        AbsTask absTask = TaskDbManager.getInstance().findTask(taskKey, clazz);
        if(absTask!=null && !absTask.getState().equals(TaskState.end) && !hasRunTask(taskKey)) {
            TaskMainThread thread = new TaskMainThread(context, absTask);
            TaskThreadPool.putThread(absTask.getTaskKey(), thread).start();
        }
    }

    // 启动任务
    @Deprecated
    public void startTask() {
        // Builds and starts a chain the same way as restTask, but selects tasks in the init state
        // or with a count of 0 instead of any task not yet ended.
        if (canCommit(context)) {
            List<AbsTask> tasks = TaskDbManager.getInstance().getTasks();
            if (tasks != null && tasks.size() > 0) {
                List<TaskMainThread> threads = new ArrayList<>();
                for (AbsTask task : tasks) {
                    if (task != null && (task.getState().equals(TaskState.init) || task.getCount() == 0) && task.isCanReset() && !hasRunTask(task.getTaskKey())) {
                        threads.add(new TaskMainThread(context, task));
                    }
                }
                if (threads.size() > 0) {
                    for (int i = 0; i < threads.size(); i++) {
                        if (i > 0) {
                            threads.get(i - 1).setNextCommitThread(threads.get(i));
                        }
                    }
                    TaskMainThread thread = threads.get(0);

                    TaskThreadPool.putThread(threads.get(0).getTask().getTaskKey(),
                            thread).start();
                }
            }
        }
    }

}
