/*
 * Shows story categories as a horizontal tag strip above a two-column story grid, plus a floating
 * play view that plays a random story from the loaded list. onCreate wires the views and two
 * loading/retry managers: one over the whole content for the first index request, and one over the
 * grid for per-category page requests. It then asks the presenter for the index, and the presenter
 * answers through the StoryStickyView callbacks below. Tag clicks, pull gestures and retry taps
 * all change the shared page/cate fields and then call loadPage. An audio broadcast receiver lives
 * from onStart until onDestroy.
 */
package com.obdeno.qbaobei.mvp.v;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obdeno.common.util.Logger;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.StoryIndexReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.StoryPageReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.StoryTagInfo;
import com.obdeno.qbaobei.mvp.m.datasource.StoryDataSource;
import com.obdeno.qbaobei.mvp.m.datasource.StoryTagDataSource;
import com.obdeno.qbaobei.mvp.m.data.RandomStoryInfo;
import com.obdeno.qbaobei.mvp.presenter.StoryIndexPresenter;
import com.obdeno.qbaobei.mvp.v.adapter.StoryAdapter;
import com.obdeno.qbaobei.mvp.v.adapter.StoryTagAdapter;
import com.obdeno.qbaobei.mvp.view.BaseActivity;
import com.obdeno.qbaobei.view.PullStoryRecycler;
import com.obdeno.qbaobei.view.QbbToast;
import com.obdeno.qbaobei.view.StorySuspensionPlayView;
import com.obdeno.qbaobei.view.recyclerview.layoutmanager.MyStoryGridLayoutManager;
import com.obdeno.qbaobei.view.retryview.LoadingAndRetryManager;

import java.util.Random;

import zalmeno.refreshlayout.PullRecycler;

/**
 * 故事列表界面（顶部分类标签 + 故事网格）
 */
public class StoryStickyActivity extends BaseActivity implements StoryStickyView {
    PullStoryRecycler storyRecycler;
    StoryIndexPresenter indexPresenter;
    TextView retryTextView;
    TextView emptyTextView;
    TextView listEmptyTextView;
    StorySuspensionPlayView suspensionPlayView;
    StoryTagDataSource tagList;
    private StoryDataSource storyList;
    StoryAudioReceiver audioReceiver;
    /**
     * Item offset of the next request rather than a page number: load-more adds pageSize to it (0,
     * 20, 40 with pageSize 20). A value of 0 marks a first load whose result replaces the grid
     * instead of being appended.
     */
    protected int page = 0;
    protected int pageSize = 20;
    /**
     * Category sent with every page request; starts at 0 and changes only when a different tag is
     * clicked.
     */
    int cate = 0;
    /**
     * Story count reported by the latest index or first-page response, read only by hasMore.
     */
    private int total = 0;
    private RecyclerView tagRecycler;
    StoryTagAdapter tagAdapter;
    private StoryAdapter storyGridAdapter;
    /**
     * listLoadingManager covers the grid's inner RecyclerView for category pages;
     * pageLoadingManager covers the whole content area for the initial index load.
     */
    LoadingAndRetryManager listLoadingManager, pageLoadingManager;

    public static void start(Context context) {
        context.startActivity(new Intent(context, StoryStickyActivity.class));
    }

    /**
     * Returns a uniformly chosen item from the loaded stories, or null when the list is empty (a
     * toast is shown then) or the chosen item is not a RandomStoryInfo.
     */
    final RandomStoryInfo pickRandomStory() {
        if (storyList.getStoryCount() > 0) {
            int count = storyList.getStoryCount();
            // nextInt(count) yields 0..count-1, so with 5 stories randomNum is one of 0 to 4 and
            // always a valid index.
            int randomNum = new Random().nextInt(count);
            Logger.logDebug(count + "--randomNum=" + randomNum);
            if (storyList.getItem(randomNum) instanceof RandomStoryInfo) {
                return (RandomStoryInfo) storyList.getItem(randomNum);
            }
        } else {
            QbbToast.showToast("当前列表无故事，无法播放");
        }
        return null;
    }

