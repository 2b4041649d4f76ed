/*
 * Bottom-tab item that inflates an icon and label layout into itself and attaches a BadgeView to
 * the icon. Each constructor runs initializeView, so the views and badge exist before
 * initializeData fills the icon and title from a PageEntry's resource ids. The two setRed
 * overloads switch the badge between a textless small form and a count form, and isShow reports
 * whether the badge is currently visible.
 */
package com.obdeno.qbaobei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.model.PageEntry;

/**
 * 底部Tab的自定义视图
 */
public class TabView extends RelativeLayout {
    private ImageView mTabIconImg;
    private TextView mTabInfoLabel;

    private BadgeView badgeView;

    public TabView(Context context) {
        super(context);
        initializeView(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public TabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeView(context);
    }

    private void initializeView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.tab_view_layout, this);

        mTabIconImg = (ImageView) findViewById(R.id.tabIconImg);
        mTabInfoLabel = (TextView) findViewById(R.id.tabInfoLabel);

        badgeView = new BadgeView(context);
        badgeView.setTargetView(mTabIconImg);
        badgeView.setBadgeGravity(Gravity.RIGHT);

        badgeView.setTextSize(10);

    }



    public void initializeData(PageEntry pageEntry) {
        mTabIconImg.setImageResource(pageEntry.getIconResId());
        mTabInfoLabel.setText(pageEntry.getTitleResId());
    }


    public void notifyDataChanged(int position) {

    }

    public boolean isShow(){
        return badgeView.getVisibility()==View.VISIBLE;
    }

    public void setRed(){
        // Empty text at size 6 with a right margin of 5 gives a small marker without a number.
        badgeView.setBadgeMargin(0,0,5,0);
        badgeView.setTextSize(6);
        badgeView.setText("");
    }

    public void setRed(int count){
        // Restores zero margin and size 10, undoing the textless form, before setting the count.
        badgeView.setBadgeMargin(0);
        badgeView.setTextSize(10);
        badgeView.setBadgeCount( count);
    }

}
