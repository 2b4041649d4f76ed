/*
 * Builds the intent that opens SetMyInfoActivity_ from a context and starts it for a result.
 * startForResult tries the support fragment, then the platform fragment, then the context cast to
 * Activity; any other context gets a plain startActivity.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;

public class SetMyInfoActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<SetMyInfoActivityBuilder> {

	private android.support.v4.app.Fragment supportFragment;

	private Fragment fragment;

	public SetMyInfoActivityBuilder(Context context) {
		super(context, SetMyInfoActivity_.class);
	}

	@Override
	public void startForResult(int requestCode) {
		if (supportFragment!= null) {
			supportFragment.startActivityForResult(intent, requestCode);
		} else if (fragment!= null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				fragment.startActivityForResult(intent, requestCode, lastOptions);
			} else {
				fragment.startActivityForResult(intent, requestCode);
			}
		} else  if (context instanceof Activity) {
			android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
		} else {
			// A non-Activity context has no way to deliver a result, so requestCode is not used
			// here; the options overload needs JELLY_BEAN or later.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				context.startActivity(intent, lastOptions);
			} else {
				context.startActivity(intent);
			}
		}
	}
}
