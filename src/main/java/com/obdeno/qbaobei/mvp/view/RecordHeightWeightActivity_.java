/*
 * Subclass that binds the record screen's views and click handlers through the AndroidAnnotations
 * view-change notifier. onCreate makes its own notifier current while the base onCreate runs,
 * registers this activity on it, and then restores the previous notifier. Setting the layout
 * afterwards fires onViewChanged. That method fills the view fields, attaches the date-row and
 * baby-row listeners, and calls initTitleBar last. Each setContentView overload notifies again, so
 * any later call repeats the binding.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;

public final class RecordHeightWeightActivity_
    extends RecordHeightWeightActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Each activity instance owns its notifier, so listeners registered here are not shared with
     * other screens.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs while this instance's notifier is current, so the registration lands on
        // onViewChangedNotifier_.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged(), which binds the views, so it must follow
        // super.onCreate.
        setContentView(R.layout.activity_record_height_weight);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the base call, so the views already exist when
        // onViewChanged looks them up.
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
     * Null checks let a layout without the date row or the baby layout skip those listeners.
     * initTitleBar comes last because it reads the fields assigned above.
     */
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews_) {
        babyLayout = ((RelativeLayout) hasViews_.findViewById(R.id.babyLayout));
        babyNameText = ((TextView) hasViews_.findViewById(R.id.mRecordHWNumTV));
        weightEdit = ((EditText) hasViews_.findViewById(R.id.mRecordWeightEditText));
        dateText = ((TextView) hasViews_.findViewById(R.id.mRecordHWDateTV));
        heightEdit = ((EditText) hasViews_.findViewById(R.id.mRecordHeightEditText));
        {
            View view = hasViews_.findViewById(R.id.mRecordHWDateRL);
            if (view!= null) {
                view.setOnClickListener(new RecordHeightWeightViewListener(this));
            }
        }
        if (babyLayout!= null) {
            babyLayout.setOnClickListener(new RecordHeightWeightSecondViewListener(this));
        }
        initTitleBar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, the first back key press is routed to onBackPressed; every key
        // event still goes on to the base handler.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

}
