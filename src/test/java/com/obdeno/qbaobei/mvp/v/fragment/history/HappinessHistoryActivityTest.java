/*
 * Tests the ranking history screen in two states against the shared test server. First, a father
 * account with no baby opens the screen for a long-past date. The test waits for the empty layout
 * and checks that its button starts AddBabyActivity_. Next, a mother account adds and praises a
 * baby, and the test asks the server directly for today's type-1 ranking to learn the baby's rank
 * and the cover baby's name. It then opens the screen for today and compares its rows with that
 * reply. The open helper supplies the same type and date extras for both visits.
 */
package com.obdeno.qbaobei.mvp.v.fragment.history;

import static com.obdeno.qbaobei.JobTestSupport.PROVIDER;
import static com.obdeno.qbaobei.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHappinessHistoryParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHappinessListReturn;
import com.obdeno.qbaobei.mvp.view.AddBabyActivity_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * A ranking event of the events list opens HappinessHistoryActivity with the ranking's type and
 * date (EventVH): a father with no baby, for a day nobody had points, sees the add-baby page; the
 * mother sees that day's ranking with her praised baby in it.
 */
@RunWith(RobolectricTestRunner.class)
public class HappinessHistoryActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void showsTheRankingOfTheDayOrTheAddBabyPage() throws Exception {
        JobTestSupport.logIn("13900022202", "小禾爸爸", "1");
        final HappinessHistoryActivity empty = open("2001-01-01");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isShown is true only when the empty layout and all its ancestors are visible, so
                // the poll waits until the screen has really switched to that state.
                return empty.findViewById(R.id.the_empty_layout).isShown();
            }
        });
        empty.findViewById(R.id.add_baby_button).performClick();
        assertEquals(AddBabyActivity_.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        JobTestSupport.logIn("13900022201", "小禾妈妈", "0");
        // The baby is praised right after it is added, so it has points today; the score view
        // below must read 1.
        JobTestSupport.praiseBaby(JobTestSupport.addBaby("小禾"));
        // The date uses the JVM's default time zone, and the direct query and the screen both use
        // this same string, so they ask about the same day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        GetHappinessHistoryParam param = new GetHappinessHistoryParam();
        // Type 1 matches the int extra that open passes, so the reply and the screen describe the
        // same ranking.
        param.setType(new UrlHolder("1"));
        param.setDate(new UrlHolder(today));
        JobTestSupport.Reply<GetHappinessListReturn> held = new JobTestSupport.Reply<GetHappinessListReturn>();
        ApiReqModel.center_happiness_historyHappinessList(PROVIDER, param, held);
        // await blocks until the callback has delivered, and after that held.value holds the
        // reply.
        held.await();
        // The rank comes from the server, so the check holds whatever place the baby takes. It is
        // formatted as the row shows it: a rank of 3 gives "第 3 名", the text used to find her row.
        final String rank = "第 " + held.value.getMyBaby().get(0).getRank() + " 名";

        final RecyclerView list = (RecyclerView) open(today).findViewById(R.id.happiness_list_recycler);
        // The list fills asynchronously, so the row is polled for before its views are read.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return JobTestSupport.rowWithText(list, rank) != null;
            }
        });
        View mine = JobTestSupport.rowWithText(list, rank);
        assertEquals("小禾", ((TextView) mine.findViewById(R.id.tv_rank_baby_name)).getText().toString());
        assertEquals("1", ((TextView) mine.findViewById(R.id.tv_score_num)).getText().toString());
        // The cover text sits in the list's first child, and the expected name comes from the same
        // server reply.
        TextView cover = (TextView) list.getChildAt(0).findViewById(R.id.tv_cover_baby_name);
        assertEquals(held.value.getInfo().getBabyName() + "占领了家庭封面", cover.getText().toString());
    }

    /** With the extras HappinessHistoryActivity.start gives, as EventVH does for a day's ranking (type 1). */
    private static HappinessHistoryActivity open(String date) {
        // The extras use the plain keys "type" and "date". setup() takes the activity through
        // resume so it starts loading at once.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HappinessHistoryActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("date", date);
        return Robolectric.buildActivity(HappinessHistoryActivity.class, intent).setup().get();
    }
}
