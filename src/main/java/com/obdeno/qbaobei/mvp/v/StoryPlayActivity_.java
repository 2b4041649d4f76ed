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

import com.obdeno.qbaobei.view.DivergeView;
import com.obdeno.qbaobei.view.MySeekBar;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * This subclass fills in the intent extras and binds the views. Start it through builder();
 * launching StoryPlayActivity directly leaves every view field null.
 */
public final class StoryPlayActivity_ extends StoryPlayActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the registration inside injectAndRestore
        // attach to annotationHelper. The previous notifier is put back afterwards so that other
        // instances are not affected.
        OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        // Extras are injected before super.onCreate, so storyId and title are set before any view
        // callback can reach initViews.
        injectAndRestore(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousValue);
        // This overridden setContentView notifies onViewChanged, which binds the views and runs
        // initViews. Every setContentView call therefore runs initViews again.
        setContentView(2130968867);
    }

    public static StoryPlayActivityBuilder builder(Context context) {
        return new StoryPlayActivityBuilder(context);
    }

    private void injectAndRestore(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectExtras();
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // The keys "storyId" and "tit" must match what the builder puts in. A missing key
            // leaves the field unchanged, which is null on first launch.
            if (extras_.containsKey("storyId")) {
                storyId = extras_.getString("storyId");
            }
            if (extras_.containsKey("tit")) {
                title = extras_.getString("tit");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5 the framework does not call onBackPressed, so it is called here,
        // for the first press only and not for key repeats.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        this.listenCountView = (TextView) finder.findViewById(2131559480);
        this.topBar = (RelativeLayout) finder.findViewById(2131559472);
        this.divergeView = (DivergeView) finder.findViewById(2131559481);
        this.shareLayout = (LinearLayout) finder.findViewById(2131559485);
        this.playLayout = (LinearLayout) finder.findViewById(2131559482);
        this.bottomBar = (RelativeLayout) finder.findViewById(2131559478);
        this.iconView = (ImageView) finder.findViewById(2131559487);
        this.loadingBar = (ProgressBar) finder.findViewById(2131559475);
        this.elapsedView = (TextView) finder.findViewById(2131559489);
        this.totalTimeView = (TextView) finder.findViewById(2131559490);
        this.contentLayout = (LinearLayout) finder.findViewById(2131559479);
        this.storyInfoLayout = (LinearLayout) finder.findViewById(2131559483);
        this.seekBar = (MySeekBar) finder.findViewById(2131559488);
        this.progressView = (TextView) finder.findViewById(2131559486);
        this.headerLayout = (RelativeLayout) finder.findViewById(2131559477);
        this.backgroundImage = (ImageView) finder.findViewById(2131559470);
        this.titleView = (TextView) finder.findViewById(2131559474);
        this.playButton = (ImageView) finder.findViewById(2131559491);
        this.backButton = (RelativeLayout) finder.findViewById(2131559476);
        this.descriptionView = (TextView) finder.findViewById(2131558896);
        // initViews uses all the fields above without null checks, so every id must exist in the
        // layout.
        initViews();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Any setIntent call re-reads the extras and overwrites storyId and title.
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
