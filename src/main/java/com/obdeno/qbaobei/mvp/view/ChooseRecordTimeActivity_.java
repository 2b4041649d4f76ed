/*
 * Links ChooseRecordTimeActivity to its layout and to the click handlers for its three rows.
 * onCreate installs its own OnViewChangedNotifier while the superclass is created, so this
 * activity registers as the listener, then restores the previous notifier and sets the layout.
 * setContentView fires the notification, and onViewChanged attaches a listener to each row and
 * then calls initTitleBar. Every setContentView overload repeats this, so setting new content
 * attaches the listeners and runs setup again.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obdeno.qbaobei.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChooseRecordTimeActivity_ extends ChooseRecordTimeActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injectorHelper = new OnViewChangedNotifier();

    private void initInjector(Bundle savedInstanceState){
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews){
        View photoRowView=(View) hasViews.findViewById(R.id.photoRow);
        // A row missing from the layout is skipped instead of throwing; each present row gets its
        // own listener type.
        if(photoRowView!=null) {
            //图片
            photoRowView.setOnClickListener(new ChooseRecordTimeClickListener(this));
        }

        //当前
        View nowRowView=(View) hasViews.findViewById(R.id.nowRow);
        if(nowRowView!=null) {
            nowRowView.setOnClickListener(new ChooseRecordTimeTypeListener(this));
        }

        //自定义
        View customRowView=(View) hasViews.findViewById(R.id.customRow);
        if(customRowView!=null) {
            customRowView.setOnClickListener(new ChooseRecordTimeOptionListener(this));
        }


        // Runs after the listeners are attached; initTitleBar looks up the same views again into
        // the superclass fields.
        this.initTitleBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        OnViewChangedNotifier previousT = OnViewChangedNotifier.replaceNotifier(injectorHelper);
        initInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousT);
        setContentView(R.layout.activity_choose_record_time);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // On SDK levels below 5 a first back press goes to onBackPressed, and the event still
        // reaches the superclass.
        if(SdkVersionHelper.getSdkInt()<5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0){
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID){
        super.setContentView(layoutResID);
        injectorHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view){
        super.setContentView(view);
        injectorHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params){
        super.setContentView(view, params);
        injectorHelper.notifyViewChanged((HasViews) this);
    }
}
