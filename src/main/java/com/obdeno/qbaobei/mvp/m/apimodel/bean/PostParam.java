/*
 * Request parameters for posting a comment, carrying the content, an item id, a reply id and a
 * type, each as its own NameHolder with plain accessors.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/*
发表评论
*/
public class PostParam implements APIParam
{
    private NameHolder content;
    private NameHolder itemid;
    /**
     * The id of the comment being replied to, kept separate from itemid, the item being commented
     * on.
     */
    private NameHolder replyid;
    private NameHolder type;

    @Override
    public String getApiService()
    {
        // Uses the same Common/Comment prefix as RemoveParam.
        return "Common/Comment/post";
    }

    public NameHolder getContent() { return content; }

    public NameHolder getItemid() { return itemid; }

    public NameHolder getReplyid() { return replyid; }

    public NameHolder getType() { return type; }

    public void setContent(NameHolder paramNameHolder) { content = paramNameHolder; }

    public void setItemid(NameHolder paramNameHolder) { itemid = paramNameHolder; }

    public void setReplyid(NameHolder paramNameHolder) { replyid = paramNameHolder; }

    public void setType(NameHolder paramNameHolder) { type = paramNameHolder; }
}
