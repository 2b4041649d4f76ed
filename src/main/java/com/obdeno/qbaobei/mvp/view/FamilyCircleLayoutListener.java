package com.obdeno.qbaobei.mvp.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.Counters;

/**
 * On each layout pass, scrolls the feed so the comment input stays visible above the soft
 * keyboard.
 */
class FamilyCircleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    FamilyCircleActivity activity;

    FamilyCircleLayoutListener(FamilyCircleActivity activity){
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Rect inputRect = new Rect();
        activity.commentInput.getGlobalVisibleRect(inputRect);
        if (activity.commentInput.getVisibility() == View.VISIBLE) {// 当评论输入框显示der时候
            // Distance from the input's top edge to Counters.screenHeight; a value above 400 is treated
            // as the keyboard being open.
            activity.layoutHeight = Counters.screenHeight - inputRect.top;
            Logger.logDebug(activity.tag + "-inputTop=" + activity.layoutHeight);
            if( activity.layoutHeight > 400){// 表示 软键盘弹起来了，相对应的就是输入框向上挪了
                // After this step scrollOffset equals layoutHeight, e.g. 900 - 320 scrolls 580, so
                // later layout passes at the same height scroll 0.
                int scrollY = activity.layoutHeight - activity.scrollOffset;
                activity.refreshRecyclerView.getRecyclerView().scrollBy(0, scrollY);//当软键盘弹起的时候将整个界面向衣蛾滚动的出一框的空间
                activity.scrollOffset = scrollY + activity.scrollOffset;
                activity.commentInput.isOpenMax = true;
            }else if (activity.commentInput.isOpenMax){
                activity.commentInput.hidInputCommentEt();
                activity.commentInput.isOpenMax = false;
            }
        }
    }
}
