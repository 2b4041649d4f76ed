/*
 * Tests the main screen's tab shell and its reaction to push messages, using accounts on the
 * shared test server. The first test sets up an invitation between two accounts before building
 * the screen, so the unread count the server reports shows as a badge on the 我 tab, then clicks
 * each tab in turn and checks which fragment is visible. The second test puts Main into the
 * background on another tab, sends push broadcasts and taps a notification, then brings Main back
 * and expects the first tab. assertShown flushes pending fragment transactions before each check,
 * so every tab click is applied first.
 */
package com.obdeno.qbaobei.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdeno.qbaobei.BlankActivity;
import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendInviteByMobileParam;
import com.obdeno.qbaobei.mvp.v.fragment.FindFragment_;
import com.obdeno.qbaobei.mvp.v.fragment.HappyList.HappinessFragment;
import com.obdeno.qbaobei.mvp.v.fragment.HomeFragment_;
import com.obdeno.qbaobei.mvp.v.fragment.MeFragment_;
import com.obdeno.qbaobei.view.BadgeView;
import com.obdeno.qbaobei.view.TabIndicator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The main screen's shell: four tabs (首页, 幸福榜, 发现, 我) that switch their pages, and the red
 * marks on the tabs from the unread counts the server reports, here an invitation on 我; a push's
 * notification brings the first tab back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Started once for the class; each test logs in its own numbers.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void tabsSwitchTheirPagesAndMeShowsTheInvitation() throws Exception {
        // The grandmother invites 13900010402 under the nickname 朵朵妈妈, then that number logs in,
        // so the session in Main belongs to someone with exactly one invitation.
        JobTestSupport.logIn("13900010401", "朵朵奶奶", "0");
        SendInviteByMobileParam invite = new SendInviteByMobileParam();
        invite.setMobile(new NameHolder("13900010402"));
        invite.setNick(new NameHolder("朵朵妈妈"));
        JobTestSupport.Reply<Void> invited = new JobTestSupport.Reply<Void>();
        ApiReqModel.center_invite_sendInviteByMobile(JobTestSupport.PROVIDER, invite, invited);
        invited.await();
        JobTestSupport.logIn("13900010402", "朵朵妈妈", "0");

        // as the log-in screen opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        final MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, intent).setup().get();
        final TabIndicator tabs = (TabIndicator) main.findViewById(R.id.activiymain_ti_tab);
        // Each tab is one child of the indicator, four in all.
        assertEquals(4, tabs.getChildCount());
        String[] labels = {"首页", "幸福榜", "发现", "我"};
        for (int i = 0; i < 4; i++) {
            assertEquals(labels[i], ((TextView) tabs.getChildAt(i).findViewById(R.id.tabInfoLabel)).getText().toString());
        }
        // The first tab's page is shown before any tap.
        assertShown(main, HomeFragment_.class);

        // Unread counts load after the screen is built, so the wait ends once the 我 tab's badge
        // becomes visible.
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return badge(tabs.getChildAt(3)).getVisibility() == View.VISIBLE;
            }
        });
        // The badge shows the one pending invitation.
        assertEquals("1", badge(tabs.getChildAt(3)).getText().toString());

        // Each tap should show its own page and hide every other one.
        tabs.getChildAt(1).performClick();
        assertShown(main, HappinessFragment.class);
        tabs.getChildAt(2).performClick();
        assertShown(main, FindFragment_.class);
        tabs.getChildAt(3).performClick();
        assertShown(main, MeFragment_.class);
        tabs.getChildAt(0).performClick();
        assertShown(main, HomeFragment_.class);
    }

    /**
     * A push's notification, tapped while another screen covers Main, brings Main back on its first
     * tab; a push without its message is shown too.
     */
    @Test
    public void notificationOverAnotherScreenShowsTheHomeTab() throws Exception {
        JobTestSupport.logIn("13900010403", "朵朵爷爷", "1");
        // Built without an explicit intent, as when Main is already running under the app.
        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
        MainActivity_ main = controller.get();
        ((TabIndicator) main.findViewById(R.id.activiymain_ti_tab)).getChildAt(2).performClick();
        // another screen opens over Main: Main is paused, its state saved, and stopped
        controller.pause().saveInstanceState(new Bundle()).stop();

        Application app = RuntimeEnvironment.getApplication();
        // setPackage keeps the broadcast within this app, where the push receiver listens for that
        // action.
        Intent push = new Intent("com.igexin.sdk.action." + app.getPackageName()).setPackage(app.getPackageName());
        push.putExtra("action", 10001);
        // The payload is JSON in UTF-8 bytes; its Msg becomes the notification's text.
        push.putExtra("payload", "{\"Type\":1,\"Msg\":\"欢迎回来\",\"Data\":\"\"}".getBytes(StandardCharsets.UTF_8));
        app.sendBroadcast(push);
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // notifications are read.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(notices).getAllNotifications().get(0);
        assertEquals("欢迎回来", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // a push without its message still comes as a notification
        push.putExtra("payload", "{\"Type\":1,\"Data\":\"\"}".getBytes(StandardCharsets.UTF_8));
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(notices).getAllNotifications().size());
        // Sending the content intent starts an activity; that started intent is then run in
        // BlankActivity so that whatever it triggers takes effect before Main returns.
        notice.contentIntent.send();
        Robolectric.buildActivity(BlankActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Restarting and resuming the controller brings Main back to the foreground, where the
        // home tab must show again.
        controller.restart().resume();
        assertShown(main, HomeFragment_.class);
    }

    /** The page of that class is the one shown, the others are hidden. */
    private static void assertShown(MainActivity main, Class<? extends Fragment> page) {
        // Tab switches are committed asynchronously; executing pending transactions first makes
        // the check see the latest switch.
        main.getSupportFragmentManager().executePendingTransactions();
        List<Fragment> pages = main.getSupportFragmentManager().getFragments();
        boolean found = false;
        for (Fragment fragment : pages) {
            // Classes are compared exactly, so the generated class such as HomeFragment_ must be
            // passed, not its parent.
            if (fragment.getClass() == page) {
                assertTrue(fragment.isVisible());
                found = true;
            } else {
                // The message names the other page that is still visible.
                assertFalse(fragment.getClass().getSimpleName(), fragment.isVisible());
            }
        }
        // Fails when no fragment of the expected class is attached at all.
        assertTrue(page.getSimpleName(), found);
    }

    /**
     * Depth-first search that returns the first BadgeView in the tab's tree, the tab itself
     * included; it returns null when there is none, and the callers then fail on getVisibility.
     */
    private static BadgeView badge(View tab) {
        if (tab instanceof BadgeView) {
            return (BadgeView) tab;
        }
        if (tab instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) tab).getChildCount(); i++) {
                BadgeView badge = badge(((ViewGroup) tab).getChildAt(i));
                if (badge != null) {
                    return badge;
                }
            }
        }
        return null;
    }
}
