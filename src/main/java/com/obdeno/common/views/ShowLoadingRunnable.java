/*
 * Shows the loading layout and hides every registered content view; run on the UI thread.
 */
package com.obdeno.common.views;

import android.view.View;

class ShowLoadingRunnable implements Runnable {

    final LoadingLayout layout;
	ShowLoadingRunnable(LoadingLayout ll){layout=ll;}
	
	@Override
	public void run() {
		layout.setVisibility(View.VISIBLE);
		for (View v : layout.contentViews) {
			v.setVisibility(View.GONE);
		}
	}
}
