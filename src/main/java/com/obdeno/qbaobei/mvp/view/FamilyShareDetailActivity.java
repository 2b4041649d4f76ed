/*
 * Shows one family-feed share with its likes and comments, and lets the user like it, comment on
 * it or delete it. initTitleBar reads the share id from the intent, shows the loading layout and
 * asks SharePresenter for the share; the presenter answers through showShareDetail or showError.
 * The likes list taken from the loaded share is kept here and edited in place by onShareEdited and
 * onCommentsLoaded. After each edit, updateCommentVisibility redraws the like and comment area and
 * a sticky PageHolder event for the family feed is posted. The view fields must be bound before
 * initTitleBar runs.
 */
package com.obdeno.qbaobei.mvp.view;

import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.Counters;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.RefreshFlags;
import com.obdeno.qbaobei.chat.ChatPermission;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.chat.ShareType;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetNoticeListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareDetailData;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Like;
import com.obdeno.qbaobei.mvp.presenter.SharePresenter;
import com.obdeno.qbaobei.mvp.view.adapter.CommentAdapter;
import com.obdeno.qbaobei.state.PageHolder;
import com.obdeno.qbaobei.state.PageType;
import com.obdeno.qbaobei.view.CommentInpuEt;
import com.obdeno.qbaobei.view.ContentTextView;
import com.obdeno.qbaobei.view.DialogUtil;
import com.obdeno.qbaobei.view.listView.CommentListView;
import com.obdeno.qbaobei.view.ninegridview.NineGridlayoutDemo;
import com.obdeno.qbaobei.view.praiseview.FlowPraiseLayout;
import com.obdeno.qbaobei.view.retryview.LoadingAndRetryManager;

import de.greenrobot.event.EventBus;
import app.popup.view.LikePopupMenu;

import java.util.Iterator;
import java.util.List;

