package com.obdeno.qbaobei.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.obdeno.common.cache.FileCacheStore;
import com.obdeno.qbaobei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The first-run guide: four pages with a dot each, the dot of the page shown marked; 立即体验
 * remembers that the guide was seen and opens the log-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void swipesThroughTheFourPagesThenStartsAtTheLogIn() {
        // as the launcher opens it on the first run
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        ViewGroup dots = (ViewGroup) guide.findViewById(R.id.LinearLayout_indicator);
        assertEquals(4, pager.getAdapter().getCount());
        assertMarked(dots, 0);

        pager.setCurrentItem(1);
        assertMarked(dots, 1);
        dots.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertMarked(dots, 3);

        guide.findViewById(R.id.BtnGuider).performClick();
        assertEquals("true", FileCacheStore.get(guide).getAsString("KEY_DISPLAY"));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());
    }

    /** The dot of the page shown is the one disabled. */
    private static void assertMarked(ViewGroup dots, int page) {
        for (int i = 0; i < 4; i++) {
            if (i == page) {
                assertFalse(dots.getChildAt(i).isEnabled());
            } else {
                assertTrue(dots.getChildAt(i).isEnabled());
            }
        }
    }
}
