/*
 * Click listener that asks the member baby-info activity to open the baby's home.
 */
package com.obdeno.qbaobei.mvp.view;

class MemberBabyInfoClickListener implements android.view.View.OnClickListener {
  final MemberBabyInfoActivity_ activity;

  MemberBabyInfoClickListener(MemberBabyInfoActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.openBabyHome();
  }
}
