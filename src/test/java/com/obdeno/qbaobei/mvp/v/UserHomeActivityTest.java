package com.obdeno.qbaobei.mvp.v;

import static com.obdeno.qbaobei.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.view.FamilyShareDetailActivity;
import com.obdeno.qbaobei.mvp.view.FamilyShareDetailActivity_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * A mother taps the author's avatar on grandma's family post (FamilyShareDetailActivity_): grandma's
 * home page (UserHomeActivity_) opens and shows grandma with her own posts, not the mother's.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomeActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void authorAvatarOpensTheAuthorsPosts() throws Exception {
        JobTestSupport.logIn("13900040051", "Mom", "0");
        JobTestSupport.addShare(0, "Picnic");
        int grandma = Integer.parseInt(JobTestSupport.makeFamily("13900040052", "Grandma", "0").getUserId());
        JobTestSupport.addShare(0, "Garden");
        int shareId = JobTestSupport.addShare(0, "Roses");
        JobTestSupport.logIn("13900040051", "Mom", "0");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyShareDetailActivity_.class);
        intent.putExtra(IntentKey.SHARE_ID.key, shareId);
        final FamilyShareDetailActivity detail = Robolectric.buildActivity(FamilyShareDetailActivity_.class, intent).setup().get();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return JobTestSupport.textOf(detail.findViewById(R.id.user_nick)).contains("Grandma");
            }
        });
        detail.findViewById(R.id.user_avatar).performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(UserHomeActivity_.class.getName(), opened.getComponent().getClassName());
        assertEquals(grandma, opened.getIntExtra("uid", 0));

        final UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity_.class, opened).setup().get();
        final RecyclerView list = home.feedRecycler.getRecyclerView();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return JobTestSupport.rowWithText(list, "Roses") != null;
            }
        });
        assertNotNull(JobTestSupport.rowWithText(list, "Grandma"));
        assertNotNull(JobTestSupport.rowWithText(list, "Garden"));
        assertNull(JobTestSupport.rowWithText(list, "Picnic"));
        assertNull(JobTestSupport.rowWithText(list, "发布新记录"));
    }
}
