/*
 * Binds AccountInfoActivity's views and clicks once a layout is set. onCreate installs its own
 * notifier around super.onCreate and then sets the layout. That call notifies helper, and
 * onViewChanged then finds the text views, attaches listeners to the two toggle rows and calls
 * initTitleBar, which starts the account request.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdeno.qbaobei.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountInfoActivity_
		extends AccountInfoActivity
		implements HasViews, OnViewChangedListener
{

	private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

	private void initialize(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onViewChanged(HasViews finder) {
		passwordStatus = ((TextView) finder.findViewById(R.id.password_status));
		phoneText = ((TextView) finder.findViewById(R.id.phone));
		// statusLabel and passwordStatus are the same TextView, so the text written by
		// showAccountInfo and onResume is what clickListener reads back.
		statusLabel = passwordStatus;
		{
			View view = finder.findViewById(R.id.togglePhone);
			// A row missing from the layout just gets no listener.
			if (view != null) {
				view.setOnClickListener(new AccountInfoClickListener(this));
			}
		}
		{
			View view = finder.findViewById(R.id.togglePassword);
			if (view != null) {
				view.setOnClickListener(new AccountInfoClickListener2(this));
			}
		}
		initTitleBar();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The static register call uses the current notifier, so helper is swapped in first and
		// the previous notifier is restored after super.onCreate.
		OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(helper);
		initialize(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousHelper);
		// The layout is set last, so views are bound and the request starts only once the layout
		// exists; onResume runs later with phoneText already bound.
		setContentView(R.layout.activity_accountinfo);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only platforms below ECLAIR route a first back press to onBackPressed by hand.
		if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		helper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		helper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		helper.notifyViewChanged(this);
	}

}
