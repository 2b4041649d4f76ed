/*
 * Binds one recommended-friend row. fitDatas loads the item at a position into concreteData and
 * fills an icon, two labels and one of two buttons from it. fitEvents puts one shared click
 * listener on the row and on the invite text. That listener reads concreteData when tapped, so it
 * acts on whichever item was bound last.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.model.FriendProfileItem;
import com.obdeno.qbaobei.mvp.view.InviteRelationshipSetActivity;
import com.obdeno.qbaobei.mvp.view.adapter.FriendlyRecommendAdapter;
import com.obdeno.qbaobei.mvp.view.phonecontacts.ContactItem;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class FriendlyRecommendViewHolder extends RecyclerItemHolder {

    private FriendlyRecommendAdapter adapter;
    ItemViewHolder holder;
    FriendProfileItem concreteData;

    /**
     * A parentless inflate keeps no size from the layout root, so the row gets match-parent width
     * and wrap-content height explicitly.
     */
    public FriendlyRecommendViewHolder(Context context, FriendlyRecommendAdapter baseAbstractHomeAdapter) {
        super(context);
        adapter = baseAbstractHomeAdapter;
        View view = LayoutInflater.from(context).inflate(R.layout.item_friendly_recommend, null, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(view);
    }

    @Override
    public void fitDatas(int position) {
        getItem(position);
        try {
            // A span size of zero or less leaves the row untouched. Each view below is written
            // only when isNotBlank accepts its value; otherwise the view keeps what it showed
            // before.
            if (concreteData.getSpanSize() > 0) {
                if (ValidationUtils.isNotBlank(concreteData.getCity())) {
                    holder.findView(R.id.item_invited_contact_icon, SimpleDraweeView.class)
                            .setImageURI(Uri.parse(concreteData.getCity()));
                }
                if (ValidationUtils.isNotBlank(concreteData.getBirthplace())) {
                    holder.findView(R.id.item_invited_contact_nick, TextView.class).setText(concreteData.getBirthplace());
                }
                if (ValidationUtils.isNotBlank(concreteData.getRemark())){
                    holder.findView(R.id.item_invited_contact_kind, TextView.class).setText(concreteData.getRemark());
                }
                // Sort order 0 shows the invite text and hides the status button, and 1 does the
                // reverse. Any other value leaves both as they were.
                if (concreteData.getSortOrder() == 0) {
                    holder.findView(R.id.item_invited_contact_invite, TextView.class).setVisibility(View.VISIBLE);
                    holder.findView(R.id.btn_invite_status, TextView.class).setVisibility(View.GONE);
                } else if (concreteData.getSortOrder() == 1) {
                    holder.findView(R.id.item_invited_contact_invite, TextView.class).setVisibility(View.GONE);
                    holder.findView(R.id.btn_invite_status, TextView.class).setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void fitEvents() {

        holder.itemView.setOnClickListener(onClickListener);
        holder.findView(R.id.item_invited_contact_invite, TextView.class).setOnClickListener(onClickListener);

    }

    public void getItem(int position) {
        concreteData = adapter.getRecyclerDataProvider().get(position);
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }

    /**
     * This is a field initializer, so the listener exists before fitEvents runs. It copies
     * concreteData's birthplace, span size and city into the ContactItem as nickname, kind and
     * avatar.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ContactItem contactItem = new ContactItem();
            contactItem.setNickname(concreteData.getBirthplace());
            contactItem.setKind(concreteData.getSpanSize());
            contactItem.setAvatar(concreteData.getCity());
            // The position passed on comes from the holder at tap time, not from the last fitDatas
            // call.
            InviteRelationshipSetActivity.start(mContext, contactItem,holder.getAdapterPosition());
        }
    };
}
