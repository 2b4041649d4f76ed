/*
 * Plays one story. The id and title arrive as extras, and initViews resets every widget to a zero
 * state, attaches the click and seek listeners and asks StoryPlayPresenter to load the story.
 * Results come back through the PlayStoryView listener, which holds this activity. A receiver for
 * audio service broadcasts is registered in onStart and removed in onDestroy. A new intent that
 * carries extras reloads the story with the new id on the same presenter.
 */
package com.obdeno.qbaobei.mvp.v;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v4.content.res.ResourcesCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.common.util.ActivityHelper;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.StringUtils;
import com.obdeno.common.util.TimeFormatter;
import com.obdeno.media.AudioService;
import com.obdeno.media.data.model.AudioItem;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PlayStoryReturn;
import com.obdeno.qbaobei.mvp.presenter.StoryPlayPresenter;
import com.obdeno.qbaobei.mvp.view.BaseActivity;
import com.obdeno.qbaobei.view.DivergeView;
import com.obdeno.qbaobei.view.MySeekBar;

import java.util.ArrayList;
import java.util.Random;

public class StoryPlayActivity extends BaseActivity {
    ActivityHelper helper = new ActivityHelper(this);
    private AudioStateReceiver audioReceiver;
    RelativeLayout headerLayout;
    RelativeLayout topBar;
    RelativeLayout backButton;
    TextView titleView;
    TextView listenCountView;
    RelativeLayout bottomBar;
    LinearLayout contentLayout;
    TextView descriptionView;
    MySeekBar seekBar;
    TextView progressView;
    LinearLayout shareLayout;
    ProgressBar loadingBar;
    LinearLayout storyInfoLayout;
    DivergeView divergeView;
    LinearLayout playLayout;
    ImageView backgroundImage;
    TextView elapsedView;
    TextView totalTimeView;
    ImageView iconView;
    ImageView playButton;

    /**
     * Kept as the text delivered in the extra. It is compared as a number through
     * StringUtils.parseIntSafe when checking the audio service.
     */
    public String storyId;
    public String title;
    StoryPlayPresenter presenter;
    ArrayList<Bitmap> frameBitmaps;
    /**
     * Listens waiting to be reported. onResume sends them when the count is above zero and then
     * clears it.
     */
    int pendingListenCount;
    PlayStoryReturn.Story story;
    Random random;
    CountDownTimer countDownTimer;
    PlayStoryReturn.Share share;
    AudioItem audioItem;
    /**
     * Created at field initialization so that it already exists when initViews passes it to the
     * presenter.
     */
    public PlayStoryView listener = new StoryPlayViewImpl(this);

    /**
     * The id is passed on as a string because the activity keeps storyId as a String and parses it
     * with StringUtils.parseIntSafe when needed.
     */
    public static void startStoryAt(Activity activity, int storyId, int storyBeginPos) {
        Logger.logDebug("3storyId = " + storyId);
        // No title is passed here, so the title view falls back to an empty string through
        // nullToEmpty.
        StoryPlayActivity_.builder(activity).storyId(storyId + "").storyBeginPos(storyBeginPos).start();
    }

    public static void startStoryWithTitle(Activity activity, int storyId, String title) {
        Logger.logDebug("2storyId = " + storyId);
        // No begin position is passed here, only the id and the title.
        StoryPlayActivity_.builder(activity).storyId(storyId + "").title(title).start();
    }

    // Loads the story background image
    void bindBackground(PlayStoryReturn.Story data) {
        // nullToEmpty keeps Uri.parse from receiving null when the story has no background.
        com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(StringUtils.nullToEmpty(data.getBg())))
                .build();
        // The decoded bitmap is delivered to BackgroundLoadCallback on the UI thread executor, so
        // the callback can update views directly.
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(request, null).subscribe(new BackgroundLoadCallback(this), com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance());
    }

    private void registerAudioReceiver() {
        // Dropping any earlier receiver first means repeated onStart calls keep a single
        // registration.
        unregisterAudioReceiver();
        audioReceiver = new AudioStateReceiver(this);
        this.registerReceiver(audioReceiver, new IntentFilter("com.obdeno.media.AudioService"));
    }

    private void unregisterAudioReceiver() {
        if (audioReceiver != null) {
            this.unregisterReceiver(audioReceiver);
            // Clearing the field stops a later call from unregistering the same receiver a second
            // time.
            audioReceiver = null;
        }
    }

    void initViews() {
        // If the shared audio service is playing a different story, it is paused before this
        // screen loads its own. For example, a current item with id 12 and a storyId of "15"
        // triggers sendPause, while matching ids leave playback running.
        if(AudioService.getInstance() != null){
            AudioItem item = AudioService.getInstance().getCurrentItem();
            if(item != null && item.getStoryId() != StringUtils.parseIntSafe(storyId)){
                AudioService.getInstance().sendPause(getIntent());
            }
        }
        hideTitleBar();
        topBar.setOnClickListener(new PlayBackClickListener(this));
        backButton.setOnClickListener(new PlayExitClickListener(this));
        titleView.setText(StringUtils.nullToEmpty(title));
        // The listen count, progress and both times start at zero until story data is available.
        listenCountView.setText(String.format("- %d次收听 -", 0));
        descriptionView.setText("");
        // The seek bar and the play button are disabled here, before any story data has been
        // loaded.
        seekBar.setEnabled(false);
        seekBar.setOnSeekChangeListener(new SeekChangeListener(this));
        progressView.setText("0");
        random = new Random();
        shareLayout.setOnClickListener(new ShareClickListener(this));
        elapsedView.setText(TimeFormatter.format(0));
        totalTimeView.setText(TimeFormatter.format(0));
        playButton.setEnabled(false);
        playButton.setOnClickListener(new PlayToggleClickListener(this));
        playLayout.setOnClickListener(new PlayLayoutClickListener(this));

        // loadStory starts the request for the storyId read from the extras.
        presenter = new StoryPlayPresenter(listener);
        presenter.loadStory(storyId);
        frameBitmaps = new ArrayList<>();
        // The three frame bitmaps come from mipmap drawables. The cast expects each one to resolve
        // to a BitmapDrawable.
        frameBitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(this.getResources(), R.mipmap.story_play_frame_1, null)).getBitmap());
        frameBitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(this.getResources(), R.mipmap.story_play_frame_2, null)).getBitmap());
        frameBitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(this.getResources(), R.mipmap.story_play_frame_3, null)).getBitmap());
        // Queued on the view, so it runs after the current UI thread work, by which time the view
        // has had a chance to be laid out.
        divergeView.post(new LayoutReadyRunnable(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onStart.
        unregisterAudioReceiver();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only an intent that carries extras switches the story, and it reuses the existing
        // presenter.
        if (intent != null && intent.getExtras() != null) {
            storyId = intent.getStringExtra("storyId");
            presenter.loadStory(storyId);
        }
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is reported once and then zeroed, so a second resume does not send it again.
        if (pendingListenCount > 0){
            presenter.reportListenCount(storyId, "" + pendingListenCount);
            pendingListenCount = 0;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerAudioReceiver();
    }
}
