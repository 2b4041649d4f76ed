/*
 * Forwards every click, passing the clicked view, to InviteMemberActivity_.clickListener, which
 * decides what to do.
 */
package com.obdeno.qbaobei.mvp.view;

class InviteMemberClickListener22 implements android.view.View.OnClickListener {
  final InviteMemberActivity_ activity;

  InviteMemberClickListener22(InviteMemberActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.clickListener(view);
  }
}
