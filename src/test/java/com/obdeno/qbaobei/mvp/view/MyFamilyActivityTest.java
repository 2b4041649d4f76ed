/*
 * Checks the family screen's sections and where each of its rows leads. A mother adds a baby and
 * the grandmother joins, then the mother logs in again. The RecyclerView is polled until the
 * grandmother's row appears. Clicks on the baby's and the grandmother's rows are then each matched
 * to the activity class and the id extra of the intent they started.
 */
package com.obdeno.qbaobei.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.chat.IntentKey;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Job 35: a mother opens "亲友" (MyFamilyActivity_) from the Me tab and sees her boy under
 * 我的小孩 and the grandmother who joined her family under 亲友; tapping them opens the boy's
 * BabyInfoActivity_ and the grandmother's FamilyMemberInfoActivity_.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFamilyActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void listsBabiesAndRelativesAndOpensThem() throws Exception {
        JobTestSupport.logIn("13900060006", "Mom", "0");
        int babyId = JobTestSupport.addBaby("Tom");
        // getUserId returns a string, so it is parsed to compare with the int extra below.
        int grandmaId = Integer.parseInt(JobTestSupport.makeFamily("13900060007", "Grandma", "0").getUserId());
        // Logging the mother in again after makeFamily makes her the current user before the
        // screen opens.
        JobTestSupport.logIn("13900060006", "Mom", "0");

        MyFamilyActivity family = Robolectric.buildActivity(MyFamilyActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), MyFamilyActivity_.class)).setup().get();
        final RecyclerView rows = family.recyclerView;
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the grandmother's row is waited on. The headers and Tom's row are then
                // found without waiting.
                return JobTestSupport.rowWithText(rows, "Grandma") != null;
            }
        });
        assertNotNull(JobTestSupport.rowWithText(rows, "我的小孩"));
        assertNotNull(JobTestSupport.rowWithText(rows, "亲友"));

        JobTestSupport.rowWithText(rows, "Tom").performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // grandmother's click.
        Intent baby = shadowOf(family).getNextStartedActivity();
        assertEquals(BabyInfoActivity_.class.getName(), baby.getComponent().getClassName());
        // An extra that is missing reads as the default 0.
        assertEquals(babyId, baby.getIntExtra(IntentKey.BABY_ID.key, 0));

        JobTestSupport.rowWithText(rows, "Grandma").performClick();
        Intent relative = shadowOf(family).getNextStartedActivity();
        assertEquals(FamilyMemberInfoActivity_.class.getName(), relative.getComponent().getClassName());
        assertEquals(grandmaId, relative.getIntExtra(IntentKey.USER_ID.key, 0));
    }
}
