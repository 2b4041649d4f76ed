package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.jf.gallery.data.MediaItem;
import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.BabyInfo;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.core.TaskDbManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * What the tests of the posting screens share: a baby of the logged-in user, a photo on the phone,
 * RecordActivity opened as the app opens it, results handed back, the queue sent, the baby's feed.
 */
final class RecordJobs {

    private RecordJobs() {
    }

    /** Adds a baby of whom the logged-in user is the mother, as the app names one. */
    static BabyInfo addBaby(String name) throws Exception {
        BabyInfo baby = new BabyInfo();
        baby.setBabyId(JobTestSupport.addBaby(name));
        baby.setBabyName(name);
        return baby;
    }

    /** A picture file in the app's cache, as the gallery hands it on: path as name, a media id, the time added in seconds. */
    static MediaItem photo(String name, long dateAdded) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        MediaItem item = new MediaItem();
        item.id = String.valueOf(Math.abs(name.hashCode() % 100000));
        item.name = file.getAbsolutePath();
        item.dateAdded = dateAdded;
        return item;
    }

    /** The first view of that type in the tree. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens RecordActivity as the app's screens start it: the source, the baby (or none), the picked photos. */
    static RecordActivity openRecord(ShareSource source, BabyInfo baby, MediaItem... photos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class);
        intent.putExtra(IntentKey.SOURCE_TYPE.key, source.code);
        if (baby != null) {
            intent.putExtra(IntentKey.BABY.key, baby);
        }
        intent.putExtra("imgs_tag", new ArrayList<MediaItem>(Arrays.asList(photos)));
        return Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
    }

    /** Hands the result the finished screen set back to the one that started it. */
    static void returnResult(Activity caller, Intent started, Activity screen) {
        ShadowActivity result = Shadows.shadowOf(screen);
        Shadows.shadowOf(caller).receiveResult(started, result.getResultCode(), result.getResultIntent());
    }

    /** Taps send until the screen goes on: the app ignores a tap within a second of its last guarded one (TimeUtil.tryAcquire). */
    static void send(final RecordActivity record) throws Exception {
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                record.titleBar.getRightRl().performClick();
                return record.isFinishing();
            }
        });
    }

    /** Waits until the publish queue (TaskManager) has sent everything it holds. */
    static void awaitQueue() throws Exception {
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TaskDbManager.getInstance().getTasks().isEmpty();
            }
        });
    }

    /** The baby's page as the server now gives it: the baby, the feed newest first. */
    static GetBabyFeedReturn babyFeed(int babyId) throws Exception {
        GetBabyFeedParam param = new GetBabyFeedParam();
        param.setBabyid(new UrlHolder(String.valueOf(babyId)));
        JobTestSupport.Reply<GetBabyFeedReturn> feed = new JobTestSupport.Reply<GetBabyFeedReturn>();
        ApiReqModel.center_feed_getBabyFeed(JobTestSupport.PROVIDER, param, feed, 1);
        feed.await();
        return feed.value;
    }
}
