package com.obdeno.qbaobei.mvp.m.apimodel;

import static org.junit.Assert.assertEquals;

import com.obdeno.qbaobei.AppConfig;
import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginByCodeReturn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/**
 * The app's ApiReqModel against the stand-in server (stubs/apiserver) on a free loopback port,
 * reached through the api.base.url setting: log in by mobile and code, then read the user back.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiReqModelLoginTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = JobTestSupport.startServer();
    }

    @Test
    public void logsInByCodeAndReadsTheUserBack() throws Exception {
        assertEquals(server.getBaseUrl(), AppConfig.apiBaseUrl);
        LoginByCodeReturn login = JobTestSupport.logIn("13800000000", "小明妈妈", "0");

        JobTestSupport.Reply<GetUserInfoReturn> info = new JobTestSupport.Reply<GetUserInfoReturn>();
        ApiReqModel.center_user_getUserInfo(JobTestSupport.PROVIDER, new GetUserInfoParam(), info);
        info.await();
        assertEquals(Integer.parseInt(login.getUserId()), info.value.getUserId());
        assertEquals("小明妈妈", info.value.getUserNick());
        assertEquals(0, info.value.getGender());
    }

    /**
     * The same cached read asked again while the first is pending, as the 幸福榜 tab does: the
     * second is dropped, and both requests still end.
     */
    @Test
    public void aCachedReadAskedTwiceEndsBothRequests() throws Exception {
        JobTestSupport.logIn("13800000009", "小红妈妈", "0");
        Ended first = new Ended();
        Ended second = new Ended();
        ApiReqModel.center_user_getUserInfo(JobTestSupport.PROVIDER, new GetUserInfoParam(), first);
        ApiReqModel.center_user_getUserInfo(JobTestSupport.PROVIDER, new GetUserInfoParam(), second);
        JobTestSupport.idleUntilQuiet();
        assertEquals(1, first.stops);
        assertEquals(1, second.stops);
    }

    private static final class Ended extends UiCallback<GetUserInfoReturn> {
        int stops;

        @Override
        public void stop() {
            stops++;
        }

        @Override
        public void success(GetUserInfoReturn result) {
        }
    }
}
