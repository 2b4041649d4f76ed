/*
 * Drives the SMS-code log-in screen against the test server. askForCode reads the code by
 * capturing System.out while the server handles the send request, so the code typed is the one the
 * server really issued. The first test follows a brand-new number through log-in, adding a baby
 * and the profile screen, then checks with the server that the log-in, the baby and the nickname
 * were kept. The second test logs the app out locally while keeping the account on the server, so
 * a bad number, a wrong code and finally the right code can be tried on the same account.
 */
package com.obdeno.qbaobei.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyBabyListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyBabyListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoReturn;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.view.QbbValidatorEt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Log-in by phone and SMS code on LoginActivity_: 获取验证码 has the server send a code (the server
 * prints it, the stand-in for the SMS), 登录 logs in; a new user goes on to add a baby, which is kept,
 * and then to SetMyInfo, whose name comes from the baby; a user with a nickname to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Started once before any test; both tests share the server and its accounts.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void newUserGetsACodeLogsInAndAddsABabyBeforeTheProfile() throws Exception {
        // Each call builds a fresh log-in screen, so no typed text carries over from earlier
        // steps.
        final LoginActivity_ login = open();
        assertEquals("请输入手机号", phone(login).getHint().toString());
        String code = askForCode(login, "13900010101");
        // The log-in button is disabled while the code field is empty, even after a code has been
        // sent.
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        ((EditText) login.findViewById(R.id.code_edit)).setText(code);
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
        login.findViewById(R.id.login_btn).performClick();

        // The log-in completes asynchronously; nextPage waits for the screen to finish and then
        // returns what it started.
        Intent next = nextPage(login);
        assertEquals(AddBabyActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(4097, next.getIntExtra(AddBabyActivity.ENTER_TYPE_KEY, 0));
        // the server knows the new user by the log-in the app keeps
        JobTestSupport.Reply<GetUserInfoReturn> me = new JobTestSupport.Reply<GetUserInfoReturn>();
        // This request carries the auth the log-in stored, so the returned user id must match
        // UserPrefs for the session to be the new user's.
        ApiReqModel.center_user_getUserInfo(JobTestSupport.PROVIDER, new GetUserInfoParam(), me);
        me.await();
        assertEquals(UserPrefs.getUserId(), String.valueOf(me.value.getUserId()));
        // A number that has never logged in gets an empty nickname, which is why the flow goes on
        // to add a baby and then the profile.
        assertEquals("", me.value.getUserNick());
        assertEquals("13900010101", UserPrefs.getLoginPhone());

        final AddBabyActivity add = Robolectric.buildActivity(AddBabyActivity_.class, next).setup().get();
        ((EditText) add.findViewById(R.id.nameInput)).setText("安安");
        // The date dialog must be showing before pickDate can set a date on it, so the birthday
        // field is tapped until it is.
        JobTestSupport.tapUntil(add.birthdayText, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        JobTestSupport.pickDate(2025, 6, 1);
        // The title bar's right button submits the baby.
        JobTestSupport.tapUntil(add.titleBar.getRightRl(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Submitting is accepted as well as finishing, since the request may still be in
                // flight when the check runs.
                return add.submitting || add.isFinishing();
            }
        });
        JobTestSupport.idleUntilFinished(add);
        Intent profile = shadowOf(add).getNextStartedActivity();
        assertEquals(SetMyInfoActivity_.class.getName(), profile.getComponent().getClassName());
        final SetMyInfoActivity_ info = Robolectric.buildActivity(SetMyInfoActivity_.class, profile).setup().get();
        // The proposed name is built from the baby's name, 安安 plus 的爸爸, without the user typing
        // one.
        assertEquals("安安的爸爸", ((EditText) info.findViewById(R.id.nameEdit)).getText().toString());
        JobTestSupport.tapUntil(info.findViewById(R.id.submitBtn), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return info.isFinishing();
            }
        });
        // Listing the babies from the server shows that the add reached it and was not only shown
        // on screen.
        JobTestSupport.Reply<GetMyBabyListReturn> babies = new JobTestSupport.Reply<GetMyBabyListReturn>();
        ApiReqModel.center_baby_getMyBabyList(JobTestSupport.PROVIDER, new GetMyBabyListParam(), babies);
        babies.await();
        assertEquals("安安", babies.value.getMyBaby().get(0).getBabyName());
    }

    @Test
    public void refusesABadNumberOrCodeAndSendsAKnownUserToTheMainScreen() throws Exception {
        // Creates the account with a nickname, then clears the local auth and nickname so the app
        // acts as logged out while the server keeps both.
        JobTestSupport.logIn("13900010102", "豆豆妈妈", "0");
        UserPrefs.setAuth("");
        UserPrefs.setUserNick("");
        LoginActivity_ login = open();

        // Ten digits are rejected on the device with a toast, and no countdown starts, so the
        // button stays enabled.
        phone(login).setText("1390001010");
        login.findViewById(R.id.time_btn).performClick();
        assertEquals("手机号不正确！", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.time_btn).isEnabled());

        String code = askForCode(login, "13900010102");
        // The wrong code keeps the first five digits and raises the last one by one, wrapping at
        // ten: a sent 123459 becomes 123450, so it always differs from the real code.
        String wrong = code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10);
        ((EditText) login.findViewById(R.id.code_edit)).setText(wrong);
        login.findViewById(R.id.login_btn).performClick();
        // Rejection arrives as a toast after the server replies; the screen stays open and no auth
        // is stored.
        JobTestSupport.idleUntil(toastIs("验证码错误"));
        assertFalse(login.isFinishing());
        assertEquals("", UserPrefs.getAuth());

        // the code sent still holds
        ((EditText) login.findViewById(R.id.code_edit)).setText(code);
        login.findViewById(R.id.login_btn).performClick();
        Intent next = nextPage(login);
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        // The nickname cleared earlier comes back from the server, and a user with a nickname goes
        // straight to the main screen.
        assertEquals("豆豆妈妈", UserPrefs.getUserNick());
    }

    private static LoginActivity_ open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity_.class);
        return Robolectric.buildActivity(LoginActivity_.class, intent).setup().get();
    }

    /**
     * The phone field is a QbbValidatorEt wrapping an EditText; text is set and read on the inner
     * one.
     */
    private static EditText phone(LoginActivity login) {
        return ((QbbValidatorEt) login.findViewById(R.id.phone_edit)).getQbbValidatorEt();
    }

    /** Types the number, taps 获取验证码 and reads the code the server sends to it. */
    private static String askForCode(LoginActivity login, String mobile) throws Exception {
        phone(login).setText(mobile);
        // The current console is kept so it can be put back after the capture.
        PrintStream console = System.out;
        final ByteArrayOutputStream sms = new ByteArrayOutputStream();
        // Autoflush and UTF-8 make each line the server prints readable from the buffer as soon as
        // it is written.
        System.setOut(new PrintStream(sms, true, "UTF-8"));
        // The number is part of the pattern, so a code printed for another number is never picked
        // up.
        final Pattern sent = Pattern.compile("to " + mobile + ": code (\\d{6})");
        try {
            // The tap starts the send request; the wait ends only once a matching line has been
            // printed.
            login.findViewById(R.id.time_btn).performClick();
            JobTestSupport.idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    return sent.matcher(sms.toString("UTF-8")).find();
                }
            });
        } finally {
            // Restored in finally, so output goes back to the console even if the wait or the tap
            // fails.
            System.setOut(console);
        }
        // the button counts down before it can ask again
        assertFalse(login.findViewById(R.id.time_btn).isEnabled());
        // The buffer is matched again after the wait, and find returns the first matching line,
        // which holds the six-digit code.
        Matcher code = sent.matcher(sms.toString("UTF-8"));
        code.find();
        return code.group(1);
    }

    /**
     * Waits until the screen has finished and then returns the intent it started; this is null if
     * the screen finished without starting one.
     */
    private static Intent nextPage(final LoginActivity login) throws Exception {
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * The latest toast is null when none was shown, and equals on the expected text then gives
     * false.
     */
    private static Callable<Boolean> toastIs(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }
}
