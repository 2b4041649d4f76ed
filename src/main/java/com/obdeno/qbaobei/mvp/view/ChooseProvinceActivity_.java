/*
 * Connects ChooseProvinceActivity with its layout and its initialisation. During super.onCreate
 * its own OnViewChangedNotifier is active, so this activity is registered as the listener, and
 * then the previous notifier is put back before the layout is set. The notification from
 * setContentView reaches onViewChanged, which finds the province ListView and then runs
 * initTitleBar. All three setContentView overloads notify in the same way.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obdeno.qbaobei.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChooseProvinceActivity_ extends ChooseProvinceActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injectorHelper = new OnViewChangedNotifier();

    private void initInjector(Bundle savedInstanceState){
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews){
        // Must precede initTitleBar, whose bindAdapter uses listView.
        this.listView = (ListView) hasViews.findViewById( R.id.lvProvince);
        this.initTitleBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        OnViewChangedNotifier previousT = OnViewChangedNotifier.replaceNotifier(injectorHelper);
        initInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousT);
        setContentView(R.layout.activity_choose_province_layout);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Below SDK level 5 an unrepeated back key calls onBackPressed, and the key is then also
        // passed up to the superclass.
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
