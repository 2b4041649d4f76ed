/*
 * Shows the current user's story search history as a list and records the latest search term in
 * it. When the view is ready, initView turns off swipe and load, hooks click and load listeners
 * onto the adapter, and calls initData. initData reads the history JSON from preferences under a
 * per-user key, then moves or inserts the term, trims the list, pushes it to the adapter and
 * writes it back. StoryResultFragment reads and writes the same key, so both screens update one
 * shared history, and reloadData reruns the same pass with a new bundle.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.obdeno.common.util.JsonUtils;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.PreferenceHelper;
import com.obdeno.qbaobei.mvp.m.UserSession;
import com.obdeno.qbaobei.mvp.m.data.SearchEvent;
import com.obdeno.qbaobei.mvp.v.adapter.StoryHistoryAdapter;
import com.obdeno.qbaobei.mvp.v.base.BaseListFragment;

import java.util.ArrayList;
import java.util.List;

import zalmeno.refreshlayout.adapter.RecyclerAdapter;

public class StoryHistoryFragment extends BaseListFragment implements StoryHistoryView{

    /**
     * Kept in display order: index 0 is the header entry and rows follow it, newest first;
     * replaced as a whole when stored JSON is found.
     */
    List<SearchEvent> historyList = new ArrayList<>();
    /**
     * Default term used when no bundle is given; a bundle without the key gives null, which
     * TextUtils.isEmpty treats as empty, so no row is added.
     */
    String searchContent = "无查询记录";
    FragmentSwitchListener switchListener;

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

    protected StoryHistoryAdapter createAdapter() {
        // Returns the base class's adapter field cast to StoryHistoryAdapter when it is set, and
        // builds a new adapter only while that field is null.
        return (adapter == null) ? new StoryHistoryAdapter(getActivity()) :(StoryHistoryAdapter) adapter;
    }

    public void initView() {
        //历史页面不需要监听
        recyclerView.setSwipeEnabled(false);
        recyclerView.setLoadEnabled(false);
        createAdapter().setOnItemClickListener(new HistoryItemClickListener(this));
        StoryHistoryAdapter adapter = createAdapter();
        adapter.setLoadListener(new HistoryLoadListener(this));
        initData(getArguments());
    }

    @Override public void onItemClick(int position) {

    }

    @Override public void onRefreshStateChanged(int action) {

    }

    /**
     * The host context must implement FragmentSwitchListener; any other host makes attach fail
     * with a ClassCastException.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        try {
            switchListener = (FragmentSwitchListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement OnArticleSelectedListener");
        }
    }


    public void initData(Bundle savedInstanceState) {

        if (savedInstanceState != null)
            searchContent = savedInstanceState.getString("search_content_tag");


        Logger.logInfo("story search initData = " + searchContent);

        // The key includes the user id, so each user keeps a separate history list.
        String key = UserSession.getUserId() + "-story_history_spu";
        String json = PreferenceHelper.getInstance().getString2(key);

        Logger.logDebug(json);

        if (!TextUtils.isEmpty(json))
            historyList = JsonUtils.parseList(json, SearchEvent.class);

        // view type 12624: list header, 12625: history row
        if (historyList.size() > 0) {

            if (!TextUtils.isEmpty(searchContent)) {
                boolean isCache = false;
                // Looks for a history row with the same text; on a match it refreshes the time and
                // moves the row to index 1, just under the header, and the break ends the loop
                // right after the list was changed.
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

                // Caps the list at 11 entries, the header plus ten rows: with 11 entries a new
                // term inserted at index 1 makes 12, and the oldest row at the end is dropped.
                // Moving an existing row keeps the size, so nothing is dropped then.
                if (historyList.size() > 11) {
                    historyList.remove(historyList.size() - 1);
                }

            }
        } else {
            //新搜索的搜索记录列表
            //假如为空，需要先添加头
            if (!TextUtils.isEmpty(searchContent)) {
                // With no stored history, a header carrying the term goes to index 0 and the first
                // row follows it; with an empty term nothing is added and an empty list is saved.
                SearchEvent headEvent = new SearchEvent();
                headEvent.setSearchContent(searchContent);
                headEvent.setTime(System.currentTimeMillis());
                headEvent.setViewType(12624);
                historyList.add(0, headEvent);

                SearchEvent event = new SearchEvent();
                event.setSearchContent(searchContent);
                event.setTime(System.currentTimeMillis());
                event.setViewType(12625);
                historyList.add(event);
            }
        }

        //更新adpter
        showHistoryList(historyList);

        //保存搜索历史记录
        String spu = JsonUtils.toJson(historyList, new HistoryTypeToken(this).getType());
        // The whole list, header included, is written back under the same key, so the next read
        // sees the reordered entries.
        PreferenceHelper.getInstance().putString(key, spu);

    }


    public void showHistoryList(List<SearchEvent> list) {
        // Sets the data through createAdapter, which returns the adapter field once it is set,
        // then redraws through that field.
        createAdapter().setData(list);
        adapter.notifyDataSetChanged();
    }

    public void reloadData(Bundle bundle) {
        initData(bundle);
    }
}
