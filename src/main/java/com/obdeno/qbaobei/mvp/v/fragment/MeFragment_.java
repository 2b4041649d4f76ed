/*
 * Subclass that hooks MeFragment into the view notifier. onCreate() registers this object while
 * its own notifier is installed, and onCreateView() falls back to inflating fragment_base_list.
 * onViewCreated() fires onViewChanged(), which calls the no-argument initData() once the view
 * exists.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdeno.qbaobei.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeFragment_ extends MeFragment
    implements HasViews, OnViewChangedListener {

  private View rootView2;
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

  private void bindAnnotations(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView2 = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView2 == null) {
      rootView2 = inflater.inflate(R.layout.fragment_base_list, container, false);
    }
    return rootView2;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The replaced notifier is restored after super.onCreate, so only this call's registration
    // goes to annotationHelper.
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
    // Runs on every view creation, so a recreated view rebuilds items from scratch and issues a
    // fresh user-info request.
    initData();
  }

  @Override
  public View findViewById(int id) {
    // Returns null once onDestroyView() has cleared rootView2.
    return (rootView2 == null ? null : rootView2.findViewById(id));
  }

  @Override
  public void onDestroyView() {
    rootView2 = null;
    super.onDestroyView();
  }

}
