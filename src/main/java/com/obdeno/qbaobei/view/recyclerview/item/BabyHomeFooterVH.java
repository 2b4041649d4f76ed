/*
 * Supplies the pull-up loading footer row for the baby home list. The constructor builds one
 * RefreshFooterView, resets its content, sets state 0, makes it visible at full width and content
 * height, and wraps it in the ItemViewHolder that getReusableComponent returns. fitDatas and
 * fitEvents are empty, so the footer shows nothing that depends on position and reacts to no taps
 * here.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obdeno.qbaobei.view.recyclerview.adapter.BabyHomeAdapter;

import zalmeno.refreshlayout.RefreshFooterView;
import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

/**
 * 宝贝主页的上拉加载的底部
 */
public class BabyHomeFooterVH extends RecyclerItemHolder {

    private ItemViewHolder holder;
    private BabyHomeAdapter adapter;
    private RefreshFooterView mFooterView;


    public BabyHomeFooterVH(Context mContext, BabyHomeAdapter adapter) {
        super(mContext);
        this.adapter = adapter;

        mFooterView = new RefreshFooterView(mContext);
        mFooterView.resetFooterContent();
        mFooterView.setState(0);
        mFooterView.setVisibility(View.VISIBLE);
        mFooterView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(mFooterView);
    }

    @Override
    public void fitDatas(int position) {

    }

    @Override
    public void fitEvents() {

    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
