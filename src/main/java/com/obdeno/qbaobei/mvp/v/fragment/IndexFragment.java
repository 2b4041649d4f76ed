/*
 * Drives the home feed: a pull-to-refresh list of feeds fed by a FeedPresenter, plus a comment
 * input shared with the host activity, an unread badge and a guide shown until it is first used.
 * initView must run first, since it creates feedData, feedAdapter and the loading manager and only
 * then the presenter; loadFeeds does nothing until the presenter exists. Pages are requested ten
 * at a time, with pageOffset and hasMore tracking the next page. Between onStart and onStop the
 * fragment is registered on EventBus, and the comment, like and delete events edit the feed at
 * selectedIndex in place, then redraw the adapter.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdeno.common.adapter.ListDataAdapter;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.PreferenceHelper;
import com.obdeno.qbaobei.Counters;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.UnreadCountManager;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.event.CommentAddEvent;
import com.obdeno.qbaobei.event.CommentDeleteEvent;
import com.obdeno.qbaobei.event.FeedDeleteEvent;
import com.obdeno.qbaobei.event.FeedRefreshEvent;
import com.obdeno.qbaobei.event.LikeAddEvent;
import com.obdeno.qbaobei.event.LikeCancelEvent;
import com.obdeno.qbaobei.state.PageType;
import com.obdeno.qbaobei.mvp.v.babyfeed.TypedData;
import com.obdeno.qbaobei.mvp.m.UserSession;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllNumReturn$Remind;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Like;
import com.obdeno.qbaobei.mvp.m.commitmodel.event.InfoTaskEvent;
import com.obdeno.qbaobei.mvp.m.commitmodel.event.TaskState;
import com.obdeno.qbaobei.mvp.m.feed.FeedList;
import com.obdeno.qbaobei.mvp.m.data.BabyHomeFeedData;
import com.obdeno.qbaobei.mvp.m.data.BabyHomeFeedNewMsgData;
import com.obdeno.qbaobei.mvp.presenter.FeedPresenter;
import com.obdeno.qbaobei.mvp.view.EventsActivity_;
import com.obdeno.qbaobei.mvp.v.HomeFunActivity;
import com.obdeno.qbaobei.mvp.view.MainActivity;
import com.obdeno.qbaobei.mvp.v.adapter.FeedAdapter;
import com.obdeno.qbaobei.view.BadgeView;
import com.obdeno.qbaobei.view.QbbToast;
import com.obdeno.qbaobei.view.comment.CommentInputLayout;
import com.obdeno.qbaobei.view.retryview.LoadingAndRetryManager;

import de.greenrobot.event.EventBus;

import zalmeno.refreshlayout.PullStateListener;
import zalmeno.refreshlayout.PullRecycler;
import zalmeno.refreshlayout.layoutmanager.MyLinearLayoutManager;

/**
 * 首页
 *
 */
public class IndexFragment  extends BasePageFragment implements PullStateListener {


    RelativeLayout bottomBar;

    RelativeLayout sendButton;

    ImageView guideButton;

    private tourguide.tourguide.TourGuide guideTour;

    ImageView shareIcon;

    BadgeView badgeView;

    PullRecycler pullRecycler;

    CommentInputLayout commentInput;

    /**
     * Set when initCommentInput runs before the host activity has supplied commentInput; onAttach
     * then completes the setup.
     */
    private boolean pendingCommentInit;

    /**
     * Kept so onDestroyView can remove exactly the listener that initCommentInput added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener commentLayoutListener;

    FeedAdapter feedAdapter;

    FeedPresenter feedPresenter;

    FeedList feedData;

    /**
     * Offset of the next page to request; reset to 0 for a fresh load and advanced by 10 for each
     * load-more.
     */
    int pageOffset;
    int pageSize;

    //加载状态页
    LoadingAndRetryManager loadingManager;

    boolean ready = false;

    public void refreshFeeds() {

        if (feedAdapter != null) {
            feedAdapter.notifyDataSetChanged();
        }

        updateBadge();
    }

    /**
     * Restarts from the first page with the cache flag set, but only for a logged-in user.
     */
    public void reloadIfLoggedIn() {
        if (AppUtils.isUserLoggedIn()){
            pageOffset = 0;
            loadFeeds(pageOffset, true);
        }
    }

