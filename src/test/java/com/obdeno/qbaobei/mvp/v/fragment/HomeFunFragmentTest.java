/*
 * Drives the main screen's add-button menu for a logged-in account against the test server, which
 * is started once for the whole class. The single test first waits for the home list to fill. With
 * no baby yet, it taps each of the three menu choices and expects each one to start the add-baby
 * reminder. It then adds a baby and replays pause and resume so the home list reloads, and waits
 * for the title to show the baby's name. Finally it expects the three choices to start the album,
 * the record screen (marked as a first share) and the height/weight screen.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import static com.obdeno.qbaobei.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.view.AddBabyRemindActivity_;
import com.obdeno.qbaobei.mvp.view.PhotoAlbumActivity;
import com.obdeno.qbaobei.mvp.view.MainActivity_;
import com.obdeno.qbaobei.mvp.view.RecordActivity;
import com.obdeno.qbaobei.mvp.view.RecordHeightWeightActivity_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.concurrent.Callable;

import zalmeno.refreshlayout.PullRecycler;

/**
 * The quick-action menu (HomeFunFragment) of the home tab's add button: with no baby yet every
 * choice asks to add one first (AddBabyRemindActivity_); once the home list has a baby, the photo
 * choice opens the album, the diary choice RecordActivity and the growth choice
 * RecordHeightWeightActivity_.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFunFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test here, so every test in the class shares one server.
        JobTestSupport.startServer();
    }

    @Test
    public void choicesAskForABabyFirstThenOpenTheRecords() throws Exception {
        JobTestSupport.logIn("13900020801", "乐乐妈妈", "0");
        // Set before the activity is built, so any storage check made while it starts sees mounted
        // storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // setup() runs create, start, resume and makes the activity visible, so the home tab's
        // views exist before they are looked up.
        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
        final MainActivity_ main = controller.get();
        // The first assertions must run after the home data has loaded, not against an empty list,
        // so this polls until the adapter holds at least one item.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = ((PullRecycler) main.findViewById(R.id.pullrecycler_view)).getRecyclerView();
                return list.getAdapter().getItemCount() > 0;
            }
        });

        // Each choose call opens the menu afresh, so the three choices are independent and their
        // order does not matter.
        assertEquals(AddBabyRemindActivity_.class.getName(), choose(main, R.id.reset_layout).getComponent().getClassName());
        assertEquals(AddBabyRemindActivity_.class.getName(), choose(main, R.id.record_layout).getComponent().getClassName());
        assertEquals(AddBabyRemindActivity_.class.getName(), choose(main, R.id.add_layout).getComponent().getClassName());

        // back on the home tab after adding a baby, the list is loaded again
        JobTestSupport.addBaby("乐乐");
        // pause().resume() replays the lifecycle on the same activity instead of rebuilding it, so
        // main and the views found through it stay valid.
        controller.pause().resume();
        // Polls until the title view reads the new baby's name, which shows that the reloaded data
        // has reached the screen.
        idleUntil(title(main, "乐乐"));
        assertEquals(PhotoAlbumActivity.class.getName(), choose(main, R.id.reset_layout).getComponent().getClassName());
        Intent record = choose(main, R.id.record_layout);
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());
        // Checking the component alone would miss a wrong source, so the record choice must also
        // carry the first-share code under the SOURCE_TYPE key.
        assertEquals(ShareSource.SOURCE_FIRST.code, record.getStringExtra(IntentKey.SOURCE_TYPE.key));
        assertEquals(RecordHeightWeightActivity_.class.getName(), choose(main, R.id.add_layout).getComponent().getClassName());
    }

    /** Opens the menu with the home tab's add button, taps the choice; the screen it starts. */
    private static Intent choose(MainActivity_ main, int choice) {
        // Clicks the add button, then idles the main looper so the menu fragment is committed and
        // its dialog shown before it is looked up by its tag.
        main.findViewById(R.id.add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment menu = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFunFragment");
        menu.getDialog().findViewById(choice).performClick();
        // A second idle lets the click inside the dialog run through to its startActivity before
        // the started queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the oldest intent from the application's queue, so each
        // call sees the start caused by its own tap. If nothing started, it returns null and the
        // caller's getComponent throws.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Callable<Boolean> title(final MainActivity_ main, final String title) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The title text is read afresh on each poll, so idleUntil sees the screen change
                // as soon as it happens.
                return title.equals(((TextView) main.findViewById(R.id.title)).getText().toString());
            }
        };
    }
}
