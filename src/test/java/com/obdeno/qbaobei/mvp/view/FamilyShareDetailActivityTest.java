/*
 * Opens FamilyShareDetailActivity_ with a real notice: the grandmother's comment is created
 * through helpers, fetched with center_notice_getNoticeList, and passed in as the comment_tag
 * extra next to the share id. The test acts through the screen's views and dialogs, waits for the
 * comment ListView or the like grid to reach a count, and confirms each change by reading the
 * share back with readShare. The order matters: the answer must exist before it is deleted, and
 * the post is deleted last.
 */
package com.obdeno.qbaobei.mvp.view;

import static com.obdeno.qbaobei.JobTestSupport.PROVIDER;
import static com.obdeno.qbaobei.JobTestSupport.idleUntil;
import static com.obdeno.qbaobei.JobTestSupport.readShare;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.JobTestSupport.Reply;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetNoticeListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetNoticeListReturn;
import com.obdeno.qbaobei.view.DialogUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * A mother opens her family-circle post from grandma's comment notice, as CommentMsgActivity does:
 * she answers grandma (the input clears once sent), likes the post, deletes her answer and then
 * the post; the server holds each step.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyShareDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void answersLikesDeletesCommentAndPost() throws Exception {
        // The mother's id is kept to check the like, and the grandmother's to check whom the
        // answer replies to.
        int mom = Integer.parseInt(JobTestSupport.logIn("13900040011", "Mom", "0").getUserId());
        int shareId = JobTestSupport.addShare(0, "Picnic");
        int grandma = Integer.parseInt(JobTestSupport.makeFamily("13900040012", "Grandma", "0").getUserId());
        JobTestSupport.comment(shareId, "Lovely");
        JobTestSupport.logIn("13900040011", "Mom", "0");
        GetNoticeListParam notices = new GetNoticeListParam();
        notices.setType(new UrlHolder("3"));
        Reply<GetNoticeListReturn> notice = new Reply<GetNoticeListReturn>();
        ApiReqModel.center_notice_getNoticeList(PROVIDER, notices, notice);
        // With one comment made, element 0 of the type 3 notice list is that comment.
        notice.await();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyShareDetailActivity_.class);
        intent.putExtra("comment_tag", notice.value.getList().get(0));
        intent.putExtra(IntentKey.SHARE_ID.key, shareId);
        final FamilyShareDetailActivity screen = Robolectric.buildActivity(FamilyShareDetailActivity_.class, intent).setup().get();
        final ListView comments = (ListView) screen.findViewById(R.id.comment_list);
        idleUntil(count(comments, 1));
        assertTrue(JobTestSupport.textOf(screen.findViewById(R.id.share_title)).contains("Picnic"));

        // the notice has made the input an answer to grandma
        assertEquals(View.VISIBLE, screen.findViewById(R.id.comment).getVisibility());
        ((EditText) screen.findViewById(R.id.comment_input_et)).setText("Thanks");
        screen.findViewById(R.id.comment_input_btn).performClick();
        // Checked straight after the tap, before waiting for the new row to arrive.
        assertEquals("", ((EditText) screen.findViewById(R.id.comment_input_et)).getText().toString());
        idleUntil(count(comments, 2));
        // Index 1 is the mother's answer. Its reply user id being the grandmother's shows that the
        // notice turned it into an answer.
        assertEquals(grandma, readShare(shareId).value.getComment().get(1).getReplyUserId());

        screen.findViewById(R.id.commetBnt).performClick();
        JobTestSupport.shownText("赞").performClick();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ViewGroup) screen.findViewById(R.id.like_gv)).getChildCount() == 1;
            }
        });
        assertEquals(mom, readShare(shareId).value.getLike().get(0).getUserId());

        // a tap on her own answer offers copy and delete
        tapText(comments.getAdapter().getView(1, null, comments));
        // clickOnItem(1) picks the second dialog item. The count falling back to 1 and the server
        // holding one comment show that this deleted the answer.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        idleUntil(count(comments, 1));
        assertEquals(1, readShare(shareId).value.getComment().size());

        // Deleting the post asks for confirmation in a QbbDialog, whose OK button is tapped next.
        screen.findViewById(R.id.deleteBtn).performClick();
        ((DialogUtil.QbbDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        JobTestSupport.idleUntilFinished(screen);
        // For a deleted post, readShare carries an error instead of a value. That error is also
        // the assert message, so a failure shows what the server said.
        String gone = readShare(shareId).error;
        assertTrue(gone, gone.contains("该记录已被删除"));
    }

    /** Taps the comment's own text, the last span of the row's text. */
    private static void tapText(View view) {
        // Only a TextView whose text is Spanned can carry clickable spans.
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
            if (spans.length > 0) {
                // Only the last span is tapped, so any earlier spans in the row are skipped. A
                // view with no spans is left alone.
                spans[spans.length - 1].onClick(view);
            }
        }
        // The recursion reaches every descendant, so a row with several spanned TextViews gets one
        // tap on each.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tapText(((ViewGroup) view).getChildAt(i));
        }
    }

    private static Callable<Boolean> count(final ListView list, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A ListView's adapter is null until one is set, so the count is checked only
                // after that.
                return list.getAdapter() != null && list.getAdapter().getCount() == n;
            }
        };
    }
}
