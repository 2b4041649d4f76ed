/*
 * GridView that measures the full height of its content, so it grows with its rows instead of
 * scrolling. It is backed by a GridNoScrollAdapter built on the view's own MediaItem list.
 * updateDatas refills that list in place and then notifies the adapter.
 */
package com.jf.gallery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.jf.gallery.data.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 不滚动、高度随内容展开的GridView
 */
public class GridNoScrollView extends GridView{

    protected List<MediaItem> datas = new ArrayList<>();
    protected GridNoScrollAdapter adapter;

    public GridNoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new GridNoScrollAdapter(context, datas);
        setAdapter(adapter);
    }

    public void updateDatas(List<MediaItem> data) {
        getDatas().clear();
        getDatas().addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the size in its low 30 bits, so Integer.MAX_VALUE >> 2 fits as an
        // effectively unbounded AT_MOST height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public List<MediaItem> getDatas(){
        return datas;
    }

    public GridNoScrollAdapter getGridNoScrollAdapter(){
        return adapter;
    }

    public int getListMaxNum(){
        return adapter.getMaxNum();
    }

    public void setDatas(List<MediaItem> data){
        // Only reassigns the field; the adapter is neither rebuilt nor notified.
        this.datas = data;
    }

    public void setListMaxNum(int maxNum){
        adapter.setMaxNum(maxNum);
    }

}
