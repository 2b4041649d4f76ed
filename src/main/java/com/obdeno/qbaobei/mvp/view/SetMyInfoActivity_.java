/*
 * Extends SetMyInfoActivity to show activity_info, bind the name field, gender texts and avatar
 * view, and wire the avatar and submit button to click listeners. onCreate registers this instance
 * with its own view-change notifier, and each setContentView variant fires that notifier. As a
 * result, onViewChanged binds the fields and calls initTitleBar right after the layout is set.
 * intent(context) returns a builder for launching the screen.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetMyInfoActivity_
    extends SetMyInfoActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static SetMyInfoActivityBuilder intent(Context context) {
        return new SetMyInfoActivityBuilder(context);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is swapped in only around init_ and super.onCreate.
        // Registration therefore lands on it, and the previous notifier is restored before the
        // layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_info);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below Eclair is the back key turned into onBackPressed, and only for a first press
        // without repeats. In every case the event is also passed to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        femaleText = ((TextView) hasViews.findViewById(R.id.femaleText));
        avatarView = ((SimpleDraweeView) hasViews.findViewById(R.id.avatarView));
        nameEdit = ((EditText) hasViews.findViewById(R.id.nameEdit));
        maleText = ((TextView) hasViews.findViewById(R.id.maleText));
        // Listeners are attached only to views that exist in the layout, so a missing avatar or
        // submit button is left unwired.
        if (avatarView!= null) {
            avatarView.setOnClickListener(new SetMyInfoClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.submitBtn);
            if (view!= null) {
                view.setOnClickListener(new SetMyInfoSecondClickListener(this));
            }
        }
        initTitleBar();
    }

}
