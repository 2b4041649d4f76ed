/*
 * Runs without a layout and receives push taps from the notifications posted by
 * NotificationManager.notifyAllData. It hands the intent extras either to WebSchemeRedirect or
 * straight to MainActivity_, and then finishes itself in every case.
 */
package com.obdeno.qbaobei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obdeno.qbaobei.mvp.view.MainActivity_;

/**
 * 说明：推送跳转中转页面
 */

public class BlankActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		QbaobeiApp app = (QbaobeiApp) getApplication();

		if (null != bundle) {
			// With redirect on, the push type picks the target screen; with it off, MainActivity_
			// gets the raw extras.
			if (QbaobeiApp.redirectEnabled) {
				WebSchemeRedirect.handleWebClick(BlankActivity.this, bundle);
			} else {
				Intent intent = new Intent();
				intent.setClass(this, MainActivity_.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}
		finish();
	}
}
