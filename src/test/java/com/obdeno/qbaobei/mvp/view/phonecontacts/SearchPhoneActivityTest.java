package com.obdeno.qbaobei.mvp.view.phonecontacts;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.model.UserPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 39's number rule (SearchPhoneActivity_): spaces and +86 are dropped, the user's own number
 * and a number that is not a mobile number are refused with a toast and never sent, a valid one
 * is looked up on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPhoneActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void refusesOwnAndInvalidNumbersAndLooksUpAValidOne() throws Exception {
        JobTestSupport.logIn("13900060022", "Mom", "0");
        // as LoginActivity keeps the number the user logged in with
        UserPrefs.setLoginPhone("13900060022");
        SearchPhoneActivity search = Robolectric.buildActivity(SearchPhoneActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchPhoneActivity_.class)).setup().get();
        SearchView query = (SearchView) search.findViewById(R.id.searchView);
        RecyclerView results = (RecyclerView) search.findViewById(R.id.recycler_view);

        query.setQuery("+86 139 0006 0022", true);
        JobTestSupport.idleUntilQuiet();
        assertEquals("不能邀请自己", ShadowToast.getTextOfLatestToast());
        query.setQuery("1390006002", true);
        JobTestSupport.idleUntilQuiet();
        assertEquals("手机号无效", ShadowToast.getTextOfLatestToast());
        assertEquals(0, results.getAdapter().getItemCount());

        query.setQuery("+86 139 0006 0023", true);
        JobTestSupport.idleUntilQuiet();
        assertEquals("13900060023\n邀请", JobTestSupport.textOf(JobTestSupport.rowWithText(results, "13900060023")).trim());
    }
}
