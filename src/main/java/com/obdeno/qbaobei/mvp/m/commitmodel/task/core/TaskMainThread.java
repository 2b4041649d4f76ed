/*
 * Runs one AbsTask in the background. It uploads each image not yet uploaded, one after another,
 * then calls the task's execute, recording each step as a persisted state and an EventBus event.
 * The uploads form a chain of UploadThread objects, where each stop callback starts the next link.
 * The last link either builds a fresh TaskMainThread for a retry, executes the task, or gives the
 * task up. The listener installed in the constructor maps the outcome of execute to end, fail or
 * interrupt, and on stop it hands the pool slot to the next queued commit thread.
 */
package com.obdeno.qbaobei.mvp.m.commitmodel.task.core;

import android.content.Context;

import com.obdeno.common.util.Logger;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.download.info.FileInfo;
import com.obdeno.qbaobei.download.info.FileInfoHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareUploadPhotoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareUploadPhotoReturn;
import com.obdeno.qbaobei.mvp.m.commitmodel.event.InfoTaskEvent;
import com.obdeno.qbaobei.mvp.m.commitmodel.event.TaskState;
import com.obdeno.qbaobei.mvp.m.commitmodel.event.UploadEvent;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.AbsTask;
import com.obdeno.qbaobei.view.QbbToast;

