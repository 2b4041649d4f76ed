/*
 * Likes, comments on and deletes one share in a baby's feed under Robolectric. Each step first
 * waits on the UI, then asks the test server directly through ApiReqModel whether the change was
 * stored. The logged-in user, the baby and the share are all created over the server before the
 * activity opens with the baby's id in its intent. Rows are looked up again by their text each
 * time rather than kept, because the RecyclerView can rebind or drop them; row and shows do that
 * lookup.
 */
package com.obdeno.qbaobei.mvp.view;

import static com.obdeno.qbaobei.JobTestSupport.PROVIDER;
import static com.obdeno.qbaobei.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareReturn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * A mother opens her baby's page (BabyHomeActivity_) and works on a share of its feed: she likes
 * it, comments on it and deletes it; the server holds each change.
 */
@RunWith(RobolectricTestRunner.class)
public class BabyHomeActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void likesCommentsAndDeletesAShare() throws Exception {
        JobTestSupport.logIn("13900020901", "豆豆妈妈", "0");
        // The returned ids tie the feed on screen and the later server queries to this one baby
        // and share.
        int babyId = JobTestSupport.addBaby("豆豆");
        int shareId = JobTestSupport.addShare(babyId, "第一次笑了");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BabyHomeActivity_.class);
        intent.putExtra(IntentKey.BABY_ID.key, babyId);
        final BabyHomeActivity home = Robolectric.buildActivity(BabyHomeActivity_.class, intent).setup().get();
        // The feed loads asynchronously, so the share's row must show its title before any button
        // in it can be clicked.
        idleUntil(shows(home, "第一次笑了"));

        row(home).findViewById(R.id.btn_like).performClick();
        // The like counts as done once the row's like icon turns selected after the server
        // answers.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(home).findViewById(R.id.iv_like).isSelected();
            }
        });
        // Opens the comment box below the list; the text is sent for the share whose comment
        // button was tapped.
        row(home).findViewById(R.id.btn_comment).performClick();
        ((EditText) home.findViewById(R.id.comment_input_et)).setText("好可爱");
        home.findViewById(R.id.comment_input_btn).performClick();
        idleUntil(shows(home, "好可爱"));

        // Reads the share straight from the server, with Reply.await blocking until the callback
        // arrives, so the UI is not the only evidence.
        GetShareParam get = new GetShareParam();
        get.setShareid(new UrlHolder(String.valueOf(shareId)));
        JobTestSupport.Reply<GetShareReturn> held = new JobTestSupport.Reply<GetShareReturn>();
        ApiReqModel.center_share_getShare(PROVIDER, get, held);
        held.await();
        // getIsLike is 1 when the logged-in user has liked the share.
        assertEquals(1, held.value.getShare().getIsLike());
        assertEquals("好可爱", held.value.getComment().get(0).getContent());

        // the menu of the share, then the confirmation
        row(home).findViewById(R.id.btn_more).performClick();
        // The first 删除 is the item in the share's menu and the second is the button of the
        // confirmation that follows, so both clicks are needed in this order.
        JobTestSupport.shownText("删除").performClick();
        JobTestSupport.shownText("删除").performClick();
        // The delete counts as done once no row shows the share's title any more.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(home) == null;
            }
        });
        GetBabyFeedParam feed = new GetBabyFeedParam();
        feed.setBabyid(new UrlHolder(String.valueOf(babyId)));
        JobTestSupport.Reply<GetBabyFeedReturn> left = new JobTestSupport.Reply<GetBabyFeedReturn>();
        // Asks for page 1 of the baby's feed; a count of 0 proves the server removed the share,
        // not just the list.
        ApiReqModel.center_feed_getBabyFeed(PROVIDER, feed, left, 1);
        left.await();
        assertEquals(0, left.value.getFeedCount());
    }

    private static View row(BabyHomeActivity home) {
        // Returns null when no row holds the title, which the waits above treat as the deleted
        // state.
        return JobTestSupport.rowWithText(home.recyclerView, "第一次笑了");
    }

    /** Whether the share's row shows the text. */
    private static Callable<Boolean> shows(final BabyHomeActivity home, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Checks row for null first, since the row is missing until the feed arrives and
                // again after the delete.
                return row(home) != null && JobTestSupport.textOf(row(home)).contains(text);
            }
        };
    }
}
