/*
 * Drives FeedBackActivity_ with a logged-in user and, through tapAndReadServer, reads what the
 * server output around each send tap. One test checks the sent text, the toast and the closing.
 * The other loops over refused inputs, checking that each gets its toast and leaves no AddAdvice
 * on the server, and then that back closes the screen without starting another.
 */
package com.obdeno.qbaobei.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginByCodeReturn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Feedback from the me tab: the advice written is sent to the server, and the screen closes; a
 * blank or too long advice is refused on the screen, and the title bar's back leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void sendsTheAdvice() throws Exception {
        LoginByCodeReturn me = JobTestSupport.logIn("13900050050", "反馈妈妈", "0");
        FeedBackActivity_ feedback = Robolectric.buildActivity(FeedBackActivity_.class).setup().get();
        ((EditText) feedback.findViewById(R.id.content_et)).setText("  希望故事再多一些  ");

        // The advice is padded with spaces. The server line holding it without them shows the
        // spaces are removed before it is logged.
        String server = JobTestSupport.tapAndReadServer(feedback.findViewById(R.id.iv_right_button));
        // The parentheses after the user id are empty in the logged line, and the advice follows
        // them.
        assertTrue(server, server.contains("[advice] user " + me.getUserId() + " (): 希望故事再多一些\n"));
        assertEquals("提交反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void refusesBlankOrTooLongAdvice() throws Exception {
        JobTestSupport.logIn("13900050150", "反馈爸爸", "1");
        FeedBackActivity_ feedback = Robolectric.buildActivity(FeedBackActivity_.class).setup().get();
        EditText advice = (EditText) feedback.findViewById(R.id.content_et);
        // The two cases are 2001 characters, one more than the limit, and only spaces. Each pairs
        // the input with the toast it should get.
        char[] tooLong = new char[2001];
        Arrays.fill(tooLong, '好');
        String[][] cases = {{"   ", "请输入反馈内容"}, {new String(tooLong), "输入内容超过2000字符"}};
        for (String[] refused : cases) {
            advice.setText(refused[0]);
            String server = JobTestSupport.tapAndReadServer(feedback.findViewById(R.id.iv_right_button));
            assertEquals(refused[1], ShadowToast.getTextOfLatestToast());
            // No AddAdvice in the server output means nothing was sent for the refused input.
            assertFalse(server, server.contains("AddAdvice"));
        }
        // Refusals keep the screen open.
        assertFalse(feedback.isFinishing());

        // the title bar's back closes the screen, back to the me tab below it
        feedback.titleBar.getLeftBackRl().performClick();
        assertTrue(feedback.isFinishing());
        // Back starts no new activity. It only finishes this one.
        assertNull(shadowOf(feedback).getNextStartedActivity());
    }
}
