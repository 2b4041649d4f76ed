/*
 * Shows one user's home page: a header with that user's info, a publish entry when viewing one's
 * own page, and the user's feed list. Header taps let the viewer pick and crop a cover image to
 * upload, or pick images to share. start launches the UserHomeActivity_ subclass, which runs
 * initViews once the layout is set, after onCreate has stored the presenter and the requested user
 * id. Presenter callbacks rebuild the list on a first load and append on later pages. imgType
 * records which image flow is active and is kept in the saved instance state, so picker and
 * cropper results still reach the right branch after the activity is recreated.
 */
package com.obdeno.qbaobei.mvp.v;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.jf.gallery.data.MediaItem;
import com.obdeno.qbaobei.RefreshFlags;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.ImageEditType;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.m.UserSession;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadUserCoverReturn;
import com.obdeno.qbaobei.mvp.m.datasource.UserHomeFeedList;
import com.obdeno.qbaobei.mvp.presenter.UserHomePresenter;
import com.obdeno.qbaobei.mvp.v.adapter.UserFeedAdapter;
import com.obdeno.qbaobei.mvp.v.base.BaseListActivity;
import com.obdeno.qbaobei.mvp.view.FamilyMemberInfoActivity;
import com.obdeno.qbaobei.mvp.view.RecordActivity;
import com.obdeno.qbaobei.view.retryview.LoadingAndRetryManager;

import java.io.File;
import java.util.ArrayList;

import zalmeno.refreshlayout.PullRecycler;
import zalmeno.refreshlayout.adapter.RecyclerAdapter;

/**
 * 个人中心
 */
public class UserHomeActivity extends BaseListActivity implements UserHomeView {
    private String logTag = "UserHomeActivity";
    private UserHomePresenter presenter;
    int userId;
    PullRecycler feedRecycler;
    private UserHomeFeedList feedList;
    private UserFeedAdapter feedAdapter;
    TextView emptyTextView;
    TextView loginButton;
    LoadingAndRetryManager loadingManager;
    GetUserFeedReturn userFeed;
    int imgType = 0;

