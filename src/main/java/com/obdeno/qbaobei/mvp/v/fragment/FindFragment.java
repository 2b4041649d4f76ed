/*
 * Shows the discover menu as a list that cannot be refreshed: a brand header row followed by one
 * row per entry returned by ModListPresenter. setupView runs once views exist; it turns off swipe
 * and load-more, starts the request, and wraps the list in a retry layout that is shown on error.
 * While started, the fragment is subscribed to EventBus (sticky) and redraws the header row on a
 * SimpleEvent or on a PageHolder aimed at FindFragment.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.UnreadCountManager;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetModListReturn;
import com.obdeno.qbaobei.mvp.presenter.ModListPresenter;
import com.obdeno.qbaobei.mvp.v.babyfeed.MenuItem2;
import com.obdeno.qbaobei.mvp.v.base.BaseListFragment;
import com.obdeno.qbaobei.state.SimpleEvent;
import com.obdeno.qbaobei.state.PageHolder;
import com.obdeno.qbaobei.state.PageType;
import com.obdeno.qbaobei.view.recyclerview.adapter.FindAdapter;
import com.obdeno.qbaobei.view.retryview.LoadingAndRetryManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import zalmeno.refreshlayout.adapter.RecyclerAdapter;

public class FindFragment extends BaseListFragment implements ModListView {
    LoadingAndRetryManager retryManager;
    ModListPresenter presenter;
    ArrayList<MenuItem2> items = new ArrayList<MenuItem2>();

    protected FindAdapter newAdapter() {
        return new FindAdapter(getActivity());
    }

    public void setupView() {
        setTitle("发现");
        presenter = new ModListPresenter(this);
        recyclerView.setSwipeEnabled(false);
        recyclerView.setLoadEnabled(false);
        presenter.loadModList();

        // BASE_RETRY_LAYOUT_ID is static, so it is set before generate; the no-data layout then
        // also applies to managers created later elsewhere.
        LoadingAndRetryManager.BASE_RETRY_LAYOUT_ID = R.layout.layout_no_data;
        retryManager = LoadingAndRetryManager.generate(recyclerView, new FindRetryListener(this));
        retryManager.showContent();
    }

    @Override
    public void showNoData() {
        recyclerView.finishRefreshing();
    }

    @Override
    protected RecyclerAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    public void showModList(GetModListReturn modList) {
        // The list is rebuilt from scratch on each result, so repeated results do not duplicate
        // rows.
        items.clear();
        MenuItem2 m = new MenuItem2();
        // Type 33 marks the header row, which is always row 0.
        m.setType(33);
        m.setIndex(R.mipmap.find_header_index);
        m.setTitle(getString(R.string.brand));
        items.add(m);
        if (ValidationUtils.isNotEmpty(modList.getDisCover())) {
            for (int i = 0; i < modList.getDisCover().size(); i++) {
                GetModListReturn.DisCoverItem p = modList.getDisCover().get(i);
                MenuItem2 menuItem = new MenuItem2();
                // first, last and middle entries use different item types
                if (i == 0) {
                    menuItem.setType(34);
                } else if (i == modList.getDisCover().size() - 1) {
                    menuItem.setType(35);
                } else {
                    menuItem.setType(36);
                }
                menuItem.setTitle(p.getName());
                // The icon value is stored in the subtitle field.
                menuItem.setSubtitle(p.getIcon());
                menuItem.setUrl(p.getLink());
                items.add(menuItem);
            }
        }
        adapter.setRecyclerDataProvider(items);
        adapter.notifyDataSetChanged();
        // Calling the handler directly redraws the header at once when unread feed data is already
        // present.
        onEvent(new SimpleEvent());
    }

    @Override
    public void showError(String error, String code) {
        retryManager.showRetry();
    }


    public void onEvent(SimpleEvent event) {
        if(UnreadCountManager.getInstance().getFeed() == null)
            return;
        // Row 0 is redrawn only when feed data exists and the adapter already has a data provider.
        if(adapter != null && adapter.getRecyclerDataProvider() != null)
            ((FindAdapter) adapter).notifyItemChanged(0);
    }

    public void onEvent(PageHolder msg){
        // Only a PageHolder whose page is FindFragment redraws the header; other pages and a null
        // page are ignored.
        if(msg != null && msg.getPage() != null && msg.getPage().equals(PageType.FindFragment))
            adapter.notifyItemChanged(0);
    }

    @Override
    public void onRefreshStateChanged(int i) {
    }

    @Override
    protected RecyclerView.ItemDecoration createDecoration() {
        return null;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // registerSticky delivers the latest sticky events on registration; the isRegistered check
        // prevents registering twice.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().registerSticky(this);
    }

    @Override
    public String getHttpTaskKey() {
        return null;
    }

    @Override
    public void onStop() {
        // Unregistering in onStop pairs with onStart, so events posted while stopped are missed
        // except sticky ones, which arrive on the next start.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
