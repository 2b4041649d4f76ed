/*
 * Shows a placeholder row for a baby that has no growth records yet. fitDatas reads the
 * BabyProfileItem at the position. It joins the baby's name with a message that names the circle
 * from a string resource, and SpanUtil formats the result as HTML for the message view. The row
 * handles no clicks.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.model.BabyProfileItem;
import com.obdeno.qbaobei.view.SpanUtil;
import com.obdeno.qbaobei.view.recyclerview.adapter.BabyHomeAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class BabyHomeItemNoDataVH extends RecyclerItemHolder {
    private ItemViewHolder holder;
    private BabyHomeAdapter adapter;
    BabyProfileItem babyHomeCircleHeaderData;

    public BabyHomeItemNoDataVH(Context context, BabyHomeAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_babyhome_nodata, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(itemView);
    }

    @Override
    public void fitDatas(int position) {
        // The cast assumes the adapter routes only BabyProfileItem entries to this holder; another
        // type would throw ClassCastException.
        babyHomeCircleHeaderData = (BabyProfileItem) adapter.getRecyclerDataProvider().getItem(position);
        String circleName = mContext.getString(R.string.my_circle_name);
        // The message contains a br tag and tab padding, so it depends on Html.fromHtml to break
        // the line; the name comes from the item's baby info.
        Spanned content=Html.fromHtml(SpanUtil.formatBabyHomeNoData(babyHomeCircleHeaderData.getBabyInfo().getName(), "加入了"+circleName +"还没有成长记录，<br>\t\t  一起帮TA记录一下吧......"));
        holder.findView(R.id.message, TextView.class).setText(content);
    }

    /**
     * Left empty because the placeholder row takes no taps.
     */
    @Override
    public void fitEvents() {
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
