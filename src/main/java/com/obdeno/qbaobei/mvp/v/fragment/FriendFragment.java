/*
 * Shows the friends screen as a list that starts with three fixed menu rows, followed, when the
 * server returns children, by a header row and one row per child. initFriends sets the title,
 * creates the presenter, turns off pull-to-refresh and load-more, seeds the menu rows, attaches
 * the listeners and asks the presenter for the first load. The presenter answers through
 * onFriendListLoaded, which rebuilds the shared items list from scratch. updateHappiness edits a
 * child row in place, and both finish by redrawing the adapter.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.obdeno.common.util.Logger;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.UnreadCountManager;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFriendListReturn;
import com.obdeno.qbaobei.mvp.m.data.FriendData;
import com.obdeno.qbaobei.mvp.presenter.FriendPresenter;
import com.obdeno.qbaobei.mvp.v.adapter.FriendAdapter;
import com.obdeno.qbaobei.mvp.v.base.BaseListFragment;

import java.util.ArrayList;

import zalmeno.refreshlayout.adapter.RecyclerAdapter;

/**
 * 亲友列表
 *
 */
public class FriendFragment  extends BaseListFragment  implements FriendListView {

    /**
     * Backing list handed to the adapter in initFriends; it is changed in place and never
     * replaced.
     */
    ArrayList<FriendData> items = new ArrayList<>();
    FriendPresenter friendPresenter;


    public void initFriends()
    {
        super.setTitle("亲友");

        friendPresenter = new FriendPresenter(this);

        super.recyclerView.setSwipeEnabled(false);
        super.recyclerView.setLoadEnabled(false);

        addMenuItems();
        getAdapter().setItems(items);
        super.adapter.notifyDataSetChanged();
        getAdapter().setOnItemClickListener(new FriendItemClickListener(this));

        getAdapter().setOnFriendActionListener(new FriendActionListener(this));

        // Only this first load passes true; refresh, load-more and stopRefresh all pass false.
        friendPresenter.loadFriends(true);
    }



    @Override
    public void fetchData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getHttpTaskKey() {
        return null;
    }
    /**
     * While the base class has no adapter yet, a new FriendAdapter is returned and not stored
     * here; createAdapter uses this to give the base class its adapter. Once super.adapter is set,
     * it is cast back to FriendAdapter.
     */
    protected FriendAdapter getAdapter() {
        if (super.adapter == null) {
            return new FriendAdapter(getActivity());
        }
        return (FriendAdapter) super.adapter;
    }


    public void refreshAdapter() {
        if (super.adapter != null){
            super.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected RecyclerAdapter createAdapter() {
        return getAdapter();
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void onRefreshStateChanged(int i) {
        friendPresenter.loadFriends(false);
    }

    public void onLoadMore(int i) {
        friendPresenter.loadFriends(false);
    }

    @Override
    public void updateFeedHappiness(String feedId, String times) {
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    protected RecyclerView.ItemDecoration createDecoration() {
        return null;
    }

    /**
     * Appends the three menu rows in display order: add child, invite, relatives. Callers must
     * clear items first, as onFriendListLoaded does, or the rows repeat.
     */
    private void addMenuItems(){

       FriendData item = new FriendData();
        item.setViewType(514);
        item.setIconResId(R.mipmap.friend_menu_add_child);
        item.setLabel("添加小孩");
        items.add(item);

        FriendData item7 = new FriendData();
        item7.setViewType(515);
        item7.setIconResId(R.mipmap.friend_menu_invite);
        item7.setLabel("邀请亲友");
        items.add(item7);

        FriendData item6 = new FriendData();
        item6.setViewType(513);
        item6.setIconResId(R.mipmap.friend_menu_relatives);
        item6.setLabel("亲友");
        items.add(item6);

    }

    /**
     * This issues another presenter load with false; the null check covers calls made before
     * initFriends has created the presenter.
     */
    public void stopRefresh() {
        if (friendPresenter != null) {
             friendPresenter.loadFriends(false);
        }
    }

    @Override
    public void updateHappiness(int num,int position) {
        // position indexes items directly, so it counts the three menu rows and the header row;
        // the first child sits at position 4. That row is marked liked and given the new count.
        if (items.get(position) instanceof FriendData) {
            Logger.logDebug(position+"********((HomeData) data).getBabyItem().getBabyName()=" + items.get(position).getBabyItem().getBabyName());
            items.get(position).getBabyItem().setLikeStatus(1);
            items.get(position).getBabyItem().setHappinessNum(num);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFriendListLoaded(GetFriendListReturn gflr) {
        // Clearing and re-adding the menu rows keeps them first after every load. Example: two
        // children give 3 menu rows, 1 header and 2 child rows, six items in all.
        items.clear();
        addMenuItems();

        // Unread counts are pushed only when the notice carries a new-friend entry.
        if (gflr.getNotice().getNewFriend() != null){
            UnreadCountManager.getInstance().updateAll(gflr.getNotice());
        }

        // The header row is added only when there is at least one child, so an empty list leaves
        // just the menu rows.
        if (ValidationUtils.isNotEmpty(gflr.getBabys())) {
            FriendData item = new FriendData();
            item.setViewType(516);
            item.setLabel("所有小孩");
            items.add(item);
            for (int i = 0; i < gflr.getBabys().size(); i++) {
                FriendData homeListItem = new FriendData();
                homeListItem.setBabyItem(gflr.getBabys().get(i));
                homeListItem.setViewType(517);
                items.add(homeListItem);
            }
        }



        adapter.notifyDataSetChanged();

    }

}
