/*
 * Handles taps on like avatars. The tapped position indexes the likes list passed in at
 * construction, and that like's user id decides which screen opens.
 */
package com.obdeno.qbaobei.view.praiseview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Like;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.view.FamilyMemberInfoActivity;
import com.obdeno.qbaobei.mvp.view.MyProfileDetailActivity_;

import java.util.ArrayList;
import java.util.List;

/**
* 点赞列表的点击事件
*/
public class OnPraiseGridItemListenerDo implements FlowPraiseLayout.OnPraiseImgClickListener {
    private Context mContext;
    private List<Like> likes=new ArrayList<>();

    public OnPraiseGridItemListenerDo(Context context, List<Like> likes) {
        this.likes=likes;
        this.mContext=context;
    }

    @Override
    public void onItemClick(View v, int position) {
        // position must be a valid index into likes. A like by the stored current user opens the
        // own-profile activity; any other user opens the family member info screen for that id,
        // with false.
        if (likes.get(position).getUserId() == Integer.valueOf(UserPrefs.getUserId())) {
            mContext.startActivity(new Intent(mContext, MyProfileDetailActivity_.class));
        }else {
            FamilyMemberInfoActivity.start(mContext,likes.get(position).getUserId(),false);
        }
    }
}
