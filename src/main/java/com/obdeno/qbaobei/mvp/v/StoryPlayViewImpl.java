package com.obdeno.qbaobei.mvp.v;

import android.content.Intent;
import android.view.View;

import com.obdeno.common.util.StringUtils;
import com.obdeno.media.AudioService;
import com.obdeno.media.data.model.AudioItem;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LikeStoryReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PlayStoryReturn;
import com.obdeno.qbaobei.view.QbbToast;

/**
 * Shows the loaded story on StoryPlayActivity and hands its audio to AudioService, which is
 * started here when it does not run yet. A story the service already plays is left playing.
 */
class StoryPlayViewImpl implements PlayStoryView {

    final StoryPlayActivity activity;

    StoryPlayViewImpl(StoryPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStoryLoaded(PlayStoryReturn data) {
        activity.story = data.getStory();
        activity.share = data.getShare();
        if (activity.story == null) {
            return;
        }
        PlayStoryReturn.Story story = activity.story;
        activity.bindBackground(story);
        activity.titleView.setText(StringUtils.nullToEmpty(story.getTitle()));
        activity.listenCountView.setText(String.format("- %d次收听 -", story.getPlayCount()));
        activity.descriptionView.setText(StringUtils.nullToEmpty(story.getContent()));
        activity.progressView.setText(String.valueOf(story.getLikeCount()));

        activity.audioItem = new AudioItem();
        activity.audioItem.setStoryId(story.getStoryId());
        activity.audioItem.setTitle(story.getTitle());
        activity.audioItem.setPath(story.getUrl());
        activity.playButton.setEnabled(true);
        activity.seekBar.setEnabled(true);

        AudioService service = AudioService.getInstance();
        if (service == null) {
            // The service comes up after this call; the play button starts the story then.
            activity.startService(new Intent(activity, AudioService.class));
        } else {
            AudioItem current = service.getCurrentItem();
            if (current == null || current.getStoryId() != story.getStoryId() || !service.isPlaying()) {
                activity.loadingBar.setVisibility(View.VISIBLE);
                service.sendPlay(new Intent(), activity.audioItem, false);
            }
        }
    }

    @Override
    public void onStoryLoadFailed(String errorCode, String errorMessage) {
        activity.loadingBar.setVisibility(View.GONE);
        QbbToast.showToast(errorMessage);
    }

    @Override
    public void onListenCountReported(LikeStoryReturn data) {
        if (data.getData() != null) {
            activity.progressView.setText(String.valueOf(data.getData().getLikeCount()));
        }
    }

    @Override
    public String getHttpTaskKey() {
        return activity.getHttpTaskKey();
    }
}
