/*
 * Replaces a photo's own time with a custom one in the time chooser and checks the sent share's
 * timestamp. The record screen opens with a photo carrying its own time, so the chooser starts on
 * the photo option. The custom row opens a dialog with date and time pickers, and its confirm
 * button closes the chooser. The result goes back to the record screen, and the share is sent
 * through the queue and read from the baby's feed.
 */
package com.obdeno.qbaobei.mvp.view;

import static com.obdeno.qbaobei.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.TimePicker;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.GregorianCalendar;
import java.util.concurrent.Callable;

/**
 * A father posting a photo opens the time row of RecordActivity: ChooseRecordTimeActivity_ offers
 * the photo's time, he picks a custom date and time instead, and the share reaches the server with
 * that time.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseRecordTimeActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void postsAShareAtACustomTime() throws Exception {
        JobTestSupport.logIn("13900030003", "果果爸爸", "1");
        BabyInfo baby = RecordJobs.addBaby("果果");
        final RecordActivity record = RecordJobs.openRecord(ShareSource.SOURCE_PHOTO, baby, RecordJobs.photo("cake.png", 1500000000L));
        // The baby icon turns selected once the record screen has applied the baby, so the text is
        // typed only after that.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return record.babyIcon.isSelected();
            }
        });
        record.contentEdit.setText("一周岁的蛋糕");

        record.findViewById(R.id.rl_time).performClick();
        Intent chooserIntent = shadowOf(record).getNextStartedActivityForResult().intent;
        ChooseRecordTimeActivity chooser = Robolectric.buildActivity(ChooseRecordTimeActivity_.class, chooserIntent).setup().get();
        assertTrue(chooser.photoCheck.isChecked());
        chooser.findViewById(R.id.customRow).performClick();
        // The dialog is posted to the main looper, so the looper must run before getLatestDialog
        // can return it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 5 is June; the same 2018, 5, 1 goes into
        // GregorianCalendar below.
        RecordJobs.find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(2018, 5, 1);
        TimePicker clock = RecordJobs.find(picker.getWindow().getDecorView(), TimePicker.class);
        clock.setCurrentHour(9);
        clock.setCurrentMinute(30);
        // The positive button applies the date and time, and the chooser finishes once the looper
        // runs again.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chooser.isFinishing());

        RecordJobs.returnResult(record, chooserIntent, chooser);
        // The record screen labels the choice 自定义时间 followed by the time, so only the prefix is
        // checked.
        assertTrue(record.timeText.getText().toString().startsWith("自定义时间"));
        RecordJobs.send(record);
        RecordJobs.awaitQueue();
        GetBabyFeedReturn.Share share = RecordJobs.babyFeed(baby.getBabyId()).getFeed().get(0).getShare();
        assertEquals("一周岁的蛋糕", share.getTitle());
        // Both sides use the run's default time zone; the share's timestamp is in seconds, so the
        // millisecond value is divided by 1000.
        assertEquals(new GregorianCalendar(2018, 5, 1, 9, 30).getTimeInMillis() / 1000, share.getTimestamp());
    }
}
