package com.obdeno.qbaobei.mvp.view;

import android.content.Context;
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

/**
 * Subclass that binds emptyView and recycler and then calls initTitleBar each time the content
 * view is set. builder() returns an intent builder for it.
 */
public final class EventsActivity_
  extends EventsActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public static EventsActivityIntentBuilder builder(Context paramContext)
  {
    return new EventsActivityIntentBuilder(paramContext);
  }
  
  private void registerViewListener(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.emptyView = ((RelativeLayout)paramHasViews.findViewById(2131624392));
    this.recycler = ((PullRecycler)paramHasViews.findViewById(2131624393));
    this.initTitleBar();
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The notifier is swapped in for super.onCreate so listeners registered there attach to this
    // activity. The previous one is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    registerViewListener(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This comes after super.onCreate and triggers onViewChanged. Until then emptyView and
    // recycler are null.
    setContentView(2130968686);
  }
  
  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Below SDK 5, the first press (repeat count 0) of key code 4 calls onBackPressed. The event
    // is passed on to super either way.
    if (SdkVersionHelper.getSdkInt() < 5) {
      switch (paramInt)
      {
      default: 
        break;
      case 4: 
        if (paramKeyEvent.getRepeatCount() == 0) {
          onBackPressed();
        }
        break;
      }
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Each call rebinds the views and reruns initTitleBar, which replaces the adapter, data and
    // presenter and starts a new refresh.
    onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    onViewChangedNotifier_.notifyViewChanged(this);
  }
}
