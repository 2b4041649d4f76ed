package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;

import org.androidannotations.api.a.a_2;

public class InviteMemberIntentBuilder
    extends a_2<InviteMemberIntentBuilder> {

  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public InviteMemberIntentBuilder(Context context) {
    super(context, InviteMemberActivity_.class);
  }

  /**
   * The support fragment is kept so a later launch goes through it before any other route.
   */
  public InviteMemberIntentBuilder(android.support.v4.app.Fragment fragment) {
    super(fragment.l(), InviteMemberActivity_.class);
    supportFragment = fragment;
  }


  /**
   * Launch order: support fragment first, then platform fragment, then the context. A non-Activity
   * context ignores requestCode and starts plainly.
   */
  @Override
  public void a(int requestCode) {
    if (supportFragment != null) {
      supportFragment.a(c, requestCode);
    } else {
      if (fragment != null) {
        // The three-argument overload exists only from API 16, so older devices drop the extra
        // argument.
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