import de.greenrobot.event.EventBus;
import com.obdeno.common.util.MimeTypes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TaskMainThread<T extends AbsTask> extends Thread {

    /**
     * Both event objects are reused: every send changes the same instance and posts it again.
     */
    UploadEvent uploadEvent;
    InfoTaskEvent commitEvent;
    Context context;
    /**
     * index counts the upload threads started so far. size is the total image count taken at
     * construction, including images already uploaded. With 3 images of which 1 is done, progress
     * therefore reads 1 of 3, then 2 of 3.
     */
    int index = 0;
    int size = 0;
    AbsTask task;
    TaskMainThread.UploadThread uploadThread = null;
    /**
     * The commit thread to start once this task's work ends. A rebuilt thread inherits it so the
     * queue is not lost.
     */
    private TaskMainThread nextCommitThread;

    /**
     * Uploads one image. The request is issued from run, and all follow-up work happens in the
     * UiCallback methods.
     */
    class UploadThread extends Thread {

        UploadEntity uploadEntity;
        private UploadThread nextUpload;

        public UploadThread getNextUpload() {
            return nextUpload;
        }

        public void setNextUpload(UploadThread nextUpload) {
            this.nextUpload = nextUpload;
        }

        public UploadThread(UploadEntity uploadEntity) {
            super();
            this.uploadEntity = uploadEntity;
        }

        @Override
        public void run() {
            // Incremented before the request goes out, so the first upload reports position 1.
            index++;
            Logger.logError("InfoTask " + uploadEntity.getLocalPath());
            ShareUploadPhotoParam param = new ShareUploadPhotoParam();
            FileInfo fileInfo = new FileInfo(new File(uploadEntity.getLocalPath()), MimeTypes.getMimeType(uploadEntity.getLocalPath()));
            param.setImage(new FileInfoHolder(fileInfo));
            param.setTime(uploadEntity.getTime());
            // When the user is logged out, no request is sent and the task is taken out of the
            // pool. This link's callbacks are never created, so the chain ends here.
            if (!AppUtils.isUserLoggedIn()) {
                TaskThreadPool.removeThread(task.getTaskKey());
            } else {
                ApiReqModel.center_share_uploadPhoto(new TaskKeyProvider() {
                    @Override
                    public String getHttpTaskKey() {
                        return "";
                    }
                }, param, new UiCallback<ShareUploadPhotoReturn>(false) {
                    @Override
                    public void error(String message) {
                        Logger.logError("InfoTask " + uploadEntity.getLocalPath() + " error = " + message);
                        // The image is found again by its local path in the task's list, its
                        // failure count goes up by one, and the whole task is persisted. The stop
                        // handler later reads that count to decide whether to retry.
                        UploadEntity _uploadEntity = task.find(uploadEntity.getLocalPath());
                        if (_uploadEntity != null) {
                            _uploadEntity.setCount(_uploadEntity.getCount() + 1);
                            task.update(_uploadEntity);
                            TaskDbManager.getInstance().updateTask(task);
                        }

                    }

                    @Override
                    public void error(String code, String msg) {
                        super.error(code, msg);
                        // Error codes that begin with "2" get no toast; all other codes are shown.
                        if(!StringUtils.nullToEmpty(code).startsWith("2")){
                            QbbToast.showToast(msg);
                        }
                    }

                    @Override
                    public void onProgress(int progress, long total, boolean done) {
                        // Reports this file's percent together with its 1-based position and the
                        // total image count.
                        sendUploadEvent(progress, index, size);
                    };

                    @Override
                    public void stop() {
                        Logger.logError("InfoTask " + uploadEntity.getLocalPath() + " stop");
                        // The stop callback either continues the chain or, on the last link,
                        // decides the task's fate.
                        UploadThread nextThread = getNextUpload();
                        if (nextThread != null) {
                            try {
                                nextThread.start();
                            } catch (IllegalThreadStateException e) {
                                e.printStackTrace();
                                Logger.logError("InfoTask " + nextThread.getState() + " 线程状态 " + e.getMessage());
                            }
                        } else {
                            // retry while some image is still not uploaded and has failed fewer than two times
                            boolean needRebuild = false;
                            for (UploadEntity entity : (List<UploadEntity>) task.getImgs()) {
                                // For example, an image not uploaded with count 0 triggers a
                                // retry, while an image not uploaded with count 2 does not.
                                if (!entity.isUploaded() && entity.getCount() < 2) {
                                    needRebuild = true;
                                }
                            }
                            if (needRebuild) {
                                Logger.logError("重建任务");
                                // The new thread replaces this one in the pool under the same key.
                                // When it runs, it queues only the images that are still not
                                // uploaded.
                                TaskMainThread rebuilt = new TaskMainThread(context, task);
                                rebuilt.setNextCommitThread(TaskMainThread.this.getNextCommitThread());
                                Thread thread = TaskThreadPool.putThread(task.getTaskKey(), rebuilt);
                                thread.start();
                            } else {
                                Logger.logError("InfoTask " + uploadEntity.getLocalPath() + " 链式处理结束");
                                // findTask returns an empty instance when the row has been
                                // deleted, so an empty task key here means the task was removed in
                                // the meantime.
                                AbsTask infoTask = TaskDbManager.getInstance().findTask(task.getTaskKey(), task.getClass());
                                // At least one uploaded image is enough to commit; for example, 1
                                // uploaded out of 3 still commits.
                                if (needCommit(task.getImgs()) && StringUtils.nullToEmpty(infoTask.getTaskKey()).length() > 0) {
                                    if (!AppUtils.isUserLoggedIn()) {
                                        TaskThreadPool.removeThread(task.getTaskKey());
                                    } else {
                                        task.execute(context);
                                    }
                                } else {
                                    Logger.logError("InfoTask 任务执行失败，需至少保证一张图片上传 或者 任务已经被删除");
                                    TaskThreadPool.removeThread(task.getTaskKey());
                                    // Posting interrupt also adds one to the task's count, which
                                    // counts toward the limit of three.
                                    sendCommitEvent(TaskState.interrupt);
                                    TaskMainThread nextCommit = TaskMainThread.this.getNextCommitThread();
                                    if (nextCommit != null) {
                                        TaskThreadPool.putThread(nextCommit.getTask().getTaskKey(), nextCommit).start();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void success(ShareUploadPhotoReturn entity) {
                        Logger.logError("InfoTask " + uploadEntity.getLocalPath() + " success");
                        if (entity != null) {
                            UploadEntity _uploadEntity = task.find(uploadEntity.getLocalPath());
                            if (_uploadEntity != null) {
                                _uploadEntity.setUploaded(true);
                                // parseInt throws NumberFormatException if the returned id is not
                                // a decimal integer.
                                _uploadEntity.setResultId(Integer.parseInt(entity.getId()));
                                _uploadEntity.setUrl(entity.getImageUrl());
                                task.update(_uploadEntity);
                                TaskDbManager.getInstance().updateTask(task);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Installs the outcome listener on the task, records the image count, and posts init at once,
     * which also persists the state through updateTask. A rebuilt retry thread therefore posts
     * init again.
     */
    public TaskMainThread(Context context, T task) {
        this.task = task;
        this.task.setListenr(new TaskListenr() {

            @Override
            public void success() {
                // The end state is persisted first, and then the row is deleted.
                sendCommitEvent(TaskState.end);
                TaskDbManager.getInstance().removeTask(task.getTaskKey());
            }

            @Override
            public void error(String code, String msg) {
                // Codes that begin with "2" mark the task as fail, which stops any reset. Any
                // other code is an interrupt and counts toward the limit of three.
                if(StringUtils.nullToEmpty(code).startsWith("2")){
                    sendCommitEvent(TaskState.fail);
                }else{
                    sendCommitEvent(TaskState.interrupt);
                }
            }

            @Override
            public void stop() {
                // This thread leaves the pool before the next commit thread joins it and starts.
                TaskThreadPool.removeThread(TaskMainThread.this.task.getTaskKey());
                TaskMainThread nextThread = getNextCommitThread();
                if (nextThread != null) {
                    TaskThreadPool.putThread(nextThread.getTask().getTaskKey(), nextThread).start();
                }
                Logger.logError(task.getTaskKey() + "任务执行结束");
            }

        });
        this.context = context;
        uploadEvent = new UploadEvent();
        commitEvent = new InfoTaskEvent();
        size = task.getImgs().size();
        sendCommitEvent(TaskState.init);
    }

    /**
     * Returns true when at least one image is marked uploaded, and false for an empty list.
     */
    final boolean needCommit(List<UploadEntity> imgs) {
        boolean needCommit = false;
        int count = 0;
        for (int i = 0; i < imgs.size(); i++) {
            if (imgs.get(i).isUploaded()) {
                count++;
            }
        }
        if (count > 0) {
            needCommit = true;
        }
        return needCommit;
    }

    /**
     * Stores the state on the task, persists it, and posts it as a sticky event so that later
     * subscribers still get the latest state. fail always clears canReset, and interrupt adds one
     * to the task's count. Once the count is 3 or more, any other state is posted as fail instead,
     * so the third interrupt posts fail, and so does a later init or process.
     */
    final void sendCommitEvent(TaskState state) {
        if (task != null) {
            if (state.equals(TaskState.fail)) {
                task.setState(state);
                task.setCanReset(false);
            } else {
                task.setState(state);
                if (state.equals(TaskState.interrupt)) {
                    task.setCount(task.getCount() + 1);
                }
                // after three interruptions the task is marked as failed for good
                if (task.getCount() >= 3) {
                    task.setState(state = TaskState.fail);
                    task.setCanReset(false);
                }
            }
            // updateTask writes only when the task's row still exists.
            TaskDbManager.getInstance().updateTask(task);
        }
        if (commitEvent == null) {
            commitEvent = new InfoTaskEvent();
        }
        commitEvent.setState(state);
        Logger.logError("sendCommitEvent = " + state.name());
        EventBus.getDefault().postSticky(commitEvent);
    }

    /**
     * Fills the reused upload event and posts it.
     */
    final void sendUploadEvent(int percent, int index, int size) {
        if (uploadEvent == null) {
            uploadEvent = new UploadEvent();
        }
        uploadEvent.setPercent(percent);
        uploadEvent.setIndex(index);
        uploadEvent.setNumber(size);
        // Progress is posted as a normal event, unlike the sticky commit events, so only current
        // subscribers receive it.
        EventBus.getDefault().post(uploadEvent);
    }

    public TaskMainThread getNextCommitThread() {
        return nextCommitThread;
    }

    public AbsTask getTask() {
        return task;
    }

    public void setNextCommitThread(TaskMainThread nextCommitThread) {
        this.nextCommitThread = nextCommitThread;
    }

    @Override
    public void run() {
        // A task with no images skips uploading and moves straight to process and execute.
        if (task.getImgs().size() == 0) {
            sendCommitEvent(TaskState.process);
            task.execute(context);
        } else {
            // Only images not yet uploaded get a thread, so a retry never sends the same image
            // twice.
            List<UploadThread> list = new ArrayList<>();
            for (int i = 0; i < task.getImgs().size(); i++) {
                UploadEntity entity = (UploadEntity) task.getImgs().get(i);
                if (!entity.isUploaded()) {
                    list.add(new UploadThread(entity));
                }
            }
            // chain the upload threads so each starts the next one when it stops
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    list.get(i - 1).setNextUpload(list.get(i));
                }
            }
            // When every image is already uploaded the list is empty, and the task commits at
            // once, just as when there are no images.
            if (list.size() > 0 && list.get(0) != null) {
                Logger.logError(list.get(0).toString());
                uploadThread = list.get(0);
                // The chain runs on its own threads, so this run posts process and returns right
                // after the first link starts.
                uploadThread.start();
                sendCommitEvent(TaskState.process);
            } else {
                sendCommitEvent(TaskState.process);
                task.execute(context);
            }
        }
    }

}
