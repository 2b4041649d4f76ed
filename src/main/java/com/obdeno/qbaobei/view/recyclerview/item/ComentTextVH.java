/*
 * Builds one row of the comment and notice message list. On bind it reads the MyMsgItem at the
 * position. Notice type 1 shows a heart icon, and type 2 shows the comment text, prefixed with the
 * reply target's nick when the comment is a reply. The bind then fills in the author's name, time
 * and avatar, plus a preview of the shared content: text for a TXT share, an image for an IMG
 * share. A click on the row goes to the adapter listener, and a click on the name or avatar opens
 * the author's member info screen.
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
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.MessageType;
import com.obdeno.qbaobei.mvp.model.MyMsgItem;
import com.obdeno.qbaobei.mvp.view.FamilyMemberInfoActivity;
import com.obdeno.qbaobei.view.recyclerview.adapter.BaseAbstractDataAdapter;
import com.obdeno.qbaobei.view.recyclerview.adapter.CommentsAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class ComentTextVH extends RecyclerItemHolder {
    MyMsgItem commentMsgData;
    ItemViewHolder holder;
    CommentsAdapter adapter;

    /**
     * The adapter is accepted as the base type but cast to CommentsAdapter, so any other adapter
     * throws ClassCastException here.
     */
    public ComentTextVH(Context context, BaseAbstractDataAdapter adapter) {
        super(context);
        this.adapter = (CommentsAdapter) adapter;
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_list_coment, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);
        holder = new ItemViewHolder(itemView);
    }

    @Override
    public void fitDatas(int position) {
        commentMsgData = (MyMsgItem) adapter.getRecyclerDataProvider().getItem(position);
        // For notice types other than 1 and 2, neither the heart nor the text view is touched.
        if(commentMsgData.getMsg().getNoticeType() == 1){
            holder.findView(R.id.iv_item_heart, ImageView.class).setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_item_msg, TextView.class).setVisibility(View.GONE);
        }else if(commentMsgData.getMsg().getNoticeType() == 2){
            holder.findView(R.id.tv_item_msg, TextView.class).setVisibility(View.VISIBLE);
            holder.findView(R.id.iv_item_heart, ImageView.class).setVisibility(View.GONE);
            // replyUserId 0 shows the plain comment. A positive id adds the prefix, so nick "Mom"
            // and comment "nice" give "回复Mom：nice". A negative id sets no text.
            if(commentMsgData.getMsg().getReplyUserId() == 0){
                holder.findView(R.id.tv_item_msg, TextView.class).setText(commentMsgData.getMsg().getComment());
            }else if(commentMsgData.getMsg().getReplyUserId() > 0){
                holder.findView(R.id.tv_item_msg, TextView.class).setText("回复"+commentMsgData.getMsg().getReplyUserNick() + "：" + commentMsgData.getMsg().getComment());
            }
        }
        holder.findView(R.id.tv_item_name, TextView.class).setText(commentMsgData.getMsg().getUserNick());
        holder.findView(R.id.tv_item_time, TextView.class).setText(commentMsgData.getMsg().getTime());
        holder.findView(R.id.iv_item_avatar, SimpleDraweeView.class).setImageURI(Uri.parse(commentMsgData.getMsg().getAvatarUrl()));
        // Share types other than TXT and IMG leave both preview views unchanged.
        if(commentMsgData.getMsg().getShareType() == MessageType.TXT.value){
            holder.findView(R.id.iv_item_photo).setVisibility(View.GONE);
            holder.findView(R.id.tv_item_photo_name, TextView.class).setText(commentMsgData.getMsg().getShareInfo());
            holder.findView(R.id.tv_item_photo_name, TextView.class).setVisibility(View.VISIBLE);
        }else if(commentMsgData.getMsg().getShareType() == MessageType.IMG.value){
            holder.findView(R.id.tv_item_photo_name).setVisibility(View.GONE);
            holder.findView(R.id.iv_item_photo).setVisibility(View.VISIBLE);
            holder.findView(R.id.iv_item_photo, SimpleDraweeView.class).setImageURI(Uri.parse(commentMsgData.getMsg().getShareInfo()));
        }
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adapter.getRecyclerAdapterListener() != null){
                    adapter.getRecyclerAdapterListener().onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        // The name and the avatar share one listener, so both open the same author screen.
        holder.findView(R.id.tv_item_name, TextView.class).setOnClickListener(clickListener);
        holder.findView(R.id.iv_item_avatar, SimpleDraweeView.class).setOnClickListener(clickListener);
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
    /**
     * Reads commentMsgData when the click happens, so it uses the item from the most recent
     * fitDatas call, not the item at the time the listener was attached.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FamilyMemberInfoActivity.start(mContext, commentMsgData.getMsg().getUserId(), false);
        }
    };
}
