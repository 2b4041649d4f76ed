/*
 * Hooks AboutAppActivity into the AndroidAnnotations view cycle. onCreate installs this instance's
 * notifier only while the superclass onCreate runs, and then sets the layout. Each setContentView
 * overload fires the notifier, which calls onViewChanged and so initTitleBar, which leaves for the
 * web page.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obdeno.qbaobei.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutAppActivity_
        extends AboutAppActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        initTitleBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static register call targets whichever notifier is current, so helper must be
        // swapped in before initialize; the previous notifier is restored right after
        // super.onCreate.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(helper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Runs after the notifier is restored; the override below notifies helper directly, which
        // triggers onViewChanged.
        setContentView(R.layout.activity_about_app);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only platforms below ECLAIR route a first back press to onBackPressed by hand; the event
        // always goes on to the superclass as well.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged(this);
    }

}
