/*
 * Pages through notices for one baby in a pull-to-refresh list and offers a button to clear them.
 * The subclass binds the views and calls initView, which wires NoticePresenter and
 * NoticeDataProvider into the adapter, reads the baby id and source type, and starts a refresh.
 * loadData asks the presenter for a page, and showNoticeList replaces the data on the first page
 * or appends it on later ones. The total from the first page drives hasMore. A PageHolder event
 * from EventBus, or a changed-friend flag on resume, triggers another refresh.
 */
package com.obdeno.qbaobei.mvp.view;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.RefreshFlags;
import com.obdeno.qbaobei.UnreadCountManager;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetNoticeListReturn;
import com.obdeno.qbaobei.mvp.presenter.NoticePresenter;
import com.obdeno.qbaobei.mvp.v.babyfeed.NoticeDataProvider;
import com.obdeno.qbaobei.mvp.v.base.BaseListActivity;
import com.obdeno.qbaobei.state.PageHolder;
import com.obdeno.qbaobei.state.PageType;
import com.obdeno.qbaobei.view.recyclerview.adapter.CommentsAdapter;

import de.greenrobot.event.EventBus;

import zalmeno.refreshlayout.PullRecycler;
import zalmeno.refreshlayout.adapter.RecyclerAdapter;

public class CommentMsgActivity extends BaseListActivity implements NoticeListView {
    private String logTag = "CommentMsgActivity";

    int babyId = 0;
    RelativeLayout emptyView;

    PullRecycler recycler;

    String sourceType = "0";

    NoticeDataProvider dataProvider;
    NoticePresenter noticePresenter;

    private TextView clearTextView = null;

    /**
     * Builds the comments adapter. createAdapter delegates here, so this runs wherever the base
     * class asks for the adapter.
     */
    protected  CommentsAdapter initTitleBar()
    {
        return new CommentsAdapter(this);
    }

    @Override
    protected RecyclerAdapter createAdapter() {
        return initTitleBar();
    }
    @Override
    protected PullRecycler getRecyclerView() {
        return recycler;
    }

    /**
     * With pageIndex 20, pageSize 10 and total 31, the test is 30 < 31, so more is allowed. With
     * total 30 it stops.
     */
    @Override
    protected boolean hasMore() {
        return pageIndex + pageSize < total;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called by EventBus for posted PageHolder events; only events for the CommentMsg page restart
     * the refresh.
     */
    public void onEvent(PageHolder holder) {
        if (holder.getPage().equals(PageType.CommentMsg)) {
            recyclerView.setRefreshing();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the flag takes it, so the list refreshes once per change.
        if (RefreshFlags.getInstance().isFriendInfoChanged()) {
            recyclerView.setRefreshing();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so this check stops the activity from
        // registering twice. It stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void initView() {
        titleBar.setCenterTitle("消息").setTextColor(ContextCompat.getColor(this, R.color.color_black));
        // The clear button starts gray and is recoloured once the first page shows whether there
        // is anything to clear.
        clearTextView = titleBar.setRightTextView("清空");
        clearTextView.setTextColor(ContextCompat.getColor(this, R.color.color_gray_dark));
        titleBar.getRightRl().setOnClickListener(new CommentMsgClearClickListener(this));

        initViews();

        recycler.setLoadEnabled(true);
        noticePresenter = new NoticePresenter(this);
        dataProvider = new NoticeDataProvider();

        adapter.setRecyclerDataProvider(dataProvider);
        adapter.setRecyclerAdapterListener(new CommentMsgItemClickListener(this));
        // A missing baby id falls back to 0, which is then sent as "0" in each request.
        if (getIntent() != null) {
            babyId = getIntent().getIntExtra(IntentKey.BABY_ID.key, 0);
            sourceType = getIntent().getStringExtra(IntentKey.SOURCE_TYPE.key);

        }
        recyclerView.setRefreshing();

    }

    @Override
    protected void loadData(int pageIndex) {
        // All four values go to the presenter as strings, with the page offset taken from the
        // pageIndex field.
        noticePresenter.getNoticeList(String.valueOf(babyId), String.valueOf(pageSize), String.valueOf(this.pageIndex), sourceType);
    }

    private int total = 0;

    @Override
    public void showNoticeList(GetNoticeListReturn gnlr) {
        // Page 0 resets state: the baby's unread count is cleared and the total is stored for
        // hasMore. The clear button turns blue and clickable only when the list is non-empty.
        if (pageIndex == 0) {
            UnreadCountManager.getInstance().clearBabyNum(babyId);
            this.total = gnlr.getTotal();
            if(ValidationUtils.isNotEmpty(gnlr.getList())){
                dataProvider.setNotices(gnlr);
                adapter.notifyDataSetChanged();

                emptyView.setVisibility(View.GONE);
                clearTextView.setTextColor(ContextCompat.getColor(this, R.color.all_light_blue));
                titleBar.getRightRl().setClickable(true);
            }else{
                clearTextView.setTextColor(ContextCompat.getColor(this, R.color.color_gray_dark));
                emptyView.setVisibility(View.VISIBLE);
                titleBar.getRightRl().setClickable(false);
            }

            if(sourceType.equals("2")){
            }else if(sourceType.equals("3")){
            }

        } else {
            // The size is read before appending so the inserted range starts at the old end. With
            // 10 rows held and 10 new ones, rows 10 to 19 are announced. An empty later page
            // changes nothing.
            int currentSize = dataProvider.getCount();
            if(ValidationUtils.isNotEmpty(gnlr.getList())){
                dataProvider.addNotices(gnlr);
                adapter.notifyItemRangeInserted(currentSize, gnlr.getList().size());
            }
        }


    }

    @Override
    public void showLoading() {
        recyclerView.finishRefreshing();
    }

    @Override
    public void hideLoading() {
        dataProvider.clear();
        adapter.notifyDataSetChanged();

        if(dataProvider.getCount() == 0){
            emptyView.setVisibility(View.VISIBLE);
            clearTextView.setTextColor(ContextCompat.getColor(this,R.color.color_gray_dark));
        }else {
            emptyView.setVisibility(View.GONE);
            clearTextView.setTextColor(ContextCompat.getColor(this, R.color.all_light_blue));
        }
    }
}
