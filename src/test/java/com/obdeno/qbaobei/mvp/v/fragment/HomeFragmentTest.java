package com.obdeno.qbaobei.mvp.v.fragment;

import static com.obdeno.qbaobei.JobTestSupport.PROVIDER;
import static com.obdeno.qbaobei.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysReturn;
import com.obdeno.qbaobei.mvp.view.MainActivity_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import zalmeno.refreshlayout.PullRecycler;

/**
 * A grandmother sees the babies of her family on the home tab (HomeFragment_ in MainActivity_),
 * praises one and pins the other to the top of the list, then takes the pin off again; the server
 * holds the praise and the pin.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void praisesABabyAndPinsAnother() throws Exception {
        JobTestSupport.logIn("13900020701", "豆豆妈妈", "0");
        JobTestSupport.addBaby("豆豆");
        JobTestSupport.addBaby("果果");
        JobTestSupport.makeFamily("13900020702", "外婆", "0");

        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        final RecyclerView list = ((PullRecycler) main.findViewById(R.id.pullrecycler_view)).getRecyclerView();
        idleUntil(at(list, "果果", 2));
        JobTestSupport.idleUntilQuiet();
        assertEquals(1, list.getChildAdapterPosition(JobTestSupport.rowWithText(list, "豆豆")));
        // the list covers the no-baby block under it
        View pull = main.findViewById(R.id.pullrecycler_view);
        View empty = (View) main.findViewById(R.id.btn_add_baby).getParent();
        assertTrue(pull.isShown() && pull.getHeight() >= empty.getHeight());
        assertEquals(PixelFormat.OPAQUE, pull.getBackground().getOpacity());

        // the praise is sent when its animation has played
        JobTestSupport.rowWithText(list, "豆豆").findViewById(R.id.digg_layout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View row = JobTestSupport.rowWithText(list, "豆豆");
                return "1".equals(((TextView) row.findViewById(R.id.digg_count)).getText().toString());
            }
        });

        longPressMenu(list, "果果", main.getString(R.string.set_fix));
        idleUntil(at(list, "果果", 1));

        JobTestSupport.Reply<GetBabysReturn> babys = new JobTestSupport.Reply<GetBabysReturn>();
        ApiReqModel.home_index_getBabys(PROVIDER, new GetBabysParam(), babys);
        babys.await();
        List<GetBabysReturn.BabyItem> held = babys.value.getBabys();
        assertEquals("果果", held.get(0).getBabyName());
        assertEquals(1, held.get(0).getIsTop());
        assertEquals("豆豆", held.get(1).getBabyName());
        assertEquals(1, held.get(1).getLikeStatus());
        assertEquals(1, held.get(1).getHappinessNum());

        // the pinned baby's menu takes the pin off; the list comes again from the server
        longPressMenu(list, "果果", main.getString(R.string.cancel_fix));
        idleUntil(at(list, "果果", 2));
        // the bell shows a dot for the unread reminders (the count the last list brought)
        View bell = main.findViewById(R.id.msg1);
        assertTrue(bell.isShown() && bell.getWidth() > 0 && bell.getHeight() > 0);
    }

    /** Long-presses the baby's row and takes the one entry of its menu, which reads label. */
    private static void longPressMenu(RecyclerView list, String baby, String label) {
        JobTestSupport.rowWithText(list, baby).performLongClick();
        assertEquals(label, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }

    private static Callable<Boolean> at(final RecyclerView list, final String baby, final int position) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildAdapterPosition(JobTestSupport.rowWithText(list, baby)) == position;
            }
        };
    }
}
