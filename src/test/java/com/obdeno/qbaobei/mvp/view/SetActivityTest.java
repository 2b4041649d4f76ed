package com.obdeno.qbaobei.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.widget.TextView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.PathConfig;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * Logging out in the settings: the server ends the session, the app forgets the user and shows
 * the log-in screen. The cache row shows the cache's size and clears it.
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
        // the server's reply leaves no progress over the closed settings screen
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress == null || !progress.isShowing());

        // the old session is over on the server: a request with it (status 552) leads to the log-in again
        UserPrefs.setAuth(me.getAuth());
        ApiReqModel.center_user_getUserInfo(JobTestSupport.PROVIDER, new GetUserInfoParam(), new JobTestSupport.Reply<GetUserInfoReturn>());
        JobTestSupport.idleUntilQuiet();
        assertEquals("", UserPrefs.getAuth());
        assertEquals(LoginActivity_.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** 清除缓存 shows the size of what lies under the cache directory when the screen opens, and 0 once cleared. */
    @Test
    public void showsAndClearsTheCacheSize() throws Exception {
        JobTestSupport.logIn("13900050048", "缓存爸爸", "1");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File images = new File(Environment.getExternalStorageDirectory(), PathConfig.imageCacheDir);
        images.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(images, "photo.jpg"));
        out.write(new byte[50 * 1024]);
        out.close();

        SetActivity_ settings = Robolectric.buildActivity(SetActivity_.class).setup().get();
        final TextView size = (TextView) settings.findViewById(R.id.mCacheSizeTv);
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return size.getText().toString().equals("50.00KB");
            }
        });
        settings.findViewById(R.id.mClearCacheLayout).performClick();
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return size.getText().toString().equals("0Kb");
            }
        });
        assertEquals(0, images.exists() ? images.list().length : 0);
    }
}
