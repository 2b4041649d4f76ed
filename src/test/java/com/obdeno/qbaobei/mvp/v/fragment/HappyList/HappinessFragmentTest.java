/*
 * Sets scores up through the API, then checks what the happiness tab shows. A mother adds two
 * babies: the first gets a like on its share and a praise, the second only a praise, so the first
 * leads two points to one. A direct happinessList read of type "1" supplies the expected cover
 * text and the rank line of her second baby, so no rank is written into the test. The test opens
 * MainActivity_'s second tab, waits until both texts show, and checks the scores and order of the
 * ranking. Picking "本周榜" from the option_title menu must swap the adapter's data provider and keep
 * listing the first baby.
 */
package com.obdeno.qbaobei.mvp.v.fragment.HappyList;

import static com.obdeno.qbaobei.JobTestSupport.PROVIDER;
import static com.obdeno.qbaobei.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddPraiseReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHappinessListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHappinessListReturn;
import com.obdeno.qbaobei.mvp.v.fragment.HappyList.adapter.HappinessAdapter;
import com.obdeno.qbaobei.mvp.view.MainActivity_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * A mother opens the happiness tab (HappinessFragment in MainActivity_): the cover shows the
 * leading baby, the row of her baby its score and rank, the ranking lists the babies by happiness;
 * she switches to this week's ranking.
 */
@RunWith(RobolectricTestRunner.class)
public class HappinessFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Only makes sure the server runs; the handle is not needed.
        JobTestSupport.startServer();
    }

    @Test
    public void showsTheRankingAndSwitchesToTheWeek() throws Exception {
        // her first baby gets two points today, a like of its share and a praise, the second one
        JobTestSupport.logIn("13900022101", "小满妈妈", "0");
        // addBaby returns the new baby's id, which then becomes the share's baby.
        int first = JobTestSupport.addBaby("小满");
        // The like targets the share's id, turned into a String for the NameHolder.
        AddParam like = new AddParam();
        like.setItemid(new NameHolder(String.valueOf(JobTestSupport.addShare(first, "会走路了"))));
        like.setType(new NameHolder("1"));
        // Awaiting each reply keeps the calls in order, so the like is on the server before the
        // praises and the list read.
        JobTestSupport.Reply<AddPraiseReturn> liked = new JobTestSupport.Reply<AddPraiseReturn>();
        ApiReqModel.common_favorite_add(PROVIDER, like, liked);
        liked.await();
        JobTestSupport.praiseBaby(first);
        // The second baby is added and praised in one step, which gives it one point.
        JobTestSupport.praiseBaby(JobTestSupport.addBaby("小雪"));
        // The test reads the same list the tab will show, so the expected strings follow whatever
        // the server ranks.
        GetHappinessListParam today = new GetHappinessListParam();
        today.setType(new UrlHolder("1"));
        JobTestSupport.Reply<GetHappinessListReturn> held = new JobTestSupport.Reply<GetHappinessListReturn>();
        ApiReqModel.center_happiness_happinessList(PROVIDER, today, held);
        held.await();
        // The cover text is the leading baby's name followed by "占领了家庭封面", the exact wording the
        // tab must show.
        final String cover = held.value.getInfo().getBabyName() + "占领了家庭封面";
        // getMyBaby().get(1) is her second entry; a rank of 2, for example, gives "第 2 名", the
        // text used to find her row.
        final String rank = "第 " + held.value.getMyBaby().get(1).getRank() + " 名";

        // The screen is built only after all scores exist, so its first load already has them.
        final MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.activiymain_ti_tab)).getChildAt(1).performClick();
        // One idle runs the tab switch and its fragment transaction before recycler_list_view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_list_view);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return JobTestSupport.rowWithText(list, cover) != null && JobTestSupport.rowWithText(list, rank) != null;
            }
        });
        // The row holding the rank text is her baby's row, whose name must be the second baby's
        // and its score 1.
        View mine = JobTestSupport.rowWithText(list, rank);
        assertEquals("小雪", ((TextView) mine.findViewById(R.id.tv_rank_baby_name)).getText().toString());
        assertEquals("1", ((TextView) mine.findViewById(R.id.tv_score_num)).getText().toString());
        // in the ranking below, the first baby comes before
        View leading = ranked(list, "小满");
        // Two points, from the like and the praise.
        assertEquals("2", ((TextView) leading.findViewById(R.id.tv_score_num)).getText().toString());
        // A smaller adapter position means higher in the ranking.
        assertTrue(list.getChildAdapterPosition(leading) < list.getChildAdapterPosition(ranked(list, "小雪")));

        // the week's ranking replaces the list
        final Object day = ((HappinessAdapter) list.getAdapter()).getRecyclerDataProvider();
        // The title opens a menu; the idle lets it be shown before its entry is looked for.
        main.findViewById(R.id.option_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // performItemClick needs the row that is a direct child of the ListView, so the walk
        // climbs from the text view until its parent is the ListView.
        View week = JobTestSupport.shownText("本周榜");
        while (!(week.getParent() instanceof ListView)) {
            week = (View) week.getParent();
        }
        ((ListView) week.getParent()).performItemClick(week, 1, 1);
        // The day's provider, kept in day, lets the wait tell by identity that a new one was set;
        // the first baby being listed again shows the week's rows are drawn.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((HappinessAdapter) list.getAdapter()).getRecyclerDataProvider() != day && ranked(list, "小满") != null;
            }
        });
        // The title must now name the week's ranking.
        assertEquals("本周榜", ((TextView) main.findViewById(R.id.option_title)).getText().toString());
    }

    /** The row of the ranking list that shows the baby. */
    private static View ranked(RecyclerView list, String baby) {
        // The result of this lookup is ignored; the match below is made on tv_baby_name alone.
        JobTestSupport.rowWithText(list, baby);
        // Checking only tv_baby_name skips the cover and her own row, whose name sits in
        // tv_rank_baby_name.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.tv_baby_name);
            if (name != null && baby.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Null when no row on screen shows that name; at the score check this leads to a
        // NullPointerException.
        return null;
    }
}