@SuppressWarnings("unused")
public class FamilyShareDetailActivity extends BaseActivity implements
		ShareDetailView {

	FrameLayout loadingContainer;

	SimpleDraweeView avatarView;

	TextView userNameView;

	Button delButton;

	ContentTextView contentView;

	TextView timeView;

	FlowPraiseLayout praiseLayout;

	LinearLayout likeLayout;

	TextView addrView;

	CommentInpuEt commentInput;

	Button commentButton;

	LinearLayout commentsContainer;

	NestedScrollView scrollView;

	CommentListView commentList;

	View emptyView;

	/**
	 * Stays 0 when the intent carries no share id, because initTitleBar passes this value as the
	 * getIntExtra default.
	 */
	int shareId = 0;

	String tabKey = "1";

	private NineGridlayoutDemo picsGrid;

	SharePresenter presenter;

	CommentAdapter adapter;

	/**
	 * Holds the scroll view's vertical position, updated on every scroll change.
	 */
	int scrollOffsetY = 0;

	/**
	 * Distance from the bottom of the comment box to the bottom of the screen, recomputed on every
	 * global layout pass.
	 */
	int inputOffset = 0;

	int keyboardHeight = 0;

	LoadingAndRetryManager loadingManager;

	LikePopupMenu popupMenu;

	/**
	 * Same list object as the loaded share's like list, so adding or removing here also changes
	 * the share data.
	 */
	List<Like> likes;

	private GetNoticeListReturn.MyMsg commentTag;

	/**
	 * Subtracts the bottom edge of the view's visible rectangle from the screen height; with a
	 * 1920 px screen, top 1700 and height 120, the result is 100 px left below the view.
	 */
	int computeViewOffset(View view) {
		Rect r = new Rect();
		view.getGlobalVisibleRect(r);
		return Counters.screenHeight - r.top - r.height();
	}

	/**
	 * Any like carrying the current user's id sets isPraised. The popup then offers item 1
	 * (cancel), which the listener in initTitleBar maps to removeFavorite; otherwise it offers
	 * item 0, mapped to addFavorite. Integer.valueOf throws NumberFormatException if the stored
	 * user id is not numeric.
	 */
	public void commentReady(View v) {
		boolean isPraised = false;
		if (ValidationUtils.isNotEmpty(likes)) {
			for (Like like : likes) {
				isPraised = like.getUserId() == Integer.valueOf(UserPrefs
						.getUserId()) ? true : isPraised;
			}
		}
		if (isPraised) {
			popupMenu.setLikeItem(1, "取消");

		} else {
			popupMenu.setLikeItem(0, "赞");
		}
		popupMenu.show(v);

	}

	/**
	 * The share is deleted only after the user presses the dialog's OK button; the cancel button
	 * just closes the dialog.
	 */
	public void delShareMsg(View v) {
		// 弹出删除提示框
		final DialogUtil.QbbDialog delDialog = DialogUtil.createConfirmDialog(
				FamilyShareDetailActivity.this, "提示", "确定删除分享?", "删除", "取消");
		delDialog.getOkButton().setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						presenter.deleteShare(String.valueOf(shareId));
						delDialog.dismiss();
					}
				});
		delDialog.show();
	}

	/**
	 * Besides setting the title, sets up the whole screen: intent extras, the loading manager, the
	 * share request, the comment box, the comment list adapter, the like popup, and the scroll and
	 * layout listeners.
	 */
	public void initTitleBar() {
		titleBar.setCenterTitle("详情");
		if (this.getIntent() != null) {
			this.shareId = this.getIntent().getIntExtra(
					IntentKey.SHARE_ID.key, shareId);
			this.commentTag = (GetNoticeListReturn.MyMsg) this.getIntent()
					.getSerializableExtra("comment_tag");

		}
		// These are static fields, so the chosen retry and empty layouts apply to every later
		// LoadingAndRetryManager.generate call, not only to this screen.
		LoadingAndRetryManager.BASE_RETRY_LAYOUT_ID = R.layout.retry_layout;
		LoadingAndRetryManager.BASE_EMPTY_LAYOUT_ID = R.layout.empty_layout;
		loadingManager = LoadingAndRetryManager.generate(loadingContainer,
				new LoadingAndRetryManager.OnLoadingAndRetryListener() {

					@Override
					public void setRetryEvent(View retryView) {
					}

					@Override
					public void setLoadingEvent(View loadingView) {
					}

					@Override
					public void setEmptyEvent(View emptyView) {
					}
				});
		// The loading layout stays until showShareDetail switches to content or showError switches
		// to the empty layout.
		loadingManager.showLoading();
		presenter = new SharePresenter(this);
		presenter.getShare(String.valueOf(shareId));
		commentInput.initHint("评论");
		commentInput.setSendCommentListener(new FamilyShareDetailSendCommentListener(this));

		picsGrid = (NineGridlayoutDemo) findViewById(R.id.share_imgs);

		adapter = new CommentAdapter(this);
		adapter.setActionListener(new FamilyShareDetailCommentListener(this));
		commentList.setAdapter(adapter);
		popupMenu = new LikePopupMenu(this);
		popupMenu
				.setOnActionListener(new LikePopupMenu.LikeActionListener() {
					@Override
					public void onAction(int actionType, String actionName) {
						// Action types 0 and 1 match the item numbers set in commentReady.
						if (actionType == 0) {
							presenter.addFavorite(String.valueOf(shareId), ShareType.SHARE.value);
						} else if (actionType == 1) {
							presenter.removeFavorite(String.valueOf(shareId), ShareType.SHARE.value);
						}

					}
				});


		scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				scrollOffsetY = scrollY;
			}
		});
		commentInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// distance between the input box and the bottom of the screen
				inputOffset = computeViewOffset(commentInput);
			}
		});
	}

	/**
	 * Shows the empty layout; the message replaces its text only when emptyText is set and the
	 * message is not empty. Hiding the comment box stops comments on a share that failed to load.
	 */
	@Override
	public void showError(String errorMsg) {
		loadingManager.showEmpty();
		if (emptyText != null && !TextUtils.isEmpty(errorMsg))
			emptyText.setText(errorMsg);
		commentInput.setVisibility(View.GONE);
	}

	/**
	 * The parameter shareData shadows the field. this.shareData is the inner GetShareReturn, while
	 * the bare name is the outer response, used for getLineType and read again when the avatar is
	 * clicked.
	 */
	@Override
	public void showShareDetail(GetShareDetailData shareData) {
		this.shareData = shareData.getShareData();
		loadingManager.showContent();
		// The delete button shows for every permission value except ChatPermission.ALLOW_NOT.
		if (this.shareData.getShare().getAllowDel() == ChatPermission.ALLOW_NOT
				.value) {
			delButton.setVisibility(View.GONE);
		} else {
			delButton.setVisibility(View.VISIBLE);
		}
		userNameView.setText(this.shareData.getShare().getUserNick());
		AppUtils.bindContentText(this, this.shareData.getShare().getTitle(),
				this.shareData.getShare().getTags(), contentView,
				this.shareData.getShare().getType(), shareData.getLineType(),
				null);
		timeView.setText(this.shareData.getShare().getTime());
		if (ValidationUtils.isNotBlank(this.shareData.getShare().getAddr())) {
			addrView.setText(this.shareData.getShare().getAddr());
		} else {
			addrView.setVisibility(View.GONE);
		}
		avatarView.setImageURI(Uri.parse(this.shareData.getShare()
				.getUserAvatar()));
		avatarView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppUtils.openUserHome(FamilyShareDetailActivity.this,
						shareData.getShareData().getShare().getUserId());
			}
		});

		// Must be assigned before the updateCommentVisibility call below, which reads likes to
		// decide what to show.
		this.likes = this.shareData.getLike();
		AppUtils.bindNineGrid(this, picsGrid, this.shareData.getShare()
				.getPics());

		AppUtils.prefillReplyComment(commentTag, this.shareData.getComment(),
				commentInput);

		adapter.setComments(this.shareData.getComment());
		adapter.notifyDataSetChanged();
		updateCommentVisibility();
	}

	TextView emptyText = null;

	GetShareReturn shareData = null;

	/**
	 * Hides the whole like-and-comment block when both likes and comments are empty. The view
	 * bound as emptyView is shown only when both are non-empty. The praise layout is rebound on
	 * every call.
	 */
	private void updateCommentVisibility() {
		if (!ValidationUtils.isNotEmpty(likes)
				&& !ValidationUtils.isNotEmpty(adapter.getComments())) {
			commentsContainer.setVisibility(View.GONE);
		} else {
			commentsContainer.setVisibility(View.VISIBLE);
		}

		if (ValidationUtils.isNotEmpty(likes)
				&& ValidationUtils.isNotEmpty(adapter.getComments())) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
		AppUtils.bindPraiseLayout(this, praiseLayout,
				likes, likeLayout);
	}

	/**
	 * Adds the posted comment locally without refetching. The ids, nicknames and avatar come from
	 * the server reply, the content is the text that was sent, and the time shows the just-now
	 * string.
	 */
	@Override
	public void onPostResult(PostReturn pr, String comments) {
		Comment c = new Comment();
		c.setReplyUserNick(pr.getReplyUserNick());
		c.setReplyUserId(pr.getReplyUserId());
		c.setUserNick(pr.getUserNick());
		c.setUserId(pr.getUserId());
		c.setUserAvatar(pr.getUserAvatar());
		c.setCommentId(pr.getCommentId());
		c.setContent(comments);
		c.setTime(getString(R.string.just_now));

		adapter.addComment(c);
		updateCommentVisibility();
	}

	/**
	 * Both arguments are ignored; only the retry layout is shown.
	 */
	@Override
	public void showRelationChange(String userNick, String msg) {
		loadingManager.showRetry();
	}

	@Override
	public void onShareDeleted() {
		// Posted sticky, so a family-feed subscriber that registers after this activity finishes
		// still receives it.
		EventBus.getDefault().postSticky(new PageHolder(PageType.FamilyFeed));
		this.finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (commentInput != null)
			commentInput.closeKebord();
	}

	/**
	 * Removes the first like carrying the current user's id. The loop breaks right after
	 * list.remove, because advancing the iterator after a direct list removal would throw
	 * ConcurrentModificationException. Relies on showShareDetail having already set likes.
	 */
	@Override
	public void onCommentsLoaded() {

		Iterator<Like> loopIt = this.likes.iterator();
		while (loopIt.hasNext()) {
			Like like = loopIt.next();
			if (like.getUserId() == Integer.valueOf(UserPrefs.getUserId())) {
				this.likes.remove(like);
				break;
			}
		}
		updateCommentVisibility();
		EventBus.getDefault().postSticky(new PageHolder(PageType.FamilyFeed));
	}

	/**
	 * Appends a like built from the current user's nickname, id and avatar from UserPrefs, so the
	 * praise layout updates without reloading the share.
	 */
	@Override
	public void onShareEdited() {

		Like like1 = new Like();
		like1.setUserNick(UserPrefs.getUserNick());
		like1.setUserId(Integer.valueOf(UserPrefs.getUserId()));
		like1.setUserAvatar(UserPrefs.getAvatarUrl());
		this.likes.add(like1);
		updateCommentVisibility();
		EventBus.getDefault().postSticky(new PageHolder(PageType.FamilyFeed));
	}

	/**
	 * Removes the given comment from the adapter, then refreshes the like and comment area and
	 * notifies the family feed.
	 */
	@Override
	public void addComment(Comment comment) {
		adapter.removeComment(comment);
		updateCommentVisibility();
		EventBus.getDefault().postSticky(new PageHolder(PageType.FamilyFeed));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads only when the flag is set. Reading the flag takes it.
		if ((RefreshFlags.getInstance().isFriendInfoChanged())) {
			presenter.getShare(String.valueOf(shareId));
		}
	}
}
