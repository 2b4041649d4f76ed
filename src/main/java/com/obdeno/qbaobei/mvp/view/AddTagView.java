/*
 * View contract for the tag-adding screen: callers hand it the hot-tag list to show and the result
 * of adding a tag, and it supplies a task key through TaskKeyProvider.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareAddTagReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareGetHotTagsReturn;

import java.util.List;

public interface AddTagView extends TaskKeyProvider {

    void showHotTags(List<ShareGetHotTagsReturn> tags);

    void onAddTag(ShareAddTagReturn result);
}
