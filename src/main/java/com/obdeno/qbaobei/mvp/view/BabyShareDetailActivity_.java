/*
 * Concrete activity that is actually launched; it adds AndroidAnnotations view binding on top of
 * BabyShareDetailActivity. onCreate installs its own OnViewChangedNotifier while the parent's
 * onCreate runs, then inflates the detail layout. Every setContentView call notifies
 * onViewChanged, which looks up each view by id into the parent's fields and then calls initViews.
 * The parent therefore relies on initViews as the first point where its views exist.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.CommentInpuEt;
import com.obdeno.qbaobei.view.ContentTextView;
import com.obdeno.qbaobei.view.listView.CommentListView;
import com.obdeno.qbaobei.view.ninegridview.NineGridlayoutDemo;
import com.obdeno.qbaobei.view.praiseview.FlowPraiseLayout;
import com.obdeno.qbaobei.view.tagview.FlowTagLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BabyShareDetailActivity_
    extends BabyShareDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier: onViewChanged is registered on it during init_, and it fires after
     * each setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in so that the registration inside init_ lands on this
        // instance's notifier, and it is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Must follow super.onCreate, because BaseActivity.setContentView adds into a container
        // that BaseActivity.onCreate looks up. This call then triggers onViewChanged and thus
        // initViews.
        setContentView(R.layout.activity_baby_share_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies after the content is added, so any later setContentView call also
        // rebinds the views and runs initViews again.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        likeContainer = ((LinearLayout) hasViews.findViewById(R.id.like_container));
        contentText = ((ContentTextView) hasViews.findViewById(R.id.blow_up_detail_tv));
        userNameText = ((TextView) hasViews.findViewById(R.id.user_name_tv));
        commentListView = ((CommentListView) hasViews.findViewById(R.id.detail_comment_list));
        praiseLayout = ((FlowPraiseLayout) hasViews.findViewById(R.id.praise_flow_layout));
        praiseContainer = ((LinearLayout) hasViews.findViewById(R.id.praise_container));
        commentContainer = ((LinearLayout) hasViews.findViewById(R.id.comment_container));
        scrollView = ((NestedScrollView) hasViews.findViewById(R.id.scroll_view));
        tagLayout = ((FlowTagLayout) hasViews.findViewById(R.id.tag_layout));
        emptyStateLayout = ((LinearLayout) hasViews.findViewById(R.id.view_container));
        shareContainer = ((LinearLayout) hasViews.findViewById(R.id.to_msg));
        infoText = ((TextView) hasViews.findViewById(R.id.upload_info_tv));
        picGrid = ((NineGridlayoutDemo) hasViews.findViewById(R.id.pics_ll));
        likeIcon = ((ImageView) hasViews.findViewById(R.id.zan));
        loadingContainer = ((FrameLayout) hasViews.findViewById(R.id.content_frameLayout));
        avatarView = ((SimpleDraweeView) hasViews.findViewById(R.id.user_iv));
        commentInput = ((CommentInpuEt) hasViews.findViewById(R.id.comment_et));
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < 5
            && keyCode == KeyEvent.KEYCODE_BACK
            && event.getRepeatCount() == 0)
        {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

}
