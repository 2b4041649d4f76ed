/*
 * Drives EventsActivity_ under Robolectric against the server that JobTestSupport starts, with
 * accounts, babies and relatives made through its helpers before the screen opens. Each test
 * builds the activity with setup(), waits for the asynchronously loaded rows to be bound in the
 * pull-to-refresh recycler, and only then checks the adapter. The first test also follows a row's
 * click into the recorded intent, and checks the clear against a direct getRemindList request
 * answered through Reply.
 */
package com.obdeno.qbaobei.mvp.view;

import static com.obdeno.qbaobei.JobTestSupport.PROVIDER;
import static com.obdeno.qbaobei.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.JobTestSupport.Reply;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.chat.ParentRole;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRemindListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRemindListReturn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * A mother who has added a baby and whose invitation grandma has accepted opens her reminders as
 * the home screen does (EventsActivity_): both show; the one to invite the father opens the
 * invitation screen; clearing empties the list here and on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void showsRemindersOpensOneAndClears() throws Exception {
        // One baby and one accepted relative give the two reminders counted below. Logging in as
        // the mother again afterwards makes her the user whose reminders the screen loads.
        JobTestSupport.logIn("13900040031", "Mom", "0");
        JobTestSupport.addBaby("Bao");
        JobTestSupport.makeFamily("13900040032", "Grandma", "0");
        JobTestSupport.logIn("13900040031", "Mom", "0");

        final EventsActivity screen = Robolectric.buildActivity(EventsActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), EventsActivity_.class)).setup().get();
        final RecyclerView list = screen.recycler.getRecyclerView();
        // The list fills asynchronously, so the count is only checked once the invitation row for
        // the baby is bound.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return JobTestSupport.rowWithText(list, "邀请Bao的爸爸一起记录") != null;
            }
        });
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(JobTestSupport.rowWithText(list, "Grandma接受了你的邀请，成为小孩的外婆"));

        JobTestSupport.rowWithText(list, "邀请Bao的爸爸一起记录").performClick();
        // Robolectric records the started intent instead of launching the screen, so only its
        // target and extras are checked.
        Intent invite = shadowOf(screen).getNextStartedActivity();
        assertEquals(InviteMemberActivity_.class.getName(), invite.getComponent().getClassName());
        assertEquals(ParentRole.FATHER.value, invite.getIntExtra(IntentKey.RELATIONSHIP_ID.key, 0));

        // Clearing takes two taps: the screen's clear action, then the confirming entry it shows.
        JobTestSupport.shownText("清空").performClick();
        JobTestSupport.shownText("清空所有消息").performClick();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.emptyView.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(0, list.getAdapter().getItemCount());
        Reply<GetRemindListReturn> left = new Reply<GetRemindListReturn>();
        // Asks the server directly. A total of 0 shows that the clear reached the server and not
        // only the adapter.
        ApiReqModel.center_notice_getRemindList(PROVIDER, new GetRemindListParam(), left);
        left.await();
        assertEquals(0, left.value.getTotal());
    }

    /** Twelve reminders come in pages of ten: the list at the bottom loads the last two once. */
    @Test
    public void loadsTheSecondPageAtTheBottom() throws Exception {
        JobTestSupport.logIn("13900040033", "Mom", "0");
        // Each baby yields one invitation reminder and there is no relative, so twelve rows exist,
        // two more than one page of ten.
        for (int i = 1; i <= 12; i++) {
            JobTestSupport.addBaby("Bao" + i);
        }
        EventsActivity screen = Robolectric.buildActivity(EventsActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), EventsActivity_.class)).setup().get();
        final RecyclerView list = screen.recycler.getRecyclerView();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return JobTestSupport.rowWithText(list, "邀请Bao1的爸爸一起记录") != null;
            }
        });
        // Lets the bottom load finish, so the count is 10 + 2 = 12 and the Bao12 row, from the
        // second page, is bound.
        JobTestSupport.idleUntilQuiet();
        assertEquals(12, list.getAdapter().getItemCount());
        assertNotNull(JobTestSupport.rowWithText(list, "邀请Bao12的爸爸一起记录"));
    }
}
