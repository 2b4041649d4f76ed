/*
 * Wires BabyHomeActivity to its layout through the AndroidAnnotations view-notification API. In
 * onCreate it makes its own notifier current, registers itself as a listener, runs the parent
 * onCreate, restores the earlier notifier and then sets the layout. Every setContentView overload
 * calls the parent and then notifies, which runs onViewChanged. onViewChanged looks up the views
 * into the inherited fields, attaches the two icon click listeners and calls initTitleBar.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.CommentInpuEt;

import zalmeno.refreshlayout.pulltorefresh.PullToRefreshLayoutQbb;
import zalmeno.refreshlayout.pulltorefresh.PullableRecyclerView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BabyHomeActivity_
  extends BabyHomeActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Owned by this activity; it holds the listeners registered while it is the current notifier,
   * and this instance is the only one of them.
   */
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
  
  private void initInjection(Bundle savedInstanceState)
  {
    // Registers with whichever notifier is current, so this must run between the two
    // replaceNotifier calls in onCreate.
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Runs again on every setContentView call, so the fields are reassigned and initTitleBar runs
    // each time; an id missing from the layout leaves its field null.
    pullableView = ((PullableRecyclerView)hasViews.findViewById(R.id.pullableView));
    headerLayout = ((RelativeLayout)hasViews.findViewById(R.id.headerLayout));
    avatarImage = ((ImageView)hasViews.findViewById(R.id.avatarImage));
    shareIcon = ((ImageView)hasViews.findViewById(R.id.iv_baby_share));
    headerBar = ((RelativeLayout)hasViews.findViewById(R.id.headerBar));
    refreshLayout = ((PullToRefreshLayoutQbb)hasViews.findViewById(R.id.refreshLayout));
    feedIcon = ((ImageView)hasViews.findViewById(R.id.feedIcon));
    progressBar = ((ProgressBar)hasViews.findViewById(R.id.progressBar));
    titleView = ((TextView)hasViews.findViewById(R.id.titleView));
    commentInput = ((CommentInpuEt)hasViews.findViewById(R.id.commentInput));
    if (feedIcon != null) {
      feedIcon.setOnClickListener(new BabyHomeClickListener(this));
    }
    if (shareIcon != null) {
      shareIcon.setOnClickListener(new BabyHomeTouchClickListener(this));
    }
    // Called last so initTitleBar sees every field already bound.
    initTitleBar();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Swapping and then restoring keeps this listener out of any other notifier and keeps other
    // registrations out of annotationHelper.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
    initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set only after super.onCreate, and it triggers onViewChanged through the
    // override below.
    setContentView(R.layout.activity_baby_home);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is the back key; on SDK levels below 5 its first press calls onBackPressed, and
    // the event still goes to the parent.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Notifies after the parent has inflated the views, so findViewById in onViewChanged can find
    // them.
    annotationHelper.notifyViewChanged((HasViews)this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    annotationHelper.notifyViewChanged((HasViews)this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    annotationHelper.notifyViewChanged((HasViews)this);
  }
}
