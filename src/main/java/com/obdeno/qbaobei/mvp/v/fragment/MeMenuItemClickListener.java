/*
 * Opens the screen for a tapped entry of MeFragment's menu, chosen by the item's type code:
 * feedback, the about page with the app version, adding a baby, or inviting a member. Long presses
 * do nothing.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.content.Intent;
import android.view.View;

import com.obdeno.qbaobei.AppConfig;
import com.obdeno.qbaobei.mvp.view.AddBabyActivity_;
import com.obdeno.qbaobei.mvp.view.AppWebActivity_;
import com.obdeno.qbaobei.mvp.view.FeedBackActivity_;
import com.obdeno.qbaobei.mvp.view.InviteMemberActivity_;
import com.umeng.analytics.MobclickAgent;
import zalmeno.refreshlayout.listener.OnItemActionListener;

class MeMenuItemClickListener implements OnItemActionListener {
    final MeFragment fragment;

    MeMenuItemClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemLongClick(View view, int pos) {

    }

    @Override
    public void onItemClick(View view, int pos) {
        // Type codes not listed here fall through to default and do nothing.
        switch (fragment.items.get(pos).getType()) {
            case 1572:
                fragment.startActivity(new Intent(fragment.getActivity(), FeedBackActivity_.class));
                break;
            case 1573:
                // The app's version name is appended as a query parameter to the about page
                // address.
                String url = "http://m.babyapp.example/help/about.html?ver=" + AppConfig.versionName;
                AppWebActivity_.builder(fragment.getActivity()).url(url).start();
                break;
            case 1574:
                // Adding a baby is the only entry that logs an analytics event before starting its
                // activity.
                MobclickAgent.onEvent(fragment.getActivity(), "Baby_AddBabyBtn_Click");
                fragment.startActivity(new Intent(fragment.getActivity(), AddBabyActivity_.class));
                break;
            case 1575:
                // This entry builds its intent from the clicked view's context rather than from
                // the fragment's activity.
                fragment.startActivity(new Intent(view.getContext(), InviteMemberActivity_.class));
                break;
            default:
                break;
        }
    }
}
