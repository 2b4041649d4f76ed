package com.obdeno.qbaobei.mvp.v;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builds intents for StoryPlayActivity_ with the story to play; the keys are the ones
 * StoryPlayActivity_ reads.
 */
public class StoryPlayActivityBuilder extends ActivityIntentBuilder<StoryPlayActivityBuilder> {

    public StoryPlayActivityBuilder(Context context) {
        super(context, StoryPlayActivity_.class);
    }

    public StoryPlayActivityBuilder storyId(String storyId) {
        return super.extra("storyId", storyId);
    }

    public StoryPlayActivityBuilder title(String title) {
        return super.extra("tit", title);
    }

    public StoryPlayActivityBuilder storyBeginPos(int storyBeginPos) {
        return super.extra("storyBeginPos", storyBeginPos);
    }

    @Override
    public void startForResult(int requestCode) {
        if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else {
            // A context that is not an Activity gets no result; the screen is only started.
            context.startActivity(intent);
        }
    }
}
