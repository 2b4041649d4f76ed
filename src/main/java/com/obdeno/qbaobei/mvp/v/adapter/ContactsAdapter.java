/*
 * Maps each recommended contact to one of five row holders by the contact's type code, which
 * getBaseViewHolder compares against the InviteStatus codes. The ContactsModel is the data source:
 * its size is the row count and getItem supplies the type for each position. Each holder is built
 * with this adapter, whose getters expose the single listener and the selected row.
 */
package com.obdeno.qbaobei.mvp.v.adapter;

import android.content.Context;

import com.obdeno.qbaobei.chat.InviteStatus;
import com.obdeno.qbaobei.mvp.m.contacts.ContactsModel;
import com.obdeno.qbaobei.view.recyclerview.item.RecommendInviteRegisteredHolder;
import com.obdeno.qbaobei.view.recyclerview.item.RecommendInviteUnregisterHolder;
import com.obdeno.qbaobei.view.recyclerview.item.RecommendInvitedRegisteredHolder;
import com.obdeno.qbaobei.view.recyclerview.item.RecommendUninviteRegisteredHolder;
import com.obdeno.qbaobei.view.recyclerview.item.RecommendUninviteUnregisterHolder;

import zalmeno.refreshlayout.adapter.RecyclerAdapter;
import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.listener.OnItemActionListener;

/**
 * Recommended contacts, one row per contact; the row type is the contact's invite status. Row
 * taps and the invite buttons go to the same listener.
 */
public class ContactsAdapter extends RecyclerAdapter<ContactsModel> {

    /**
     * Row taps (onItemClick) and taps on a row's invite button (onActionClick).
     */
    public interface OnContactClickListener extends OnItemActionListener {
        void onActionClick(int position);
    }

    private OnContactClickListener itemClickListener;

    /**
     * The row acted on last, -1 before any.
     */
    private int selectedPosition = -1;

    public ContactsAdapter(Context context) {
        super(context);
    }

    public void setModel(ContactsModel model) {
        setRecyclerDataProvider(model);
    }

    public ContactsModel getDataSource() {
        return getRecyclerDataProvider();
    }

    public void setItemClickListener(OnContactClickListener listener) {
        this.itemClickListener = listener;
    }

    public OnContactClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Returns the same listener as getItemClickListener.
     */
    public OnContactClickListener getActionListener() {
        return itemClickListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stored; this adapter neither reads it when choosing holders nor refreshes rows when it
     * changes.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        // A type code matching none of the five InviteStatus codes leaves this null, and null is
        // returned.
        RecyclerItemHolder holder = null;
        if (viewType == InviteStatus.INVITE_REGISTERED.code) {
            holder = new RecommendInviteRegisteredHolder(mContext, this);
        } else if (viewType == InviteStatus.INVITE_UNREGISTERED.code) {
            holder = new RecommendInviteUnregisterHolder(mContext, this);
        } else if (viewType == InviteStatus.FRIENDED.code) {
            holder = new RecommendInvitedRegisteredHolder(mContext, this);
        } else if (viewType == InviteStatus.UNINVITE_REGISTERED.code) {
            holder = new RecommendUninviteRegisteredHolder(mContext, this);
        } else if (viewType == InviteStatus.UNINVITE_UNREGISTERED.code) {
            holder = new RecommendUninviteUnregisterHolder(mContext, this);
        }
        return holder;
    }

    @Override
    public int getItemCountExcludeExtraView() {
        // No model set yet means zero rows, so the list renders empty.
        return getRecyclerDataProvider() == null ? 0 : getRecyclerDataProvider().size();
    }

    @Override
    public int getItemViewTypeExcludeExtraView(int position) {
        // Needs a model set, unlike the count: the type comes straight from the item at that
        // position.
        return getRecyclerDataProvider().getItem(position).getType();
    }
}
