/*
 * The concrete screen that callers start for story playback. It reads the storyId and "tit"
 * extras, inflates the play layout, binds every widget by id when the content view is set, and
 * then runs initViews. The notifier is swapped in only around super.onCreate and restored
 * afterward. Because setContentView is what triggers onViewChanged, the order in onCreate
 * guarantees that extras and fields are set before initViews uses them. The builder gives the
 * static start helpers a typed way to launch the screen.
 */
package com.obdeno.qbaobei.mvp.v;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.DivergeView;
import com.obdeno.qbaobei.view.MySeekBar;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoryPlayActivity_ extends StoryPlayActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier while the base onCreate runs, so the listener
        // registration in injectAndRestore lands on it. The previous notifier is put back
        // afterward.
        OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        // Extras must be read before the layout is set, because initViews later reads storyId and
        // title.
        injectAndRestore(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousValue);
        // Setting the layout fires notifyViewChanged, which leads to onViewChanged and then to
        // initViews.
        setContentView(R.layout.activity_story_play);
    }

    public static StoryPlayActivityBuilder builder(Context context) {
        return new StoryPlayActivityBuilder(context);
    }

    private void injectAndRestore(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectExtras();
    }

    private void injectExtras() {
        // Missing extras leave the fields untouched. For example, startStoryAt sends no "tit" key,
        // so title stays null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("storyId")) {
                storyId = extras_.getString("storyId");
            }
            // The title is read under the key "tit", not "title".
            if (extras_.containsKey("tit")) {
                title = extras_.getString("tit");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On platform versions below 5, the first back press is routed to onBackPressed. The event
        // still continues to the superclass.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Every widget is looked up before initViews runs, because initViews uses them without
        // null checks.
        this.listenCountView = (TextView) finder.findViewById(R.id.listenCountView);
        this.topBar = (RelativeLayout) finder.findViewById(R.id.topBar);
        this.divergeView = (DivergeView) finder.findViewById(R.id.divergeView);
        this.shareLayout = (LinearLayout) finder.findViewById(R.id.shareLayout);
        this.playLayout = (LinearLayout) finder.findViewById(R.id.playLayout);
        this.bottomBar = (RelativeLayout) finder.findViewById(R.id.bottomBar);
        this.iconView = (ImageView) finder.findViewById(R.id.iconView);
        this.loadingBar = (ProgressBar) finder.findViewById(R.id.loadingBar);
        this.elapsedView = (TextView) finder.findViewById(R.id.elapsedView);
        this.totalTimeView = (TextView) finder.findViewById(R.id.totalTimeView);
        this.contentLayout = (LinearLayout) finder.findViewById(R.id.contentLayout);
        this.storyInfoLayout = (LinearLayout) finder.findViewById(R.id.storyInfoLayout);
        this.seekBar = (MySeekBar) finder.findViewById(R.id.seekBar);
        this.progressView = (TextView) finder.findViewById(R.id.progressView);
        this.headerLayout = (RelativeLayout) finder.findViewById(R.id.headerLayout);
        this.backgroundImage = (ImageView) finder.findViewById(R.id.backgroundImage);
        this.titleView = (TextView) finder.findViewById(R.id.titleView);
        this.playButton = (ImageView) finder.findViewById(R.id.playButton);
        this.backButton = (RelativeLayout) finder.findViewById(R.id.backButton);
        this.descriptionView = (TextView) finder.findViewById(R.id.descriptionView);
        initViews();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload sends the notification, so views are rebound whichever
        // overload is used.
        this.annotationHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.annotationHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.annotationHelper.notifyViewChanged((HasViews) this);
    }
}
