/*
 * Inflates a layout holding a single-choice list and binds a SingleChoiceAdapter to it. The
 * adapter holds all of the list's state: initData fills it, and getCheckItem reads the checked row
 * back from it. setListViewHeightBasedOnChildren is a standalone helper that sizes a ListView so
 * that every row shows at once.
 */
package com.obdeno.qbaobei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.listView.CommentListView;
import com.obdeno.qbaobei.view.listView.SingleChoiceAdapter;
import com.obdeno.qbaobei.view.listView.SingleChoiceData;

import java.util.List;

public class ChoiceSingleView extends RelativeLayout {
    public ChoiceSingleView(Context context) {
        super(context);
        initView();
    }

    public ChoiceSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChoiceSingleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Every constructor runs this. Passing this as the inflate root attaches the layout's children
     * directly to this RelativeLayout, which is why findViewById can find the list right after.
     * The adapter must exist before setAdapter, because initData and getCheckItem both go through
     * it.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.include_choice_single,this);

        adapter = new SingleChoiceAdapter(getContext());

        choiceSingleListView = (CommentListView) findViewById(R.id.choice_single_listview);
        choiceSingleListView.setAdapter(adapter);
        //单选模式
        choiceSingleListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        //复选模式是 AbsListView.CHOICE_MODE_MULTIPLE
    }


    /**
     * Delegates to the adapter, so the result reflects whatever items and default position the
     * last initData call set.
     */
    public SingleChoiceData getCheckItem(){
        return adapter.getCheckedData();
    }

    /**
     * Items are replaced before the default position is applied, and notifyDataSetChanged then
     * makes the list rebuild its rows with both.
     */
    public void initData(List<SingleChoiceData> data,int positon){
        adapter.setItems(data);
        adapter.setDefaultPosition(positon);
        adapter.notifyDataSetChanged();
    }

    private SingleChoiceAdapter adapter;
    private CommentListView choiceSingleListView;

    /**
     * 动态设置ListView的高度
     *
     * @param listView
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        Adapter listAdapter = listView.getAdapter();
        // With no adapter the ListView's height is left untouched.
        if (listAdapter == null) {
            return;
        }
        // measure(0, 0) passes UNSPECIFIED specs, so each freshly inflated row reports its natural
        // height. For example, 3 rows of 40px with a 2px divider give 120 + 2*2 + 10 = 134.
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count - 1. With zero rows this term becomes minus
        // one divider, so the height is 10 minus the divider height.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1))+10;
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