    /**
     * Unregisters any earlier receiver first, so calling this again from a repeated onStart
     * replaces the receiver instead of registering a second one.
     */
    private void registerAudioReceiver() {
        unregisterAudioReceiver();
        audioReceiver = new StoryAudioReceiver(this);
        registerReceiver(audioReceiver, new IntentFilter("com.obdeno.media.AudioService"));
    }

    private void unregisterAudioReceiver() {
        if (audioReceiver != null) {
            unregisterReceiver(audioReceiver);
            audioReceiver = null;
        }
    }


    /**
     * Sends the current page offset, pageSize and cate fields to the presenter, so callers set
     * those fields before calling; the result arrives in onStoryPageLoaded, onStoryPageEmpty or
     * onStoryPageFailed.
     */
    protected void loadPage(int addup) {
        indexPresenter.loadStoryPage(page, pageSize, cate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_menu);
        titleBar.setCenterTitle(getResources().getString(R.string.title_story_menu));
        indexPresenter = new StoryIndexPresenter(this);
        storyRecycler = (PullStoryRecycler) findViewById(R.id.story_recycleview);
        TextView storyVhSearchView = storyRecycler.getStoryVhSearchView();
        storyVhSearchView.setHint(getString(R.string.please_story_hint));
        storyVhSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StorySearchActivity.start(StoryStickyActivity.this, null, null);
            }
        });
        suspensionPlayView = (StorySuspensionPlayView) findViewById(R.id.vh_story_suspension_play_view);
        // The floating player pulls its story on demand through this callback, so it always draws
        // from whatever the grid currently holds.
        suspensionPlayView.setStorSuspensionPlayViewListener(new StorySuspensionPlayView.StorSuspensionPlayViewListener() {
            @Override
            public RandomStoryInfo getRandrom() {
                return pickRandomStory();
            }
        });
        tagRecycler = storyRecycler.getStoryTagRv();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.HORIZONTAL);

        tagRecycler.setLayoutManager(manager);
        tagAdapter = new StoryTagAdapter(this);
        tagRecycler.setAdapter(tagAdapter);
        tagList = new StoryTagDataSource();
        tagAdapter.setDataSource(tagList);
        tagAdapter.setOnTagItemClickListener(new StoryTagAdapter.OnTagItemClickListener() {
            @Override
            public void onTagClick(View view, StoryTagInfo info) {
                // Clicking the already active category does nothing; a new one resets the offset
                // to 0, so onStoryPageLoaded replaces the grid rather than appending.
                if (cate == info.getCate()) return;
                page = 0;
                cate = info.getCate();
                loadPage(0);
            }
        });
        // These layout IDs are static and are read when a manager is generated, so they must be
        // set before both generate calls below.
        LoadingAndRetryManager.BASE_EMPTY_LAYOUT_ID = R.layout.layout_empty_view;
        LoadingAndRetryManager.BASE_RETRY_LAYOUT_ID = R.layout.layout_retry_view;
        pageLoadingManager = LoadingAndRetryManager.generate(getContentChild(), new LoadingAndRetryManager.OnLoadingAndRetryListener() {
            @Override
            public void setEmptyEvent(View emptyView) {
                emptyTextView = (TextView) emptyView.findViewById(R.id.tv_retry);
                emptyView.findViewById(R.id.ll_retry).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the full-page empty view repeats the index request with the
                        // current offset and page size.
                        indexPresenter.loadStoryIndex(page, pageSize);
                    }
                });
            }
        });
        listLoadingManager = LoadingAndRetryManager.generate(storyRecycler.getRecyclerView(), new LoadingAndRetryManager.OnLoadingAndRetryListener() {
            @Override
            public void setEmptyEvent(View emptyView) {
                listEmptyTextView = (TextView) emptyView.findViewById(R.id.tv_retry);
            }

            @Override
            public void setRetryEvent(View retryView) {
                retryTextView = (TextView) retryView.findViewById(R.id.tv_retry);
                retryView.findViewById(R.id.ll_retry).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry repeats the failed page request with the unchanged page and cate
                        // values.
                        loadPage(0);
                    }
                });
            }
        });
        storyGridAdapter = new StoryAdapter(this);
        // Grid of two columns.
        final MyStoryGridLayoutManager myStoryGridLayoutManager = new MyStoryGridLayoutManager(this, 2);
        storyRecycler.setLayoutManager(myStoryGridLayoutManager);
        storyList = new StoryDataSource();

        // Pull-to-refresh (status 1) restarts from page 0, so the result replaces the current
        // stories; load-more (status 2) asks for the page after the ones shown, which is appended.
        storyRecycler.setOnRefreshListener(new PullRecycler.OnRecyclerRefreshListener() {
            @Override
            public void onRefresh(PullRecycler view, int status) {
                listLoadingManager.showLoading();
                // Example with pageSize 20 and page 20: load-more (status 2) gives 40, while any
                // other status resets to 0.
                page = status == 2 ? page + pageSize : 0;
                loadPage(1);
            }
        });
        storyGridAdapter.setDataSource(storyList);
        storyRecycler.setAdapter(storyGridAdapter);
        storyGridAdapter.notifyDataSetChanged();
        // The grid starts in its content state while the full-page loader covers the screen until
        // the index answer arrives.
        listLoadingManager.showContent();
        pageLoadingManager.showLoading();
        indexPresenter.loadStoryIndex(page, pageSize);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterAudioReceiver();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerAudioReceiver();
    }


    /**
     * 关闭刷新
     */
    @Override
    public void onStoryRefreshFinished() {
        storyRecycler.onRefreshCompleted();
    }

    @Override
    public void onStoryIndexLoaded(StoryIndexReturn sir) {

        pageLoadingManager.showContent();
        // The index answer replaces both the tags and the first batch of stories, and selects the
        // first tag when any exist.
        total = sir.getTotal();
        tagList.setTags(sir.getCate());

        if (ValidationUtils.isNotEmpty(sir.getCate())) {
            tagList.setSelectedPosition(0);
        }

        tagAdapter.notifyDataSetChanged();
        storyList.setStories(sir.getStory());
        storyGridAdapter.setDataSource(storyList);
        // Load-more is offered only when a full page came back: 20 stories with pageSize 20
        // enables it, 13 disables it.
        storyRecycler.enableLoadMore(sir.getStory().size() >= pageSize);
        storyGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStoryPageLoaded(StoryPageReturn spr) {
        listLoadingManager.showContent();
        // Offset 0 is a fresh load (new tag, pull to refresh or retry) and replaces the stories,
        // or shows the grid's empty view if none came back.
        if (page == 0) {
            total = spr.getTotal();

            if (ValidationUtils.isNotEmpty(spr.getList())) {
                storyList.setStories(spr.getList());
                storyGridAdapter.notifyDataSetChanged();
                storyRecycler.enableLoadMore(spr.getList().size() >= pageSize);
            } else {
                listLoadingManager.showEmpty();
            }
        } else {
            // Appends and notifies only the new range: with 20 stories shown and 20 received,
            // items 20 to 39 are announced as inserted.
            int oldSize = storyList.size();
            storyList.addStories(spr.getList());
            storyGridAdapter.notifyItemRangeInserted(oldSize, spr.getList().size());
        }
    }

    @Override
    public void onStoryPageFailed(String errorCode, String errorMessage) {
        listLoadingManager.showRetry();
    }

    @Override
    public void onStoryPageEmpty(String errorCode, String errorMessage) {
        // Empty-page messages are written into the grid's empty view text field, which is assigned
        // in setEmptyEvent.
        listLoadingManager.showEmpty();
        listEmptyTextView.setText(errorMessage);
    }


    @Override
    public void onStoryIndexFailed(String errorCode, String errorMessage) {
        pageLoadingManager.showRetry();
    }

    @Override
    public void onStoryIndexEmpty(String errorCode, String errorMessage) {
        // emptyTextView is assigned when the full-page manager builds its empty view in
        // setEmptyEvent.
        emptyTextView.setText(errorMessage);
        pageLoadingManager.showEmpty();
    }

    /**
     * True while another page fits within total: with pageSize 20 and total 45, offset 20 gives 40
     * <= 45 (true) and offset 40 gives 60 > 45 (false).
     */
    protected boolean hasMore() {
        return page + pageSize <= total;
    }
}
