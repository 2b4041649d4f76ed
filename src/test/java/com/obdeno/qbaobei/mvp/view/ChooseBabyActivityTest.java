/*
 * Posts one 第一次 record to two babies through the baby chooser and checks that each baby's feed got
 * its own copy. The record screen opens with no baby set. The chooser is built by hand from the
 * intent the record screen fired for a result. Both babies are tapped, the title bar's right
 * button confirms, and the result is fed back before the share is sent and the queue drains.
 */
package com.obdeno.qbaobei.mvp.view;

import static com.obdeno.qbaobei.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.BabyInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A mother of two writes a "first time" record from the quick-action menu and chooses both
 * babies in ChooseBabyActivity_: the record goes out once per baby (Center/Share/addShares) with
 * the "first time" tag and lands in both babies' feeds.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseBabyActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void postsOneRecordToTwoChosenBabies() throws Exception {
        JobTestSupport.logIn("13900030004", "双双妈妈", "0");
        BabyInfo elder = RecordJobs.addBaby("大宝");
        BabyInfo younger = RecordJobs.addBaby("二宝");
        // A null baby leaves the choice open, so the baby row has to be used.
        RecordActivity record = RecordJobs.openRecord(ShareSource.SOURCE_FIRST, null);
        record.contentEdit.setText("第一次叫妈妈");

        record.findViewById(R.id.rl_baby).performClick();
        Intent chooserIntent = shadowOf(record).getNextStartedActivityForResult().intent;
        ChooseBabyActivity chooser = Robolectric.buildActivity(ChooseBabyActivity_.class, chooserIntent).setup().get();
        final RecyclerView list = (RecyclerView) chooser.findViewById(2131624304);
        // The chooser loads the babies from the server; once the second one is listed, both rows
        // exist.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return JobTestSupport.rowWithText(list, "二宝") != null;
            }
        });
        // Both rows are tapped before the title bar confirms; the record screen then joins the
        // names with a comma in this order, as the assertion below expects.
        JobTestSupport.rowWithText(list, "大宝").performClick();
        JobTestSupport.rowWithText(list, "二宝").performClick();
        chooser.titleBar.getRightRl().performClick();

        RecordJobs.returnResult(record, chooserIntent, chooser);
        assertEquals("大宝,二宝", record.babyText.getText().toString());
        RecordJobs.send(record);
        RecordJobs.awaitQueue();
        // Each feed must hold exactly one share whose first tag is 第一次, which shows the record
        // went out once per baby.
        for (BabyInfo baby : new BabyInfo[]{elder, younger}) {
            List<GetBabyFeedReturn.Feed> feed = RecordJobs.babyFeed(baby.getBabyId()).getFeed();
            assertEquals(1, feed.size());
            assertEquals("第一次叫妈妈", feed.get(0).getShare().getTitle());
            assertEquals("第一次", feed.get(0).getShare().getTags().get(0).getTagName());
        }
    }
}
