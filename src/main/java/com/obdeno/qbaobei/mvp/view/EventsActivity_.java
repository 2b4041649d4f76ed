/*
 * The concrete events activity, with a static builder for launch intents. onCreate installs this
 * instance's notifier around super.onCreate so that the listener registers with it, then restores
 * the previous one and sets the events layout. Each setContentView variant then calls
 * onViewChanged, which binds the empty view and the list and runs initTitleBar, so the list starts
 * refreshing during onCreate.
 */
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
import com.obdeno.qbaobei.R;

public final class EventsActivity_
  extends EventsActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  /**
   * Returns a new EventsActivityIntentBuilder for the given context; each call gives a separate
   * builder.
   */
  public static EventsActivityIntentBuilder builder(Context context)
  {
    return new EventsActivityIntentBuilder(context);
  }
  
  private void registerViewListener(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // initTitleBar uses both views straight away, so they are bound first. Setting the content
    // again would rerun it and build a new adapter and presenter.
    this.emptyView = ((RelativeLayout)hasViews.findViewById(R.id.emptyView_events));
    this.recycler = ((PullRecycler)hasViews.findViewById(R.id.recycler_events));
    this.initTitleBar();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    registerViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_events);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Below API level 5 only, a first back-key press (code 4) is sent to onBackPressed; the event
    // is still passed to the parent afterwards.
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
