/*
 * Shows one baby's home feed as a pull-to-refresh recycler list whose items live in
 * BabyFeedDataProvider; BabyPresenter3 reports results through the BabyFeedView callbacks, which
 * update the provider and then notify BabyHomeAdapter. initTitleBar creates the provider, adapter,
 * loading manager and presenter and ends with autoRefresh, so it has to run before any callback.
 * Scrolling fades the header through applyScrollAlpha, and the comment and like callbacks all act
 * on the item at sharePosition. EventBus is registered in onStart and unregistered in onDestroy;
 * its events merge pending local upload tasks from TaskManager into the list.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.popup.view.ListPopup;
import app.popup.view.ListPopupBuilder;

import com.jf.gallery.data.MediaItem;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.Counters;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.RefreshFlags;
import com.obdeno.qbaobei.RefreshType;
import com.obdeno.qbaobei.UnreadCountManager;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.chat.ImageEditType;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddPraiseReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyListWithBabyReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadCoverReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.BabyInfo;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Like;
import com.obdeno.qbaobei.mvp.model.BabyProfileItem;
import com.obdeno.qbaobei.mvp.model.FeedItem;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.commitmodel.TaskManager;
import com.obdeno.qbaobei.mvp.m.commitmodel.event.InfoTaskEvent;
import com.obdeno.qbaobei.mvp.m.commitmodel.event.TaskState;
import com.obdeno.qbaobei.mvp.m.commitmodel.event.UploadEvent;
import com.obdeno.qbaobei.mvp.presenter.BabyPresenter3;
import com.obdeno.qbaobei.mvp.v.babyfeed.BabyFeedDataProvider;
import com.obdeno.qbaobei.mvp.v.babyfeed.TypedData;
import com.obdeno.qbaobei.state.PageType;
import com.obdeno.qbaobei.view.CommentInpuEt;
import com.obdeno.qbaobei.view.recyclerview.adapter.BabyHomeAdapter;
import com.obdeno.qbaobei.view.retryview.LoadingAndRetryManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zalmeno.refreshlayout.layoutmanager.MyLinearLayoutManager;
import zalmeno.refreshlayout.pulltorefresh.PullToRefreshLayoutQbb;
import zalmeno.refreshlayout.pulltorefresh.PullableRecyclerView;
import zalmeno.refreshlayout.pulltorefresh.WrapRecyclerView;

public class BabyHomeActivity extends BaseActivity implements BabyFeedView {

    PullToRefreshLayoutQbb refreshLayout;
    ProgressBar progressBar;
    RelativeLayout headerLayout;
    ImageView shareIcon;
    ImageView feedIcon;
    TextView titleView;
    RelativeLayout headerBar;
    CommentInpuEt commentInput;
    ImageView avatarImage;
    WrapRecyclerView recyclerView;
    PullableRecyclerView pullableView;

    BabyHomeAdapter adapter;
    BabyFeedDataProvider feedProvider;
    BabyPresenter3 presenter;
    LoadingAndRetryManager loadingManager;
    ListPopup familyPopup;

    private String TAG = BabyHomeActivity.class.getSimpleName();
    /**
     * loadFeedDelayed posts its reset runnable only while this is 0.
     */
    int pendingLoad = 0;
    int pageSize = 10;
    int feedCount = 0;
    boolean hasPendingRefresh = false;
    /**
     * List index that the comment and like callbacks modify; it starts at -1, and onNewIntent sets
     * it from the POSITION extra when editing.
     */
    int sharePosition = -1;
    /**
     * Compared with ImageEditType values to choose between crop and share handling for picked
     * images.
     */
    int pendingRequestType = 0;
    String babyName = "";
    int babyId = 0;
    int babyIndex = 0;
    int commentOffset = 0;
    boolean isFirstLoad = true;
    int pageIndex = 0;
    boolean isNewShare = false;
    boolean isRequesting = false;
    private boolean firstScrollPending = true;
    /**
     * Filled by initTitleBar with the header background and the share and feed icon drawables,
     * which applyScrollAlpha fades together.
     */
    private List<Drawable> scrollDrawables = new ArrayList<>();
    TextView emptyTextView = null;
    /**
     * Last full feed response, kept so refreshFeedView can build the footer from it when the list
     * has no feeds.
     */
    GetBabyFeedReturn feedResponse = null;
    Handler handler = new BabyHomeHandler(this);

    /**
     * Subtracts the bottom edge of the view's on-screen visible rectangle (top + height) from
     * Counters.screenHeight.
     */
    int getVisibleOffset(View view) {
        Rect location = new Rect();
        view.getGlobalVisibleRect(location);
        // Example: with screenHeight 1920 and a visible rect with top 1500 and height 300, the
        // result is 120.
        return Counters.screenHeight - location.top - location.height();
    }

    /**
     * Maps alphaFraction (0 to 1) to an alpha of 0 to 255. For example, 0.5 gives
     * Math.round(127.5) = 128.
     */
    void applyScrollAlpha(float alphaFraction) {
        int alpha = Math.round(alphaFraction * 255.0f);
        // The first call only sets the header background's action-bar layer and returns, leaving
        // the title and icons untouched. It assumes the header background is a LayerDrawable.
        if (firstScrollPending) {
            firstScrollPending = false;
            LayerDrawable header = (LayerDrawable) headerLayout.getBackground();
            Drawable layer1 = header.findDrawableByLayerId(R.id.v_action_bar);
            layer1.setAlpha(alpha);
            return;
        }

        titleView.setText(babyName);
        // The title colour runs opposite to the fade: fraction 0 gives white (255,255,255) and
        // fraction 1 gives black.
        int invAlpha = Math.round((1 - alphaFraction) * 255);
        titleView.setTextColor(Color.rgb(invAlpha, invAlpha, invAlpha));

        // In layered drawables, the bar, edit and shadow layers take alpha while the foreground
        // layer takes the inverse; layers that are absent are skipped. Plain drawables take alpha
        // directly.
        for (Drawable drawable : scrollDrawables) {
            if (drawable != null) {
                if (drawable instanceof LayerDrawable) {
                    LayerDrawable multi = (LayerDrawable) drawable;
                    Drawable layer = multi.findDrawableByLayerId(R.id.v_action_bar);
                    if (layer != null) {
                        layer.setAlpha(alpha);
                    }
                    layer = multi.findDrawableByLayerId(R.id.v_action_bar_foreground);
                    if (layer != null) {
                        layer.setAlpha(invAlpha);
                    }
                    layer = multi.findDrawableByLayerId(R.id.v_action_bar_edit);
                    if (layer != null) {
                        layer.setAlpha(alpha);
                    }
                    layer = multi.findDrawableByLayerId(R.id.v_action_bar_shadow);
                    if (layer != null) {
                        layer.setAlpha(alpha);
                    }
                } else {
                    drawable.setAlpha(alpha);
                }
            }
        }

        // Forces the header to redraw with the new alphas.
        headerLayout.invalidate();
    }

    public static void launch(Context context, int id) {
        Intent intent = new Intent(context, BabyHomeActivity_.class);
        intent.putExtra(IntentKey.BABY_ID.key, id);
        context.startActivity(intent);
    }

    /**
     * onNewIntent reads these extras; only a true IS_EDIT together with a shareId above 0 updates
     * a single entity in place.
     */
    public static void launchForEdit(Context context, int id, int shareId, int position) {
        Intent intent = new Intent(context, BabyHomeActivity_.class);
        intent.putExtra(IntentKey.BABY_ID.key, id);
        intent.putExtra(IntentKey.IS_EDIT.key, true);
        intent.putExtra(IntentKey.SHARE_ID.key, shareId);
        intent.putExtra(IntentKey.POSITION.key, position);
        context.startActivity(intent);
    }

    /**
     * Posts the intro runnable 200 ms later so it runs after the list has been laid out.
     */
    final void scrollListDelayed() {
        recyclerView.postDelayed(new  BabyHomeIntroRunnable(this), 200);
    }

    /**
     * The footer, built from feedResponse, is shown only while the list has no feeds; it is
     * removed as soon as one exists. Call this after any change to the item count.
     */
    private void refreshFeedView() {
        if (feedProvider.countFeeds() == 0) {
            feedProvider.addFooter(feedResponse);
        } else {
            feedProvider.removeFooter();
        }
    }

    @Override
    public void onFeedRemoved(int position) {
        // Checking the footer after removal makes the empty-state footer appear when the last feed
        // is deleted.
        adapter.getRecyclerDataProvider().removeItem(position);
        refreshFeedView();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onImageResult(Intent data, Uri ucropUri) {
        // Crop mode passes the picked image to cropImage. Share mode wraps the single path in a
        // one-item MediaItem list and opens RecordActivity with this baby's id and name.
        if (pendingRequestType == ImageEditType.EDIT_IMAGE_CROP.value) {
            cropImage(ucropUri, 4, 3);
        } else if (pendingRequestType == ImageEditType.EDIT_IMAGE_SHARE_IMAGE.value) {
            ArrayList<MediaItem> selectedList = new ArrayList<MediaItem>();
            MediaItem item = new MediaItem();
            item.name = ucropUri.getPath();
            selectedList.add(item);
            BabyInfo babyInfo = new BabyInfo();
            babyInfo.setBabyId(babyId);
            babyInfo.setBabyName(babyName);
            RecordActivity.start(this, ShareSource.SOURCE_PHOTO, selectedList, babyInfo);
        }
    }

    @Override
    public void onCropResult(Uri ucropUri) {
        Logger.logDebug("ucropUri.getPath()=" + ucropUri.toString());
        // Uploads the local file at the cropped path as the cover for babyId.
        presenter.uploadCover(String.valueOf(babyId), ucropUri.getPath());
    }

    @Override
    public void onPraiseAdded(AddPraiseReturn data) {
        feedProvider.setHappinessNum2(data.getHappinessNum());
        // The like status is set only when item 0 is the profile item; otherwise only the
        // happiness number changes.
        if (feedProvider.getItem(0) instanceof BabyProfileItem) {
            ((BabyProfileItem) feedProvider.getItem(0)).getBabyInfo().setLikeStatus(1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFeedLoaded(GetBabyFeedReturn data) {
        // Reveals the header and feed icon and switches from loading to content before the list is
        // rebuilt.
        headerLayout.setVisibility(View.VISIBLE);
        feedIcon.setVisibility(View.VISIBLE);
        loadFeedDelayed();
        loadingManager.showContent();
        UnreadCountManager.getInstance().markBabyRead(babyId);
        // Stored before refreshFeedView runs, because the footer is built from this response.
        feedResponse = data;
        feedCount = data.getFeedCount();
        // babyId is overwritten with the id the server returned.
        babyId = data.getBabyInfo().getBabyId();
        babyName = data.getBabyInfo().getName();
        if (ValidationUtils.isNotBlank(babyName)) {
            titleView.setText(babyName);
        }
        // Rebuilds the list in order: header, notice, baby info, then server feeds. Pending local
        // tasks from TaskManager are then merged in after the insert position has been reset.
        feedProvider.resetHeader(data);
        feedProvider.addNotice(data.getNotice());
        feedProvider.addBabyInfo(data.getRemind(), data.getBabyInfo());
        feedProvider.addFeeds(this, data.getFeed());
        feedProvider.resetInsertPosition();
        feedProvider.refreshEntities(TaskManager.getInstance(this).getBabysFeed(), babyId, isNewShare, true);

        // The provider is attached and the footer checked before a single notify redraws
        // everything.
        adapter.setRecyclerDataProvider(feedProvider);
        refreshFeedView();
        adapter.notifyDataSetChanged();

        // For a new share, scroll to where it was inserted. Position 1 scrolls to item 0 with no
        // fade; position 2 fades the header fully and scrolls to 1; position 5 fades fully and
        // scrolls to 5. A negative position means no scrolling.
        if (isNewShare) {
            int position = feedProvider.getInsertPosition();
            if (position >= 0) {
                if (position >= 2) {
                    applyScrollAlpha(1);
                }
                if (position <= 2) {
                    ((WrapRecyclerView) refreshLayout.getPullableView()).scrollToItem(feedProvider.getInsertPosition() - 1);
                } else {
                    ((WrapRecyclerView) refreshLayout.getPullableView()).scrollToItem(feedProvider.getInsertPosition());
                }
            }
        }

        // Posted so the header runnable runs after this layout pass.
        recyclerView.post(new BabyHomeHeaderRunnable(this));
    }

    @Override
    public void onFamilyListLoaded(GetFamilyListWithBabyReturn data) {
        // A non-empty family list opens a popup of "relation nick" entries keyed by list index,
        // with a fixed height when there are more than 5 entries. An empty list opens
        // AddBabyRemindActivity_ instead. isRequesting is cleared in both cases.
        if (ValidationUtils.isNotEmpty(data.getList())) {
            ListPopupBuilder builder = new ListPopupBuilder(this);
            for (int i = 0; i < data.getList().size(); i++) {
                GetFamilyListWithBabyReturn.Item item = data.getList().get(i);
                builder.addItem(i, item.getRelationName() + " " + item.getUserNick());
            }
            familyPopup = builder.build();
            if (data.getList().size() > 5) {
                familyPopup.useFixedHeight();
            } else {
                familyPopup.useWrapHeight();
            }
            familyPopup.setTitle("提醒亲友记录小孩");
            familyPopup.setOnItemClickListener(new FamilySelectListener(this, data));
            familyPopup.show();
        } else {
            startActivity(new Intent(this, AddBabyRemindActivity_.class));
        }
        isRequesting = false;
    }

    /**
     * Replaces the like, comment and share data of the item at listPosition, which must be a
     * FeedItem.
     */
    @Override
    public void onShareLoaded(GetShareReturn data, int listPosition) {
        ((FeedItem) adapter.getRecyclerDataProvider().getItem(listPosition)).getFeed().setLike(data.getLike());
        ((FeedItem) adapter.getRecyclerDataProvider().getItem(listPosition)).getFeed().setComment(data.getComment());
        ((FeedItem) adapter.getRecyclerDataProvider().getItem(listPosition)).getFeed().setShare(data.getShare());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentPosted(PostReturn data, String content) {
        feedProvider.setHappinessNum2(data.getHappinessNum());
        Comment comment = new Comment();
        comment.setReplyUserNick(data.getReplyUserNick());
        comment.setReplyUserId(data.getReplyUserId());
        comment.setUserNick(data.getUserNick());
        comment.setUserId(data.getUserId());
        comment.setUserAvatar(data.getUserAvatar());
        comment.setCommentId(data.getCommentId());
        comment.setContent(content);
        ((FeedItem) adapter.getRecyclerDataProvider().getItem(sharePosition)).getFeed().getComment().add(comment);
        adapter.notifyDataSetChanged();
    }

    /**
     * Updates the cover on item 0, which is assumed to be a BabyProfileItem. It then reloads the
     * page and flags the HOME refresh type as changed.
     */
    @Override
    public void onCoverUploaded(UploadCoverReturn data) {
        ((BabyProfileItem) adapter.getRecyclerDataProvider().getItem(0)).getBabyInfo().setCoverUrl(data.getCoverUrl());
        adapter.notifyItemChanged(0);
        refreshLayout.autoRefresh();
        RefreshFlags.getInstance().markChanged(RefreshType.HOME);
    }

    /**
     * List.remove(Object) relies on Comment equality to find the entry to drop.
     */
    @Override
    public void onCommentDeleted(Comment comment) {
        ((FeedItem) adapter.getRecyclerDataProvider().getItem(sharePosition)).getFeed().getComment().remove(comment);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onEmpty(String msg) {
        loadingManager.showEmpty();
        // The empty message replaces the default text only when the empty view exists and msg is
        // non-empty.
        if (null != emptyTextView && !TextUtils.isEmpty(msg)) {
            emptyTextView.setText(msg);
        }
        feedIcon.setVisibility(View.GONE);
    }

    @Override
    public void onError(String code, String msg) {
        // A null or empty code leaves the refresh state untouched. Codes 1004 and 1005 finish with
        // 12 and every other code with 1; a non-numeric code makes Integer.valueOf throw.
        if (!TextUtils.isEmpty(code)) {
            if (1005 != Integer.valueOf(code) && 1004 != Integer.valueOf(code)) {
                refreshLayout.refreshFinish(1);
            } else {
                refreshLayout.refreshFinish(12);
            }
        }
    }

    @Override
    public void onImagesSelected(Intent data, ArrayList<MediaItem> selected) {
        super.onImagesSelected(data, selected);
        // Share mode passes the whole selection on. Crop mode crops only the first item and
        // ignores a null or empty selection.
        if (pendingRequestType == ImageEditType.EDIT_IMAGE_SHARE_IMAGE.value) {
            BabyInfo babyInfo = new BabyInfo();
            babyInfo.setBabyId(babyId);
            babyInfo.setBabyName(babyName);
            RecordActivity.start(this, ShareSource.SOURCE_PHOTO, selected, babyInfo);
        } else if (pendingRequestType == ImageEditType.EDIT_IMAGE_CROP.value) {
            if (null != selected && selected.size() > 0) {
                cropImage(Uri.fromFile(new File(selected.get(0).name)), 4, 3);
            }
        }
    }

    @Override
    public void onLikeAdded(AddPraiseReturn data) {
        // The new like is built from the stored user nick and id. The id string must parse as an
        // integer.
        Like like = new Like();
        like.setUserNick(UserPrefs.getUserNick());
        like.setUserId(Integer.valueOf(UserPrefs.getUserId()));
        ((FeedItem) adapter.getRecyclerDataProvider().getItem(sharePosition)).getFeed().getLike().add(like);
        ((FeedItem) adapter.getRecyclerDataProvider().getItem(sharePosition)).getFeed().getShare().setIsLike(1);
        // The item at sharePosition is now marked as liked by this user.
        feedProvider.setHappinessNum2(data.getHappinessNum());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreFeedLoaded(GetBabyFeedReturn data) {
        // The count taken before adding equals the index of the first new item, which is where the
        // list scrolls.
        int count = feedProvider.getCount();
        feedProvider.addFeeds(this, data.getFeed());
        feedProvider.refreshEntities(TaskManager.getInstance(this).getBabysFeed(), babyId, isNewShare, false);
        if (ValidationUtils.isNotEmpty(data.getFeed())) {
            // Finishing with 0 means more feeds were appended; an empty page finishes with 11 and
            // skips the notify.
            refreshLayout.refreshFinish(0);
            ((WrapRecyclerView) refreshLayout.getPullableView()).scrollToItem(count);
            adapter.notifyDataSetChanged();
        } else {
            refreshLayout.refreshFinish(11);
        }
    }

    @Override
    public void onLoadFailed(String code, String msg) {
        // Hides the spinner and feed icon and shows the retry layout.
        progressBar.setVisibility(View.GONE);
        feedIcon.setVisibility(View.GONE);
        loadingManager.showRetry();
    }

    public void initTitleBar() {
        // Initialisation order matters: views are styled first, then the fade drawables are
        // captured, the intent is read, the list is wired up, and finally autoRefresh starts
        // loading.
        hideTitleBar();
        headerLayout.setVisibility(View.VISIBLE);
        commentInput.initHint(getString(R.string.comment_baby_info_hint));
        titleBar.setCenterTitle("");
        titleView.setTextColor(getResources().getColor(R.color.white));
        shareIcon.setImageResource(R.drawable.share_button_to_white);
        feedIcon.setImageResource(R.drawable.feed_title_to_white);

        // Captured after setImageResource so the fades act on the white icon variants.
        scrollDrawables.add(headerLayout.getBackground());
        scrollDrawables.add(shareIcon.getDrawable());
        scrollDrawables.add(feedIcon.getDrawable());

        if (getIntent() != null) {
            // If the BABY_ID extra is missing, the current babyId is kept.
            babyId = getIntent().getIntExtra(IntentKey.BABY_ID.key, babyId);
            isNewShare = getIntent().getBooleanExtra(IntentKey.IS_NEW_SHARE.key, false);
        }

        feedProvider = new BabyFeedDataProvider(this);
        adapter = new BabyHomeAdapter(this);
        refreshLayout.setPullUpEnable(false);
        refreshLayout.setOnPullListener(new BabyHomeRefreshListener(this));
        recyclerView = (WrapRecyclerView) refreshLayout.getPullableView();
        final MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshProcessListener(new BabyHomePanelSlideListener(this));
        recyclerView.setScrollListener(new BabyHomeScrollListener(this));
        adapter.setBabyHomeFeedListener(new BabyHomeFeedHandler(this));
        commentInput.setSendCommentListener(new CommentSendListener(this));
        commentInput.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));

        // These are static, so they change the retry and empty layouts for every later
        // LoadingAndRetryManager.generate call, not just this one.
        LoadingAndRetryManager.BASE_RETRY_LAYOUT_ID = R.layout.toast_network_error;
        LoadingAndRetryManager.BASE_EMPTY_LAYOUT_ID = R.layout.layout_empty;
        loadingManager = LoadingAndRetryManager.generate(refreshLayout, new BabyHomeLoadingListener(this));
        loadingManager.showContent();
        presenter = new BabyPresenter3(this);
        // Called last, because the presenter and loading manager must exist when loading starts.
        refreshLayout.autoRefresh();
    }

    public void loadFeedDelayed() {
        // Posts BabyHomeResetRunnable 100 ms later, but only while pendingLoad is 0.
        if (pendingLoad == 0) {
            new Handler().postDelayed(new BabyHomeResetRunnable(this), 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The comment input is hidden after the default back handling.
        super.onBackPressed();
        if (commentInput != null) {
            commentInput.hidInputCommentEt();
        }
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.backView:
                finish();
                break;
            case R.id.iv_baby_share:
                Intent intent = new Intent(this, BabyHomeSetActivity_.class);
                intent.putExtra(IntentKey.BABY_ID.key, babyId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(InfoTaskEvent event) {
        Logger.logInfo("onEvent  " + event.getState());
        // Only the fail state does anything: it rebuilds the pending-task entities with isNewShare
        // false and redraws. The end and process states are ignored.
        if (!event.getState().equals(TaskState.end)) {
            if (TaskState.fail.equals(event.getState())) {
                Logger.logInfo(event.getState() + "--****-babyHomeFeedData.getTaskKey()=");
                feedProvider.refreshEntities(TaskManager.getInstance(this).getBabysFeed(), babyId, false, true);
                adapter.setRecyclerDataProvider(feedProvider);
                adapter.notifyDataSetChanged();
            } else if (event.getState().equals(TaskState.process)) {
            }
        }
    }

    public void onEvent(UploadEvent event) {
    }

    public void onEvent(TypedData event) {
        // Only UploadShareData events update the list, by merging the sent payload for this baby.
        if (event.getPage().equals(PageType.UploadShareData)) {
            Object payload = event.getPayload();
            feedProvider.updateAfterSend(this, payload, event.getName(), babyId);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Read before setIntent, with the current babyId as the default, so a missing extra
            // counts as the same baby.
            int newBabyId = intent.getIntExtra(IntentKey.BABY_ID.key, babyId);
            // Replacing the intent makes later getIntent calls see these extras.
            setIntent(intent);
            boolean isEdit = intent.getBooleanExtra(IntentKey.IS_EDIT.key, false);
            int shareId = intent.getIntExtra(IntentKey.SHARE_ID.key, 0);
            int position = intent.getIntExtra(IntentKey.POSITION.key, 0);
            isNewShare = intent.getBooleanExtra(IntentKey.IS_NEW_SHARE.key, false);
            Logger.logDebug(isEdit + "---shareId=" + shareId);
            // Edit intents update the single entity at position. Intents for the same baby either
            // reload (push) or re-merge pending tasks and scroll to the insert point. Intents for
            // another baby switch babyId and reload.
            if (isEdit && shareId > 0) {
                sharePosition = position;
                feedProvider.updateEntityAt(TaskManager.getInstance(this).getBabysFeed(), shareId, position);
                adapter.notifyDataSetChanged();
            } else if (newBabyId == babyId) {
                if (intent.getBooleanExtra(IntentKey.IS_PUSH.key, false)) {
                    isNewShare = false;
                    babyId = newBabyId;
                    refreshLayout.autoRefresh();
                } else {
                    feedProvider.resetInsertPosition();
                    feedProvider.refreshEntities(TaskManager.getInstance(this).getBabysFeed(), babyId, isNewShare, false);

                    refreshFeedView();
                    adapter.setRecyclerDataProvider(feedProvider);
                    adapter.notifyDataSetChanged();
                    Logger.logInfo("getNewInsertPosition = " + feedProvider.getInsertPosition());
                    if (feedProvider.getInsertPosition() >= 0) {
                        // Posted so the scroll happens after the refreshed list has been laid out.
                        refreshLayout.post(new ScrollToDataPositionTask(this));
                    }
                }
            } else {
                babyId = newBabyId;
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the comment input whenever the activity leaves the foreground.
        if (commentInput != null) {
            commentInput.hidInputCommentEt();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A deleted baby home closes the page; changed baby info reloads it.
        if (RefreshFlags.getInstance().isBabyHomeDeleted()) {
            finish();
        } else if (RefreshFlags.getInstance().isBabyInfoChanged()) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps repeated onStart calls from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCoverUploadStart() {
        showProgressWithTitle("封面上传中...");
    }

    @Override
    public void onUploadFinished() {
        dismissProgress();
    }

    @Override
    public void onLikeRemoved() {
        // Finds the first like whose user id matches the current user. If there is none, nothing
        // changes.
        Like like = null;
        for (Like item : ((FeedItem) adapter.getRecyclerDataProvider().getItem(sharePosition)).getFeed().getLike()) {
            if (item.getUserId() == Integer.valueOf(UserPrefs.getUserId()).intValue()) {
                like = item;
                break;
            }
        }
        // Removes that like and marks the share at sharePosition as not liked.
        if (like != null) {
            ((FeedItem) adapter.getRecyclerDataProvider().getItem(sharePosition)).getFeed().getLike().remove(like);
            ((FeedItem) adapter.getRecyclerDataProvider().getItem(sharePosition)).getFeed().getShare().setIsLike(0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestDone() {
        // Clears the flag so another request can be issued.
        isRequesting = false;
    }

    @Override
    public void onRequestReset() {
        isRequesting = false;
    }
}
