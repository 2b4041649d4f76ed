/*
 * Runs the first-profile flow through Robolectric against the API server, which stays up for the
 * whole class. openBy553 makes a getBabys request; ApiServer.answer refuses it with 553 for a user
 * whose nick is empty or whose gender is 2, because Home/Index is outside NO_PROFILE_PREFIXES.
 * openBy553 then waits for the app to launch SetMyInfoActivity_ and builds that screen from the
 * launching intent. The first test picks an album photo, crops it, uploads it, fills in name and
 * gender, and submits. It then reads the profile back and repeats the refused call. The second
 * test checks that a blank name never leaves the screen.
 */
package com.obdeno.qbaobei.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import com.jf.gallery.data.MediaItem;
import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoReturn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A user without nickname and gender: the server answers 553, the app opens SetMyInfoActivity_,
 * where the user picks an avatar, types a name, chooses a gender and goes on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SetMyInfoActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void status553OpensTheProfileWhichIsSavedWithAvatarNameAndGender() throws Exception {
        // Logs in with neither nickname nor gender given, so the profile is incomplete when
        // openBy553 runs.
        JobTestSupport.logIn("13900010301", null, null);
        final SetMyInfoActivity_ info = openBy553();

        // the album hands back a photo, the crop screen writes the square it cuts
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The avatar click must start the album for a result; otherwise
        // getNextStartedActivityForResult returns null and the next line fails.
        info.findViewById(R.id.avatarView).performClick();
        Intent album = shadowOf(info).getNextStartedActivityForResult().intent;
        MediaItem photo = new MediaItem();
        // The picked item carries the file path in its name field, and the album result hands the
        // list back under SELECT_IMAGES.
        photo.name = jpeg(new File(info.getCacheDir(), "photo.jpeg")).getPath();
        ArrayList<MediaItem> picked = new ArrayList<MediaItem>();
        picked.add(photo);
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("SELECT_IMAGES", picked));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        Uri square = crop.getParcelableExtra("android.support.v4.OutputUri");
        // No crop screen runs, so the test writes a JPEG itself at the output Uri the crop intent
        // named. It then returns RESULT_OK with that same Uri.
        jpeg(new File(square.getPath()));
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("android.support.v4.OutputUri", square));
        // The upload starts as soon as the crop result arrives, so the dialog is up right away.
        // Its closing marks the server's answer.
        assertTrue(info.progressDialog.isShowing());
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !info.progressDialog.isShowing();
            }
        });

        ((EditText) info.findViewById(R.id.nameEdit)).setText("乐乐妈妈");
        // The read-back below expects gender 0, so choosing female sends 0.
        info.findViewById(R.id.femaleText).performClick();
        info.findViewById(R.id.submitBtn).performClick();
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The screen finishes only after the server accepts the profile; only then is
                // MainActivity_ the next started activity.
                return info.isFinishing();
            }
        });
        assertEquals(MainActivity_.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        JobTestSupport.Reply<GetUserInfoReturn> me = new JobTestSupport.Reply<GetUserInfoReturn>();
        ApiReqModel.center_user_getUserInfo(JobTestSupport.PROVIDER, new GetUserInfoParam(), me);
        me.await();
        assertEquals("乐乐妈妈", me.value.getUserNick());
        assertEquals(0, me.value.getGender());
        // A non-empty avatar URL shows that the cropped upload was stored with the profile.
        assertTrue(me.value.getAvatarUrl().length() > 0);
        // and what was refused is answered now
        JobTestSupport.Reply<GetBabysReturn> babies = new JobTestSupport.Reply<GetBabysReturn>();
        // This is the same getBabys request that drew 553 in openBy553. It is now asked with a
        // nickname and a gender set.
        ApiReqModel.home_index_getBabys(JobTestSupport.PROVIDER, new GetBabysParam(), babies);
        babies.await();
    }

    @Test
    public void anEmptyNameIsNotSent() throws Exception {
        JobTestSupport.logIn("13900010302", null, null);
        SetMyInfoActivity_ info = openBy553();
        ((EditText) info.findViewById(R.id.nameEdit)).setText("  ");
        info.findViewById(R.id.submitBtn).performClick();
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits on the toast rather than asserting at once, because the check may run
                // after queued work.
                return "请填写名字".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(info.isFinishing());
        // Nothing was started, so the blank name neither opened the main screen nor finished the
        // profile screen.
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    /** Asks for the babies, as the home tab does, and opens the page the server's 553 leads to. */
    private static SetMyInfoActivity_ openBy553() throws Exception {
        // The launch after 553 is read from the Application, because the request runs without an
        // activity.
        final Application app = RuntimeEnvironment.getApplication();
        ApiReqModel.home_index_getBabys(JobTestSupport.PROVIDER, new GetBabysParam(), new JobTestSupport.Reply<GetBabysReturn>());
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the intent queued, so the next line can consume it with
                // getNextStartedActivity.
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SetMyInfoActivity_.class.getName(), next.getComponent().getClassName());
        // Building from the launching intent gives the screen the extras the app passed.
        return Robolectric.buildActivity(SetMyInfoActivity_.class, next).setup().get();
    }

    private static File jpeg(File file) throws Exception {
        // Makes a 320×320 bitmap and writes it as a JPEG at quality 90. It returns the same File
        // so the call can chain into getPath or be used alone.
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }
}
