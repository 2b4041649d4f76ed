/*
 * Lists recent reminder events with pull-to-refresh and paged loading, plus a button to clear
 * them. initTitleBar creates the presenter, adapter and RemindDataProvider, registers this class
 * as the pull listener and starts a refresh. Each pull state then asks the presenter for the page
 * at offset. showRemindList appends that page, steps offset by 10 and turns further loading on or
 * off against the total. showEmpty and the empty-state helpers keep the empty view and the clear
 * button in step.
 */
package com.obdeno.qbaobei.mvp.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRemindListReturn;
import com.obdeno.qbaobei.mvp.presenter.RemindPresenter;
import com.obdeno.qbaobei.mvp.v.babyfeed.RemindDataProvider;
import com.obdeno.qbaobei.view.recyclerview.adapter.EventsAdapter;

import zalmeno.refreshlayout.PullRecycler;
import zalmeno.refreshlayout.PullStateListener;
import zalmeno.refreshlayout.layoutmanager.MyLinearLayoutManager;
import zalmeno.refreshlayout.layoutmanager.ILayoutManager;

public class EventsActivity extends BaseActivity implements RemindListView,PullStateListener {

    RelativeLayout emptyView;

    PullRecycler recycler;

    private RemindDataProvider dataProvider;

    private EventsAdapter adapter;

    RemindPresenter presenter;

    private TextView rightText;

    /**
     * total is the server count from the last page. offset is the start of the next page to
     * request and advances in steps of 10.
     */
    private int total;
    private int offset = 0;

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {

    }

    public void initTitleBar(){
        presenter = new RemindPresenter(this);
        titleBar.setCenterTitle(this.getString(R.string.title_recent_event));
        rightText = titleBar.setRightTextView(this.getString(R.string.clear_messages));
        rightText.setTextColor(this.getResources().getColor(R.color.color_gray_dark));
        rightText.setOnClickListener(new ClearMessagesClickListener(this));

        adapter = new EventsAdapter(this);
        dataProvider = new RemindDataProvider();
        adapter.setRecyclerDataProvider(dataProvider);

        recycler.setOnRefreshListener(this);
        recycler.setLayoutManager(createLayoutManager());
        recycler.setAdapter(adapter);

        recycler.setRefreshing();
    }

    @Override
    public void showRemindList(GetRemindListReturn grlr) {
        // A load starting at offset 0 drops the old rows before the new page is added.
        if(offset == 0){
            dataProvider.clear();
        }

        if(grlr != null && grlr.getList() != null)
        for (int i = 0; i < grlr.getList().size(); i++) {
            dataProvider.addEvent(grlr.getList().get(i));
        }

        if( (grlr != null && grlr.getList() != null && grlr.getList().size() > 0) ){
            hideEmptyState();
        }else{
            showEmptyState();
        }

        adapter.notifyDataSetChanged();

        // offset grows by 10 per page no matter how many rows came back. With a total of 25, loads
        // at 0, 10 and 20 leave offset at 30, which disables further loading.
        total = grlr.getTotal();
        this.offset += 10;
        if (offset >= total) {
            recycler.setLoadEnabled(false);
        } else {
            recycler.setLoadEnabled(true);
        }
    }

    @Override
    public void onRefreshStateChanged(int state) {
        // State 1 restarts from the first page; any other state requests the page at the current
        // offset.
        if (state == 1) {
            this.offset = 0;
        }
        presenter.getRemindList(this.offset);
    }



    protected ILayoutManager createLayoutManager() {
        return new MyLinearLayoutManager(getApplicationContext());
    }

    @Override
    public void showEmpty() {
        // Resetting offset makes the next request start from the first page.
        offset = 0;
        dataProvider.clear();
        adapter.notifyDataSetChanged();
        showEmptyState();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        recycler.finishRefreshing();
    }

    public void showEmptyState(){
        rightText.setTextColor(this.getResources().getColor(R.color.color_gray_dark));
        // The clear button is greyed and made unclickable while there is nothing to clear;
        // hideEmptyState reverses this.
        rightText.setClickable(false);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyState(){
        rightText.setTextColor(this.getResources().getColor(R.color.all_light_blue));
        rightText.setClickable(true);
        emptyView.setVisibility(View.GONE);
    }

}
