/*
 * Drives manual tests of the upload task queue from a screen of buttons. One shared click listener
 * handles every button, and submitTestTask builds a single SingleBabyInfoTask with one image path
 * and hands it to the TaskManager singleton. Task state and upload progress come back as
 * InfoTaskEvent and UploadEvent, which EventBus delivers to the two onEvent methods only between
 * onResume and onPause. Repeating timers started by startTimer are kept in a list so that
 * onDestroy can cancel all of them.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareParam;
import com.obdeno.qbaobei.mvp.m.commitmodel.TaskManager;
import com.obdeno.qbaobei.mvp.m.commitmodel.event.InfoTaskEvent;
import com.obdeno.qbaobei.mvp.m.commitmodel.event.TaskState;
import com.obdeno.qbaobei.mvp.m.commitmodel.event.UploadEvent;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.cache.ItemEntity;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.core.UploadEntity;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.imp.SingleBabyInfoTask;
import com.obdeno.qbaobei.view.BadgeView;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

//任务队列测试类
public class InfoTaskTestActivity extends Activity {

    Button button1;
    Button button2;
    Button button3;
    Button button4;
    int counter = 0;
    Button button5;
    Button button6;
    Button button7;
    Button button8;
    Button button9;
    ImageButton badgeTarget;
    Button button10;
    /**
     * Every Timer made by startTimer is kept here so onDestroy can cancel it; a Timer left running
     * keeps its own thread, and the task built with this activity, alive.
     */
    private final List<Timer> timers = new ArrayList<>();


    //简单的控制点击事件
    private View.OnClickListener clickListener = new InfoTaskTestClickListener(this);


    /**
     * Parses in two passes: first the whole JSON text into a list of JsonObject using the Type
     * from JsonObjectListTypeToken, then each object on its own into clazz, keeping array order.
     * For example, [{"a":1},{"a":2}] yields two clazz instances in that order.
     */
    public static <T> ArrayList<T> parseJsonList(String json, Class<T> clazz) {
        Type type = new JsonObjectListTypeToken().getType();
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);

        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject :jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, clazz));
        }
        return arrayList;
    }



    /**
     * Each call adds another Timer, so repeated calls run several RepeatTimerTask loops side by
     * side; each starts at once and repeats every 10 ms on its timer's background thread.
     */
    final void startTimer() {
        Timer timer = new Timer();
        timers.add(timer);
        timer.schedule(new RepeatTimerTask(this), 0, 10);
    }


    //测试提交
    final void submitTestTask() throws IOException {

        // Builds one task whose param, cache entry and upload list all name the same file, 1.png
        // at the root of external storage, then queues it; getCanonicalPath is why the method can
        // throw IOException.
        final TaskManager taskManager = TaskManager.getInstance(this);

        //添加一个info 数据
        AddShareParam mAddShareParam = new AddShareParam();
        mAddShareParam.setContent(new NameHolder("test"));
        mAddShareParam.setSync(new NameHolder("1"));
        String path = Environment.getExternalStorageDirectory().getCanonicalPath();


        List<UploadEntity> onFile = new ArrayList<>();
        List<String> paths = new ArrayList<>();

        // The same path string goes into the UploadEntity list given to setImgs and into the cache
        // entity's pic list, so both sides refer to one file.
        final UploadEntity temp = new UploadEntity(path + "/1.png");
        paths.add(path + "/1.png");
        onFile.add(temp);

        ItemEntity entity = new ItemEntity();
        entity.setTitle("test");
        entity.setPics(paths);

        SingleBabyInfoTask task = new SingleBabyInfoTask();
        task.setParam(mAddShareParam);
        task.setCache(entity);
        task.setImgs(onFile);
        // addTask comes last, after param, cache and images are set, so the manager receives a
        // fully populated task.
        taskManager.addTask(task);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_test);
        button1 = (Button) findViewById(R.id.btn_task_rm_all);
        button2 = (Button) findViewById(R.id.btn_task_start);
        button3 = (Button) findViewById(R.id.btn_task_list);
        button4 = (Button) findViewById(R.id.btn_task_thread_pool);
        button5 = (Button) findViewById(R.id.btn_task_reset);
        button6 = (Button) findViewById(R.id.btn_task_cancel_one);
        button7 = (Button) findViewById(R.id.btn_task_compress);
        button8 = (Button) findViewById(R.id.btn_task_push);
        button9 = (Button) findViewById(R.id.btn_test_webDetail);
        badgeTarget = (ImageButton) findViewById(R.id.btn_task_test_timer);
        button10 = (Button) findViewById(R.id.btn_test_json_array);
        // The badge is attached to the timer button and shows the fixed text "5".
        BadgeView badgeView = new BadgeView(this);
        badgeView.setTargetView(badgeTarget);
        badgeView.setBadgeGravity(5);
        badgeView.setText("5");
        button1.setOnClickListener(clickListener);
        button2.setOnClickListener(clickListener);
        button3.setOnClickListener(clickListener);
        button4.setOnClickListener(clickListener);
        button5.setOnClickListener(clickListener);
        button6.setOnClickListener(clickListener);
        button7.setOnClickListener(clickListener);
        button8.setOnClickListener(clickListener);
        button9.setOnClickListener(clickListener);
        badgeTarget.setOnClickListener(clickListener);
        button10.setOnClickListener(clickListener);
    }

    /**
     * EventBus finds this method by its onEvent name and calls it for each InfoTaskEvent posted
     * while the activity is registered; it logs the state name.
     */
    public void onEvent(InfoTaskEvent event) {
        Logger.logError("InfoTask 接收事件 InfoTaskEvent " + event.getState().name());
        if(event.getState().equals(TaskState.fail)){

        }
        if (event.getState().equals(TaskState.end)) {

        }
    }

    /**
     * Logs the percent, index and count carried by each UploadEvent.
     */
    public void onEvent(UploadEvent event) {
        Logger.logError("InfoTask 接收事件 UploadEvent progress = " + event.getPercent() + " number " + event.getIndex() + " size " + event.getNumber());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so events reach this activity only while it is
        // in the foreground.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isRegistered(this) is checked first so that registerSticky(this) is not repeated on a second resume.
        if (!EventBus.getDefault().isRegistered(this)) {
            // registerSticky also delivers the latest sticky event of each subscribed type right
            // away, so a state or progress posted while paused is seen on return.
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling every timer before super.onDestroy stops the repeating tasks; clearing the
        // list then drops the references.
        for (Timer timer : timers) {
            timer.cancel();
        }
        timers.clear();
        super.onDestroy();
    }

}
