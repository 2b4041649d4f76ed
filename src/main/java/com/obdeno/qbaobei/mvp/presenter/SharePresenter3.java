/*
 * Issues the tag requests for sharing. loadHotTags fetches the popular tags for HotTagsCallback to
 * show. addTag sends one tag string, and AddTagCallback passes its result to the AddTagView.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareAddTagParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareGetHotTagsParam;
import com.obdeno.qbaobei.mvp.view.AddTagView;

public class SharePresenter3
{

    /**
     * Package-visible so both HotTagsCallback and AddTagCallback can reach the view.
     */
    AddTagView view;

    public SharePresenter3(AddTagView addTagView)
    {
        view = addTagView;
    }

    public void loadHotTags()
    {
        ShareGetHotTagsParam shareGetHotTagsParam = new ShareGetHotTagsParam();
        ApiReqModel.center_share_getHotTags(view, shareGetHotTagsParam, new HotTagsCallback(this));
    }

    public void addTag(String s)
    {
        ShareAddTagParam shareAddTagParam = new ShareAddTagParam();
        // The tag text is wrapped in NameHolder as given, with no trimming or checking.
        shareAddTagParam.setTag(new NameHolder(s));
        ApiReqModel.center_share_addTag(view, shareAddTagParam, new AddTagCallback(this));
    }
}
