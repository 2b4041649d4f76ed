/*
 * Two home page scenarios against the server. In the first, the mother posts once, a family member
 * "Grandma" is made and posts twice, and the mother logs back in; the avatar on grandma's latest
 * post must start UserHomeActivity_ with grandma's id as "uid", and that page must show grandma's
 * two posts but neither the mother's post nor the "发布新记录" row. In the second, a father's own page
 * gets a cropped cover while the API base URL points at a closed port; the upload dialog must be
 * open right after the crop and closed once the looper is quiet. The saved base URL is put back in
 * a finally block before the last check.
 */
package com.obdeno.qbaobei.mvp.v;

import static com.obdeno.qbaobei.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.obdeno.qbaobei.AppConfig;
import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.view.FamilyShareDetailActivity;
import com.obdeno.qbaobei.mvp.view.FamilyShareDetailActivity_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

/**
 * A mother taps the author's avatar on grandma's family post (FamilyShareDetailActivity_): grandma's
 * home page (UserHomeActivity_) opens and shows grandma with her own posts, not the mother's. A
 * cover upload on one's own home page ends its upload dialog even when it fails.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomeActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Only makes sure the server runs; the handle is not needed.
        JobTestSupport.startServer();
    }

    @Test
    public void authorAvatarOpensTheAuthorsPosts() throws Exception {
        // "Picnic" is posted as the mother, so it must not show on grandma's page later.
        JobTestSupport.logIn("13900040051", "Mom", "0");
        JobTestSupport.addShare(0, "Picnic");
        // The later assertions need the two shares after makeFamily to be grandma's; her id is
        // parsed from the returned string so it can be compared with the int "uid" extra.
        int grandma = Integer.parseInt(JobTestSupport.makeFamily("13900040052", "Grandma", "0").getUserId());
        JobTestSupport.addShare(0, "Garden");
        int shareId = JobTestSupport.addShare(0, "Roses");
        // Logging the mother back in makes her the viewer of grandma's post and page.
        JobTestSupport.logIn("13900040051", "Mom", "0");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyShareDetailActivity_.class);
        intent.putExtra(IntentKey.SHARE_ID.key, shareId);
        // The detail screen gets the id of "Roses", grandma's latest post, under the SHARE_ID key.
        final FamilyShareDetailActivity detail = Robolectric.buildActivity(FamilyShareDetailActivity_.class, intent).setup().get();
        // The avatar is tapped only after the nickname shows "Grandma", meaning the post has
        // loaded.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return JobTestSupport.textOf(detail.findViewById(R.id.user_nick)).contains("Grandma");
            }
        });
        detail.findViewById(R.id.user_avatar).performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(UserHomeActivity_.class.getName(), opened.getComponent().getClassName());
        // The default 0 makes a missing extra fail the comparison.
        assertEquals(grandma, opened.getIntExtra("uid", 0));

        // The home page is built from the very intent the avatar tap started.
        final UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity_.class, opened).setup().get();
        final RecyclerView list = home.feedRecycler.getRecyclerView();
        // Waiting for "Roses", then checking the other rows, lets the whole list load before any
        // absence is asserted.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return JobTestSupport.rowWithText(list, "Roses") != null;
            }
        });
        assertNotNull(JobTestSupport.rowWithText(list, "Grandma"));
        assertNotNull(JobTestSupport.rowWithText(list, "Garden"));
        // An absent row proves the mother's post was left out, not merely not yet loaded, because
        // "Roses" is already shown.
        assertNull(JobTestSupport.rowWithText(list, "Picnic"));
        assertNull(JobTestSupport.rowWithText(list, "发布新记录"));
    }

    /** A new cover that fails to upload, the network being down, leaves no upload dialog open. */
    @Test
    public void aFailedCoverUploadClosesItsDialog() throws Exception {
        // The father's own id becomes the uid, so the page opened is his own.
        int me = Integer.parseInt(JobTestSupport.logIn("13900040053", "Dad", "1").getUserId());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomeActivity_.class);
        intent.putExtra("uid", me);
        UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity_.class, intent).setup().get();
        // The first loads finish before the URL is swapped, so only the cover upload meets the
        // closed port.
        JobTestSupport.idleUntilQuiet();
        // A 64-byte file in the activity's cache directory stands as the crop result given to
        // onCropResult.
        File crop = new File(home.getCacheDir(), "qbb_crop.jpeg");
        FileOutputStream out = new FileOutputStream(crop);
        out.write(new byte[64]);
        out.close();
        // Binding to port 0 takes a free port, and closing the socket leaves nothing listening
        // there, so the upload's connection is refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // The base URL is saved and put back in finally, so later tests reach the server even if
        // an assertion here fails.
        String api = AppConfig.apiBaseUrl;
        AppConfig.apiBaseUrl = "http://localhost:" + closed.getLocalPort();
        try {
            home.onCropResult(Uri.fromFile(crop));
            // The dialog must be open right after the call, before the looper runs the failing
            // request.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            JobTestSupport.idleUntilQuiet();
        } finally {
            AppConfig.apiBaseUrl = api;
        }
        // Checked after the URL is restored: the failed upload must itself have closed the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
