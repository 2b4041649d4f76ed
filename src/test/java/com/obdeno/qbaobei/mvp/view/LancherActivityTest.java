package com.obdeno.qbaobei.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obdeno.common.cache.FileCacheStore;
import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.chat.GotoTarget;
import com.obdeno.qbaobei.mvp.model.UserPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * The app's start: the splash asks Common/Init/start and, once the splash time is up, moves on to
 * the guide (first run), the log-in screen or the main screen; demoapp:// links go straight to
 * their page.
 */
@RunWith(RobolectricTestRunner.class)
public class LancherActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void firstLaunchKeepsTheSplashThenOpensTheGuide() throws Exception {
        long start = System.nanoTime();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Intent next = launch(launch);

        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the splash stays 2 s", System.nanoTime() - start >= 2000000000L);
        // the server gave this phone its device id, sent from now on with every request
        assertTrue(UserPrefs.getDeviceId().length() > 0);
    }

    @Test
    public void opensLoginOrMainByTheLogInAndFollowsDemoappLinks() throws Exception {
        // a second launch, logged out: the guide was seen, the log-in screen opens
        FileCacheStore.get(RuntimeEnvironment.getApplication()).put("KEY_DISPLAY", "true");
        assertEquals(LoginActivity_.class.getName(), launch(new Intent(Intent.ACTION_MAIN)).getComponent().getClassName());
        // a link while logged out leads to the log-in screen
        assertEquals(LoginActivity_.class.getName(), launch(link("demoapp://app.example/feed")).getComponent().getClassName());

        JobTestSupport.logIn("13900010001", "安安爸爸", "1");
        assertEquals(MainActivity_.class.getName(), launch(new Intent(Intent.ACTION_MAIN)).getComponent().getClassName());
        assertEquals(MainActivity_.class.getName(), launch(link("demoapp://app.example/main")).getComponent().getClassName());
        Intent feed = launch(link("demoapp://app.example/feed"));
        assertEquals(MainActivity_.class.getName(), feed.getComponent().getClassName());
        assertEquals(GotoTarget.GOTO_FAMILY_CIRCLE.value, feed.getIntExtra("type", 0));
        Intent baby = launch(link("demoapp://app.example/baby?id=42"));
        assertEquals(GotoTarget.GOTO_BABYHOME.value, baby.getIntExtra("type", 0));
        assertEquals("42", baby.getStringExtra("DATA"));
    }

    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /** Starts the launcher as the system does for the intent; the page it goes on to. */
    private static Intent launch(Intent intent) throws Exception {
        intent.setClass(RuntimeEnvironment.getApplication(), LancherActivity_.class);
        final Activity splash = Robolectric.buildActivity(LancherActivity_.class, intent).setup().get();
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return splash.isFinishing();
            }
        });
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNull(shadowOf(splash).getNextStartedActivity());
        return next;
    }
}
