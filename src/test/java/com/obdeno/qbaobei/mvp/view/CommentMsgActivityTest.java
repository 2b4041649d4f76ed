package com.obdeno.qbaobei.mvp.view;

import static com.obdeno.qbaobei.JobTestSupport.PROVIDER;
import static com.obdeno.qbaobei.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.JobTestSupport.Reply;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddPraiseReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetNoticeListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetNoticeListReturn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Grandma likes and comments on a mother's family-circle post and comments on her baby's post.
 * The mother opens her notices as the family circle does (CommentMsgActivity_, source type "3"):
 * she sees the like and the comment, the comment opens the family post, and clearing leaves the
 * server none; a later comment comes with a pull and can be cleared again. Opened as the baby's page does (the baby, source type "2"), the list holds the
 * baby's notice, which opens the baby's post.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentMsgActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void showsLikeAndCommentOpensThePostAndClears() throws Exception {
        JobTestSupport.logIn("13900040021", "Mom", "0");
        int babyId = JobTestSupport.addBaby("Bao");
        int babyShare = JobTestSupport.addShare(babyId, "First steps");
        int shareId = JobTestSupport.addShare(0, "Picnic");
        JobTestSupport.makeFamily("13900040022", "Grandma", "0");
        AddParam like = new AddParam();
        like.setItemid(new NameHolder(String.valueOf(shareId)));
        like.setType(new NameHolder("1"));
        Reply<AddPraiseReturn> liked = new Reply<AddPraiseReturn>();
        ApiReqModel.common_favorite_add(PROVIDER, like, liked);
        liked.await();
        JobTestSupport.comment(shareId, "Lovely");
        JobTestSupport.comment(babyShare, "So cute");
        JobTestSupport.logIn("13900040021", "Mom", "0");

        final CommentMsgActivity screen = open(0, "3");
        final RecyclerView list = screen.recycler.getRecyclerView();
        idleUntil(shows(list, "Lovely"));
        assertEquals(2, list.getAdapter().getItemCount());
        // newest first: the comment, then the like with its heart
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.iv_item_heart).getVisibility());

        // the comment opens the post, with the notice to answer it
        JobTestSupport.rowWithText(list, "Lovely").performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(FamilyShareDetailActivity_.class.getName(), opened.getComponent().getClassName());
        assertEquals(shareId, opened.getIntExtra(IntentKey.SHARE_ID.key, 0));
        assertEquals("Lovely", ((GetNoticeListReturn.MyMsg) opened.getSerializableExtra("comment_tag")).getComment());

        screen.titleBar.getRightRl().performClick();
        JobTestSupport.shownText("清空所有消息").performClick();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.emptyView.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(0, list.getAdapter().getItemCount());
        GetNoticeListParam notices = new GetNoticeListParam();
        notices.setType(new UrlHolder("3"));
        Reply<GetNoticeListReturn> left = new Reply<GetNoticeListReturn>();
        ApiReqModel.center_notice_getNoticeList(PROVIDER, notices, left);
        left.await();
        assertEquals(0, left.value.getTotal());

        // a pull after a new comment shows it, and the list can be cleared again
        JobTestSupport.logIn("13900040022", "Grandma", "0");
        JobTestSupport.comment(shareId, "Again");
        JobTestSupport.logIn("13900040021", "Mom", "0");
        screen.recycler.onRefresh();
        idleUntil(shows(list, "Again"));
        assertTrue(screen.titleBar.getRightRl().isClickable());

        // a baby's notices, as the baby's page opens them, lead to the baby's post
        CommentMsgActivity baby = open(babyId, "2");
        idleUntil(shows(baby.recycler.getRecyclerView(), "So cute"));
        assertEquals(1, baby.recycler.getRecyclerView().getAdapter().getItemCount());
        JobTestSupport.rowWithText(baby.recycler.getRecyclerView(), "So cute").performClick();
        opened = shadowOf(baby).getNextStartedActivity();
        assertEquals(BabyShareDetailActivity_.class.getName(), opened.getComponent().getClassName());
        assertEquals(babyShare, opened.getIntExtra(IntentKey.SHARE_ID.key, 0));
    }

    /** Twelve notices come in pages of ten: the list at the bottom loads the last two, then stops. */
    @Test
    public void loadsTheSecondPageAtTheBottom() throws Exception {
        JobTestSupport.logIn("13900040023", "Mom", "0");
        int shareId = JobTestSupport.addShare(0, "Picnic");
        JobTestSupport.makeFamily("13900040024", "Grandma", "0");
        for (int i = 1; i <= 12; i++) {
            JobTestSupport.comment(shareId, "Nice " + i);
        }
        JobTestSupport.logIn("13900040023", "Mom", "0");

        RecyclerView list = open(0, "3").recycler.getRecyclerView();
        idleUntil(shows(list, "Nice 1"));
        JobTestSupport.idleUntilQuiet();
        assertEquals(12, list.getAdapter().getItemCount());
        assertNotNull(JobTestSupport.rowWithText(list, "Nice 12"));
    }

    /** As the family circle (source type "3") and a baby's page (the baby, "2") open the notices. */
    private static CommentMsgActivity open(int babyId, String sourceType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentMsgActivity_.class);
        if (babyId > 0) {
            intent.putExtra(IntentKey.BABY_ID.key, babyId);
        }
        intent.putExtra(IntentKey.SOURCE_TYPE.key, sourceType);
        return Robolectric.buildActivity(CommentMsgActivity_.class, intent).setup().get();
    }

    private static Callable<Boolean> shows(final RecyclerView list, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return JobTestSupport.rowWithText(list, text) != null;
            }
        };
    }
}
