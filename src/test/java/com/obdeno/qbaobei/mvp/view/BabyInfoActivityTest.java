/*
 * Edits a baby's gender and birthday on the baby info screen and checks both on screen and on the
 * server. It then removes the baby through the title bar menu and confirms the user's baby list
 * comes back empty. The same user adds the baby and then opens the screen. Every step waits on the
 * UI first and queries the server afterwards through ApiReqModel and Reply.await.
 */
package com.obdeno.qbaobei.mvp.view;

import static com.obdeno.qbaobei.JobTestSupport.PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.JobTestSupport.Reply;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyBabyListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyBabyListReturn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Job 33: the mother who added a boy opens his BabyInfoActivity_, makes him a girl in the gender
 * pop-up and changes the birthday in the picker (the server holds both), then, as his creator,
 * deletes him from the title bar's menu: the screen closes and the baby is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class BabyInfoActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void editsGenderAndBirthdayThenDeletesTheBaby() throws Exception {
        JobTestSupport.logIn("13900060003", "Mom", "0");
        final int babyId = JobTestSupport.addBaby("Tom");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BabyInfoActivity_.class);
        intent.putExtra(IntentKey.BABY_ID.key, babyId);
        final BabyInfoActivity info = Robolectric.buildActivity(BabyInfoActivity_.class, intent).setup().get();
        // The screen fills its fields after the server answers; the name reading Tom marks that
        // load as done, so gender and birthday are read only after it.
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(info, R.id.nameText_babyInfo).equals("Tom");
            }
        });
        // These are the server's starting values for the newly added baby, which the edits below
        // change.
        assertEquals("男孩", shown(info, R.id.genderText));
        assertEquals("2023-05-01", shown(info, R.id.birthdayText));

        info.findViewById(R.id.genderRow).performClick();
        // Picking 女孩 in the pop-up sends the gender change on its own, before the birthday row is
        // touched.
        JobTestSupport.shownText("女孩").performClick();
        info.findViewById(R.id.birthdayRow).performClick();
        // The expected text below reads 2023-06-01, so pickDate takes month 6 as June;
        // idleUntilQuiet then lets both updates finish.
        JobTestSupport.pickDate(2023, 6, 1);
        JobTestSupport.idleUntilQuiet();
        assertEquals("女孩", shown(info, R.id.genderText));
        assertEquals("2023-06-01", shown(info, R.id.birthdayText));
        BabyInfoParam param = new BabyInfoParam();
        param.setBabyId(new UrlHolder(String.valueOf(babyId)));
        Reply<BabyInfoReturn> baby = new Reply<BabyInfoReturn>();
        ApiReqModel.center_baby_getBabyinfo(PROVIDER, param, baby);
        baby.await();
        // Gender 0 on the server matches the 女孩 shown on screen.
        assertEquals(0, baby.value.getGender());
        assertEquals("2023-06-01", baby.value.getBirthday());

        // the creator's menu in the title bar: 取消关联
        info.titleBar.getRightRl().performClick();
        JobTestSupport.shownText(info.getString(R.string.baby_info_cancel_relate)).performClick();
        // Waits until the activity is finishing, which the screen reaches after the server deletes
        // the baby.
        JobTestSupport.idleUntilFinished(info);
        Reply<GetMyBabyListReturn> babies = new Reply<GetMyBabyListReturn>();
        ApiReqModel.center_baby_getMyBabyList(PROVIDER, new GetMyBabyListParam(), babies);
        babies.await();
        // An empty getMyBaby list shows the baby no longer belongs to this user.
        assertTrue(babies.value.getMyBaby().isEmpty());
    }

    private static String shown(BabyInfoActivity info, int id) {
        // Reads a text view's current text; an id missing from the layout would make this throw a
        // NullPointerException.
        return ((TextView) info.findViewById(id)).getText().toString();
    }
}
