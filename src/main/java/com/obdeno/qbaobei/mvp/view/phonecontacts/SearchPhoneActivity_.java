/*
 * Subclass that binds the parent's views once a layout is set. onCreate installs its own
 * view-change notifier while the parent's onCreate runs, then sets the layout. Every
 * setContentView variant notifies listeners, which calls onViewChanged. That method looks up the
 * views by id, hooks the cancel and action views to clickListener, and then runs initTitleBar, so
 * the parent's setup sees bound views.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchPhoneActivity_ extends SearchPhoneActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The previous notifier is restored after super.onCreate, so the registration made in
		// injectAnnotations attaches only to this activity's notifier.
		OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
		injectAnnotations(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousViewHelper);
		// Setting the layout here, after the parent's onCreate, triggers onViewChanged and
		// therefore initTitleBar.
		setContentView(R.layout.activity_search_phone);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewHelper.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewHelper.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewHelper.notifyViewChanged((HasViews) this);
	}

	private void injectAnnotations(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		countView = (TextView) hasViews.findViewById(R.id.countView);
		avatarView = (SimpleDraweeView) hasViews.findViewById(R.id.avatarView);
		actionView = (TextView) hasViews.findViewById(R.id.actionView);
		searchView = (SearchView) hasViews.findViewById(R.id.searchView);
		tipView = (TextView) hasViews.findViewById(R.id.tipView);
		cancelButton = (TextView) hasViews.findViewById(R.id.cancelButton);
		titleView = (TextView) hasViews.findViewById(R.id.titleView);
		// A layout without one of these ids leaves that view null, and its click listener is then
		// skipped.
		if (cancelButton != null) {
			cancelButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					clickListener(view);
				}
			});
		}
		if (actionView != null) {
			actionView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					clickListener(view);
				}
			});
		}
		// Runs on every setContentView call, because each one notifies the listeners.
		initTitleBar();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below API level 5 the platform does not call onBackPressed, so a back key press with no
		// repeats calls it here; on newer versions the key goes straight to super.
		if (SdkVersionHelper.getSdkInt() < 5) {
		        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
