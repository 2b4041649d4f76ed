/*
 * Binds one entry in a user's feed and opens its share detail page when tapped.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.adapter.ListDataAdapter;
import com.obdeno.common.util.DimenUtil;
import com.jf.image.BitmapUtils;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Pic;
import com.obdeno.qbaobei.mvp.m.data.UserFeedData;
import com.obdeno.qbaobei.mvp.view.BabyShareDetailActivity;
import com.obdeno.qbaobei.mvp.v.adapter.UserFeedAdapter;
import com.obdeno.qbaobei.view.comment.EmojiUtil;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

/**
 * Feed row. AppUtils binds the date heading, then this holder sets the title and an
 * optional thumbnail of the first picture.
 */
public class UserFeedItemDataVH extends RecyclerItemHolder{
    private UserFeedAdapter adapter;
    private ItemViewHolder holder;

    UserFeedData userFeedData;

    public UserFeedItemDataVH(Context con, UserFeedAdapter second){
        super(con);
        this.adapter = second;
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.userfeed_title_item, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(itemView);
    }
    @Override
    public void fitDatas(int position) {
        userFeedData = (UserFeedData) ((ListDataAdapter)adapter.getDataSource()).getItem(position);
        // The item, adapter, position and holder are all passed so the helper can bind the heading
        // for this row.
        AppUtils.bindUserFeedHeader( userFeedData ,adapter, position, holder);
        TextView title = holder.findView(R.id.tv_title, TextView.class);
        SimpleDraweeView titleTag = holder.findView(R.id.iv_title_tag, SimpleDraweeView.class);
        // The thumbnail is loaded only when the feed has at least one picture; otherwise it is
        // hidden.
        if(ValidationUtils.isNotEmpty(userFeedData.getFeed().getPics())){
            ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.CENTER_CROP;
            // 150 dp is converted to pixels for the current screen, e.g. 300 px at a density of
            // 2.0, and used as both width and height.
            int wh = DimenUtil.dpToPx(mContext, 150.0F);
            // The first picture's size300 URL is loaded center-cropped; the list element is cast
            // to Pic before reading it.
            BitmapUtils.loadImageWithFocus(titleTag,BitmapUtils.toUri(((Pic) userFeedData.getFeed().getPics().get(0)).getSize300()),wh,wh,scaleType);
            titleTag.setVisibility(View.VISIBLE);
        }else{
            // GONE, not INVISIBLE, so the hidden thumbnail takes no space in the row.
            titleTag.setVisibility(View.GONE);
        }
        // The title text goes through EmojiUtil along with the target view before it is set.
        title.setText(EmojiUtil.getInstance().getEmojiString(title, userFeedData.getFeed().getTitle()));
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the share id of the feed from the latest bind.
                BabyShareDetailActivity.launch(mContext, userFeedData.getFeed().getShareId());
            }
        });

    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
