/*
 * Request parameters for deleting a comment: the comment id plus the item id and type it belongs
 * to, each a NameHolder. It mirrors PostParam, with commentid in place of content and replyid.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/*
删除评论
*/
public class RemoveParam implements APIParam
{
    private NameHolder commentid;
    private NameHolder itemid;
    private NameHolder type;

    @Override
    public String getApiService()
    {
        return "Common/Comment/remove";
    }

    public NameHolder getCommentid() { return commentid; }
    public NameHolder getItemid() { return itemid; }
    public NameHolder getType() { return type; }
    public void setCommentid(NameHolder paramNameHolder) { commentid = paramNameHolder; }
    public void setItemid(NameHolder paramNameHolder) { itemid = paramNameHolder; }
    public void setType(NameHolder paramNameHolder) { type = paramNameHolder; }
}
