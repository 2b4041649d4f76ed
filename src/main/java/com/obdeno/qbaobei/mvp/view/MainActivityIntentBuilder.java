package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;

import org.androidannotations.api.a.a_2;

public class MainActivityIntentBuilder
    extends a_2<MainActivityIntentBuilder> {

  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public MainActivityIntentBuilder(Context context) {
    super(context, MainActivity_.class);
  }


  /**
   * Returns the builder so calls can chain. The flag is keyed "exit".
   */
  public MainActivityIntentBuilder withExit(boolean exit) {
    return super.a("exit", exit);
  }

  /**
   * Tries the support fragment, then the platform fragment, then the context. Only an Activity
   * context receives requestCode.
   */
  @Override
  public void a(int requestCode) {
    if (supportFragment != null) {
      supportFragment.a(c, requestCode);
    } else {
      if (fragment != null) {
        // The three-argument overload needs API 16. Older versions fall back to two arguments.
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
