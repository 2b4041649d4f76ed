/*
 * Binds the header of a user's feed: nickname, avatar, a cover image and a control for setting the
 * cover. The control shows only when the viewed user is the signed-in user and no cover is set.
 * One shared listener sends taps on the control to the adapter's header listener, and taps on the
 * avatar open either the signed-in user's profile or another member's info page.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.adapter.ListDataAdapter;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.m.UserSession;
import com.obdeno.qbaobei.mvp.m.data.UserFeedUser;
import com.obdeno.qbaobei.mvp.view.FamilyMemberInfoActivity;
import com.obdeno.qbaobei.mvp.view.MyProfileDetailActivity;
import com.obdeno.qbaobei.mvp.v.adapter.UserFeedAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class UserFeedHeaderVH extends RecyclerItemHolder{
    UserFeedAdapter adapter;
    private ItemViewHolder holder;

    UserFeedUser userFeedUser;
    public UserFeedHeaderVH(Context con, UserFeedAdapter second){
        super(con);
        this.adapter = second;
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.userfeed_header_item, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(itemView);
    }
    @Override
    public void fitDatas(int position) {
        // Assumes the data source is a ListDataAdapter holding UserFeedUser items.
        userFeedUser = (UserFeedUser) ((ListDataAdapter)adapter.getDataSource()).getItem(position);
        holder.findView(R.id.tv_username, TextView.class).setText(userFeedUser.getUserInfo().getUserNick());
        holder.findView(R.id.iv_head, SimpleDraweeView.class).setImageURI(Uri.parse(userFeedUser.getUserInfo().getAvatarUrl()));
        SimpleDraweeView headerBg = holder.findView(R.id.iv_headerbg, SimpleDraweeView.class);
        ImageView setUserHeader = holder.findView(R.id.iv_setheaderbg, ImageView.class);
        // Three cases: another user's feed hides the control; own feed with a cover hides it; own
        // feed with a blank cover shows it.
        if(userFeedUser.getUserInfo().getUserId()!=UserSession.getUserId()){
            setUserHeader.setVisibility(View.GONE);
        }else if(ValidationUtils.isNotBlank(userFeedUser.getUserInfo().getCoverUrl())){
            setUserHeader.setVisibility(View.GONE);
        }else{
            setUserHeader.setVisibility(View.VISIBLE);
        }


        if(ValidationUtils.isNotBlank(userFeedUser.getUserInfo().getCoverUrl())){
            headerBg.setImageURI(Uri.parse(userFeedUser.getUserInfo().getCoverUrl()));
        }else {
            headerBg.setImageURI(Uri.parse("res:///2130903174"));
        }

    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Both views share one listener, which dispatches on the tapped view's id.
        holder.findView(R.id.iv_setheaderbg).setOnClickListener(onClickListener);
        holder.findView(R.id.iv_head).setOnClickListener(onClickListener);
    }
    /**
     * Initialised as a field, so it exists before fitEvents attaches it.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_setheaderbg:
                    // A null item still lets the header listener fire, so the control works before
                    // any bind; once bound, only the signed-in user's own header reaches the
                    // listener.
                    if (userFeedUser == null || userFeedUser.getUserInfo().getUserId() == UserSession.getUserId()) {
                        if (adapter.getHeaderListener() != null) {
                            adapter.getHeaderListener().onHeaderClick();
                        }
                    }
                    break;
                case R.id.iv_head:
                    // The signed-in user opens their own profile with the feed share-source code;
                    // any other user id opens the member info page with that id.
                    if(userFeedUser.getUserInfo().getUserId() == UserSession.getUserId()){
                        MyProfileDetailActivity.start(mContext, ShareSource.SOURCE_BABY_FEED.code);
                    }else{
                        FamilyMemberInfoActivity.start(mContext, userFeedUser.getUserInfo()
                        .getUserId(), false);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
