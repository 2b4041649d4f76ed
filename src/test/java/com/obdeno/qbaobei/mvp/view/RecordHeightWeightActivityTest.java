package com.obdeno.qbaobei.mvp.view;

import static com.obdeno.qbaobei.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.obdeno.qbaobei.IntentHelper;
import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * A mother records her baby's height and weight on a date she picks (RecordHeightWeightActivity_,
 * opened from the baby's info page): a missing weight is refused, then the queued record reaches
 * the server as a growth share of that date and sets the baby's height and weight; the baby's page
 * shows the record's row with its values.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordHeightWeightActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void recordsHeightAndWeightOnAPickedDate() throws Exception {
        JobTestSupport.logIn("13900030002", "朵朵妈妈", "0");
        BabyInfoReturn baby = new BabyInfoReturn();
        baby.setBabyId(JobTestSupport.addBaby("朵朵"));
        baby.setName("朵朵");
        RecordHeightWeightActivity.launch(RuntimeEnvironment.getApplication(), baby);
        RecordHeightWeightActivity record = openStarted();
        assertEquals("朵朵", record.babyNameText.getText().toString());

        record.findViewById(R.id.mRecordHWDateRL).performClick();
        JobTestSupport.pickDate(2017, 3, 4);
        assertEquals("2017-03-04", record.dateText.getText().toString());
        record.heightEdit.setText("75.5");
        View send = JobTestSupport.shownText(record.getString(R.string.title_share_photo_send));
        send.performClick();
        assertEquals(record.getString(R.string.record_weight_is_null), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(record).getNextStartedActivity());

        record.weightEdit.setText("9.6");
        send.performClick();
        Intent home = shadowOf(record).getNextStartedActivity();
        assertEquals(baby.getBabyId(), home.getIntExtra(IntentKey.BABY_ID.key, 0));
        // the baby's page open below takes the intent (onNewIntent) instead of a second page opening
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(home.getComponent(), 0).launchMode);
        RecordJobs.awaitQueue();
        GetBabyFeedReturn held = RecordJobs.babyFeed(baby.getBabyId());
        assertEquals("75.5", held.getBabyInfo().getHeight());
        assertEquals("9.6", held.getBabyInfo().getWeight());
        assertEquals("2017-03-04", held.getFeed().get(0).getShare().getDate());

        // the record's row on the baby's page reads its values
        final BabyHomeActivity page = Robolectric.buildActivity(BabyHomeActivity_.class, home).setup().get();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return JobTestSupport.rowWithText(page.recyclerView, "身高75.5cm 体重9.6kg") != null;
            }
        });
    }

    @Test
    public void aRecordOpenedWithoutABabyAsksForOne() throws Exception {
        JobTestSupport.logIn("13900030003", "朵朵妈妈", "0");
        JobTestSupport.addBaby("朵朵");
        // as the 亲子 tab opens it: no baby given
        IntentHelper.startPage(RuntimeEnvironment.getApplication(), RecordHeightWeightActivity_.class, false, null);
        RecordHeightWeightActivity record = openStarted();
        record.findViewById(R.id.mRecordHWDateRL).performClick();
        JobTestSupport.pickDate(2017, 3, 4);
        record.heightEdit.setText("75.5");
        record.weightEdit.setText("9.6");
        JobTestSupport.shownText(record.getString(R.string.title_share_photo_send)).performClick();
        assertEquals(record.getString(R.string.perfect_data_no_choose_baby), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(record).getNextStartedActivity());
    }

    /** The record screen the app just started, once its baby list has come. */
    private static RecordHeightWeightActivity openStarted() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final RecordHeightWeightActivity record = Robolectric.buildActivity(RecordHeightWeightActivity_.class, intent).setup().get();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return record.babyListReturn != null;
            }
        });
        return record;
    }
}
