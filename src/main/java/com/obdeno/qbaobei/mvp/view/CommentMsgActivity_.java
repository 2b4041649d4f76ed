/*
 * The concrete comment-message activity: it sets the layout, binds the empty view and the
 * pull-to-refresh list, and then runs the parent's initView. onCreate installs this instance's
 * notifier around super.onCreate so that the listener registers with it, then restores the
 * previous one and sets the layout. Every setContentView variant then calls onViewChanged.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import zalmeno.refreshlayout.PullRecycler;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import com.obdeno.qbaobei.R;

public final class CommentMsgActivity_
  extends CommentMsgActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  private void registerViewListener(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Both views are bound before initView, which reads recycler and uses emptyView when results
    // arrive. Setting the content again would rerun initView and start a new refresh.
    this.emptyView = ((RelativeLayout)hasViews.findViewById(R.id.emptyView));
    this.recycler = ((PullRecycler)hasViews.findViewById(R.id.recycler_commentMsg));
    this.initView();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    registerViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_comment_msg);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Below API level 5 only, a first press of the back key (code 4) goes to onBackPressed; the
    // event still reaches the parent.
    if (SdkVersionHelper.getSdkInt() < 5) {
      switch (keyCode)
      {
      default: 
        break;
      case 4: 
        if (event.getRepeatCount() == 0) {
          onBackPressed();
        }
        break;
      }
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }
}
