/*
 * Builds the intent that opens AddBabyRemindActivity_ from a support fragment and starts it for a
 * result. startForResult uses the first launcher it finds: the support fragment, then the platform
 * fragment, then the context as an Activity, and finally a plain startActivity that returns no
 * result.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;

public class AddBabyRemindActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<AddBabyRemindActivityBuilder> {

	private android.support.v4.app.Fragment supportFragment;

	private Fragment fragment;

	public AddBabyRemindActivityBuilder(android.support.v4.app.Fragment fragment) {
		super(fragment.getActivity(), AddBabyRemindActivity_.class);
		supportFragment = fragment;
	}

	@Override
	public void startForResult(int requestCode) {
		// The support fragment gets the result in its own onActivityResult; lastOptions is not
		// passed on this path.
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
			// A non-Activity context cannot return a result, so requestCode is dropped here.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				context.startActivity(intent, lastOptions);
			} else {
				context.startActivity(intent);
			}
		}
	}
}
