/*
 * Binds BabyInfoActivity to its layout through the AndroidAnnotations notifier. onCreate registers
 * this activity with a notifier it owns, runs the parent onCreate, restores the earlier notifier
 * and sets the layout. Each setContentView overload then triggers onViewChanged. That method fills
 * the view fields, attaches a listener object built around this activity to each tappable row, and
 * then calls initTitleBar.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BabyInfoActivity_
  extends BabyInfoActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Owned by this activity and filled only during onCreate, so this activity is its only listener.
   */
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
  
  private void initInjection(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Runs on every setContentView call; any id missing from the layout leaves its field null.
    nameText = ((TextView)hasViews.findViewById(R.id.nameText_babyInfo));
    avatarView = ((SimpleDraweeView)hasViews.findViewById(R.id.avatarView_babyInfo));
    arrowIcon = ((ImageView)hasViews.findViewById(R.id.arrowIcon));
    heightWeightText = ((TextView)hasViews.findViewById(R.id.heightWeightText));
    parentRow = ((RelativeLayout)hasViews.findViewById(R.id.parentRow));
    parentText = ((TextView)hasViews.findViewById(R.id.parentText));
    recordRow = ((RelativeLayout)hasViews.findViewById(R.id.recordRow));
    recordLabel = ((TextView)hasViews.findViewById(R.id.recordLabel));
    genderText = ((TextView)hasViews.findViewById(R.id.genderText));
    homeEntry = ((TextView)hasViews.findViewById(R.id.homeEntry));
    birthdayText = ((TextView)hasViews.findViewById(R.id.birthdayText));
    // Each listener is attached only when its view exists, so a layout without one of these rows
    // does not fail.
    if (homeEntry != null) {
      homeEntry.setOnClickListener(new BabyInfoSaveClickListener(this));
    }
    if (parentRow != null) {
      parentRow.setOnClickListener(new BabyInfoHeightWeightClickListener(this));
    }
    if (recordRow != null) {
      recordRow.setOnClickListener(new BabyInfoHeightWeightClickListener2(this));
    }
    // These rows are looked up only to attach their listeners and are not kept in fields.
    View avatarRow = hasViews.findViewById(R.id.avatarRow);
    if (avatarRow != null) {
      avatarRow.setOnClickListener(new BabyInfoHeightWeightClickListener3(this));
    }
    View nameRow = hasViews.findViewById(R.id.nameRow);
    if (nameRow != null) {
      nameRow.setOnClickListener(new BabyInfoHeightWeightClickListener4(this));
    }
    View genderRow = hasViews.findViewById(R.id.genderRow);
    if (genderRow != null) {
      genderRow.setOnClickListener(new BabyInfoHeightWeightClickListener5(this));
    }
    View birthdayRow = hasViews.findViewById(R.id.birthdayRow);
    if (birthdayRow != null) {
      birthdayRow.setOnClickListener(new BabyInfoHeightWeightClickListener6(this));
    }
    // Called after all bindings, because initTitleBar hides homeEntry and builds the loading
    // manager on the content view.
    initTitleBar();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Registration happens only while annotationHelper is current, and restoring the earlier
    // notifier afterwards keeps other registrations out of it.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
    initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Set after super.onCreate; the override below turns this call into onViewChanged.
    setContentView(R.layout.activity_baby_info);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is the back key; below SDK 5 its first press calls onBackPressed, and the parent
    // also receives the event.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Notifies after the parent inflates the layout, so the lookups in onViewChanged find the
    // views.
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
