/*
 * Runs a grandmother's view of a relative's babies end to end against the test server. A mother
 * logs in and adds a baby, and the family is made. The list screen is then built, and the test
 * waits until its adapter holds one row. Tapping that row must start an activity, and its recorded
 * intent is fed into a new MemberBabyInfoActivity_. The test waits for the name to show there
 * before reading the other fields.
 */
package com.obdeno.qbaobei.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Job 34: a grandmother who joined a mother's family opens "亲友的小孩" (MemberBabyListActivity_),
 * sees the mother's boy and taps him: MemberBabyInfoActivity_ shows his name, gender, birthday
 * and parents.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberBabyListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test in the class.
        JobTestSupport.startServer();
    }

    @Test
    public void listsTheFamilysBabiesAndShowsOne() throws Exception {
        JobTestSupport.logIn("13900060004", "Mom", "0");
        JobTestSupport.addBaby("Tom");
        JobTestSupport.makeFamily("13900060005", "Grandma", "0");

        MemberBabyListActivity list = Robolectric.buildActivity(MemberBabyListActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberBabyListActivity_.class)).setup().get();
        final ListView babies = (ListView) list.findViewById(R.id.lv_memberBabyList);
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter can still be null while the list loads, so it is checked before
                // getCount. A count of 1 means exactly the one baby added above.
                return babies.getAdapter() != null && babies.getAdapter().getCount() == 1;
            }
        });
        // Passing a null convertView makes the adapter inflate a new row, so the text is read
        // without the ListView having laid out any children.
        View row = babies.getAdapter().getView(0, null, babies);
        assertEquals("Tom", JobTestSupport.textOf(row).trim());
        // The click goes to the list's item listener with position 0. Robolectric records the
        // intent it starts rather than opening a screen.
        babies.performItemClick(row, 0, 0);

        Intent open = shadowOf(list).getNextStartedActivity();
        // Building the info screen from the recorded intent shows that its extras are enough to
        // identify the baby.
        final MemberBabyInfoActivity info = Robolectric.buildActivity(MemberBabyInfoActivity_.class, open).setup().get();
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the name is waited on. The four asserts below read the other fields
                // straight after, so they must be set by the same update.
                return shown(info, R.id.tv_memberBabyInfo_name).equals("Tom");
            }
        });
        assertEquals("男孩", shown(info, R.id.tv_memberBabyInfo_gender));
        assertEquals("2023-05-01", shown(info, R.id.tv_memberBabyInfo_birthday));
        assertEquals("Mom", shown(info, R.id.tv_memberBabyInfo_mother));
        // No father was added for this baby, and 未添加 is what the father field shows then.
        assertEquals("未添加", shown(info, R.id.tv_memberBabyInfo_father));
    }

    /**
     * Reads a view's text by id. A view that is missing or is not a TextView fails the test with
     * an exception.
     */
    private static String shown(MemberBabyInfoActivity info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }
}
