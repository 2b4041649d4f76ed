package com.obdeno.qbaobei.mvp.m.apimodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.obdeno.qbaobei.AppConfig;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginByCodeParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginByCodeReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyNickGenderParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendMobileCodeParam;
import com.obdeno.qbaobei.mvp.model.UserPrefs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import apiserver.ApiServer;

/**
 * The app's ApiReqModel against the stand-in server (stubs/apiserver) on a free loopback port,
 * reached through the api.base.url setting: log in by mobile and code, then read the user back.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiReqModelLoginTest {

    private static final String MOBILE = "13800000000";
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File uploads = Files.createTempDirectory("apiserver").toFile();
        server = new ApiServer(0, new File("stubs/apiserver/data"), uploads, AppConfig.appKey);
        server.start();
        // read by QbaobeiApp.initServerUrl when the application starts, after this
        System.setProperty("api.base.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("api.base.url");
        server.stop();
    }

    @Test
    public void logsInByCodeAndReadsTheUserBack() throws Exception {
        assertEquals(server.getBaseUrl(), AppConfig.apiBaseUrl);
        TaskKeyProvider provider = new TaskKeyProvider() {
            @Override
            public String getHttpTaskKey() {
                return "test";
            }
        };

        // the server prints the code on its console, the stand-in for the SMS
        SendMobileCodeParam send = new SendMobileCodeParam();
        send.setMobile(new NameHolder(MOBILE));
        send.setType(new NameHolder("1"));
        PrintStream console = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true, "UTF-8"));
        Reply<Void> sent = new Reply<Void>();
        try {
            ApiReqModel.passport_user_sendMobileCode(provider, send, sent);
            sent.await();
        } finally {
            System.setOut(console);
        }
        Matcher code = Pattern.compile("to " + MOBILE + ": code (\\d{6})").matcher(sms.toString("UTF-8"));
        assertTrue(sms.toString("UTF-8"), code.find());

        LoginByCodeParam login = new LoginByCodeParam();
        login.setMobile(new NameHolder(MOBILE));
        login.setCode(new NameHolder(code.group(1)));
        Reply<LoginByCodeReturn> loggedIn = new Reply<LoginByCodeReturn>();
        ApiReqModel.passport_user_loginByCode(provider, login, loggedIn);
        loggedIn.await();
        UserPrefs.setAuth(loggedIn.value.getAuth());

        ModifyNickGenderParam profile = new ModifyNickGenderParam();
        profile.setName(new NameHolder("小明妈妈"));
        profile.setGender(new NameHolder("2"));
        Reply<Void> named = new Reply<Void>();
        ApiReqModel.center_user_modifyNickGender(provider, profile, named);
        named.await();

        Reply<GetUserInfoReturn> info = new Reply<GetUserInfoReturn>();
        ApiReqModel.center_user_getUserInfo(provider, new GetUserInfoParam(), info);
        info.await();
        assertEquals(Integer.parseInt(loggedIn.value.getUserId()), info.value.getUserId());
        assertEquals("小明妈妈", info.value.getUserNick());
        assertEquals(2, info.value.getGender());
    }

    /** Keeps the reply; await runs the main looper until it has come. */
    private static final class Reply<T> extends UiCallback<T> {
        boolean done;
        T value;
        String error;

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

        void await() throws InterruptedException {
            // the replies come on the main looper, which runs only when the test idles it
            for (int i = 0; i < 500 && !done; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue("no reply", done);
            assertNull(error);
        }
    }
}
