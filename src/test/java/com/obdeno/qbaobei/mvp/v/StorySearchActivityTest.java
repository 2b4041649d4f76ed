package com.obdeno.qbaobei.mvp.v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.v.fragment.StoryHistoryFragment;
import com.obdeno.qbaobei.mvp.v.fragment.StoryResultFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import zalmeno.refreshlayout.PullRecycler;

/**
 * Searching stories from the story list's search box: the stories whose title holds the text come
 * from the server; the text goes into the search history (each text once, the latest first); a
 * second search shows its own results, and a result opens the player.
 */
@RunWith(RobolectricTestRunner.class)
public class StorySearchActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void searchesKeepsTheHistoryAndOpensAResult() throws Exception {
        JobTestSupport.logIn("13900050026", "搜索妈妈", "0");
        // as the story list's search box starts it
        StorySearchActivity_ screen = Robolectric.buildActivity(StorySearchActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), StorySearchActivity_.class).putExtra("search_content_tag", (String) null)).setup().get();
        SearchView search = (SearchView) screen.findViewById(R.id.searchView);

        search.setQuery("找", true);
        RecyclerView results = list(screen, StoryResultFragment.class);
        JobTestSupport.idleUntil(shows(results, 2));
        assertNotNull(JobTestSupport.rowWithText(results, "小熊找月亮"));
        assertNotNull(JobTestSupport.rowWithText(results, "小蝌蚪找妈妈"));

        // clearing the text shows the history with the search
        search.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(JobTestSupport.rowWithText(list(screen, StoryHistoryFragment.class), "找"));

        search.setQuery("老虎", true);
        JobTestSupport.idleUntil(shows(results, 1));
        JobTestSupport.rowWithText(results, "两只老虎").performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(StoryPlayActivity_.class.getName(), play.getComponent().getClassName());
        assertEquals("5", play.getStringExtra("storyId"));

        // the history has each text once, the latest first
        search.setQuery("找", true);
        JobTestSupport.idleUntil(shows(results, 2));
        search.setQuery("", false);
        RecyclerView history = list(screen, StoryHistoryFragment.class);
        assertEquals(3, history.getAdapter().getItemCount());
        assertEquals(1, history.getChildAdapterPosition(JobTestSupport.rowWithText(history, "找")));
        assertEquals(2, history.getChildAdapterPosition(JobTestSupport.rowWithText(history, "老虎")));
    }

    private static RecyclerView list(StorySearchActivity_ screen, Class<?> page) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return ((PullRecycler) fragment.getView().findViewById(R.id.pullRecycler)).getRecyclerView();
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static Callable<Boolean> shows(final RecyclerView list, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the rows are laid out on the screen, with a height
                return list.getAdapter().getItemCount() == count && list.getHeight() > 0;
            }
        };
    }
}
