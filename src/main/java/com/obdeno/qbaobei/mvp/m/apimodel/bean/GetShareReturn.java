/*
 * Response model for one share: the Share type defined in GetBabyFeedReturn plus lists of Like and
 * Comment records from the pojo package, all on top of APIReturn.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Like;

import java.util.List;

public class GetShareReturn extends APIReturn {
    private GetBabyFeedReturn.Share Share;
    private List<Like> Like;
    private List<Comment> Comment;

    /**
     * The fields named Like and Comment share their types' simple names, so these signatures spell
     * the types out with the full package name.
     */
    public List<com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment> getComment() {
        return Comment;
    }

    public List<com.obdeno.qbaobei.mvp.m.apimodel.pojo.Like> getLike() {
        return Like;
    }

    public GetBabyFeedReturn.Share getShare() {
        return Share;
    }

    public void setComment(List<com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment> comment) {
        Comment = comment;
    }

    public void setLike(List<com.obdeno.qbaobei.mvp.m.apimodel.pojo.Like> like) {
        Like = like;
    }

    public void setShare(GetBabyFeedReturn.Share share) {
        Share = share;
    }
}
