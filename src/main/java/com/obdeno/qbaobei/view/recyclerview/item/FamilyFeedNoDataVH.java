/*
 * Empty-state row of the family feed. It binds no data per position. Its only action is a tap on
 * the edit image, which calls onNoDataVhPhoto on the adapter's feed listener when one is set.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.recyclerview.adapter.FamilyFeedAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class FamilyFeedNoDataVH extends RecyclerItemHolder {

    private ItemViewHolder holder;
    FamilyFeedAdapter adapter;

    public FamilyFeedNoDataVH(Context context, FamilyFeedAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_family_feed_no_data, null);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        holder = new ItemViewHolder(view);

    }


    /**
     * Left empty because the inflated layout carries no per-item data.
     */
    @Override
    public void fitDatas(int position) {

    }

    @Override
    public void fitEvents() {
        holder.findView(R.id.family_feed_imgV_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This listener is attached only to the edit image, so the id check always takes
                // this case.
                switch (view.getId()) {

                    case R.id.family_feed_imgV_edit:
                        if (adapter.getFamilyFeedListener() == null)
                            return;
                        adapter.getFamilyFeedListener().onNoDataVhPhoto();
                        break;

                }
            }
        });
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
