package com.obdeno.qbaobei.mvp.v.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.v.FindWebActivity;
import com.obdeno.qbaobei.mvp.v.StoryStickyActivity;
import com.obdeno.qbaobei.mvp.view.MainActivity_;
import com.obdeno.qbaobei.view.TabIndicator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import zalmeno.refreshlayout.PullRecycler;

/**
 * The discover tab of the main screen lists the server's modules under the family circle row; a
 * tap on the stories module opens the story list, a tap on a web module its page.
 */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void listsModulesAndOpensStoriesOrTheWebPage() throws Exception {
        JobTestSupport.logIn("13900050023", "发现妈妈", "0");
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ((TabIndicator) main.findViewById(R.id.activiymain_ti_tab)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        final RecyclerView list = ((PullRecycler) page(main, FindFragment.class).getView()
                .findViewById(R.id.pullRecycler)).getRecyclerView();
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the rows are laid out on the screen, with a height
                return list.getAdapter().getItemCount() == 4 && list.getHeight() > 0 && list.getChildCount() > 0;
            }
        });
        assertNotNull(JobTestSupport.rowWithText(list, "亲子活动"));

        JobTestSupport.rowWithText(list, "亲子故事").performClick();
        Intent stories = shadowOf(main).getNextStartedActivity();
        assertEquals(StoryStickyActivity.class.getName(), stories.getComponent().getClassName());

        JobTestSupport.rowWithText(list, "成长指南").performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(FindWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.app.example/discover/growth.html", web.getStringExtra("tag_url"));
    }

    /** The tab page of that class (the main screen adds its tabs without tags). */
    static Fragment page(MainActivity_ main, Class<?> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
