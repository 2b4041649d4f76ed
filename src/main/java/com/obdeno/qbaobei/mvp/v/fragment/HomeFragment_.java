/*
 * Subclass that binds HomeFragment's views through the annotations notifier. onCreate() installs
 * this instance's notifier while the superclass runs, and registers this object as its listener.
 * onCreateView() inflates fragment_home when the superclass returns no view. onViewCreated() then
 * fires onViewChanged(), which looks up the views, attaches click listeners to the ones present
 * and finally calls initView(). findViewById() resolves ids against the kept root view.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.BadgeView;

import zalmeno.refreshlayout.PullRecycler;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFragment_ extends HomeFragment
    implements HasViews, OnViewChangedListener {

  private View rootView;
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

  private void bindAnnotations(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_home, container, false);
    }
    return rootView;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier it replaced, which is restored after super.onCreate, so
    // only registrations made during this call land on annotationHelper.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
    bindAnnotations(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    annotationHelper.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    titleView = (TextView) hasViews.findViewById(R.id.title);
    addButton = (ImageView) hasViews.findViewById(R.id.add);
    recycler = (PullRecycler) hasViews.findViewById(R.id.pullrecycler_view);
    badgeView = (BadgeView) hasViews.findViewById(R.id.msg1);
    headerLayout = (RelativeLayout) hasViews.findViewById(R.id.rl1);
    funLayout = (RelativeLayout) hasViews.findViewById(R.id.fun_layout);
    babyAvatarView = (ImageView) hasViews.findViewById(R.id.iv1);
    // Buttons that may be absent from the layout get a listener only when found.
    View view_btn_add_baby = hasViews.findViewById(R.id.btn_add_baby);
    if (view_btn_add_baby != null) {
      view_btn_add_baby.setOnClickListener(new FirstHomeClickListener(this));
    }
    View view_btn_invite_member = hasViews.findViewById(R.id.btn_invite_member);
    if (view_btn_invite_member != null) {
      view_btn_invite_member.setOnClickListener(new SecondHomeClickListener(this));
    }
    if (addButton != null) {
      addButton.setOnClickListener(new ThirdHomeClickListener(this));
    }
    if (funLayout != null) {
      funLayout.setOnClickListener(new FourthHomeClickListener(this));
    }
    // initView() comes last because it dereferences the fields assigned above.
    initView();
  }

  @Override
  public View findViewById(int id) {
    // Returns null after onDestroyView() has cleared rootView.
    return (rootView == null ? null : rootView.findViewById(id));
  }

  @Override
  public void onDestroyView() {
    rootView = null;
    super.onDestroyView();
  }

}
