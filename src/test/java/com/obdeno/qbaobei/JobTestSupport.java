package com.obdeno.qbaobei;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginByCodeParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginByCodeReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyNickGenderParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendMobileCodeParam;
import com.obdeno.qbaobei.mvp.model.UserPrefs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Shadows;

import apiserver.ApiServer;

/**
 * What the job tests share: the stand-in API server on a free loopback port, reached through the
 * api.base.url setting, a user logged in through the app's own ApiReqModel, and waiting for the
 * replies, which arrive on the main looper.
 */
public final class JobTestSupport {

    public static final TaskKeyProvider PROVIDER = new TaskKeyProvider() {
        @Override
        public String getHttpTaskKey() {
            return "test";
        }
    };

    private static ApiServer server;

    private JobTestSupport() {
    }

    /** Starts the server once per test JVM; call it before the application is created. */
    public static synchronized ApiServer startServer() throws Exception {
        if (server == null) {
            File uploads = Files.createTempDirectory("apiserver").toFile();
            server = new ApiServer(0, new File("stubs/apiserver/data"), uploads, AppConfig.appKey);
            server.start();
        }
        // read by QbaobeiApp.initServerUrl when the application starts
        System.setProperty("api.base.url", server.getBaseUrl());
        return server;
    }

    /** Asks for a log-in code and reads it from the server's console, the stand-in for the SMS. */
    public static String smsCode(String mobile) throws Exception {
        SendMobileCodeParam send = new SendMobileCodeParam();
        send.setMobile(new NameHolder(mobile));
        send.setType(new NameHolder("1"));
        PrintStream console = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true, "UTF-8"));
        Reply<Void> sent = new Reply<Void>();
        try {
            ApiReqModel.passport_user_sendMobileCode(PROVIDER, send, sent);
            sent.await();
        } finally {
            System.setOut(console);
        }
        Matcher code = Pattern.compile("to " + mobile + ": code (\\d{6})").matcher(sms.toString("UTF-8"));
        assertTrue(sms.toString("UTF-8"), code.find());
        return code.group(1);
    }

    /** Logs a user in by mobile and code and, with a nickname, completes the profile. */
    public static LoginByCodeReturn logIn(String mobile, String nick, String gender) throws Exception {
        LoginByCodeParam login = new LoginByCodeParam();
        login.setMobile(new NameHolder(mobile));
        login.setCode(new NameHolder(smsCode(mobile)));
        Reply<LoginByCodeReturn> loggedIn = new Reply<LoginByCodeReturn>();
        ApiReqModel.passport_user_loginByCode(PROVIDER, login, loggedIn);
        loggedIn.await();
        UserPrefs.setAuth(loggedIn.value.getAuth());
        UserPrefs.setUserId(loggedIn.value.getUserId());
        if (nick != null) {
            ModifyNickGenderParam profile = new ModifyNickGenderParam();
            profile.setName(new NameHolder(nick));
            profile.setGender(new NameHolder(gender));
            Reply<Void> named = new Reply<Void>();
            ApiReqModel.center_user_modifyNickGender(PROVIDER, profile, named);
            named.await();
            UserPrefs.setUserNick(nick);
        }
        return loggedIn.value;
    }

    /** Runs the main looper (and lets the network threads work) until the condition holds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    /** Keeps the reply; await runs the main looper until it has come. */
    public static final class Reply<T> extends UiCallback<T> {
        public boolean done;
        public T value;
        public String error;

        @Override
        public void success(T result) {
            value = result;
            done = true;
        }

        @Override
        public void error(String code, String msg) {
            error = code + " " + msg;
            done = true;
        }

        public void await() throws Exception {
            idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return done;
                }
            });
            assertNull(error);
        }
    }
}
