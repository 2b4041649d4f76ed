/*
 * Walks one share through the detail screen under Robolectric. The same button likes and then
 * unlikes it, the user replies to another family member's comment and deletes that reply from the
 * item dialog, and finally deletes the whole share from the menu. Before the screen opens, the
 * test server gets a share from one user and a comment while a second user is in the family. The
 * first user then logs back in, so the screen acts as the poster. After each UI step the test
 * waits on view state through count and liked, then reads the share again from the server with
 * readShare.
 */
package com.obdeno.qbaobei.mvp.view;

import static com.obdeno.qbaobei.JobTestSupport.idleUntil;
import static com.obdeno.qbaobei.JobTestSupport.readShare;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareReturn;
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
 * A mother opens her baby's post as BabyShareDetailActivity.launch does: she likes it and takes
 * the like back, answers grandma's comment, deletes her answer and at last deletes the post; the
 * server holds each step.
 */
@RunWith(RobolectricTestRunner.class)
public class BabyShareDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void likesAnswersDeletesCommentAndPost() throws Exception {
        // User ids come back as strings and are parsed so they can be compared with the int ids in
        // the share's like and comment lists.
        int mom = Integer.parseInt(JobTestSupport.logIn("13900040001", "Mom", "0").getUserId());
        int shareId = JobTestSupport.addShare(JobTestSupport.addBaby("Bao"), "First steps");
        // The comment posted next is the one the reply later targets, as the reply's user id check
        // shows; logging the poster in again afterwards makes the screen act for her.
        int grandma = Integer.parseInt(JobTestSupport.makeFamily("13900040002", "Grandma", "0").getUserId());
        JobTestSupport.comment(shareId, "So cute");
        JobTestSupport.logIn("13900040001", "Mom", "0");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BabyShareDetailActivity_.class);
        intent.putExtra(IntentKey.SHARE_ID.key, shareId);
        final BabyShareDetailActivity screen = Robolectric.buildActivity(BabyShareDetailActivity_.class, intent).setup().get();
        ListView comments = (ListView) screen.findViewById(R.id.detail_comment_list);
        // Waits for the one existing comment to be listed, which also means the share itself has
        // loaded.
        idleUntil(count(comments, 1));
        assertTrue(JobTestSupport.textOf(screen.findViewById(R.id.blow_up_detail_tv)).contains("First steps"));

        // the same button likes, then takes the like back
        screen.findViewById(R.id.like_container).performClick();
        idleUntil(liked(screen, true));
        // The like list holds the liker's user id: index 0 must be the poster after the first tap,
        // and the list must be empty after the second.
        assertEquals(mom, readShare(shareId).value.getLike().get(0).getUserId());
        screen.findViewById(R.id.like_container).performClick();
        idleUntil(liked(screen, false));
        assertEquals(0, readShare(shareId).value.getLike().size());

        // a tap on grandma's comment answers her
        comments.performItemClick(comments.getAdapter().getView(0, null, comments), 0, 0);
        ((EditText) screen.findViewById(R.id.comment_input_et)).setText("Thanks");
        screen.findViewById(R.id.comment_input_btn).performClick();
        idleUntil(count(comments, 2));
        GetShareReturn held = readShare(shareId).value;
        assertEquals("Thanks", held.getComment().get(1).getContent());
        // The reply is stored second, after the original comment, and carries the commenter's id
        // as its reply target.
        assertEquals(grandma, held.getComment().get(1).getReplyUserId());

        // a tap on her own answer offers copy and delete
        comments.performItemClick(comments.getAdapter().getView(1, null, comments), 1, 1);
        // Item 1 of the copy-and-delete dialog is taken as delete; the count falling back to 1
        // shows the reply was removed.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        idleUntil(count(comments, 1));
        assertEquals(1, readShare(shareId).value.getComment().size());

        // the menu's delete, once confirmed, removes the post and closes the screen
        screen.findViewById(R.id.to_msg).performClick();
        // The menu's 删除 opens a confirmation of the app's own dialog type, whose OK button is
        // clicked next.
        JobTestSupport.shownText("删除").performClick();
        ((DialogUtil.QbbDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        JobTestSupport.idleUntilFinished(screen);
        // Reading a deleted share fails, so the server's error message is checked instead of a
        // value; the message doubles as the assertion's failure text.
        String gone = readShare(shareId).error;
        assertTrue(gone, gone.contains("该记录已被删除"));
    }

    /**
     * Compares the adapter's item count rather than the visible children, so it holds whether or
     * not the list has laid out.
     */
    private static Callable<Boolean> count(final ListView list, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == n;
            }
        };
    }

    /**
     * The zan view's selected state follows whether the current user likes the share.
     */
    private static Callable<Boolean> liked(final BabyShareDetailActivity screen, final boolean liked) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(R.id.zan).isSelected() == liked;
            }
        };
    }
}