    /**
     * Keeps a notice row, a BabyHomeFeedNewMsgData, at index 0 while the feed notice count is
     * above zero: an existing row gets the new notice, otherwise one is added through addNotice.
     * When the count is zero, a notice row at index 0 is removed. With an empty list the content
     * view is shown first, since the empty view may be showing.
     */
    public void refreshNotice() {
        if (UnreadCountManager.getInstance().getFeed().getNum() > 0) {
            if (feedData.size() > 0) {
                if (feedData.getItems().get(0) instanceof BabyHomeFeedNewMsgData) {
                        ((BabyHomeFeedNewMsgData) feedData.getItems().get(0)).setNotice(UnreadCountManager.getInstance().getFeed());
                        feedAdapter.notifyDataSetChanged();
                }else {
                    feedData.addNotice(UnreadCountManager.getInstance().getFeed());
                    feedAdapter.setFeedList(feedData);
                    feedAdapter.notifyDataSetChanged();
                }
            }else {
                loadingManager.showContent();
                feedData.addNotice(UnreadCountManager.getInstance().getFeed());
                feedAdapter.setFeedList(feedData);
                feedAdapter.notifyDataSetChanged();
            }
        }else {
            if (feedData.size() > 0) {
                if (feedData.getItems().get(0) instanceof BabyHomeFeedNewMsgData) {
                    feedData.remove(0);
                    feedAdapter.setFeedList(feedData);
                    feedAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void initView() {
        badgeView.setTextSize(8);
        badgeView.setPadding(0,0,0,0);

        // Order matters below: the adapter must exist before initFeedLoader, and
        // initLoadingManager must create the presenter before the final loadFeeds, or that load is
        // skipped.
        feedData = new FeedList(getContext());
        feedAdapter = new FeedAdapter(getContext());
        pullRecycler.setOnRefreshListener(this);
        pullRecycler.setLayoutManager(new MyLinearLayoutManager(getContext()));
        pullRecycler.setAdapter(feedAdapter);

        initFeedLoader();

        // These layout IDs are static fields, so assigning them here changes them for every later
        // generate call, not only this one.
        LoadingAndRetryManager.BASE_RETRY_LAYOUT_ID = R.layout.view_index_retry;
        LoadingAndRetryManager.BASE_EMPTY_LAYOUT_ID = R.layout.view_index_empty;
        loadingManager = LoadingAndRetryManager.generate(pullRecycler, new IndexRetryListener(this));
        Logger.logInfo("index initView showContent");
        loadingManager.showContent();

        initCommentInput();

        initLoadingManager();

        showHomeGuide();

        loadFeeds(pageOffset,true);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host must be a MainActivity, which owns the comment input; if initCommentInput ran
        // earlier without it, the deferred setup is completed now.
        commentInput = ((MainActivity) activity).getCommentInput();
        if (pendingCommentInit) {
            initCommentInput();
        }
    }


    private void showHomeGuide(){
       // The guide shows only until home_guide_key is stored; tapping the guide button stores it
       // and cleans up this tour.
       if (!PreferenceHelper.getInstance().getBoolean2("home_guide_key")){

           FrameLayout layout = new FrameLayout(getActivity());
           ImageView imageView = new ImageView(getActivity());
           imageView.setLayoutParams(new FrameLayout.LayoutParams(
                   FrameLayout.LayoutParams.MATCH_PARENT,
                   FrameLayout.LayoutParams.MATCH_PARENT));
           imageView.setScaleType(ImageView.ScaleType.FIT_XY);
           imageView.setImageResource(R.mipmap.guide_home_tip);

           layout.setBackgroundColor(getResources().getColor(R.color.guide_mask_bg));
           layout.addView(imageView);

           tourguide.tourguide.ToolTip guideOptions = new tourguide.tourguide.ToolTip()
                   .setShadow(false)
                   .setCustomView(layout)
                   .setGravity(Gravity.BOTTOM | Gravity.LEFT);
           tourguide.tourguide.Overlay guideHighlight = new tourguide.tourguide.Overlay(true, getResources().getColor(R.color.guide_highlight),
                   tourguide.tourguide.Overlay.Style.Circle);

           guideTour = tourguide.tourguide.TourGuide.init(getActivity())
                   .with(tourguide.tourguide.TourGuide.Technique.Click)
                   .motionType(tourguide.tourguide.TourGuide.MotionType.ClickOnly)
                   .setPointer(new tourguide.tourguide.Pointer())
                   .setToolTip(guideOptions)
                   .setOverlay(guideHighlight)
                   .playOn(guideButton);
       }
    }


    @Override
    public void onRefreshStateChanged(int chiledMountPoint) {
        Logger.logInfo("onPullChildRefresh = " + chiledMountPoint);
        // State 1 restarts from offset 0; state 2 loads the next page only while hasMore is set,
        // giving offsets 0, 10, 20 and so on. hasMore is cleared right after the request so
        // repeated load-more signals do not start overlapping requests; while it is cleared, a
        // toast is shown instead.
        switch (chiledMountPoint){
            case 1:
                pageOffset = 0;
                loadFeeds(pageOffset, false);
                break;
            case 2:
                if (hasMore) {
                    pageOffset += 10;
                    loadFeeds(pageOffset, false);
                    hasMore = false;
                }else {
                    QbbToast.showToast("正在加载更多");
                }
                break;
        }

    }

    boolean hasMore = true;
    /**
     * Page size is fixed at 10, the same step added to pageOffset on load-more. Returns without
     * loading while feedPresenter is null, which is the case before initView reaches
     * initLoadingManager.
     */
    private void loadFeeds(int offset,boolean cache){
        if (null == feedPresenter) {
            return;
        }
        feedPresenter.loadFeeds(offset,10,cache);
    }


    @Override
    public void fetchData() {

    }
    /**
     * 底部评论输入框界面
     */
    private void initCommentInput(){
        // commentInput comes from the host activity in onAttach; when it is not there yet, the
        // setup is deferred through pendingCommentInit.
        if (commentInput == null) {
            pendingCommentInit = true;
        } else {
            commentInput.setHint(getString(R.string.input_comment));
            commentInput.setOnSendCommentListener(new IndexSendCommentListener(this));
            commentInput.checkKeyboardHeight(pullRecycler);
            commentLayoutListener = new IndexCommentLayoutListener(this);
            // The listener is removed in onDestroyView; without that, each new view would leave
            // another listener on the activity-owned input.
            commentInput.getViewTreeObserver().addOnGlobalLayoutListener(commentLayoutListener);
        }
    }

    private void initFeedLoader() {
        feedAdapter.setOnFeedActionListener(new IndexFeedActionListener(this));
    }

    private void initLoadingManager() {
        // The presenter reports its results through IndexFeedCallback, which carries this
        // fragment.
        IndexFeedCallback listener = new IndexFeedCallback(this);
        feedPresenter = new FeedPresenter(listener);
    }

    /****************** 业务逻辑 *******************/
    int selectedIndex = -1;
    int childOffset = 0;
    int inputOffset = 0;

    final void showEmptyIfNoFeeds() {
        // Switches to the empty view only when the list holds no feeds; refreshNotice and the
        // FeedRefreshEvent handler switch back with showContent.
        if (feedData.getFeedCount() == 0) {
            loadingManager.showEmpty();
        }
    }


    public void onEvent(TypedData event) {

        // Only upload-share payloads are handled; feedData merges them using the event name, then
        // the list is redrawn.
        if (event.getPage().equals(PageType.UploadShareData)){

            Object data = event.getPayload();

            feedData.updateShareData(getActivity(),data,event.getName());

            feedAdapter.notifyDataSetChanged();
        }
    }

    public void onEvent(CommentDeleteEvent e) {
        // Removes the comment from the selected feed, found at selectedIndex in the adapter's
        // ListDataAdapter; List.remove matches by equals, so the event's Comment must equal one
        // already in the list.
        if (selectedIndex > -1 && null != e) {
            Comment comment = e.getComment();
            ((BabyHomeFeedData) ((ListDataAdapter) feedAdapter.getDataAdapter())
                    .getItem(selectedIndex)).getFeed().getComment().remove(comment);
            feedAdapter.notifyDataSetChanged();
        }
    }

    public void onEvent(CommentAddEvent event) {
        if (selectedIndex > -1 && null != event) {
            Comment comment = event.getComment();
            ((BabyHomeFeedData) ((ListDataAdapter) feedAdapter.getDataAdapter())
                    .getItem(selectedIndex)).getFeed().getComment().add(comment);
            feedAdapter.notifyDataSetChanged();
        }
    }


    public void onEvent(FeedRefreshEvent event) {

        // Reloads the whole list and scrolls back to the top; the content view is shown first when
        // the list was empty.
        if (feedData.size() <= 0){
            loadingManager.showContent();
        }
        feedData.reload();
        feedAdapter.setFeedList(feedData);

        feedAdapter.notifyDataSetChanged();
        pullRecycler.getRecyclerView().scrollToPosition(0);
    }

    public void onEvent(LikeAddEvent event) {
        // Adds a Like for the current user and sets the share's like flag to 1, so the row shows
        // as liked without a reload.
        if (selectedIndex > -1) {
            Like like = new Like();
            like.setUserNick(UserSession.getNickName());
            like.setUserId(UserSession.getUserId());
            ((BabyHomeFeedData) ((ListDataAdapter) feedAdapter.getDataAdapter())
                    .getItem(selectedIndex)).getFeed().getLike().add(like);
            ((BabyHomeFeedData) ((ListDataAdapter) feedAdapter.getDataAdapter())
                    .getItem(selectedIndex)).getFeed().getShare().setIsLike(1);
            feedAdapter.notifyDataSetChanged();
        }
    }

    public void onEvent(InfoTaskEvent event) {
        Logger.logInfo("onEvent  "+event.getState());
        // Only the fail state acts, reloading the list from feedData; end and process change
        // nothing.
        if (!event.getState().equals(TaskState.end)){

            if (TaskState.fail.equals(event.getState())){

                Logger.logInfo(event.getState() +"--****-babyHomeFeedData.getTaskKey()=");
                feedData.reload();
                feedAdapter.setFeedList(feedData);
                feedAdapter.notifyDataSetChanged();
            }else if (event.getState().equals(TaskState.process)){
            }
        }
    }

    public void onEvent(FeedDeleteEvent event) {
        // selectedIndex is reset after removal, since the items after it have shifted and a later
        // event would otherwise hit the wrong feed.
        if (selectedIndex > -1) {
            feedData.remove(selectedIndex);
            feedAdapter.notifyDataSetChanged();
            selectedIndex = -1;
        }
    }
    //移除当前用户的点赞
    public void onEvent(LikeCancelEvent event) {
        // Finds the first Like whose user id equals the current user's, removes it and clears the
        // like flag; if none matches, nothing changes.
        if (selectedIndex > -1) {
            Like like = null;
            for (Like l : ((BabyHomeFeedData) ((ListDataAdapter) feedAdapter.getDataAdapter())
                    .getItem(selectedIndex)).getFeed().getLike()) {
                if (l.getUserId() == UserSession.getUserId()) {
                    like = l;
                    break;
                }
            }
            if (like != null) {
                ((BabyHomeFeedData) ((ListDataAdapter) feedAdapter.getDataAdapter())
                        .getItem(selectedIndex)).getFeed().getLike().remove(like);

                ((BabyHomeFeedData) ((ListDataAdapter) feedAdapter.getDataAdapter())
                        .getItem(selectedIndex)).getFeed().getShare().setIsLike(0);
                feedAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initData(Bundle saveBundle) {
        // Loads the first page without cache; this does nothing unless initView has already
        // created the presenter.
        pageOffset = 0;
        loadFeeds(pageOffset,false);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.li_index_list_est:
                // Disables sendButton for 500 ms to absorb repeated taps, clears the remind count
                // and refreshes the badge, then opens the events screen.
                AppUtils.disableTemporarily(getActivity(), sendButton, false, 500L);

                UnreadCountManager.getInstance().clearRemind();

                updateBadge();

                EventsActivity_.builder(getContext()).start();
                break;
            case R.id.ib_index_list_home_guide:
                // The first tap also ends the tour and stores the flag, so showHomeGuide will not
                // show the guide again.
                if (!PreferenceHelper.getInstance().getBoolean2("home_guide_key")){
                    if(guideTour != null){
                        guideTour.cleanUp();
                    }
                    PreferenceHelper.getInstance().putBoolean("home_guide_key",true);
                }
                HomeFunActivity.start(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check avoids registering twice when onStart repeats; onStop unregisters
        // each time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (commentInput != null) {
            commentInput.close();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Nulling the field after removal means a later onDestroyView skips the removal.
        if (commentInput != null && commentLayoutListener != null) {
            commentInput.getViewTreeObserver().removeGlobalOnLayoutListener(commentLayoutListener);
            commentLayoutListener = null;
        }
        super.onDestroyView();
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Unlike the null check in onPause(), this assumes commentInput is already set.
        if (RecyclerView.SCROLL_STATE_DRAGGING == newState){
            commentInput.close();
        }
    }


    //列表项底部到屏幕底部的距离
    int getChildOffset(int position){

        // position minus the first visible position gives the child's index among the attached
        // views. Example: with a screen height of 1920, a visible top of 1200 and a visible height
        // of 400, the result is 320. Returns 0 when the item has no attached view; the height is
        // that of the visible part only, as given by getGlobalVisibleRect.
        int first = pullRecycler.getLayoutManager().findFirstVisiblePosition();

        Logger.logInfo("babyHome firstVisiblePosition=  "+first);
        View targetChild = pullRecycler.getRecyclerView().getChildAt(position - first);
        Logger.logInfo("babyHome targetChild=  "+targetChild);
        if(targetChild != null){
            Rect r = new Rect();
            targetChild.getGlobalVisibleRect(r);
            Logger.logInfo("babyHome item  height"+r.height());
            Logger.logInfo("babyHome item  top"+r.top);

            int bottom = Counters.screenHeight-r.top-r.height();
            Logger.logInfo("babyHome item  top"+bottom);
            return bottom;
        }


        return 0;
    }

    private void updateBadge() {
        GetAllNumReturn$Remind remind = UnreadCountManager.getInstance().getRemind();
        // A positive remind count shows the badge with empty text; otherwise the badge count is
        // set to 0.
        if (remind != null && remind.getNum() > 0) {
            badgeView.setText("");
        } else {
            badgeView.setBadgeCount(0);
        }
    }
}
