/*
 * Hides the loading layout and makes every registered content view visible again; run on the UI
 * thread.
 */
package com.obdeno.common.views;

import android.view.View;

class HideLoadingRunnable implements Runnable {
    final LoadingLayout layout;
	HideLoadingRunnable(LoadingLayout ll){layout =ll;}
	
	@Override
	public void run() {
		layout.setVisibility(View.GONE);
		for (View v : layout.contentViews) {
			v.setVisibility(View.VISIBLE);
		}
	}
}
