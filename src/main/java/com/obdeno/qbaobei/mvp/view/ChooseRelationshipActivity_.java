/*
 * The concrete activity that start launches; it installs the layout and binds the list view before
 * the parent's setup runs. onCreate swaps in this instance's notifier around super.onCreate so
 * that the listener registers with it, then restores the previous notifier and sets the layout.
 * Each setContentView variant fires onViewChanged, which looks up listView and calls initTitleBar.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import com.obdeno.qbaobei.R;

public final class ChooseRelationshipActivity_
  extends ChooseRelationshipActivity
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
    // Every setContentView call ends here, so setting the content again would rebind the list and
    // rerun initTitleBar, which creates a new adapter and presenter and reloads.
    this.listView = ((ListView)hasViews.findViewById(R.id.listView));
    this.initTitleBar();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    registerViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_choose_relationship);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Only below API level 5, a first press of key code 4, the back key, is routed to
    // onBackPressed. The key is still passed to the parent either way.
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
