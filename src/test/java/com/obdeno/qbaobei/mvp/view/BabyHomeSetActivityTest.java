package com.obdeno.qbaobei.mvp.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetBabyIndexParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetBabyIndexReturn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * On the settings of a baby's page (BabyHomeSetActivity_, opened from BabyHomeActivity with the
 * baby's id) a mother pins the baby, then sets special care, which takes the pin off once she
 * confirms, and mutes it; the switches and the server's baby config follow.
 */
@RunWith(RobolectricTestRunner.class)
public class BabyHomeSetActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void pinsThenCaresInsteadAndMutes() throws Exception {
        JobTestSupport.logIn("13900021001", "果果妈妈", "0");
        int babyId = JobTestSupport.addBaby("果果");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BabyHomeSetActivity_.class);
        intent.putExtra(IntentKey.BABY_ID.key, babyId);
        final BabyHomeSetActivity set = Robolectric.buildActivity(BabyHomeSetActivity_.class, intent).setup().get();
        // the switches show the baby's config once it has come
        JobTestSupport.idleUntilQuiet();

        tap(set, "置顶");
        assertChecked(set, true, false, false);
        // care and pin exclude each other: the confirmation goes first
        switchOf(set, "特别关心").performClick();
        JobTestSupport.shownText(set.getString(R.string.delete)).performClick();
        JobTestSupport.idleUntilQuiet();
        assertChecked(set, false, true, false);
        tap(set, "免打扰");
        assertChecked(set, false, true, true);

        SetBabyIndexParam param = new SetBabyIndexParam();
        param.setBabyid(new UrlHolder(String.valueOf(babyId)));
        JobTestSupport.Reply<SetBabyIndexReturn> config = new JobTestSupport.Reply<SetBabyIndexReturn>();
        ApiReqModel.center_baby_setBabyIndex(JobTestSupport.PROVIDER, param, config);
        config.await();
        assertEquals(0, config.value.getTop());
        assertEquals(1, config.value.getCare());
        assertEquals(1, config.value.getNoPush());
    }

    private static SwitchCompat switchOf(BabyHomeSetActivity set, String title) {
        View row = JobTestSupport.rowWithText(set.recycler.getRecyclerView(), title);
        return (SwitchCompat) row.findViewById(R.id.switch_setting);
    }

    /** Taps the switch and waits for the server's answer. */
    private static void tap(BabyHomeSetActivity set, String title) throws Exception {
        switchOf(set, title).performClick();
        JobTestSupport.idleUntilQuiet();
    }

    private static void assertChecked(BabyHomeSetActivity set, boolean top, boolean care, boolean mute) {
        assertEquals(top, switchOf(set, "置顶").isChecked());
        assertEquals(care, switchOf(set, "特别关心").isChecked());
        assertEquals(mute, switchOf(set, "免打扰").isChecked());
    }
}
