/*
 * Drives a test screen whose buttons exercise the task system and other app helpers, choosing the
 * action by the clicked view's id. The task buttons clear the task database, submit a test task,
 * list stored SingleBabyInfoTask entries, dump the task thread map, reset tasks or remove one. The
 * other buttons compress a sample image, post a notification, open a web page, start the repeat
 * timer and send a bean list through JSON and back. Checked exceptions are printed, and the click
 * then ends with no further action.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Environment;
import android.view.View;

import com.google.gson.Gson;
import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.NotificationManager;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.download.info.FileInfo;
import com.obdeno.qbaobei.download.info.FileInfoHolder;
import com.obdeno.qbaobei.mvp.m.commitmodel.TaskManager;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.core.TaskDbManager;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.core.TaskThreadPool;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.imp.SingleBabyInfoTask;

import com.obdeno.common.util.MimeTypes;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class InfoTaskTestClickListener implements View.OnClickListener {
    private final InfoTaskTestActivity activity;

    InfoTaskTestClickListener(InfoTaskTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_task_rm_all:
                TaskDbManager.getInstance().removeAll();
                break;
            case R.id.btn_task_start:
                try {
                    // submitTestTask may throw IOException, which is printed rather than passed
                    // on.
                    activity.submitTestTask();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.btn_task_list:
                try {
                    // Class.forName on the class's own name resolves SingleBabyInfoTask again, and
                    // the unchecked cast lets the lookup return a typed list.
                    List<SingleBabyInfoTask> list = TaskDbManager.getInstance().getTasksByClass(
                            (Class<SingleBabyInfoTask>) Class.forName(SingleBabyInfoTask.class.getName())
                    );
                    for (SingleBabyInfoTask task : list) {
                        task.getParam();
                        task.getCache();

                        // The param of each stored task is logged on its own line.
                        Logger.logError("InfoTask 获取当前任务列表 list =" + task.getParam());
                    }

                } catch (ClassNotFoundException ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.btn_task_thread_pool:
                Logger.logError( "InfoTask 获取线程池 map =" + TaskThreadPool.getTaskThreadMap().toString());
                break;
            case R.id.btn_task_reset:
                TaskManager.getInstance(activity).restTask();
                break;
            case R.id.btn_task_cancel_one:
                List<SingleBabyInfoTask> list1 = null;
                try {
                    list1 = TaskDbManager.getInstance().getTasksByClass(
                            (Class<SingleBabyInfoTask>) Class.forName(SingleBabyInfoTask.class.getName())
                    );
                } catch (ClassNotFoundException ex) {
                    ex.printStackTrace();
                }
                // Only the first stored task is removed, by its task key; a failed lookup or an
                // empty list removes nothing.
                if (list1 != null && list1.size() > 0) {
                    SingleBabyInfoTask task1 = list1.get(0);
                    TaskManager.getInstance(activity).removeTask(task1.getTaskKey());
                }
                break;
            case R.id.btn_task_compress:

                // The sample image is a fixed file at the external storage root, and its MIME type
                // is taken from the path.
                String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/10.jpg";
                File file = new File(filePath);
                okhttp3.MediaType mimeType = MimeTypes.getMimeType(filePath);
                FileInfo fileInfo = new FileInfo(file, mimeType);
                FileInfoHolder fileInfoHolder = new FileInfoHolder(fileInfo);

                // compressImage may return null, so the log falls back to a fixed message instead
                // of reading the file name.
                fileInfoHolder = AppUtils.compressImage(fileInfoHolder, 200, 1000, 2048);
                Logger.logError(null != fileInfoHolder ? fileInfoHolder.getFileInfo().getFileName() : "filePar is null");

                break;
            case R.id.btn_task_push:
                // Posts a long fixed text as a test notification.
                NotificationManager.notify(
                        activity
                        , 0
                        , "这是一个测试这是一个测试这是一个测试这是一个测试这是一个测试这是一个测试这是一个测试这是一个测试这是一个测试"
                        , null
                );
                break;
            case R.id.btn_test_webDetail:
                AppWebActivity_.builder(activity).url("http://www.baidu.com").start();
                break;
            case R.id.btn_task_test_timer:
                activity.startTimer();
                break;
            case R.id.btn_test_json_array:
                // Builds five beans with indices 0 to 4, named name0 to name4, each with an empty
                // child bean. It then serializes the list with Gson and parses the string back
                // with parseJsonList to log the result.
                List<TestTaskBean> list11 = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    TestTaskBean testTaskBean = new TestTaskBean(activity);
                    testTaskBean.setIndex(i);
                    testTaskBean.setName("name" + i);
                    testTaskBean.setChild(new TestTaskBean(activity));
                    list11.add(testTaskBean);
                }

                String jsonArrayStr = new Gson().toJson(list11);
                try {
                    Logger.logDebug(InfoTaskTestActivity.parseJsonList(jsonArrayStr, TestTaskBean.class).toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
        }
    }
}
