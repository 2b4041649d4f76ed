/*
 * Callbacks a presenter uses to drive the family circle screen. They cover the loading, empty and
 * network-error states, the first and further pages of the feed, refresh and load-more completion,
 * and the results of posting, cover upload and comments.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadUserCoverReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;

public interface FamilyCircleView extends TaskKeyProvider {
  void showLoading();

  void hideLoading();

  void showEmpty();

  void showNetworkError();

  void showFamilyFeed(GetFamilyFeedReturn ret);

  void showMoreFamilyFeed(GetFamilyFeedReturn ret);

  void showRefreshComplete();

  void showLoadMoreComplete();

  void showPostResult(PostReturn ret, String saveFlag);

  void showCoverUploaded(UploadUserCoverReturn ret);

  void showComment(Comment comment);

  void showCommentResult(String result, String flag);
}
