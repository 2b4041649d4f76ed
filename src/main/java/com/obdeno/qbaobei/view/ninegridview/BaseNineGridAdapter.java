/*
 * Abstract adapter that holds a context and an untyped list; subclasses supply the count, items,
 * ids, picture URLs and the child views that the nine-grid layout creates, reuses and fills.
 */
package com.obdeno.qbaobei.view.ninegridview;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * 基本的adapter
 * 
 */
public abstract class BaseNineGridAdapter {

    protected Context  context; // 上下文

    /**
     * Raw list; the shown subclass casts its elements to Image.
     */
    protected List     list;


    public BaseNineGridAdapter(Context context, List list){
        super();
        this.context = context;
        this.list = list;
    }

    public abstract int getCount();
    public abstract Object getItem(int position);
    public abstract long getItemId(int position);
    public abstract View getView(int position,View view);
    public abstract View getView(View view);//这个是老的view的重用
    public abstract String getUrl(int position);


}
