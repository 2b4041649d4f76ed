/*
 * Checks the password log-in screen against the test server, opening it the way a user does, from
 * the code log-in screen. The password is set through the same API call the app uses, then the
 * local auth is cleared so that only the password can log the account back in. A second test uses
 * an account that never set a password and expects a toast pointing to code log-in, with nothing
 * stored. open and nextPage are shared by both tests and build each screen from the intent the
 * previous one started.
 */
package com.obdeno.qbaobei.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.callback.RsaUtil;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetPwdParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetPwdReturn;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.view.QbbValidatorEt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Log-in with phone and password on LoginByPasswordActivity_, opened from the code log-in screen's
 * 密码登录 with the number typed there. The password goes RSA-encrypted; the stand-in server can't
 * read it and takes any well-formed one for an account that has set a password.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginByPasswordActivityTest {

    /**
     * Started once for both tests, which use different numbers so their accounts stay apart.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void logsInWithThePasswordAndOpensTheMainScreen() throws Exception {
        // logIn reports the user id as a string; it is parsed so that it can be compared with the
        // int the server returns later.
        int userId = Integer.parseInt(JobTestSupport.logIn("13900010201", "果果爸爸", "1").getUserId());
        // as SetPwdActivity_ sets it
        SetPwdParam pwd = new SetPwdParam();
        // Both password fields carry the same plain text, each encrypted on its own, as the app
        // sends them.
        pwd.setPwd1(new NameHolder(RsaUtil.encrypt("guoguo2016")));
        pwd.setPwd2(new NameHolder(RsaUtil.encrypt("guoguo2016")));
        JobTestSupport.Reply<SetPwdReturn> set = new JobTestSupport.Reply<SetPwdReturn>();
        // setPwd acts on the account of the session the last logIn opened.
        ApiReqModel.passport_user_setPwd(JobTestSupport.PROVIDER, pwd, set);
        set.await();
        // Clearing only the auth logs the app out locally; the account and its password stay on
        // the server.
        UserPrefs.setAuth("");

        LoginByPasswordActivity_ login = open("13900010201");
        ((EditText) login.findViewById(R.id.pwd_edit)).setText("guoguo2016");
        login.findViewById(R.id.pwd_submit_btn).performClick();
        // A correct password leads straight to the main screen.
        assertEquals(MainActivity_.class.getName(), nextPage(login).getComponent().getClassName());

        JobTestSupport.Reply<GetUserInfoReturn> me = new JobTestSupport.Reply<GetUserInfoReturn>();
        ApiReqModel.center_user_getUserInfo(JobTestSupport.PROVIDER, new GetUserInfoParam(), me);
        me.await();
        // The user-info request uses the auth from the password log-in, so a matching id proves
        // that this log-in opened a session for the same account.
        assertEquals(userId, me.value.getUserId());
        assertEquals(String.valueOf(userId), UserPrefs.getUserId());
    }

    @Test
    public void anAccountWithoutPasswordIsToldToUseTheCode() throws Exception {
        // This account logs in by code only and never sets a password.
        JobTestSupport.logIn("13900010202", "果果妈妈", "0");
        UserPrefs.setAuth("");

        LoginByPasswordActivity_ login = open("13900010202");
        ((EditText) login.findViewById(R.id.pwd_edit)).setText("nothing-set");
        login.findViewById(R.id.pwd_submit_btn).performClick();
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The refusal comes as a toast after the server replies, hence the wait.
                return "该账号还没有设置密码，请用验证码登录".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The screen stays open and no auth is stored.
        assertFalse(login.isFinishing());
        assertEquals("", UserPrefs.getAuth());
    }

    /** Types the number on the code log-in screen and taps 密码登录. */
    private static LoginByPasswordActivity_ open(String mobile) {
        // The password screen is reached from the code log-in screen so that the number typed
        // there is carried over, as for a user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity_.class);
        LoginActivity_ codeLogin = Robolectric.buildActivity(LoginActivity_.class, intent).setup().get();
        ((QbbValidatorEt) codeLogin.findViewById(R.id.phone_edit)).getQbbValidatorEt().setText(mobile);
        // Tapping 密码登录 starts the password screen, whose intent is taken from the code screen's
        // shadow.
        codeLogin.findViewById(R.id.pwd_login_btn).performClick();
        Intent next = shadowOf(codeLogin).getNextStartedActivity();
        LoginByPasswordActivity_ login = Robolectric.buildActivity(LoginByPasswordActivity_.class, next).setup().get();
        // The number typed on the code screen must already fill the password screen's phone field.
        assertEquals(mobile, ((QbbValidatorEt) login.findViewById(R.id.pwd_phone_edit)).getQbbValidatorEt().getText().toString());
        return login;
    }

    /**
     * Waits until the screen finishes, then returns the intent it started on success.
     */
    private static Intent nextPage(final LoginByPasswordActivity login) throws Exception {
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        return shadowOf(login).getNextStartedActivity();
    }
}
