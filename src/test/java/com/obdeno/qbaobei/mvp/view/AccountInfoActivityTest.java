/*
 * Covers the phone and password flows of the account screen against the shared test server. The
 * first test opens AccountInfoActivity_ and then follows each intent the app starts, building the
 * next activity itself through the open helper. The chain runs BindPhoneNumberActivity_, where the
 * code is requested, then VerifyPhoneActivity_, where the code read from the server's output is
 * entered, then SetPwdActivity_. It confirms the result through the account API and again on the
 * resumed account screen. The second test enters refused numbers and mismatched passwords, and
 * checks the messages shown and that no setPwd request reached the server.
 */
package com.obdeno.qbaobei.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAccountInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAccountInfoReturn;
import com.obdeno.qbaobei.view.DialogUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Account and security: the account shows the phone and that no password is set; the user moves
 * the account to a new phone with the code sent to it, then sets a password. The server holds
 * both.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void changesThePhoneAndSetsAPassword() throws Exception {
        JobTestSupport.logIn("13900050049", "账号妈妈", "0");
        ActivityController<AccountInfoActivity_> shown = Robolectric.buildActivity(AccountInfoActivity_.class).setup();
        AccountInfoActivity_ account = shown.get();
        // The screen loads the account asynchronously, so it is left to settle before its texts
        // are compared.
        JobTestSupport.idleUntilQuiet();
        assertEquals("13900050049", text(account, R.id.phone));
        assertEquals("未设置", text(account, R.id.password_status));

        BindPhoneNumberActivity_ bind = (BindPhoneNumberActivity_) open(account, R.id.togglePhone);
        ((EditText) bind.findViewById(R.id.et_input_phone)).setText("13900050149");
        // Tapping iv_clear_input submits the typed number and brings up a QbbDialog, whose OK
        // button codeSentTo taps next.
        bind.findViewById(R.id.iv_clear_input).performClick();
        // The code is taken from what the server printed for this exact number, so the new number
        // must match the one typed above.
        String code = codeSentTo("13900050149", ((DialogUtil.QbbDialog) ShadowDialog.getLatestDialog()).getOkButton());
        // With view 0, open skips the tap and builds the screen from the intent already queued by
        // the dialog's OK.
        VerifyPhoneActivity_ verify = (VerifyPhoneActivity_) open(bind, 0);
        ((EditText) verify.findViewById(R.id.codeInput)).setText(code);
        verify.findViewById(R.id.changeBtn).performClick();
        // The verify screen finishing is the sign that the code was accepted and the number moved.
        JobTestSupport.idleUntilFinished(verify);

        SetPwdActivity_ password = (SetPwdActivity_) open(account, R.id.togglePassword);
        ((EditText) password.findViewById(R.id.pwdInput)).setText("baby2024");
        ((EditText) password.findViewById(R.id.confirmInput)).setText("baby2024");
        // The save action is found by its visible label rather than by an id.
        JobTestSupport.shownText("保存").performClick();
        JobTestSupport.idleUntilFinished(password);

        JobTestSupport.Reply<GetAccountInfoReturn> held = new JobTestSupport.Reply<GetAccountInfoReturn>();
        ApiReqModel.passport_account_accountInfo(JobTestSupport.PROVIDER, new GetAccountInfoParam(), held);
        held.await();
        // The server's record is checked before the screen, so a stale screen cannot hide a failed
        // save.
        assertEquals("13900050149", held.value.getMobile());
        // The password field is a flag, and 1 is expected once a password is set.
        assertEquals(1, held.value.getPassword());
        // back on the account screen
        shown.pause().resume();
        assertEquals("13900050149", text(account, R.id.phone));
        assertEquals("已设置", text(account, R.id.password_status));
    }

    @Test
    public void refusesTheSameOrAMalformedNumberAndUnequalPasswords() throws Exception {
        JobTestSupport.logIn("13900050249", "账号爸爸", "1");
        BindPhoneNumberActivity_ bind = Robolectric.buildActivity(BindPhoneNumberActivity_.class,
                new Intent().putExtra("phone", "13900050249")).setup().get();
        // Each case pairs an input with the message it must produce: the number already bound, a
        // ten-digit number, and an eleven-digit number starting with 2.
        String[][] cases = {{"13900050249", "您已绑定该手机号"}, {"1390005024", "手机号码格式不正确"}, {"23900050249", "手机号码格式不正确"}};
        for (String[] refused : cases) {
            ((EditText) bind.findViewById(R.id.et_input_phone)).setText(refused[0]);
            bind.findViewById(R.id.iv_clear_input).performClick();
            assertNotNull(refused[0], JobTestSupport.shownText(refused[1]));
            // Dismissing the dialog keeps the next case's shownText from finding the previous
            // message.
            ShadowDialog.getLatestDialog().dismiss();
        }

        // The is_set_pwd extra carries the status label as the account screen shows it.
        SetPwdActivity_ password = Robolectric.buildActivity(SetPwdActivity_.class, new Intent().putExtra("is_set_pwd", "未设置")).setup().get();
        ((EditText) password.findViewById(R.id.pwdInput)).setText("baby2024");
        ((EditText) password.findViewById(R.id.confirmInput)).setText("baby2025");
        // tapAndReadServer returns what the server printed during the tap, so the mismatch must be
        // caught on the device with a toast and no setPwd call.
        String server = JobTestSupport.tapAndReadServer(JobTestSupport.shownText("保存"));
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(server, server.contains("setPwd"));
    }

    /** Taps the view (0: none) and starts the screen the app starts. */
    private static Activity open(Activity from, int view) throws Exception {
        // A view of 0 means no tap: the intent the activity has already started is used.
        if (view != 0) {
            from.findViewById(view).performClick();
        }
        // The target class is loaded by name and built with the same intent, so its extras reach
        // the new screen. If nothing was started, next is null and this throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        return (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** Taps the button and reads the code the server's console (the SMS stand-in) sends to the mobile. */
    private static String codeSentTo(String mobile, View button) throws Exception {
        String sms = JobTestSupport.tapAndReadServer(button);
        // The pattern needs the exact mobile and a six-digit code with type 4. find takes the
        // first match, and group 1 is the code.
        Matcher code = Pattern.compile("to " + mobile + ": code (\\d{6}) \\(type 4\\)").matcher(sms);
        assertTrue(sms, code.find());
        return code.group(1);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
