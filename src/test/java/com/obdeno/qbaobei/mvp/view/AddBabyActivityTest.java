/*
 * Adds a baby through AddBabyActivity_ on a 360 by 640 dp screen, set by the Config qualifier so
 * the date picker's fit can be checked. The test fills in the name, taps the female option, opens
 * the birthday picker and picks a leap day, then taps the title bar's right action and waits for
 * the activity to finish. It reads the baby id from the started BabyHomeActivity_ intent and
 * fetches that baby from the server to compare each stored field.
 */
package com.obdeno.qbaobei.mvp.view;

import static com.obdeno.qbaobei.JobTestSupport.PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.EditText;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.JobTestSupport.Reply;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyInfoReturn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * Job 32: from the Me tab a mother adds a girl in AddBabyActivity_ (name, 女, birthday from the
 * picker, her role preset from her gender); the app opens the baby's home and the server holds the
 * baby as she entered it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AddBabyActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void addsABabyAndOpensItsHome() throws Exception {
        JobTestSupport.logIn("13900060002", "Mom", "0");
        final AddBabyActivity add = Robolectric.buildActivity(AddBabyActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), AddBabyActivity_.class)).setup().get();

        ((EditText) add.findViewById(R.id.nameInput)).setText("Anna");
        add.femaleText.performClick();
        // Taps until the latest dialog exists and is showing, so pickDate below acts on an open
        // picker.
        JobTestSupport.tapUntil(add.birthdayText, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // the picker fits a phone's screen: its OK can be tapped
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .getGlobalVisibleRect(new Rect()));
        // 29 February 2024 is a leap day, and the expected text "2024-02-29" shows that the month
        // argument here counts from 1.
        JobTestSupport.pickDate(2024, 2, 29);
        assertEquals("2024-02-29", add.birthdayText.getText().toString());
        // Taps until submitting is set or the activity is finishing, either of which shows that
        // the save was accepted.
        JobTestSupport.tapUntil(add.titleBar.getRightRl(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return add.submitting || add.isFinishing();
            }
        });
        JobTestSupport.idleUntilFinished(add);

        // The next started intent comes from the add screen itself, and its BABY_ID extra names
        // the baby just created.
        Intent home = shadowOf(add).getNextStartedActivity();
        assertEquals(BabyHomeActivity_.class.getName(), home.getComponent().getClassName());
        // If the extra is missing, the default 0 is used, and the fetch below would then ask for
        // baby 0 and fail on the name.
        int babyId = home.getIntExtra(IntentKey.BABY_ID.key, 0);
        BabyInfoParam param = new BabyInfoParam();
        param.setBabyId(new UrlHolder(String.valueOf(babyId)));
        Reply<BabyInfoReturn> baby = new Reply<BabyInfoReturn>();
        ApiReqModel.center_baby_getBabyinfo(PROVIDER, param, baby);
        baby.await();
        assertEquals("Anna", baby.value.getName());
        // Gender 0 follows the female tap, and user type 1 is the role preset from the mother's
        // login gender "0".
        assertEquals(0, baby.value.getGender());
        assertEquals("2024-02-29", baby.value.getBirthday());
        assertEquals(1, baby.value.getUserType());
    }
}
