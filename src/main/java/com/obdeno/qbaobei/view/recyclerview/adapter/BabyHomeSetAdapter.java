/*
 * Recycler adapter for the baby home settings screen. It maps five view type codes, 1024 to 1028,
 * to three holder classes. Item count and view types come from the base class's item provider.
 */
package com.obdeno.qbaobei.view.recyclerview.adapter;

import android.content.Context;

import com.obdeno.qbaobei.view.recyclerview.item.BabyHomeSetMsgVH;
import com.obdeno.qbaobei.view.recyclerview.item.BabyHomeSetPromptVH;
import com.obdeno.qbaobei.view.recyclerview.item.BabyHomeSetSwitchVH;

import zalmeno.refreshlayout.item.RecyclerItemHolder;

public class BabyHomeSetAdapter extends BaseAbstractDataAdapter{
    public static final int BABY_HOME_SET_ITEM_MSG = 1024;              //消息页面公用
    public static final int BABY_HOME_SET_ITEM_CARE = 1025;             //照护提示
    public static final int BABY_HOME_SET_ITEM_TOP = 1026;              //全部消息置顶
    public static final int BABY_HOME_SET_ITEM_NO_PROMPT = 1027;        //消息免打扰
    public static final int BABY_HOME_SET_ITEM_PROMPT= 1028;            //消息免打扰模式

    public BabyHomeSetAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        RecyclerItemHolder recyclerItemHolder;
        switch (viewType) {
            case BABY_HOME_SET_ITEM_MSG:
                recyclerItemHolder = new BabyHomeSetMsgVH(mContext,this);
                break;
            case BABY_HOME_SET_ITEM_CARE:
            // Care tips, pin-all-messages and do-not-disturb rows share BabyHomeSetSwitchVH; this
            // method passes the holder only the context and the adapter, not the view type.
            case BABY_HOME_SET_ITEM_TOP:
            case BABY_HOME_SET_ITEM_NO_PROMPT:
                recyclerItemHolder = new BabyHomeSetSwitchVH(mContext,this);
                break;
            case BABY_HOME_SET_ITEM_PROMPT:
                recyclerItemHolder = new BabyHomeSetPromptVH(mContext,this);
                break;
            default:
                // Any other code throws, so every provider item here must report one of the five
                // constants.
                throw new IllegalStateException("Unexpected viewType (= " + viewType + ")");
        }
        return recyclerItemHolder;
    }
}
