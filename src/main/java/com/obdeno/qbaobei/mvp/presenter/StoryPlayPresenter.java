package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LikeStoryParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PlayStoryParam;
import com.obdeno.qbaobei.mvp.v.PlayStoryView;

/**
 * Loads the story to play and reports how often it was listened to.
 */
public class StoryPlayPresenter {
    PlayStoryView view;

    public StoryPlayPresenter(PlayStoryView view) {
        this.view = view;
    }

    public void loadStory(String storyId) {
        PlayStoryParam param = new PlayStoryParam();
        param.setId(new UrlHolder(storyId));
        ApiReqModel.center_story_playStory(view, param, new PlayStoryCallback(this));
    }

    /**
     * count is the number of listens gathered since the last report.
     */
    public void reportListenCount(String storyId, String count) {
        LikeStoryParam param = new LikeStoryParam();
        param.setId(new NameHolder(storyId));
        param.setNum(new NameHolder(count));
        ApiReqModel.center_story_likeStory(view, param, new ListenCountCallback(this));
    }
}
