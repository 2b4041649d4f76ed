/*
 * Generated subclass that looks up recyclerView by resource id whenever a content view is set.
 * onCreate installs this class's own notifier, registers the activity as its listener, runs the
 * parent's onCreate, then restores the previous notifier. It then sets the layout. Each
 * setContentView override notifies the notifier, which calls onViewChanged and fills the field. So
 * recyclerView stays null until a content view has been set.
 */
package com.obdeno.qbaobei.mvp.v.address;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProvinceActivity_ extends ProvinceActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void bindAnnotations(Bundle bundle)
    {
        // Registers with whichever notifier is installed at that moment, which is
        // onViewChangedNotifier_ because onCreate swaps it in first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        recyclerView = (RecyclerView)hasViews.findViewById(0x7f0e00ea);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The swap must come before bindAnnotations and be undone after super.onCreate, or the
        // listener would land on another notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        bindAnnotations(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(0x7f04002e);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // On SDK versions below 5, a first, non-repeated press of key code 4 calls onBackPressed;
        // the event still goes on to super either way.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }
}
