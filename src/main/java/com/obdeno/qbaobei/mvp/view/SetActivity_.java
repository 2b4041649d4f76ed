/*
 * Subclass that binds the settings rows to SetActivity through the AndroidAnnotations view-change
 * notifier. onCreate makes this instance's notifier current while the base onCreate runs,
 * registers the activity on it, and then restores the previous notifier. Setting the layout
 * triggers onViewChanged, which stores the safety row and the cache-size label and attaches one
 * listener to each of the five rows. The method then calls initTitleBar. Every setContentView
 * overload notifies again, so binding follows any layout change.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;

public final class SetActivity_
    extends SetActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * One notifier per activity instance keeps its registrations separate from other screens.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration happens while this instance's notifier is current, so the binding callback
        // targets this activity.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout runs onViewChanged(), which binds the rows; this must follow super.onCreate.
        setContentView(R.layout.activity_set_view);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notify call follows the base call, so findViewById can see the new layout.
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    /**
     * A missing row is skipped instead of failing. The safety row is kept as a field and also gets
     * its listener through that field.
     */
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews_) {
        safetyLayout = ((RelativeLayout) hasViews_.findViewById(R.id.mSafetyLayout));
        cacheSizeText = ((TextView) hasViews_.findViewById(R.id.mCacheSizeTv));
        {
            View view = hasViews_.findViewById(R.id.mClearCacheLayout);
            if (view!= null) {
                view.setOnClickListener(new SetActivityClickListener(this));
            }
        }
        {
            View view = hasViews_.findViewById(R.id.mAccountInfoLayout);
            if (view!= null) {
                view.setOnClickListener(new SetActivitySecondClickListener(this));
            }
        }
        {
            View view = hasViews_.findViewById(R.id.mLogoutLayout);
            if (view!= null) {
                view.setOnClickListener(new SetActivityThirdClickListener(this));
            }
        }
        {
            View view = hasViews_.findViewById(R.id.mSetBabyLayout);
            if (view!= null) {
                view.setOnClickListener(new SetActivityFourthClickListener(this));
            }
        }
        if (safetyLayout!= null) {
            safetyLayout.setOnClickListener(new SetActivityFifthClickListener(this));
        }
        // Last, because the presenter it creates is used by the click listeners attached above.
        initTitleBar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, the first back key press calls onBackPressed; the event still goes to
        // the base handler.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

}