    public static void start(Context context, int uid) {
        // The intent targets the subclass, which sets the layout and calls initViews; the uid
        // extra is read in onCreate and defaults to 0 when missing.
        Intent intent = new Intent(context, UserHomeActivity_.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void loadData(int currentSize) {
        // The first page (a pull or a reload) tells the presenter this load is a refresh rather
        // than a next page.
        boolean isRefresh = pageIndex == 0;
        presenter.loadUserFeed(pageIndex, pageSize, userId, isRefresh);
    }

    public void initViews() {
        titleBar.setCenterTitle(getString(R.string.user_home_title));
        // The right title button opens the VIP info of the loaded user, and it stays hidden until
        // onUserFeedLoaded finds that the loaded user is the signed-in one.
        titleBar.setRightButton("").setBackgroundResource(R.drawable.title_top_home);
        titleBar.getRightRl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userFeed != null) {
                    UserSession.showVipInfo(UserHomeActivity.this, true, userFeed.getUserInfo().getVipInfo());
                }
            }
        });
        titleBar.getRightRl().setVisibility(View.GONE);
        // feedRecycler is assigned before super.initViews(), so getRecyclerView returns this view
        // from then on.
        feedRecycler = (PullRecycler) findViewById(R.id.feed_home);
        super.initViews();
        feedList = new UserHomeFeedList();
        feedRecycler.setLayoutManager(createLayoutManager());
        feedRecycler.setAdapter(feedAdapter);
        feedAdapter.setOnHeadClickListener(new UserFeedAdapter.OnHeadClickListener() {
            @Override
            public void onHeaderClick(View headView, int tag, Object view) {
                // Tag 0 starts the cover flow (single pick, then crop), tag 1 opens the member
                // info of the loaded user, and tag 2 starts a share with up to 9 images; imgType
                // decides which branch handles the picker result.
                switch (tag) {
                    case 0:
                        imgType = ImageEditType.EDIT_IMAGE_CROP.value;
                        openPhotoAlbum(600, 600);
                        break;
                    case 1:
                        if (userFeed != null) {
                            FamilyMemberInfoActivity.start(UserHomeActivity.this, userFeed.getUserInfo().getUserId(), false);
                        }
                        break;
                    case 2:
                        openPhotoAlbumWithLimit(9, 300, 300);
                        // Setting imgType after opening the album still works, because the
                        // selection is read later in onImagesSelected or onImageResult.
                        imgType = ImageEditType.EDIT_IMAGE_SHARE_IMAGE.value;
                        break;
                }
            }
        });

        LoadingAndRetryManager.BASE_RETRY_LAYOUT_ID = R.layout.layout_retry_view;
        loadingManager = LoadingAndRetryManager.generate(getContentChild(), new LoadingAndRetryManager.OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                LinearLayout ll_retry = (LinearLayout) retryView.findViewById(R.id.ll_retry);
                ll_retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reload();
                    }
                });
            }
        });
        // The full-page loader is shown while a refresh starts; the first result or failure
        // replaces it through the callbacks below.
        loadingManager.showLoading();
        feedRecycler.setSwipeEnabled(true);
        feedRecycler.setRefreshing();
    }

    public void reload() {
        feedRecycler.setRefreshing();
    }

    protected UserFeedAdapter getFeedAdapter() {
        // Created lazily so that createAdapter and any later caller share the same adapter
        // instance.
        if (feedAdapter == null) {
            feedAdapter = new UserFeedAdapter(this);
        }
        return feedAdapter;
    }

    @Override
    protected RecyclerAdapter createAdapter() {
        return getFeedAdapter();
    }

    @Override
    protected PullRecycler getRecyclerView() {
        return feedRecycler;
    }


    @Override
    protected android.support.v7.widget.RecyclerView.ItemDecoration createDecoration() {
        return null;
    }

    /**
     * 关闭刷新
     */
    @Override
    public void onFeedRefreshFinished() {
        feedRecycler.finishRefreshing();
    }

    @Override
    public void onCoverUploading() {
        showProgressWithTitle("封面上传中...");
    }

    @Override
    public void onCoverUploaded(UploadUserCoverReturn uucr) {
        // After a successful upload the cached crop file is deleted, and the new cover URL is
        // fetched through Fresco's pipeline. The subscriber runs on Fresco's UI-thread executor,
        // so it can touch views directly.
        File des = new File(getCacheDir(), "qbb_crop.jpeg");
        if (des.exists()) {
            des.delete();
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uucr.getCoverUrl())).build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.fetchDecodedImage(request, null).subscribe(new CoverImageSubscriber(this), com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * 请求失败显示重载页，
     */
    @Override
    public void onFeedLoadFailed(String errorCode, String errorMessage) {
        // The retry page replaces the screen only when nothing is shown yet; with items already
        // loaded, the existing content is kept.
        if (feedList.size() == 0) {
            loadingManager.showRetry();
        } else {
            loadingManager.showContent();
        }
    }

    @Override
    public void onUserFeedLoaded(GetUserFeedReturn getUserFeedReturn) {
        // A full load rebuilds the list from scratch. Example: viewing another user who has 0
        // feeds yields a header plus one empty placeholder; viewing one's own page yields a
        // header, a publish entry and the feeds.
        feedList.clear();
        userFeed = getUserFeedReturn;
        loadingManager.showContent();
        feedList.addUserHeader(getUserFeedReturn.getUserInfo());
        // The title button follows the user id in the response, while the publish entry and the
        // empty placeholder follow the requested userId.
        if (getUserFeedReturn.getUserInfo().getUserId() == UserSession.getUserId()) {
            titleBar.getRightRl().setVisibility(View.VISIBLE);
        } else {
            titleBar.getRightRl().setVisibility(View.GONE);
        }
        if (UserSession.getUserId() == userId) {
            feedList.addPublishEntry(getUserFeedReturn.getUserInfo());
        }
        if (getUserFeedReturn.getFeedCount() <= 0 && UserSession.getUserId() != userId) {
            feedList.addEmptyFeedItem(getUserFeedReturn.getUserInfo());
        } else {
            feedList.addFeeds(getUserFeedReturn);
        }
        feedAdapter.setDataSource(feedList);
        feedAdapter.notifyDataSetChanged();
    }


    @Override
    public void onMoreFeedLoaded(GetUserFeedReturn getUserFeedReturn) {
        loadingManager.showContent();
        // Later pages are appended to the existing list; the header and entries stay in place.
        feedList.addFeeds(getUserFeedReturn);
        feedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFeedEmpty(String errorCode, String errorMessage) {
        loadingManager.showEmpty();
        // The null checks skip the message and the login button when those views are not set.
        if (emptyTextView != null && !TextUtils.isEmpty(errorMessage)) {
            emptyTextView.setText(errorMessage);
        }
        if ("202".equals(errorCode) && loginButton != null) {
            loginButton.setVisibility(View.VISIBLE);
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jump2Login();
                }
            });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new UserHomePresenter(this);
        userId = getIntent().getIntExtra("uid", 0);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent, matching the field's initial value.
        imgType = savedInstanceState.getInt("imgType");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("imgType", imgType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume through the shared RefreshFlags singleton, so the check runs
        // whenever the user returns to this screen.
        if (RefreshFlags.getInstance().isShareInfoChanged()) {
            onRefreshStateChanged(1);
        }
    }

    @Override
    public void onImagesSelected(Intent data, ArrayList<MediaItem> lists) {
        if (imgType == ImageEditType.EDIT_IMAGE_SHARE_IMAGE.value) {
            RecordActivity.start(this, ShareSource.SOURCE_PHOTO, lists, null);
        } else if (imgType == ImageEditType.EDIT_IMAGE_CROP.value) {
            // The cover is cropped from the first image; a null or empty selection does nothing.
            if (lists != null && lists.size() > 0)
                cropImage(Uri.fromFile(new File(lists.get(0).name)), 4, 3);
        }
    }

    @Override
    public void onImageResult(Intent data, Uri uri) {
        // A single image result is wrapped in a one-item list so the share flow receives the same
        // shape as a multi-image selection.
        if (imgType == ImageEditType.EDIT_IMAGE_SHARE_IMAGE.value) {
            ArrayList<MediaItem> lists = new ArrayList<>();
            MediaItem image = new MediaItem();
            image.name = uri.getPath();
            lists.add(image);
            RecordActivity.start(this, ShareSource.SOURCE_PHOTO, lists, null);
        } else if (imgType == ImageEditType.EDIT_IMAGE_CROP.value) {
            cropImage(uri, 4, 3);
        }
    }

    @Override
    public void onCropResult(Uri uri) {
        // The cropped file path is handed to the presenter; progress and the result come back
        // through onCoverUploading and onCoverUploaded.
        presenter.uploadCover(uri.getPath());
    }
}
