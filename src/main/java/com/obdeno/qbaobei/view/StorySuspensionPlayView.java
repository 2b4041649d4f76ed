package com.obdeno.qbaobei.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obdeno.media.AudioService;
import com.obdeno.media.data.model.AudioItem;
import com.obdeno.qbaobei.mvp.m.data.RandomStoryInfo;
import com.obdeno.qbaobei.mvp.v.StoryPlayActivity;

/**
 * Floating play button over the story lists. A tap opens the player on the story the audio
 * service holds; with none, on a random story from the StorSuspensionPlayViewListener. A null
 * random story opens nothing.
 */
public class StorySuspensionPlayView extends FrameLayout implements View.OnClickListener {

    private StorSuspensionPlayViewListener listener;

    public interface StorSuspensionPlayViewListener {
        RandomStoryInfo getRandrom();
    }

    public StorySuspensionPlayView(Context context) {
        super(context);
        initView();
    }

    public StorySuspensionPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StorySuspensionPlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        ImageView playIcon = new ImageView(getContext());
        playIcon.setImageResource(android.R.drawable.ic_media_play);
        addView(playIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(this);
    }

    public void setStorSuspensionPlayViewListener(StorSuspensionPlayViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The view must sit in an activity's layout, since the player is started from it.
        Activity activity = (Activity) getContext();
        AudioItem current = AudioService.getInstance() != null ? AudioService.getInstance().getCurrentItem() : null;
        if (current != null) {
            StoryPlayActivity.startStoryWithTitle(activity, current.getStoryId(), null);
        } else if (listener != null) {
            RandomStoryInfo story = listener.getRandrom();
            if (story != null) {
                StoryPlayActivity.startStoryWithTitle(activity, story.getStory().getStoryId(), story.getStory().getTitle());
            }
        }
    }
}
