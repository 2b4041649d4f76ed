/*
 * Covers both outcomes of the post button on RecordActivity. In the first test a photo, a text and
 * a place go in, and send is tapped until the screen finishes. The test then checks the started
 * intent, the server's feed once the queue is empty, and the opened BabyHomeActivity_. In the
 * second test the button is tapped first with blank text and then with no baby. Each time the test
 * checks the toast, and at the end that nothing was started, finished or queued.
 */
package com.obdeno.qbaobei.mvp.view;

import static com.obdeno.qbaobei.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GeocodingReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.BabyInfo;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.core.TaskDbManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A mother posts a photo with a text and a place to her baby from RecordActivity, as the baby's
 * page opens it: the queue uploads the photo and sends the share, the server holds it in the
 * baby's feed, and the baby's page the app goes on to shows it. A record without a text, or
 * without a baby, is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void postsAPhotoWithTextAndPlaceToTheBabysFeed() throws Exception {
        JobTestSupport.logIn("13900030001", "乐乐妈妈", "0");
        BabyInfo baby = RecordJobs.addBaby("乐乐");
        final RecordActivity record = RecordJobs.openRecord(ShareSource.SOURCE_PHOTO, baby, RecordJobs.photo("walk.png", 1500000000L));
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the baby label shows the baby passed in the intent.
                return "乐乐".equals(record.babyText.getText().toString());
            }
        });
        assertEquals(1, record.photoGrid.getDatas().size());

        record.contentEdit.setText("第一次去公园");
        record.findViewById(R.id.rl_location).performClick();
        // The place row starts an address screen. Its reply is made up below instead of building
        // that screen.
        Intent address = shadowOf(record).getNextStartedActivity();
        GeocodingReturn park = new GeocodingReturn();
        park.setName("天安门广场");
        park.setLat("39.903740");
        park.setLng("116.397827");
        // The result carries a GeocodingReturn under "location_obj", and the label below shows
        // that RecordActivity reads it.
        shadowOf(record).receiveResult(address, Activity.RESULT_OK, new Intent().putExtra("location_obj", park));
        assertEquals("天安门广场", record.locationText.getText().toString());

        // send keeps tapping until the screen is finishing.
        RecordJobs.send(record);
        Intent next = shadowOf(record).getNextStartedActivity();
        // On finishing, the screen moves on to the baby's page, with the same baby id as an extra.
        assertEquals(BabyHomeActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(baby.getBabyId(), next.getIntExtra(IntentKey.BABY_ID.key, 0));
        // The share is posted by the queue, so the feed is read only after the queue is empty.
        RecordJobs.awaitQueue();
        List<GetBabyFeedReturn.Feed> feed = RecordJobs.babyFeed(baby.getBabyId()).getFeed();
        assertEquals(1, feed.size());
        GetBabyFeedReturn.Share share = feed.get(0).getShare();
        assertEquals("第一次去公园", share.getTitle());
        assertEquals("天安门广场", share.getAddr());
        // The latitude reaches the server as the same string that was picked.
        assertEquals("39.903740", share.getLat());
        assertEquals(1, share.getPics().size());
        // The share time equals the photo's dateAdded value.
        assertEquals(1500000000L, share.getTimestamp());

        // The page is built from the intent RecordActivity started, so it opens on this baby.
        final BabyHomeActivity home = Robolectric.buildActivity(BabyHomeActivity_.class, next).setup().get();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return JobTestSupport.rowWithText(home.recyclerView, "第一次去公园") != null;
            }
        });
    }

    @Test
    public void sendsNothingWithoutATextOrABaby() throws Exception {
        JobTestSupport.logIn("13900030010", "小米妈妈", "0");
        RecordJobs.addBaby("小米");
        // Opened from SOURCE_FIRST with no baby, the label shows the all-babies text.
        RecordActivity record = RecordJobs.openRecord(ShareSource.SOURCE_FIRST, null);
        assertEquals(record.getString(R.string.record_all_babies), record.babyText.getText().toString());

        // Text of only spaces counts as empty, so the describe prompt shows.
        record.contentEdit.setText("  ");
        record.titleBar.getRightRl().performClick();
        assertEquals(record.getString(R.string.describe), ShadowToast.getTextOfLatestToast());
        record.contentEdit.setText("第一次翻身");
        record.titleBar.getRightRl().performClick();
        // With text present, the next check is the baby, and it fails because none was chosen.
        assertEquals(record.getString(R.string.text_select_baby_error), ShadowToast.getTextOfLatestToast());
        // Neither tap started a screen, finished this one or put a task in the queue.
        assertNull(shadowOf(record).getNextStartedActivity());
        assertFalse(record.isFinishing());
        assertTrue(TaskDbManager.getInstance().getTasks().isEmpty());
    }
}
