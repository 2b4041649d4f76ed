/*
 * Sets up a relative's relative on the server and checks that FriendlyRecommendActivity offers her
 * and tracks the invite. The invite runs in an InviteRelationshipSetActivity built from the intent
 * that the row's button starts. Afterwards, both the still-open list's row text and the server's
 * getMobileInfo show the invited state.
 */
package com.obdeno.qbaobei.mvp.view;

import static com.obdeno.qbaobei.JobTestSupport.PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.JobTestSupport.Reply;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMobileInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMobileInfoReturn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 42: a mother whose family has a grandmother, who has an aunt as family, opens the
 * recommendations (FriendlyRecommendActivity) and sees the aunt as "Grandma的亲友"; she taps 邀请,
 * adds her on InviteRelationshipSetActivity, and back on the list the row shows 已邀请.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendlyRecommendActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void recommendsARelativesRelativeAndInvitesHer() throws Exception {
        JobTestSupport.logIn("13900060016", "Mom", "0");
        JobTestSupport.addBaby("Tom");
        JobTestSupport.makeFamily("13900060017", "Grandma", "0");
        // The aunt is made after the grandmother. Her user id is kept for the server check at the
        // end.
        String auntId = JobTestSupport.makeFamily("13900060018", "Aunt", "0").getUserId();
        JobTestSupport.logIn("13900060016", "Mom", "0");

        FriendlyRecommendActivity recommend = Robolectric.buildActivity(FriendlyRecommendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendlyRecommendActivity.class)).setup().get();
        // Waits out the recommendation load before the rows are read.
        JobTestSupport.idleUntilQuiet();
        RecyclerView rows = ((zalmeno.refreshlayout.PullRecycler) recommend.findViewById(R.id.recycler)).getRecyclerView();
        View aunt = JobTestSupport.rowWithText(rows, "Aunt");
        // textOf joins the row's texts with newlines: the name, the relation through the
        // grandmother, then the button label.
        assertEquals("Aunt\nGrandma的亲友\n邀请", JobTestSupport.textOf(aunt).trim());

        aunt.findViewById(R.id.item_invited_contact_invite).performClick();
        Intent set = shadowOf(recommend).getNextStartedActivity();
        InviteRelationshipSetActivity invite = Robolectric.buildActivity(InviteRelationshipSetActivity.class, set).setup().get();
        // Lets the invite screen finish its start-up requests before its button is tapped.
        JobTestSupport.idleUntilQuiet();
        invite.findViewById(R.id.invite_button).performClick();
        JobTestSupport.idleUntilQuiet();
        // The same list, still open, shows the invited label without being rebuilt.
        assertEquals("Aunt\nGrandma的亲友\n已邀请", JobTestSupport.textOf(JobTestSupport.rowWithText(rows, "Aunt")).trim());

        GetMobileInfoParam param = new GetMobileInfoParam();
        param.setUid(new UrlHolder(auntId));
        Reply<GetMobileInfoReturn> info = new Reply<GetMobileInfoReturn>();
        ApiReqModel.center_invite_getMobileInfo(PROVIDER, param, info);
        info.await();
        // An isInvited value of 1 is how the server reports the aunt as invited.
        assertEquals(1, info.value.getIsInvited());
    }
}
