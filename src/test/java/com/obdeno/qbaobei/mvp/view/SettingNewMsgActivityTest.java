/*
 * Checks the new-message settings screen against the server. The test waits until the list holds
 * three notice types, turns the 点赞 switch off, then reads the configuration back with
 * Center/Notice/getNoticeConfig. switchOf finds each switch by its row's label, so the on-screen
 * checks do not depend on row order. The server read-back does depend on order: index 0 is 评论 and
 * index 1 is 点赞.
 */
package com.obdeno.qbaobei.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetSettingNewMsgReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SettingNewMsgParam;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import zalmeno.refreshlayout.PullRecycler;

/**
 * The new-message settings list the notice types with their switches from the server; turning
 * one off is kept on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingNewMsgActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void turnsOffLikeNotices() throws Exception {
        JobTestSupport.logIn("13900050048", "提醒妈妈", "0");
        SettingNewMsgActivity_ settings = Robolectric.buildActivity(SettingNewMsgActivity_.class).setup().get();
        final RecyclerView list = ((PullRecycler) settings.findViewById(R.id.pullRecycler)).getRecyclerView();
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter fills only after the server answers, so the test waits for all three
                // rows before reading any switch.
                return list.getAdapter().getItemCount() == 3;
            }
        });
        assertTrue(switchOf(list, "评论").isChecked());
        assertTrue(switchOf(list, "点赞").isChecked());

        switchOf(list, "点赞").performClick();
        JobTestSupport.idleUntilQuiet();
        // After the click and the idle, 点赞 is off while 提醒 keeps its state, so only the clicked
        // type changed.
        assertFalse(switchOf(list, "点赞").isChecked());
        assertTrue(switchOf(list, "提醒").isChecked());

        JobTestSupport.Reply<GetSettingNewMsgReturn> held = new JobTestSupport.Reply<GetSettingNewMsgReturn>();
        ApiReqModel.center_notice_getNoticeConfig(JobTestSupport.PROVIDER, new SettingNewMsgParam(), held);
        held.await();
        assertEquals("点赞", held.value.getList().get(1).getName());
        // Enable is 0 for the switched-off 点赞 and stays 1 for 评论 at index 0.
        assertEquals(0, held.value.getList().get(1).getEnable());
        assertEquals(1, held.value.getList().get(0).getEnable());
    }

    private static SwitchCompat switchOf(RecyclerView list, String type) {
        // Finds the row whose text includes the label, then takes the switch_c view inside that
        // row.
        return (SwitchCompat) JobTestSupport.rowWithText(list, type).findViewById(R.id.switch_c);
    }
}
