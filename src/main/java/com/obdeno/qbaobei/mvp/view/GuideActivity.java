/*
 * Four-page introductory slideshow locked to portrait. onCreate builds one full-size, cropped
 * image view per entry in pageResIds, puts the views in a ViewPager and then sets up the indicator
 * dots. Swiping and tapping a dot both end in updateIndicator, which keeps exactly one dot, the
 * current page's, disabled.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Its length sets the page count, the number of indicator dots read from the layout and the
     * bounds checked in showPage and updateIndicator.
     */
    private static final int[] pageResIds = new int[]{R.mipmap.guide01, R.mipmap.guide02,
            R.mipmap.guide03, R.mipmap.guide04};

    private ViewPager viewPager;

    private ViewPagerAdapter pagerAdapter;

    private List<View> pages;

    private ImageView[] indicators;

    private Button startButton;

    /**
     * Index of the page whose dot is currently disabled.
     */
    private int currentPage;



    /**
     * Takes the first pageResIds.length children of the indicator layout as dots, so the layout
     * must hold at least four ImageView children. Each dot's tag holds its index, which onClick
     * reads back.
     */
    private void initIndicators() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.LinearLayout_indicator);
        indicators = new ImageView[pageResIds.length];

        //循环取得小点图片
        for (int i = 0; i < pageResIds.length; i++) {
            indicators[i] = (ImageView) layout.getChildAt(i);//得到一个LinearLayout下面的每一个子元素
            indicators[i].setEnabled(true);//默认都可用
            indicators[i].setOnClickListener(this);
            indicators[i].setTag(i);//设置位置tag，方便取出与当前位置对应
        }
        currentPage = 0;
        indicators[currentPage].setEnabled(false);//当前图片不可用
    }

    private void showPage(int position) {
        if (position >= 0 && position < pageResIds.length) {
            viewPager.setCurrentItem(position);
        }
    }

    private void updateIndicator(int position) {
        // Out-of-range or unchanged positions are ignored. From page 0, position 2 disables dot 2,
        // re-enables dot 0 and sets currentPage to 2.
        if (position >= 0 && position <= pageResIds.length - 1 && currentPage != position) {
            indicators[position].setEnabled(false);
            indicators[currentPage].setEnabled(true);
            currentPage = position;
        }
    }

    /**
     * showPage changes the ViewPager page, which also fires onPageSelected when the page changes.
     * Whichever updateIndicator call comes second finds currentPage already equal to position and
     * does nothing.
     */
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        showPage(position);
        updateIndicator(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.guide_activity);
        startButton = (Button) findViewById(R.id.BtnGuider);
        startButton.setOnClickListener(new GuideStartClickListener(GuideActivity.this));

        pages = new ArrayList<View>();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        for (int i = 0; i < pageResIds.length; i++) {
            // 添加图片
            ImageView iv = new ImageView(this);

            iv.setLayoutParams(params);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageResource(pageResIds[i]);
            pages.add(iv);
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        pagerAdapter = new ViewPagerAdapter(pages);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);

        // Runs after the pager is built, and leaves dot 0 disabled to match the pager's first
        // page.
        initIndicators();

    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    public void onPageScrollStateChanged(int arg0) {

    }

    public void onPageSelected(int position) {
        updateIndicator(position);
    }

}
