/*
 * Builds the intent that opens AppWebActivity_ with "url" and "needBack" extras, and starts it for
 * a result from whichever host is available.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AppWebIntentBuilder extends ActivityIntentBuilder<AppWebIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public AppWebIntentBuilder(Context context) {
        super(context, AppWebActivity_.class);
    }

    public AppWebIntentBuilder url(String url) {
        return super.extra("url", url);
    }

    public AppWebIntentBuilder setNeedBack(boolean needBack) {
        return super.extra("needBack", needBack);
    }

    /**
     * Hosts are tried in a fixed order: the support fragment, then the framework fragment, then
     * the context if it is an Activity. A plain context can only call startActivity, so the
     * request code is dropped and no result comes back.
     */
    @Override
    public void startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(super.intent, requestCode);
        } else if (fragment != null) {
            // lastOptions, held by the base builder, is passed only where the framework call
            // accepts a Bundle, which is from Jelly Bean on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                fragment.startActivityForResult(super.intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(super.intent, requestCode);
            }
        } else if (super.context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) super.context), super.intent, requestCode, lastOptions);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                super.context.startActivity(super.intent, lastOptions);
            } else {
                super.context.startActivity(super.intent);
            }
        }
    }

}
