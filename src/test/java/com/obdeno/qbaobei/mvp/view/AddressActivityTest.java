/*
 * Drives the place picker end to end under Robolectric against a shared test server. A logged-in
 * user adds a baby and opens a photo record screen, then clicks its place row. The test builds the
 * address screen from the intent the record screen fired and waits for the place list to fill. It
 * taps a row, hands the result back to the record screen, sends the share and reads it back from
 * the baby's feed.
 */
package com.obdeno.qbaobei.mvp.view;

import static com.obdeno.qbaobei.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

import java.util.concurrent.Callable;

/**
 * A mother posting a photo opens the place row of RecordActivity: AddressActivity_ locates the
 * phone (the Baidu location stand-in, stubs/location.properties: by Tian'anmen), lists the places
 * the server finds for it, nearest first after "hide my place"; she picks the nearest and the
 * share reaches the server with that place.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test in the class; the log-in, baby and feed calls below rely on
        // this server already running.
        JobTestSupport.startServer();
    }

    @Test
    public void postsAShareAtANearbyPlace() throws Exception {
        JobTestSupport.logIn("13900030006", "宁宁妈妈", "0");
        BabyInfo baby = RecordJobs.addBaby("宁宁");
        RecordActivity record = RecordJobs.openRecord(ShareSource.SOURCE_PHOTO, baby, RecordJobs.photo("flag.png", 1500000000L));
        record.contentEdit.setText("看升旗");

        record.findViewById(R.id.rl_location).performClick();
        Intent addressIntent = shadowOf(record).getNextStartedActivity();
        // Robolectric records the started intent but does not launch it, so the activity is built
        // from that intent by hand; setup takes it through create, start and resume.
        final AddressActivity address = Robolectric.buildActivity(AddressActivity_.class, addressIntent).setup().get();
        // The places arrive asynchronously, so wait until the list has more than its first fixed
        // row; a count of 1 would mean only the 不显示位置 entry is there.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return address.addressAdapter.getCount() > 1;
            }
        });
        assertEquals("不显示位置", address.addressAdapter.getLocation(0).getName());
        assertEquals("天安门广场", address.addressAdapter.getLocation(1).getName());
        assertTrue(JobTestSupport.shownText("北京市东城区东长安街") != null);
        // Position 1 is the nearest place, because position 0 holds the 不显示位置 entry; picking it
        // closes the address screen.
        address.listView.performItemClick(address.listView.getChildAt(1), 1, 0);
        assertTrue(address.isFinishing());

        // Feeds the finished address screen's result into the record screen, which fills its place
        // text and selects the place icon.
        RecordJobs.returnResult(record, addressIntent, address);
        assertEquals("天安门广场", record.locationText.getText().toString());
        assertTrue(record.locationIcon.isSelected());
        RecordJobs.send(record);
        // The send is queued, so the feed is read only after the queue drains; the single share
        // sits at index 0.
        RecordJobs.awaitQueue();
        GetBabyFeedReturn.Share share = RecordJobs.babyFeed(baby.getBabyId()).getFeed().get(0).getShare();
        assertEquals("看升旗", share.getTitle());
        assertEquals("天安门广场", share.getAddr());
        // Latitude and longitude reach the server as strings with six decimals, so they are
        // compared as text.
        assertEquals("39.903740", share.getLat());
        assertEquals("116.397827", share.getLng());
    }
}
