/*
 * Walks a mother's invitation of a relative through four screens in one Robolectric test, building
 * each next activity by hand from the intent the previous one started. The grandfather's account
 * is logged in first so that the phone search can find him as a registered user, and the mother's
 * log-in comes second, so she is the one sending the invitation. The relation chosen on
 * ChooseRelationshipActivity_ is handed back to the invite screen by hand, and the test ends by
 * asking the server directly for that number's invitation status instead of trusting the screen.
 */
package com.obdeno.qbaobei.mvp.view;

import static com.obdeno.qbaobei.JobTestSupport.PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.JobTestSupport.Reply;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMobileInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMobileInfoReturn;
import com.obdeno.qbaobei.mvp.view.phonecontacts.SearchPhoneActivity_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Jobs 38, 39 (by phone) and 40: on "邀请亲友" (InviteMemberActivity_) a mother sees the direct
 * relatives to invite, opens the phone search, finds a registered grandfather by his number,
 * opens his InviteRelationshipSetActivity, makes him 外公 in ChooseRelationshipActivity_ and taps
 * 添加: the server holds her invitation with that relation.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteMemberActivityTest {

    /**
     * Runs once for the class, so every test here talks to the same server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void findsARelativeByPhoneAndInvitesHimAsGrandfather() throws Exception {
        // The grandfather needs an account before the search, or no row would carry his name.
        JobTestSupport.logIn("13900060013", "Grandpa", "1");
        JobTestSupport.logIn("13900060012", "Mom", "0");
        JobTestSupport.addBaby("Tom");

        // Building from an explicit intent mirrors how the app starts this screen; setup() runs it
        // through create, start and resume.
        InviteMemberActivity hub = Robolectric.buildActivity(InviteMemberActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteMemberActivity_.class)).setup().get();
        // The relatives list loads asynchronously, so the header is read only once pending work
        // has settled.
        JobTestSupport.idleUntilQuiet();
        // The header's texts come back joined by a line break; trim drops any whitespace around
        // the joined text before comparing.
        assertEquals("爸爸\n妈妈", JobTestSupport.textOf(hub.findViewById(R.id.headerLayout_inviteMember)).trim());
        hub.findViewById(R.id.search_phone).performClick();
        Intent search = shadowOf(hub).getNextStartedActivity();
        assertEquals(SearchPhoneActivity_.class.getName(), search.getComponent().getClassName());

        // The number is typed with spaces, as a user might; the true argument submits the query
        // instead of only filling the box.
        Activity found = Robolectric.buildActivity(SearchPhoneActivity_.class, search).setup().get();
        ((SearchView) found.findViewById(R.id.searchView)).setQuery("139 0006 0013", true);
        final RecyclerView results = (RecyclerView) found.findViewById(R.id.recycler_view);
        // Search results arrive later, so the wait ends only when a row labelled with his nickname
        // appears.
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return JobTestSupport.rowWithText(results, "亲信：Grandpa") != null;
            }
        });
        JobTestSupport.rowWithText(results, "亲信：Grandpa").performClick();
        // This intent targets InviteRelationshipSetActivity itself, and is built as such on the
        // next line.
        Intent set = shadowOf(found).getNextStartedActivity();

        InviteRelationshipSetActivity invite = Robolectric.buildActivity(InviteRelationshipSetActivity.class, set).setup().get();
        JobTestSupport.idleUntilQuiet();
        // Before a relation is chosen, the relation field shows the default 亲友.
        assertEquals("亲友", shown(invite, R.id.relative_mobile));
        ((View) JobTestSupport.shownText("TA是我的").getParent()).performClick();
        // The relation screen is started for a result, so the request intent is taken from the
        // for-result record and kept for the reply.
        Intent choose = shadowOf(invite).getNextStartedActivityForResult().intent;
        ChooseRelationshipActivity relations = Robolectric.buildActivity(ChooseRelationshipActivity_.class, choose).setup().get();
        JobTestSupport.idleUntilQuiet();
        JobTestSupport.tapListRow((ListView) relations.findViewById(R.id.listView), "外公");
        // Tapping a relation finishes the list at once, with its choice as the result.
        assertTrue(relations.isFinishing());
        // Separately built activities do not pass results to each other, so the finished screen's
        // code and data are delivered by hand, matched to the request by the same intent.
        shadowOf(invite).receiveResult(choose, shadowOf(relations).getResultCode(), shadowOf(relations).getResultIntent());
        assertEquals("外公", shown(invite, R.id.relative_mobile));
        // Tapping 添加 sends the invitation, and the following idle lets that request finish before
        // the server is queried.
        invite.findViewById(R.id.invite_button).performClick();
        JobTestSupport.idleUntilQuiet();

        // The invited number is wrapped in a UrlHolder, as the request bean expects.
        GetMobileInfoParam param = new GetMobileInfoParam();
        param.setMobile(new UrlHolder("13900060013"));
        Reply<GetMobileInfoReturn> info = new Reply<GetMobileInfoReturn>();
        ApiReqModel.center_invite_getMobileInfo(PROVIDER, param, info);
        info.await();
        // An isInvited of 1 together with the relation name shows that the server stored the
        // choice made on screen, not the default.
        assertEquals(1, info.value.getIsInvited());
        assertEquals("外公", info.value.getRelationName());
    }

    /**
     * Reads a TextView's current text; the cast fails if the id names any other kind of view.
     */
    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
