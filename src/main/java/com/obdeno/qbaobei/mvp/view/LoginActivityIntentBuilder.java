package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;

import org.androidannotations.api.a.a_2;

public class LoginActivityIntentBuilder
    extends a_2<LoginActivityIntentBuilder> {

  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public LoginActivityIntentBuilder(Context context) {
    super(context, LoginActivity_.class);
  }


  /**
   * Tries the support fragment, then the platform fragment, then the context. Only an Activity
   * context takes requestCode.
   */
  @Override
  public void a(int requestCode) {
    if (supportFragment != null) {
      supportFragment.a(c, requestCode);
    } else {
      if (fragment != null) {
        // API 16 added the overload with the extra argument. Older versions use the two-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          fragment.startActivityForResult(c, requestCode, a);
        } else {
          fragment.startActivityForResult(c, requestCode);
        }
      } else {
        if (b instanceof Activity) {
          android.support.v4.app.a_2.a(((Activity) b), c, requestCode, a);
        } else {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            b.startActivity(c, a);
          } else {
            b.startActivity(c);
          }
        }

      }
    }
  }
}
