package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;

/**
 * Intent builder for FamilyCircleActivity_; it starts the activity from whichever host was set.
 */
public class FamilyCircleIntentBuilder extends org.androidannotations.api.a.a_2<FamilyCircleIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public FamilyCircleIntentBuilder(Context context) {
        super(context, FamilyCircleActivity_.class);
    }


    /**
     * Starts the activity, for a result where the support fragment, the fragment or an activity context allows it.
     */
    @Override
    public void a(int requestCode) {
        // Precedence is support fragment, then fragment, then context, so the result returns to
        // the fragment that launched it.
        if (supportFragment != null) {
            supportFragment.a(c, requestCode);
        } else if (fragment != null) {
            // The overload taking the extra options argument exists only from API 16; older
            // devices drop the options.
            if (Build.VERSION.SDK_INT >= 16) {
                fragment.startActivityForResult(c, requestCode, a);
            } else {
                fragment.startActivityForResult(c, requestCode);
            }
        } else {
            // Only an Activity can receive a result; for any other context the requestCode is
            // ignored.
            if (b instanceof Activity) {
                android.support.v4.app.a_2.a((Activity) b, c, requestCode, a);
            } else {
                if (Build.VERSION.SDK_INT >= 16) {
                    b.startActivity(c, a);
                } else {
                    b.startActivity(c);
                }
            }
        }
    }
}
