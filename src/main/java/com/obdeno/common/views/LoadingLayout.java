/*
 * Container that swaps between a loading indicator and its registered content views. The status
 * field changes at once on the calling thread, while the visibility change is queued as a runnable
 * on the UI thread, so status can run ahead of what is shown.
 */
package com.obdeno.common.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obdeno.qbaobei.R;

import java.util.ArrayList;

public class LoadingLayout extends LinearLayout {


	private volatile LoadingStatus status = LoadingStatus.NOT_LOADED;
	
	private ProgressBar progressBar;
	ArrayList<View> contentViews = new ArrayList<View>();

	public LoadingLayout(Context context) {
		super(context);
	}

	public LoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	
	 private void runOnUi(Runnable runnable) {
			Context context = getContext();
			// An Activity runs the task at once when already on the UI thread; otherwise post
			// queues it on the view's message loop.
			if (context instanceof Activity) {
				Activity activity = (Activity) context;
				activity.runOnUiThread(runnable);
			} else {
				post(runnable);
			}
		}

	public void showLoading() {
		status = LoadingStatus.LOADING;
		runOnUi(new ShowLoadingRunnable(this));
	}

	public void resetLoading() {
		status = LoadingStatus.NOT_LOADED;
		runOnUi(new HideLoadingRunnable(this));
	}

	public ProgressBar getProgressView() {
			return progressBar;
	}

	public LoadingStatus getStatus() {
		return status;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		progressBar = (ProgressBar)findViewById(R.id.indeterminateProgressBar);
	}
}
