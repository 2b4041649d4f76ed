package com.obdeno.qbaobei.mvp.view;

import static com.obdeno.qbaobei.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jf.gallery.data.MediaItem;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareReturn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * A mother opens the family circle (FamilyCircleActivity_, as the discover tab does): her own post
 * and grandma's show; she likes grandma's post and comments on it from the row's button; the
 * server holds both and the row shows them. She posts a photo from the title button, and once it is
 * saved the circle shows the server's row, with its one picture, which she comments on.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyCircleActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void showsTheFamilyFeedAndLikesAndComments() throws Exception {
        int mom = Integer.parseInt(JobTestSupport.logIn("13900040041", "Mom", "0").getUserId());
        JobTestSupport.addShare(0, "Picnic");
        JobTestSupport.makeFamily("13900040042", "Grandma", "0");
        int shareId = JobTestSupport.addShare(0, "Garden");
        JobTestSupport.logIn("13900040041", "Mom", "0");

        final FamilyCircleActivity screen = Robolectric.buildActivity(FamilyCircleActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyCircleActivity_.class)).setup().get();
        final RecyclerView list = screen.refreshRecyclerView.getRecyclerView();
        idleUntil(shows(list, "Garden", "Grandma"));
        assertNotNull(JobTestSupport.rowWithText(list, "Picnic"));

        JobTestSupport.rowWithText(list, "Garden").findViewById(R.id.family_feed_vh_comment_button).performClick();
        JobTestSupport.shownText("赞").performClick();
        idleUntil(shows(list, "Garden", "Mom"));

        JobTestSupport.rowWithText(list, "Garden").findViewById(R.id.family_feed_vh_comment_button).performClick();
        JobTestSupport.shownText("评论").performClick();
        assertEquals(View.VISIBLE, screen.commentInput.getVisibility());
        ((EditText) screen.commentInput.findViewById(R.id.comment_input_et)).setText("Lovely flowers");
        screen.commentInput.findViewById(R.id.comment_input_btn).performClick();
        idleUntil(shows(list, "Garden", "Lovely flowers"));

        GetShareReturn held = JobTestSupport.readShare(shareId).value;
        assertEquals(mom, held.getLike().get(0).getUserId());
        assertEquals("Lovely flowers", held.getComment().get(0).getContent());

        // she posts a photo from the title button: album, then RecordActivity, back on the circle
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        screen.titleBar.getRightRl().performClick();
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<MediaItem> picked = new ArrayList<MediaItem>(Arrays.asList(RecordJobs.photo("walk.png", 1500000300L)));
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("SELECT_IMAGES", picked));
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class, started).setup().get();
        ((EditText) record.findViewById(R.id.et_content)).setText("First walk");
        RecordJobs.send(record);
        RecordJobs.returnResult(screen, started, record);
        RecordJobs.awaitQueue();
        // the circle reloads once the share is saved: the row is the server's, with its time, and can be commented
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View row = JobTestSupport.rowWithText(list, "First walk");
                return row != null && ((TextView) row.findViewById(R.id.family_feed_item_data_vh_time)).length() > 0;
            }
        });
        // its one picture gets a cell of its own size
        View grid = JobTestSupport.rowWithText(list, "First walk").findViewById(R.id.family_feed_item_data_vh_nineGrid);
        assertTrue(grid.getWidth() > 0 && grid.getHeight() > 0);
        JobTestSupport.rowWithText(list, "First walk").findViewById(R.id.family_feed_vh_comment_button).performClick();
        JobTestSupport.shownText("评论").performClick();
        ((EditText) screen.commentInput.findViewById(R.id.comment_input_et)).setText("Well done");
        screen.commentInput.findViewById(R.id.comment_input_btn).performClick();
        idleUntil(shows(list, "First walk", "Well done"));
    }

    /** Whether the row of the post shows the text. */
    private static Callable<Boolean> shows(final RecyclerView list, final String post, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View row = JobTestSupport.rowWithText(list, post);
                return row != null && JobTestSupport.textOf(row).contains(text);
            }
        };
    }
}
