package com.obdeno.qbaobei.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginByCodeReturn;
import com.obdeno.qbaobei.mvp.model.UserPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Logging out in the settings: the server ends the session, the app forgets the user and shows
 * the log-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void logsOutToTheLoginScreen() throws Exception {
        LoginByCodeReturn me = JobTestSupport.logIn("13900050047", "设置妈妈", "0");
        SetActivity_ settings = Robolectric.buildActivity(SetActivity_.class).setup().get();
        JobTestSupport.idleUntilQuiet();

        settings.findViewById(R.id.mLogoutLayout).performClick();
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity_.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", UserPrefs.getAuth());
        JobTestSupport.idleUntilQuiet();

        // the old session is over on the server: a request with it (status 552) leads to the log-in again
        UserPrefs.setAuth(me.getAuth());
        ApiReqModel.center_user_getUserInfo(JobTestSupport.PROVIDER, new GetUserInfoParam(), new JobTestSupport.Reply<GetUserInfoReturn>());
        JobTestSupport.idleUntilQuiet();
        assertEquals("", UserPrefs.getAuth());
        assertEquals(LoginActivity_.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
