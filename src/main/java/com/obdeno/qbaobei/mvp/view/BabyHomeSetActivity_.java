/*
 * Binds BabyHomeSetActivity to its layout through the AndroidAnnotations notifier. onCreate
 * registers this activity with a notifier it owns, runs the parent onCreate, restores the earlier
 * notifier and sets the layout. Each setContentView overload then notifies, so onViewChanged binds
 * the recycler and runs initTitleBar.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import zalmeno.refreshlayout.PullRecycler;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import com.obdeno.qbaobei.R;

public final class BabyHomeSetActivity_
  extends BabyHomeSetActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Holds only this activity as a listener, because registration happens while it is the current
   * notifier.
   */
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
  
  private void initInjection(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Bound before initTitleBar runs, because initTitleBar disables swipe and load on this
    // recycler.
    recycler = ((PullRecycler)hasViews.findViewById(R.id.recycler));
    // Runs again on every setContentView call, and each run rebuilds the list and sends a new
    // presenter request.
    initTitleBar();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Registration happens only while annotationHelper is current, and restoring the earlier
    // notifier keeps later registrations elsewhere.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
    initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Set after super.onCreate; the override below turns this call into onViewChanged.
    setContentView(R.layout.activity_baby_home_set);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is the back key; below SDK 5 its first press calls onBackPressed before the
    // parent also handles it.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Notifies after inflation so that findViewById finds the recycler.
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
