/*
 * Runs the story player against the local server: after login it opens StoryPlayActivity_ for
 * story "4" and waits until the play button is enabled, its sign that the story has loaded. It
 * then checks the title, the description and that AudioService was started, and registers the
 * audio URL with Robolectric's media player shadow so playback can begin. Three taps on the
 * picture must show "3" at once, and after two seconds of idle time the likes must reach the
 * server, which a separate playStory read confirms by the like count.
 */
package com.obdeno.qbaobei.mvp.v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.obdeno.media.AudioService;
import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PlayStoryParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PlayStoryReturn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The story player opened from the story list: the story comes from the server, its audio (on the
 * server) goes to AudioService, which plays it at a tap on play; taps on the picture like it, and
 * the likes are sent together once the tapping stops.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryPlayActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The returned server is not kept; the test gets its base URL by calling startServer a
        // second time.
        JobTestSupport.startServer();
    }

    @Test
    public void loadsTheStoryAndSendsTheLikes() throws Exception {
        // The login comes before the activity is built, so every request the screen makes follows
        // it.
        JobTestSupport.logIn("13900050027", "听故事妈妈", "0");
        // The intent comes from the generated builder with storyId "4" and the title; setup() runs
        // create, start and resume, so the screen starts loading here.
        final StoryPlayActivity_ player = Robolectric.buildActivity(StoryPlayActivity_.class, StoryPlayActivity_
                .builder(RuntimeEnvironment.getApplication()).storyId("4").title("小蝌蚪找妈妈").get()).setup().get();
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return player.playButton.isEnabled();
            }
        });
        assertEquals("小蝌蚪找妈妈", text(player, R.id.titleView));
        assertEquals("每天一个好故事，陪小孩安心入睡", text(player, R.id.descriptionView));
        // Robolectric records service starts without running them, so the next recorded start must
        // already be AudioService, before any tap.
        assertEquals(AudioService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        String audio = player.audioItem.getPath();
        // The audio path must be a URL under the server's base URL followed by "/".
        assertTrue(audio, audio.startsWith(JobTestSupport.startServer().getBaseUrl() + "/"));
        // the system's player is told the sound is there, as a device would find it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The service is created by hand only after the media info is registered, because the
        // recorded start never creates it; the 2000 ms length and zero preparation delay let the
        // shadow player start playing at once.
        ServiceController<AudioService> service = Robolectric.buildService(AudioService.class).create();
        player.playButton.performClick();
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AudioService.getInstance().isPlaying();
            }
        });

        // Each tap on the play layout counts one like on screen; nothing has been sent when the
        // counter reads "3".
        for (int i = 0; i < 3; i++) {
            player.findViewById(R.id.playLayout).performClick();
        }
        assertEquals("3", text(player, R.id.progressView));
        // Moving the main looper clock two seconds ends the pause after the last tap, so the likes
        // go out; idleUntilQuiet then lets that request finish.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        JobTestSupport.idleUntilQuiet();

        // A fresh playStory read for the same id gives the server's count; 3 proves every tap was
        // sent, however the requests were grouped.
        PlayStoryParam story = new PlayStoryParam();
        story.setId(new UrlHolder("4"));
        JobTestSupport.Reply<PlayStoryReturn> played = new JobTestSupport.Reply<PlayStoryReturn>();
        ApiReqModel.center_story_playStory(JobTestSupport.PROVIDER, story, played);
        played.await();
        assertEquals(3, played.value.getStory().getLikeCount());
        // The hand-made service is destroyed at the end of the test.
        service.destroy();
    }

    /**
     * Throws ClassCastException when the view is not a TextView and NullPointerException when the
     * id is not found.
     */
    private static String text(StoryPlayActivity_ player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }
}
