package com.obdeno.qbaobei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obdeno.qbaobei.mvp.model.PageEntry;

import java.util.List;

/**
 * Bottom tab bar: one TabView per page entry, equally wide. Selecting a tab, by a tap or by
 * setCurrentTab, marks it selected and reports its index to the OnTabClickListener.
 */
public class TabIndicator extends LinearLayout {

    private OnTabClickListener onTabClickListener;
    private int tabIndex = -1;

    public interface OnTabClickListener {
        void onTabClick(int newTabIndex);
    }

    public TabIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the tabs with one per entry, in order; no tab is selected afterwards.
     */
    public void initializeData(List<PageEntry> entries) {
        removeAllViews();
        tabIndex = -1;
        for (int i = 0; i < entries.size(); i++) {
            final int index = i;
            TabView tabView = new TabView(getContext());
            tabView.initializeData(entries.get(i));
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(index);
                }
            });
            addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setCurrentTab(int index) {
        tabIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (onTabClickListener != null) {
            onTabClickListener.onTabClick(index);
        }
    }

    /**
     * The selected tab, or -1 before any is selected.
     */
    public int getTabIndex() {
        return tabIndex;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }
}
