/*
 * "Me" tab list built on BaseListFragment. initData() sets the title, turns off swipe and
 * load-more, starts the presenter's user-info request and fills items with one header row plus six
 * menu rows, each carrying its own type code. MeMenuItemClickListener receives taps on the rows.
 * showUserInfo() ignores the response, so the header is drawn from UserPrefs, and onResume()
 * refreshes it from there.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoReturn;
import com.obdeno.qbaobei.mvp.presenter.FragmentUserInfoPresenter;
import com.obdeno.qbaobei.mvp.v.babyfeed.FamilyMemberItem;
import com.obdeno.qbaobei.mvp.v.base.BaseListFragment;
import com.obdeno.qbaobei.view.recyclerview.adapter.MeAdapter;

import java.util.ArrayList;

import zalmeno.refreshlayout.adapter.RecyclerAdapter;

public class MeFragment extends BaseListFragment implements UserInfoView {

    private FragmentUserInfoPresenter presenter;

    ArrayList<FamilyMemberItem> items = new ArrayList<>();

    /**
     * createAdapter() delegates here so the adapter is a MeAdapter, which onResume() casts to.
     */
    protected MeAdapter createAdapter3() {
        return new MeAdapter(getActivity());
    }

    @Override
    protected RecyclerAdapter createAdapter() {
        return createAdapter3();
    }

    /**
     * Returning null means no item decoration between rows.
     */
    @Override
    protected RecyclerView.ItemDecoration createDecoration() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Called from MeFragment_.onViewChanged once views exist. The Bundle overload does nothing.
     * Each call replaces the rows in items with a fresh set.
     */
    public void initData() {
        setTitle("我");
        presenter = new FragmentUserInfoPresenter(this);
        recyclerView.setSwipeEnabled(false);
        recyclerView.setLoadEnabled(false);
        presenter.getUserInfo();
        // The header row must stay at index 0, because onResume() rewrites get(0) with the current avatar
        // and nick.
        items.clear();
        FamilyMemberItem item = new FamilyMemberItem();
        // The header row gets type 1569 plus the user's avatar, nick and an ID line made of the
        // app name and user id.
        item.setType(1569);
        item.setAvatarUrl(UserPrefs.getAvatarUrl());
        item.setBabyName(UserPrefs.getUserNick());
        item.setContent(getResources().getString(R.string.app_name) + "ID：" + UserPrefs.getUserId());
        items.add(item);
        item = new FamilyMemberItem();
        item.setType(1574);
        // Menu rows keep their icon resource in setPosition2 and their label in setNick.
        item.setPosition2(R.mipmap.ic_add);
        item.setNick("添加小孩");
        items.add(item);

        item = new FamilyMemberItem();
        item.setType(1575);
        item.setPosition2(R.mipmap.icon_qinqi);
        item.setNick("邀请亲友");
        items.add(item);

        item = new FamilyMemberItem();
        item.setType(1570);
        item.setPosition2(R.mipmap.icon_qin);
        item.setNick("亲友");
        items.add(item);

        item = new FamilyMemberItem();
        item.setType(1571);
        item.setPosition2(R.mipmap.icon_set);
        item.setNick("设置");
        items.add(item);

        item = new FamilyMemberItem();
        item.setType(1572);
        item.setPosition2(R.mipmap.ic_gongyi);
        item.setNick("意见反馈");
        items.add(item);

        item = new FamilyMemberItem();
        item.setType(1573);
        item.setPosition2(R.mipmap.ic_corpuse);
        item.setNick("关于" + getString(R.string.app_name));
        items.add(item);

        adapter.setRecyclerDataProvider(items);
        adapter.notifyDataSetChanged();

        // Installed after the data is bound, so it takes effect for every row.
        adapter.setRecyclerAdapterListener(new MeMenuItemClickListener(this));
    }

    /**
     * Redraws without rebuilding items; does nothing while adapter is still null.
     */
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showUserInfo(GetUserInfoReturn response) {
    }

    /**
     * get(0) requires initData() to have filled the list before the first resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((MeAdapter) adapter).getRecyclerDataProvider().get(0).setAvatarUrl(UserPrefs.getAvatarUrl());
        ((MeAdapter) adapter).getRecyclerDataProvider().get(0).setBabyName(UserPrefs.getUserNick());
        // Only the header row is rebound, so its avatar and nick catch up with UserPrefs on each
        // onResume().
        adapter.notifyItemChanged(0);
    }

    @Override
    public String getHttpTaskKey() {
        return null;
    }


    @Override
    public void onRefreshStateChanged(int state) {

    }

}
