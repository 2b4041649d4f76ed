/*
 * Callbacks a share detail screen implements to receive the loaded detail, a post result with its
 * text, new comments, errors, relation changes, deletion, edits and the end of comment loading.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareDetailData;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;

public interface ShareDetailView extends TaskKeyProvider {
    void showShareDetail(GetShareDetailData data);

    void onPostResult(PostReturn postData, String content);

    void addComment(Comment comment);

    void showError(String message);

    void showRelationChange(String relationName, String relationId);

    void onShareDeleted();

    void onShareEdited();

    void onCommentsLoaded();
}
