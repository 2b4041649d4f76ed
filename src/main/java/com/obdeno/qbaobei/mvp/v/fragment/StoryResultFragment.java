/*
 * Runs a paged story search for a term, shows the results and keeps a per-user search history in
 * preferences. initView builds the presenter, sets a page size of 20 and a loading/retry manager
 * around the list, then calls initData. initData resets paging, saves the term to the history
 * shared with StoryHistoryFragment and asks the presenter for the first page. The presenter
 * answers through onSearchResult or onSearchError; the first page replaces the data source and
 * sets total, and later pages append. Load-more raises start by one page and requests again while
 * hasMoreData holds.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.obdeno.common.util.JsonUtils;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.common.util.PreferenceHelper;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.presenter.StoryResultPresenter;
import com.obdeno.qbaobei.mvp.m.UserSession;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.StoryResultReturn;
import com.obdeno.qbaobei.mvp.m.datasource.StoryResultDataSource;
import com.obdeno.qbaobei.mvp.m.data.SearchEvent;
import com.obdeno.qbaobei.mvp.v.adapter.StoryResultAdapter;
import com.obdeno.qbaobei.mvp.v.base.BaseListFragment;
import com.obdeno.qbaobei.view.retryview.LoadingAndRetryManager;

import java.util.ArrayList;
import java.util.List;

import zalmeno.refreshlayout.adapter.RecyclerAdapter;

public class StoryResultFragment extends BaseListFragment implements StoryResultView{

    /**
     * Empty until a bundle supplies a term; a bundle without the key sets it to null.
     */
    private String searchContent = "";

    StoryResultPresenter presenter;
    StoryResultDataSource dataSource = new StoryResultDataSource();
    LoadingAndRetryManager loadingManager;

    TextView emptyText;
    /**
     * Paging state: start is the offset of the page last asked for, pageSize the page length and
     * total the result count read from the first page; hasMoreData compares them.
     */
    int start, pageSize, total;
    public void initView() {
        presenter = new StoryResultPresenter(this);

        recyclerView.setSwipeEnabled(false);
        ((StoryResultAdapter) adapter).setDataSource(dataSource);
        pageSize = 20;
        // Static field, so this empty layout applies to every manager created after this point,
        // including the one generated next.
        LoadingAndRetryManager.BASE_EMPTY_LAYOUT_ID = R.layout.layout_empty_view;

        loadingManager = LoadingAndRetryManager.generate(recyclerView, new ResultLoadListener(this));
        initData(getArguments());
    }

    public void initArguments(Bundle arg) {

    }

    @Override protected RecyclerView.ItemDecoration createDecoration() {
        return null;
    }

    @Override public String getHttpTaskKey() {
        return null;
    }

    protected RecyclerAdapter getListAdapter() {
        return createAdapter();
    }

    protected StoryResultAdapter createAdapter() {
        // Builds a new adapter on every call, unlike the history fragment, which reuses its
        // adapter field.
        return new StoryResultAdapter(getActivity());
    }

    protected boolean hasMoreData() {
        // More data remains while the next page still starts inside total. For example, start 20,
        // pageSize 20 and total 41 gives 40 < 41, which is true; with total 40 it is false.
        return start + pageSize < total;
    }

    protected void loadMore(int page) {
        // The page argument is not used; the offset comes from start, which onRefreshStateChanged
        // has already advanced.
        presenter.search(start, pageSize, searchContent);
    }

    /**
     * Only load-more reaches here (2); the next page is asked for while one remains, as in
     * BaseListActivity.
     */
    @Override public void onRefreshStateChanged(int action) {
        if (action == 2 && hasMoreData()) {
            // Advancing start before the request makes onSearchResult take the append branch: 0
            // becomes 20, and the reply is added after the first 20 items.
            start += pageSize;
            loadMore(start);
        } else {
            recyclerView.finishRefreshing();
        }
    }

    @Override public void onLoadFinished() {
        recyclerView.finishRefreshing();
    }

    private void saveSearchHistory(String searchContent) {
        // Same read, move-or-insert and trim steps as StoryHistoryFragment.initData on the same
        // key, so both screens update one list.
        String key = UserSession.getUserId() + "-story_history_spu";
        String json = PreferenceHelper.getInstance().getString2(key);

        Logger.logDebug(json);

        List<SearchEvent> historyList = new ArrayList<>();
        if (!TextUtils.isEmpty(json))
            historyList = JsonUtils.parseList(json, SearchEvent.class);

        // view type 12624: list header, 12625: history row
        if (historyList.size() > 0) {
            if (!TextUtils.isEmpty(searchContent)) {
                boolean isCache = false;
                for (SearchEvent event : historyList) {
                    if(event.getViewType() == 12625
                            && searchContent.equals(event.getSearchContent())) {
                        isCache = true;
                        event.setTime(System.currentTimeMillis());
                        historyList.remove(event);
                        historyList.add(1, event);
                        break;
                    }
                }
                //如果搜索历史列表中有当前搜索关键字，则取消该步操作
                if (!isCache) {
                    SearchEvent event = new SearchEvent();
                    event.setSearchContent(searchContent);
                    event.setTime(System.currentTimeMillis());
                    event.setViewType(12625);
                    historyList.add(1 , event);
                }

                // Drops one entry once the list passes 11, the header plus ten rows.
                if (historyList.size() > 11) {
                    historyList.remove(historyList.size() - 1);
                }

            }
        } else {
            //新搜索的搜索记录列表
            //假如为空，需要先添加头
            SearchEvent headEvent = new SearchEvent();
            headEvent.setSearchContent(searchContent);
            headEvent.setTime(System.currentTimeMillis());
            headEvent.setViewType(12624);
            historyList.add(0, headEvent);

            if (!TextUtils.isEmpty(searchContent)) {
                SearchEvent event = new SearchEvent();
                event.setSearchContent(searchContent);
                event.setTime(System.currentTimeMillis());
                event.setViewType(12625);
                historyList.add(event);
            }
        }

        //保存搜索历史记录
        String spu = JsonUtils.toJson(historyList, new ResultTypeToken(this).getType());
        PreferenceHelper.getInstance().putString(key, spu);
    }


    public void initData(Bundle savedBundle) {
        // Reset so the reply is treated as a first page: total is read again and the data replaced
        // rather than appended.
        start = 0;

        if (savedBundle != null)
            searchContent = savedBundle.getString("search_content_tag");

        // The loading view stays until onSearchResult switches to content or empty, or
        // onSearchError switches to empty.
        loadingManager.showLoading();
        saveSearchHistory(searchContent);
        presenter.search(start, pageSize, searchContent);
    }

    public void reloadData(Bundle bundle) {
        initData(bundle);
    }

    @Override public void onSearchResult(StoryResultReturn data) {
        loadingManager.showContent();
        if (start == 0) {
            total = data.getTotal();
            // An empty first page shows the empty view with its message instead of data; total is
            // still stored.
            if (ValidationUtils.isNotEmpty(data.getList())) {
                dataSource.setData(data.getList(), searchContent);
            } else {
                emptyText.setText("什么都没找到");
                loadingManager.showEmpty();
            }
        } else {
            if (ValidationUtils.isNotEmpty(data.getList()))
                dataSource.addData(data.getList(), searchContent);
        }

        if (ValidationUtils.isNotEmpty(data.getList())) {
            // A full page keeps load-more on: 20 items with pageSize 20 enable it, 13 disable it;
            // an empty list leaves the setting as it was.
            recyclerView.setLoadEnabled(data.getList().size() >= pageSize);
        }

        // Runs after every reply, an empty one included, so the list redraws from the data source.
        adapter.notifyDataSetChanged();
    }

    @Override public void onSearchError(String code, String message) {
        // Errors reuse the empty view, showing the message the presenter passed.
        emptyText.setText(message);
        loadingManager.showEmpty();
    }
}
