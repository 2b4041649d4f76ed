/*
 * Shows one baby share in detail: the poster's avatar and name, the time and place, the text,
 * tags, picture grid, likes and comments, with a comment box below. The share id comes from the
 * launch intent. initViews asks SharePresenter for the share, and the presenter answers through
 * the ShareDetailView callbacks, where showShareDetail stores the result in shareData and
 * renderShareData redraws every section from it. Later changes patch shareData, the likes list or
 * the comment adapter in place: edits and uploads redraw the whole page, while comment and like
 * changes redraw only the likes-and-comments block. Comment and like changes, and deletion, also
 * raise the CHANGE_BABY_SHARE_INFO refresh flag.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.Counters;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.RefreshFlags;
import com.obdeno.qbaobei.RefreshType;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.chat.LoadMoreState;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddMultiShareReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetNoticeListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareDetailData;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Like;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Pic;
import com.obdeno.qbaobei.mvp.m.commitmodel.TaskManager;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.cache.ItemEntity;
import com.obdeno.qbaobei.mvp.presenter.SharePresenter;
import com.obdeno.qbaobei.mvp.view.adapter.CommentAdapter;
import com.obdeno.qbaobei.mvp.v.babyfeed.TypedData;
import com.obdeno.qbaobei.state.PageType;
import com.obdeno.qbaobei.view.CommentInpuEt;
import com.obdeno.qbaobei.view.ContentTextView;
import com.obdeno.qbaobei.view.SpanUtil;
import com.obdeno.qbaobei.view.listView.CommentListView;
import com.obdeno.qbaobei.view.ninegridview.NineGridlayoutDemo;
import com.obdeno.qbaobei.view.praiseview.FlowPraiseLayout;
import com.obdeno.qbaobei.view.retryview.LoadingAndRetryManager;
import com.obdeno.qbaobei.view.tagview.FlowTagLayout;
import com.obdeno.qbaobei.view.tagview.TagAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BabyShareDetailActivity extends BaseActivity implements ShareDetailView{

	/**
	 * Request code matched in onActivityResult; only a RESULT_OK result with this code pulls
	 * edited data from the cached feed.
	 */
	private final int requestCode = 89;
	/**
	 * Notice read from the "comment_tag" extra; it may be null, and is handed to
	 * prefillReplyComment on every render.
	 */
	private GetNoticeListReturn.MyMsg commentTag = null;
	/**
	 * Id of the share shown. It stays 0 when the intent has no SHARE_ID extra, and it is also used
	 * to pick matching entries from upload events and cached edits.
	 */
	int shareId = 0;
	String currentType = "1";
	int counter = 0;
	int offset = 0;
	SharePresenter presenter;
	SimpleDraweeView avatarView;
	TextView userNameText;
	ContentTextView contentText;
	NineGridlayoutDemo picGrid;
    ImageView likeIcon;
	CommentInpuEt commentInput;
    FlowPraiseLayout praiseLayout;
    LinearLayout praiseContainer;
	FrameLayout loadingContainer;
	LinearLayout likeContainer;
	LinearLayout commentContainer;
	LinearLayout shareContainer;
	TextView infoText;
	LinearLayout emptyStateLayout;
	CommentListView commentListView;
	NestedScrollView scrollView;
	FlowTagLayout tagLayout;
	TextView emptyHintText = null;

	CommentAdapter commentAdapter;
	LoadingAndRetryManager loadingManager;

	/**
	 * Same list object as shareData's like list, so adding or removing a like here also changes
	 * shareData; it is reassigned on every render.
	 */
	List<Like> likes;

	/**
	 * Last share loaded by the presenter. It is null until showShareDetail runs, yet
	 * renderShareData, onActivityResult and onEvent all dereference it.
	 */
	GetShareReturn shareData;


	// Distance from the bottom of the view's visible area to the bottom of the screen
	int getAvailableHeight(View rootView){
		Rect r = new Rect();
        rootView.getGlobalVisibleRect(r);
        int screenHeight = Counters.screenHeight;
        // Example: a screen height of 1920 with a visible rect top of 1200 and a height of 300
        // gives 1920 - 1200 - 300 = 420 pixels below the view.
        return screenHeight - r.top - r.height();
	}
	/**
	 * Starts the underscore subclass rather than this class, because that subclass binds the views
	 * and calls initViews; the share id travels as an int extra.
	 */
	public static void launch(Context context, int shareId){
		Intent intent =new Intent(context,BabyShareDetailActivity_.class);
		intent.putExtra(IntentKey.SHARE_ID.key,shareId);
		context.startActivity(intent);
	}
	/**
	 * Redraws every section from shareData, so shareData must be loaded and the views bound first.
	 * It may run more than once: each call resets the like state, rebuilds the info line and the
	 * tag adapter, and replaces the adapter's comments.
	 */
	private void renderShareData(){
		likes = shareData.getLike();
		// An isLike value of 1 marks the current user as having liked the share; any other value
		// clears the highlight.
		if(shareData.getShare().getIsLike()==1){
			likeIcon.setSelected(true);
		}else {
			likeIcon.setSelected(false);
		}
		avatarView.setImageURI(Uri.parse(shareData.getShare().getUserAvatar()));
		avatarView.setOnClickListener(new BabyShareAvatarListener(this));

		//设置用户姓名
		Spanned nameSpanned = Html.fromHtml(SpanUtil.formatName(null,shareData.getShare().getUserNick(),shareData.getShare().getRelation()));
		userNameText.setText(nameSpanned);

		userNameText.setOnClickListener(new BabyShareUserAvatarListener(this));
		// The info line is a 50x50 clock icon and the time, padded with tabs, then a location icon
		// and the address only when the address is not blank.
		cn.iwgang.simplifyspan.SimplifySpanBuild mSpannableBuilder = new cn.iwgang.simplifyspan.SimplifySpanBuild(this, infoText);
		mSpannableBuilder.append(new cn.iwgang.simplifyspan.unit.SpecialImageUnit(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_time), 50, 50).setGravity(2));
		mSpannableBuilder.append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit("\t"+shareData.getShare().getTime()+"\t\t\t\t", R.color.gray_msg));
		if(ValidationUtils.isNotBlank(shareData.getShare().getAddr())){
			mSpannableBuilder.append(new cn.iwgang.simplifyspan.unit.SpecialImageUnit(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_location), 50, 50).setGravity(2));
			mSpannableBuilder.append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit("\t"+shareData.getShare().getAddr(), R.color.gray_msg));
		}
		infoText.setText(mSpannableBuilder.build());

        AppUtils.bindContentText(this,shareData.getShare().getTitle(),null,contentText, shareData.getShare().getType(), LoadMoreState.INIT,null);

		// A fresh TagAdapter is built on each render; with no tags the whole tag row is hidden
		// rather than left empty.
		if(ValidationUtils.isNotEmpty(shareData.getShare().getTags())){
			tagLayout.setVisibility(View.VISIBLE);
			TagAdapter<String> tagAdapter = new TagAdapter<>(this);
			tagLayout.setAdapter(tagAdapter);
			tagAdapter.onlyAddAll(shareData.getShare().getTags());
			tagLayout.setOnTagClickListener(new BabyShareTagClickListener(this));
		}else{
			tagLayout.setVisibility(View.GONE);
		}

        AppUtils.bindNineGrid(this,picGrid, shareData.getShare().getPics());
        AppUtils.prefillReplyComment(commentTag, shareData.getComment(), commentInput);
        commentAdapter.setComments(shareData.getComment());
		commentAdapter.notifyDataSetChanged();
		// The input stays hidden from initViews until a share has loaded, and showError hides it
		// again.
		commentInput.setVisibility(View.VISIBLE);
        updateLikeAndComments();
	}

    /**
     * Shows the likes-and-comments block when either list is non-empty, so zero likes and one
     * comment still show it; with both lists empty the block is gone. The praise row is rebound
     * each time from the current likes list.
     */
    private void updateLikeAndComments() {
        boolean hasCommentsAndLikes = ValidationUtils.isNotEmpty(likes) || ValidationUtils.isNotEmpty(commentAdapter.getComments());
        if(hasCommentsAndLikes) {
            emptyStateLayout.setVisibility(View.VISIBLE);
        }else {
            emptyStateLayout.setVisibility(View.GONE);
        }

        AppUtils.bindPraiseLayout(this, praiseLayout, likes, praiseContainer);
    }

	@Override
	public void showShareDetail(GetShareDetailData data) {
		loadingManager.showContent();
		shareData = data.getShareData();
		renderShareData();
	}

	@Override
	public void onPostResult(PostReturn postReturn,String commentStr) {
		Comment comment = new Comment();
		comment.setReplyUserNick(postReturn.getReplyUserNick());
		comment.setReplyUserId(postReturn.getReplyUserId());
		comment.setUserNick(postReturn.getUserNick());
		comment.setUserId(postReturn.getUserId());
		comment.setUserAvatar(postReturn.getUserAvatar());
		comment.setCommentId(postReturn.getCommentId());
		comment.setContent(commentStr);
		comment.setTime(this.getString(R.string.just_now));
        commentAdapter.addComment(comment);
        updateLikeAndComments();
		RefreshFlags.getInstance().markChanged(RefreshType.CHANGE_BABY_SHARE_INFO);
        scrollView.addOnLayoutChangeListener(new BabyShareCommentLayoutListener(this));
	}

	@Override
	public void addComment(Comment comment) {
		commentAdapter.removeComment(comment);
		updateLikeAndComments();
		RefreshFlags.getInstance().markChanged(RefreshType.CHANGE_BABY_SHARE_INFO);
	}

	@Override
	public void showError(String error) {
		loadingManager.showEmpty();
		if(emptyHintText!=null&&!TextUtils.isEmpty(error))
			emptyHintText.setText(error);
		commentInput.setVisibility(View.GONE);
	}

	@Override
	public void showRelationChange(String status, String callName) {
		loadingManager.showRetry();
	}

	/**
	 * Called by the subclass once the views are bound. The intent extras are read first, and the
	 * static layout ids are set before the loading manager is generated from them. The adapter and
	 * listeners are in place before the presenter's fetch, which is issued last so its callback
	 * finds everything ready.
	 */
	public void initViews(){
		titleBar.setCenterTitle("详情");
		if(getIntent()!=null){
			shareId = getIntent().getIntExtra((IntentKey.SHARE_ID.key),shareId);
			commentTag = (GetNoticeListReturn.MyMsg)getIntent().getSerializableExtra("comment_tag");
		}
		// These ids are static, so they apply to every LoadingAndRetryManager generated after this
		// point, not just this one.
		LoadingAndRetryManager.BASE_EMPTY_LAYOUT_ID = R.layout.view_empty;
		LoadingAndRetryManager.BASE_OTHER_LAYOUT_ID = R.layout.view_loading;
		LoadingAndRetryManager.BASE_RETRY_LAYOUT_ID = R.layout.load_error;
		loadingManager = LoadingAndRetryManager.generate(loadingContainer, new BabyShareLoadingListener(this));
		loadingManager.showLoading();

		commentInput.setVisibility(View.GONE);
		commentInput.initHint(this.getString(R.string.input_comment_mes));
		presenter = new SharePresenter(this);
		commentInput.setSendCommentListener(new BabyShareSendCommentListener(this));
		commentAdapter = new CommentAdapter(this);
		commentAdapter.setActionListener(new BabyShareCommentActionListener(this));
		commentListView.setAdapter(commentAdapter);
		commentListView.setOnItemClickListener(new BabyShareCommentItemClickListener(this));


		likeContainer.setOnClickListener(menuListener);
		commentContainer.setOnClickListener(menuListener);
		shareContainer.setOnClickListener(menuListener);
		scrollView.setOnScrollChangeListener(scrollChangeListener);
		commentInput.getViewTreeObserver().addOnGlobalLayoutListener(new BabyShareLayoutListener(this));
		presenter.getShare(String.valueOf(shareId));
	}

	@Override
	public void onShareDeleted() {
		RefreshFlags.getInstance().markChanged(RefreshType.CHANGE_BABY_SHARE_INFO);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode,resultCode,data);
		if(resultCode == RESULT_OK){
			if(requestCode==this.requestCode){
				List<ItemEntity> entities =  TaskManager.getInstance(this).getBabysFeed();
				for(ItemEntity entity:entities){
					if(entity!=null&&entity.getShareId()==shareId){
						shareData.getShare().setTitle(entity.getTitle());
						if(ValidationUtils.isNotEmpty(entity.getPics())){
							List<Pic> pics = new ArrayList<>();
							// The same local path fills the 150, 300 and 800 size slots of each
							// picture.
							for(String path:entity.getPics()){
								Pic pic = new Pic();
								pic.setSize150(path);
								pic.setSize300(path);
								pic.setSize800(path);
								pics.add(pic);
							}
							shareData.getShare().setPics(pics);
						}
						renderShareData();
					}
				}

			}
		}
	}

	NestedScrollView.OnScrollChangeListener extraScrollListener = null;

	/**
	 * These field initialisers run during construction and hand this instance to the listeners
	 * before any view is bound.
	 */
	NestedScrollView.OnScrollChangeListener scrollChangeListener = new BabyShareScrollListener(this);

	private View.OnClickListener menuListener = new BabyShareDetailMenuListener(this);

	@Override
	public void onDestroy() {
		// Unregisters before the base teardown, pairing the registration made in onStart.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus delivers events to this method by its onEvent name, and only UploadShareData events
	 * are handled. A single upload result is applied as it is. A multi-upload result is searched
	 * for the entry whose share id equals this page's, and the first match wins.
	 */
	public void onEvent(TypedData data) {
		if (data.getName().equals(PageType.UploadShareData)) {
			AddShareReturn addShareReturn = null;
			if (data.getPayload() instanceof AddShareReturn) {
				addShareReturn = (AddShareReturn) data.getPayload();
			}else if(data.getPayload() instanceof AddMultiShareReturn){
				AddMultiShareReturn multiShareReturn =  (AddMultiShareReturn)data.getPayload();
				for(com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareReturn temp:multiShareReturn.getShares()){
					if(shareId==temp.getShareId()){
						addShareReturn = temp;
						break;
					}
				}
			}
			// An upload of other shares does not concern this page
			if (addShareReturn == null) {
				return;
			}
			// Title and pictures are replaced and the whole page is redrawn, so shareData must
			// already be loaded.
			shareData.getShare().setTitle(addShareReturn.getTitle());
			shareData.getShare().setPics(addShareReturn.getPics());
			renderShareData();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes the soft keyboard when leaving the screen; the null check covers a pause before
		// the views are bound.
		if (commentInput != null) {
			commentInput.closeKebord();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-fetches the share when the friend-info flag is set; the flag is not cleared here.
		if (RefreshFlags.getInstance().isFriendInfoChanged()) {
			presenter.getShare(String.valueOf(shareId));
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// onStart runs each time the screen becomes visible, so the check avoids registering the
		// same subscriber twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onShareEdited() {
		likeIcon.setSelected(true);
		Like like = new Like();
		like.setUserNick(UserPrefs.getUserNick());
		like.setUserId(Integer.valueOf(UserPrefs.getUserId()));
		like.setUserAvatar(UserPrefs.getAvatarUrl());
		likes.add(like);
        updateLikeAndComments();
		RefreshFlags.getInstance().markChanged(RefreshType.CHANGE_BABY_SHARE_INFO);
	}

	@Override
	public void onCommentsLoaded() {
		likeIcon.setSelected(false);
		// Removes the current user's first like. The break leaves the loop right after the
		// removal, because continuing a for-each over a list that was just modified can throw
		// ConcurrentModificationException.
		for(Like like:likes){
			if(like.getUserId()== Integer.valueOf(UserPrefs.getUserId()).intValue()){
				likes.remove(like);
				break;
			}
		}
        updateLikeAndComments();
		RefreshFlags.getInstance().markChanged(RefreshType.CHANGE_BABY_SHARE_INFO);
	}
}
