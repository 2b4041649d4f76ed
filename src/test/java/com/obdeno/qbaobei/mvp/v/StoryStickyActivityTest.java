/*
 * Opens StoryStickyActivity with a plain intent and drives its PullStoryRecycler, which holds a
 * category row and a story grid. The test waits for the full list of five stories with "全部"
 * selected, taps "童话寓言" and waits for the grid to shrink to its two stories. A story tap must
 * start StoryPlayActivity_ with the id and title in the "storyId" and "tit" extras, and the search
 * view must start StorySearchActivity_.
 */
package com.obdeno.qbaobei.mvp.v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.PullStoryRecycler;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * The story list opened from the discover tab: the categories and all stories come from the
 * server; a category shows its stories; a story opens the player, the search box the search.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryStickyActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Only makes sure the server runs; its handle is not needed here.
        JobTestSupport.startServer();
    }

    @Test
    public void browsesByCategoryAndOpensAStory() throws Exception {
        // Logs in before the screen is built, so its first loads follow the login.
        JobTestSupport.logIn("13900050025", "故事妈妈", "0");
        StoryStickyActivity screen = Robolectric.buildActivity(StoryStickyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoryStickyActivity.class)).setup().get();
        // The category row and the story grid both come from the one PullStoryRecycler.
        PullStoryRecycler stories = (PullStoryRecycler) screen.findViewById(R.id.story_recycleview);
        RecyclerView tags = stories.getStoryTagRv();
        RecyclerView grid = stories.getRecyclerView();
        // Five items is the unfiltered list; the wait must end before the selected category is
        // read.
        JobTestSupport.idleUntil(shows(grid, 5));
        assertTrue(chosen(tags, "全部"));
        assertNotNull(JobTestSupport.rowWithText(grid, "两只老虎"));

        // The tap reloads the grid, so the test waits on the new item count before checking which
        // category is selected.
        JobTestSupport.rowWithText(tags, "童话寓言").performClick();
        JobTestSupport.idleUntil(shows(grid, 2));
        assertTrue(chosen(tags, "童话寓言"));
        assertNotNull(JobTestSupport.rowWithText(grid, "龟兔赛跑"));
        assertNotNull(JobTestSupport.rowWithText(grid, "小蝌蚪找妈妈"));

        JobTestSupport.rowWithText(grid, "龟兔赛跑").performClick();
        // getNextStartedActivity removes the oldest recorded start, so the call at the end of the
        // test sees the search screen's intent, not this one.
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(StoryPlayActivity_.class.getName(), play.getComponent().getClassName());
        assertEquals("3", play.getStringExtra("storyId"));
        assertEquals("龟兔赛跑", play.getStringExtra("tit"));

        stories.getStoryVhSearchView().performClick();
        assertEquals(StorySearchActivity_.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the selected state of the tv_cat_name view in the category's row; a missing row makes
     * this throw NullPointerException.
     */
    private static boolean chosen(RecyclerView tags, String name) {
        return JobTestSupport.rowWithText(tags, name).findViewById(R.id.tv_cat_name).isSelected();
    }

    /**
     * Counts adapter items only, not rows laid out, so the test can finish before the grid is
     * drawn.
     */
    private static Callable<Boolean> shows(final RecyclerView grid, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getItemCount() == count;
            }
        };
    }
}
