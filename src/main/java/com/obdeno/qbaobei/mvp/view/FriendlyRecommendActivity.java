/*
 * Lists recommended friends in a pull-to-refresh list, ten at a time. initTitleBar wires the
 * adapter to the item list held in dataStore, shows the loading layout and requests the first
 * page; the presenter answers through showFriendlyRecommend. A pull-down resets offset to 0, and
 * load-more advances it by 10 while hasMore allows, each time requesting the page at offset. The
 * activity is registered on EventBus from onStart until onDestroy, and marks an item whenever a
 * SelectableItem event arrives.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.FriendlyRecommendReturn;
import com.obdeno.qbaobei.mvp.model.FriendProfileItem;
import com.obdeno.qbaobei.mvp.presenter.FriendRecommendPresenter;
import com.obdeno.qbaobei.mvp.view.adapter.FriendlyRecommendAdapter;
import com.obdeno.qbaobei.mvp.view.phonecontacts.SelectableItem;
import com.obdeno.qbaobei.view.QbbToast;
import com.obdeno.qbaobei.view.retryview.LoadingAndRetryManager;

import de.greenrobot.event.EventBus;

import zalmeno.refreshlayout.PullRecycler;
import zalmeno.refreshlayout.PullStateListener;
import zalmeno.refreshlayout.layoutmanager.MyLinearLayoutManager;
import zalmeno.refreshlayout.layoutmanager.ILayoutManager;

public class FriendlyRecommendActivity extends BaseActivity implements FriendlyRecommendView, PullStateListener {

    private PullRecycler recycler;

    private FriendlyRecommendAdapter adapter;

    private FriendRecommendPresenter presenter;

    private FriendlyRecommendReturn recommendData;


    /**
     * Start index of the page being requested; 0 means the list is replaced rather than extended.
     */
    protected int offset = 0;

    /**
     * Total recommendation count reported with the first page; hasMore compares against it.
     */
    private int totalCount;

    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, FriendlyRecommendActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friendly_recomment);
        recycler = (PullRecycler) findViewById(R.id.recycler);
        initTitleBar();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so this check avoids a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void initTitleBar() {
        titleBar.setCenterTitle(getString(R.string.add_ppl));
        presenter = new FriendRecommendPresenter(this);

        adapter = new FriendlyRecommendAdapter(this);

        // dataStore is set by its field initializer before any method runs, so the adapter
        // receives its item list here even though the field is declared further down.
        adapter.setRecyclerDataProvider(this.dataStore.getItems());

        recycler.setOnRefreshListener(this);


        recycler.setLayoutManager(createLayoutManager());
        recycler.setAdapter(adapter);

        recycler.addScrollListener(new SimpleListDividerDecorator(ContextCompat.getDrawable(this, R.drawable.divider_default), true));
        recycler.setLoadEnabled(true);

        LoadingAndRetryManager.BASE_EMPTY_LAYOUT_ID = R.layout.empty_layout;
        loadingManager = LoadingAndRetryManager.generate(getContentChild(),
                new LoadingAndRetryManager.OnLoadingAndRetryListener() {

                    @Override
                    public void setRetryEvent(View retryView) {
                    }

                    @Override
                    public void setLoadingEvent(View loadingView) {
                    }

                    @Override
                    public void setEmptyEvent(View emptyView) {
                    }
                });
        loadingManager.showLoading();
        // The first request starts at offset 0 with a page size of 10, the same size that
        // onRefreshStateChanged and hasMore use.
        presenter.loadRecommendations(offset, 10, true);
    }

    /**
     * Overridable, so a subclass can supply a different layout manager.
     */
    protected ILayoutManager createLayoutManager() {
        return new MyLinearLayoutManager(this);
    }

    /**
     * EventBus delivers SelectableItem posts to this method while the activity is registered. It
     * sets sort order 1 on the item at the event's position and redraws only that row.
     */
    public void onEvent(SelectableItem msg) {
        //处理数据
        FriendProfileItem recommend = adapter.getRecyclerDataProvider().get(msg.getPosition());
        recommend.setSortOrder(1);
        adapter.notifyItemChanged(msg.getPosition());
    }

    LoadingAndRetryManager loadingManager;

    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {
        // Only ends the pull indicator; switching the loading layout is left to
        // showFriendlyRecommend.
        recycler.finishRefreshing();
    }

    com.obdeno.qbaobei.mvp.model.region.FriendlyRecommendAdapter dataStore = new com.obdeno.qbaobei.mvp.model.region.FriendlyRecommendAdapter();

    @Override
    public void showFriendlyRecommend(FriendlyRecommendReturn friendlyRecommendReturn) {
        Log.w("updateView", friendlyRecommendReturn.toString() + "");
        this.recommendData = friendlyRecommendReturn;
        // At offset 0 the list is cleared and refilled, and the total is stored. Later pages are
        // appended, and an empty later page only shows the all-loaded toast.
        if (offset == 0) {
            this.totalCount = friendlyRecommendReturn.getTotal();
            dataStore.getItems().clear();
            this.dataStore.addRecommenders(friendlyRecommendReturn.getList());
            adapter.notifyDataSetChanged();


        } else {
            this.dataStore.getCount();
            if (ValidationUtils.isNotEmpty(friendlyRecommendReturn.getList())) {
                this.dataStore.addRecommenders(friendlyRecommendReturn.getList());
                adapter.notifyDataSetChanged();

            } else {
                QbbToast.showToast("数据已经全部加载完毕");
            }
        }
        // The empty layout appears only when the whole list is empty after the update, not when a
        // later page comes back empty.
        if (ValidationUtils.isNotEmpty(this.dataStore.getItems())) {
            loadingManager.showContent();
        } else {
            loadingManager.showEmpty();
        }

    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {

    }

    /**
     * State 1 is treated as refresh and state 2 as load-more. For example, with offset 10 and
     * total 25, state 2 moves offset to 20 and requests that page. With total 20, hasMore fails,
     * so the indicator stops and nothing is requested.
     */
    @Override
    public void onRefreshStateChanged(int i) {
        if (i == 1) {
            offset = 0;
        } else if (i == 2) {
            if (!hasMore()) {
                if (recycler != null) {
                    recycler.finishRefreshing();
                }
                return;
            }
            offset += 10;
        }
        presenter.loadRecommendations(offset, 10, false);
    }

    /**
     * e.g. total 25: at offset 10, 20 < 25, so offset 20 is fetched. At offset 20, 30 > 25, so
     * loading stops; with total 20, loading stops at offset 10.
     */
    protected boolean hasMore() {
        return (offset + 10 < totalCount);
    }
}
