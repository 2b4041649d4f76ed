/*
 * Shows the family feed: a pull-to-refresh list whose rows come from a FamilyFeedDataProvider,
 * filled by FamilyFeedPresenter callbacks, with a camera button for sharing and for changing the
 * cover. onCreate builds the presenter, popup and task manager before initTitleBar wires the list,
 * adapter, listeners and loading view and starts refreshing. onRefresh and onLoadMore page through
 * the feed with offset and pageSize, and showFamilyFeed or showMoreFamilyFeed add what comes back.
 * Comment and like callbacks act on the row at feedPosition, imgType decides whether a picked
 * image becomes a share or a cropped cover, and a finished share arriving on EventBus reloads the
 * list.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.jf.gallery.data.MediaItem;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.Counters;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.RefreshFlags;
import com.obdeno.qbaobei.chat.ImageEditType;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.model.FamilyFeedItem;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadUserCoverReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Like;
import com.obdeno.qbaobei.mvp.m.commitmodel.TaskManager;
import com.obdeno.qbaobei.mvp.m.commitmodel.event.InfoTaskEvent;
import com.obdeno.qbaobei.mvp.m.commitmodel.event.TaskState;
import com.obdeno.qbaobei.mvp.m.commitmodel.event.UploadEvent;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.cache.ItemEntity;
import com.obdeno.qbaobei.mvp.presenter.FamilyFeedPresenter;
import com.obdeno.qbaobei.mvp.v.babyfeed.FamilyFeedDataProvider;
import com.obdeno.qbaobei.view.CommentInpuEt;
import com.obdeno.qbaobei.view.recyclerview.adapter.FamilyFeedAdapter;
import com.obdeno.qbaobei.view.retryview.LoadingAndRetryManager;
import com.umeng.analytics.MobclickAgent;

import app.popup.view.LikePopupMenu;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zalmeno.refreshlayout.FriendRefreshRecyclerView;
import zalmeno.refreshlayout.listener.OnRefreshListener;

public class FamilyCircleActivity extends BaseActivity implements FamilyCircleView
        , OnRefreshListener {
    CommentInpuEt commentInput;
    FriendRefreshRecyclerView refreshRecyclerView;
    FamilyFeedAdapter feedAdapter;
    String tag = FamilyCircleActivity.class.getSimpleName();
    FamilyFeedPresenter presenter;


    /**
     * Selects what a picked or captured image is for by comparing it with
     * ImageEditType.EDIT_IMAGE_SHARE_IMAGE and EDIT_IMAGE_CROP values; a value matching neither
     * makes the image callbacks do nothing. It is carried across recreation by
     * onSaveInstanceState.
     */
    int imgType = 0;
    /**
     * Index in the data provider of the row the latest comment or like acts on; it starts at -1
     * and no method here changes it, so it must be set before any callback that reads it runs.
     */
    int feedPosition = -1;
    String feedType = "1";

    /**
     * Start index of the last page requested; onRefresh resets it to 0 and onLoadMore moves it
     * forward by pageSize.
     */
    private int offset = 0;
    private int pageSize = 10;
    /**
     * Total feed count reported with the first page, used by onLoadMore to tell when no page is
     * left.
     */
    private int feedCount = 0;

    int layoutHeight = 0;
    int scrollOffset = 0;

    LoadingAndRetryManager loadingManager;
    /**
     * feed流数据
     */
    private FamilyFeedDataProvider dataProvider;

    /**
     * Created in onCreate because initTitleBar sets its listener and needs it to exist.
     */
    LikePopupMenu popupHelper;


    /**
     * The request code is the same one RecordActivity is started with from the image callbacks, so
     * a successful share triggers a full reload; the null check covers a result arriving before
     * initTitleBar has run.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == Integer.valueOf(ShareSource.SOURCE_FAMILY_FEED.code)) {
            if (refreshRecyclerView != null) {
                refreshRecyclerView.restartRefresh();
            }
        }
    }

    /**
     * Needs commentInput bound and popupHelper created beforehand, since it sets listeners on
     * both. The adapter, data provider and loading manager are built before startRefreshing, so
     * onRefresh finds dataProvider and loadingManager in place.
     */
    public void initTitleBar() {
        titleBar.setCenterTitle(getString(R.string.title_family_circle));
        titleBar.setRightButton("").setBackgroundResource(R.mipmap.icon_camera);
        titleBar.getRightRl().setOnClickListener(new FamilyCircleTakePhotoClickListener(this));

        refreshRecyclerView = (FriendRefreshRecyclerView) findViewById(R.id.refreshRecyclerView);
        refreshRecyclerView.setOnRefreshListener(this);
        refreshRecyclerView.getRecyclerView().addOnScrollListener(new FamilyCircleScrollListener(this));
        refreshRecyclerView.setLoadEnable(true);

        feedAdapter = new FamilyFeedAdapter(FamilyCircleActivity.this);
        dataProvider = new FamilyFeedDataProvider();
        feedAdapter.setFamilyFeedListener(new FamilyFeedActionListener(this));
        refreshRecyclerView.setAdapter(feedAdapter);


        popupHelper.setPopupListener(new FamilyCircleCommentPopupListener(this));

        commentInput.setSendCommentListener(new FamilyCircleSendCommentListener(this));
        commentInput.getViewTreeObserver().addOnGlobalLayoutListener(new FamilyCircleLayoutListener(this));

        // generate reads this static layout id, so it is set first; being static, it stays set for
        // later generate calls as well.
        LoadingAndRetryManager.BASE_RETRY_LAYOUT_ID = R.layout.retry_layout;
        loadingManager = LoadingAndRetryManager.generate(getContentChild(), new FamilyCircleLoadingRetryListener(this));
        refreshRecyclerView.startRefreshing();
    }

    @Override
    public void onImagesSelected(Intent intent, ArrayList<MediaItem> mediaItems) {
        Log.w("onComplete", "imgType=" + imgType + " value= " + ImageEditType.EDIT_IMAGE_SHARE_IMAGE.value + " size=" + mediaItems.size());
        // Share mode hands every picked image to RecordActivity; crop mode uses only the first
        // one, taking its name as a file path, and asks for a 4:3 crop.
        if (imgType == ImageEditType.EDIT_IMAGE_SHARE_IMAGE.value) {
            RecordActivity.startForResult(this, ShareSource.SOURCE_FAMILY_FEED, mediaItems, Integer.valueOf(ShareSource.SOURCE_FAMILY_FEED.code));
        } else if (imgType == ImageEditType.EDIT_IMAGE_CROP.value) {
            if (mediaItems != null && mediaItems.size() > 0) {
                Uri uri = Uri.fromFile(new File(mediaItems.get(0).name));
                cropImage(uri, 4.0F, 3.0F);
            }
        }
    }

    @Override
    public void onImageResult(Intent intent, Uri uri) {
        // Same choice as onImagesSelected for a single image: the Uri's path is wrapped in a
        // one-item list so RecordActivity gets the same kind of input.
        if (imgType == ImageEditType.EDIT_IMAGE_SHARE_IMAGE.value) {
            ArrayList<MediaItem> items = new ArrayList<>();
            MediaItem item = new MediaItem();
            item.name = uri.getPath();
            items.add(item);
            RecordActivity.startForResult(this, ShareSource.SOURCE_FAMILY_FEED, items, Integer.valueOf(ShareSource.SOURCE_FAMILY_FEED.code));
        } else if (imgType == ImageEditType.EDIT_IMAGE_CROP.value) {
            cropImage(uri, 4.0F, 3.0F);
        }
    }

    @Override
    public void onCropResult(Uri uri) {
        // The cropped file's path is uploaded as the user's cover; showCoverUploaded then restarts
        // the refresh.
        presenter.uploadUserCover(uri.getPath());
    }

    /**
     * Builds the first page in this order: user info and notice, then the current user's shares
     * still held by TaskManager, then the server's feeds. The cached list is walked from its last
     * entry to its first, so with entries A, B, C for this user, addShare receives C, then B, then
     * A; entries of other users are skipped.
     */
    @Override
    public void showFamilyFeed(GetFamilyFeedReturn feedReturn) {
        familyFeedReturn = feedReturn;

        // feedCount is taken only from this first page and bounds every later onLoadMore.
        feedCount = feedReturn.getFeedCount();
        dataProvider.setUserInfo(feedReturn.getUserInfo());
        dataProvider.addNotice(feedReturn.getNotice());
        List<ItemEntity> list = TaskManager.getInstance(this).getFamilyFeed();
        if (ValidationUtils.isNotEmpty(list)) {
            for (int i = list.size() - 1; i >= 0; i--) {
                ItemEntity entity = list.get(i);
                if (entity != null && entity.getUserId() == Integer.valueOf(UserPrefs.getUserId())) {
                    dataProvider.addShare(entity);
                }
            }
        }

        dataProvider.addFeeds(feedReturn);
        // A page shorter than pageSize, e.g. 7 feeds with pageSize 10, means no page follows, so
        // the provider's trailer is replaced.
        if (feedReturn.getFeed().size() < pageSize) {
            dataProvider.replaceTrailer();
        }
        feedAdapter.setRecyclerDataProvider(dataProvider);
        feedAdapter.notifyDataSetChanged();
    }

    GetFamilyFeedReturn familyFeedReturn;

    /**
     * A later page only appends its feeds behind the ones shown; a short page is the last one.
     */
    @Override
    public void showMoreFamilyFeed(GetFamilyFeedReturn feedReturn) {
        dataProvider.addFeeds(feedReturn);
        if (feedReturn.getFeed().size() < pageSize) {
            dataProvider.replaceTrailer();
        }
        feedAdapter.notifyDataSetChanged();
    }

    /**
     * Appends the posted comment locally instead of reloading: the reply supplies the ids,
     * nicknames and avatar, while the text is the commentStr the user typed. The row at
     * feedPosition is cast to FamilyFeedItem, so that position must hold a feed row.
     */
    @Override
    public void showPostResult(PostReturn postReturn, String commentStr) {
        Comment comment = new Comment();
        comment.setReplyUserNick(postReturn.getReplyUserNick());
        comment.setReplyUserId(postReturn.getReplyUserId());
        comment.setUserNick(postReturn.getUserNick());
        comment.setUserId(postReturn.getUserId());
        comment.setUserAvatar(postReturn.getUserAvatar());
        comment.setCommentId(postReturn.getCommentId());
        comment.setContent(commentStr);
        FamilyFeedItem item = (FamilyFeedItem) feedAdapter.getRecyclerDataProvider().getItem(feedPosition);
        item.getFeed().getComment().add(comment);
        feedAdapter.notifyDataSetChanged();
        commentInput.hidInputCommentEt();
    }

    @Override
    public void showCoverUploaded(UploadUserCoverReturn uploadUserCoverReturn) {
        Logger.logDebug("uploadUserCoverReturn.getCoverUrl()=" + uploadUserCoverReturn.getCoverUrl());
        refreshRecyclerView.restartRefresh();
    }

    /**
     * Removes the given comment from the row at feedPosition; List.remove matches by equals, so
     * nothing changes when no element equals it.
     */
    @Override
    public void showComment(Comment comment) {
        FamilyFeedItem item = (FamilyFeedItem) feedAdapter.getRecyclerDataProvider().getItem(feedPosition);
        item.getFeed().getComment().remove(comment);
        feedAdapter.notifyDataSetChanged();
    }

    /**
     * Ignores both arguments and switches the whole page to the retry view.
     */
    @Override
    public void showCommentResult(String comment, String commentId) {
        loadingManager.showRetry();
    }

    /**
     * On the first page (offset 0) it posts FamilyCircleRefreshRunnable to run after 1000 ms on a
     * Handler bound to the calling thread's looper; for later pages it only asks the refresh view
     * to check its load-more state.
     */
    @Override
    public void showLoading() {
        if (offset == 0) {
            new Handler().postDelayed(new FamilyCircleRefreshRunnable(this), 1000);
        } else {
            refreshRecyclerView.checkLoadMore();
        }
    }


    /**
     * Adds a Like for the current user, built from UserPrefs, to the row at feedPosition and
     * redraws the list.
     */
    @Override
    public void showEmpty() {
        Like like = new Like();
        like.setUserNick(UserPrefs.getUserNick());
        like.setUserId(Integer.valueOf(UserPrefs.getUserId()));
        FamilyFeedItem item = (FamilyFeedItem) feedAdapter.getRecyclerDataProvider().getItem(feedPosition);
        item.getFeed().getLike().add(like);
        feedAdapter.notifyDataSetChanged();

    }

    /**
     * Looks for the first Like whose user id equals the current user's in the row at feedPosition
     * and removes it; when there is none, the list is left as it is.
     */
    @Override
    public void showNetworkError() {
        FamilyFeedItem item = (FamilyFeedItem) feedAdapter.getRecyclerDataProvider().getItem(feedPosition);
        Like deleteLike = null;
        for (Like like : item.getFeed().getLike()) {
            if (like.getUserId() == Integer.valueOf(UserPrefs.getUserId())) {
                deleteLike = like;
                break;
            }
        }
        if (deleteLike != null) {
            ((FamilyFeedItem) feedAdapter.getRecyclerDataProvider().getItem(feedPosition)).getFeed().getLike().remove(deleteLike);
            feedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens a progress dialog with a fixed title; showLoadMoreComplete closes it.
     */
    @Override
    public void showRefreshComplete() {
        showProgressWithTitle("封面上传中...");
    }


    @Override
    public void showLoadMoreComplete() {
        dismissProgress();
    }

    @Override
    public void hideLoading() {
        feedAdapter.notifyDataSetChanged();
    }

    /**
     * Restarts paging at offset 0 and brings back the content view in place of any retry view. The
     * third loadFeed argument is true only while the provider holds no items, as on the very first
     * load, and false once it has rows.
     */
    @Override
    public void onRefresh() {
        loadingManager.showContent();
        offset = 0;
        boolean isRefresh = true;
        if (dataProvider.getCount() > 0) {
            isRefresh = false;
        }

        presenter.loadFeed(pageSize, offset, isRefresh);

    }


    /**
     * Requests the next page only while offset + pageSize does not pass feedCount. With feedCount
     * 25: offset 0 becomes 10 and loads, 10 becomes 20 and loads, then 20 + 10 = 30 > 25, so no
     * request is made and the refresh view only checks its load-more state.
     */
    @Override
    public void onLoadMore() {
        if (offset + pageSize > feedCount) {
            refreshRecyclerView.checkLoadMore();
        } else {
            offset += pageSize;
            presenter.loadFeed(pageSize, offset, true);
        }
    }


    /**
     * Builds the objects initTitleBar relies on; the subclass sets the layout only after this
     * returns, and that is what leads to initTitleBar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new FamilyFeedPresenter(this);
        popupHelper = new LikePopupMenu(this);
        taskManager = TaskManager.getInstance(this);
    }


    /**
     * onStart runs on every return to the foreground, so the check keeps this instance from being
     * registered twice; unregistering happens only in onDestroy, so events still arrive while the
     * page is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        /*获取注册*/
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册此实例
        }
    }

    @Override
    public void onDestroy() {
        /*解除注册*/
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * EventBus calls each onEvent method by its name and parameter type; this one only logs upload
     * progress.
     */
    public void onEvent(UploadEvent event) {
        Logger.logError("InfoTask 接收事件 UploadEvent " + event.getNumber() + " size" + event.getIndex());
    }


    TaskManager taskManager;

    /**
     * The analytics event is recorded for every InfoTaskEvent, whatever its state; the list
     * reloads only for TaskState.end, and only once initTitleBar has created the refresh view.
     */
    public void onEvent(InfoTaskEvent event) {
        Logger.logError("InfoTask 接收事件 InfoTaskEvent " + event.getState().name());
        MobclickAgent.onEvent(this, "Family_Send_Succ");
        if (event.getState().equals(TaskState.end)) {
            if (refreshRecyclerView != null) {
                // The share is saved: reload even while the list still counts as refreshing from the
                // reload onActivityResult started (it does so for a second after that reply).
                onRefresh();
            }
        }
    }

    /**
     * imgType must survive recreation, e.g. when the system ends the page while the camera or
     * gallery is open, so the later image callback still knows which flow it belongs to.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("imgType", imgType);
    }

    /**
     * Reads back the value saved in onSaveInstanceState; getInt gives 0 when the key is absent.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imgType = savedInstanceState.getInt("imgType");
    }

    /**
     * When RefreshFlags reports a friend change, the refresh view is told to finish if idle; the
     * flag is not cleared here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (RefreshFlags.getInstance().isFriendChanged()) {
            refreshRecyclerView.finishIfIdle();
        }
    }

    /**
     * Hides the comment input whenever the page leaves the foreground; the null check covers a
     * pause before the view is bound.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (commentInput != null) {
            commentInput.hidInputCommentEt();
        }
    }


    /**
     * Distance from the view's visible bottom edge to the screen bottom. With screenHeight 1920
     * and a rect with top 1500 and height 100, it returns 320.
     */
    int getBottomOffset(View v) {
        Rect r = new Rect();
        // r receives the visible part in screen coordinates, so top plus height is its visible
        // bottom edge.
        v.getGlobalVisibleRect(r);
        int bottom = Counters.screenHeight;
        return bottom - r.top - r.height();
    }


}
