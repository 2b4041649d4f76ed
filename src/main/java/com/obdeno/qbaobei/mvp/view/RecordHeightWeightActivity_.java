package com.obdeno.qbaobei.mvp.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;

/**
 * Subclass that binds views and click listeners once the layout is set, then runs initTitleBar.
 */
public final class RecordHeightWeightActivity_
    extends RecordHeightWeightActivity
    implements org.androidannotations.api.b.a_2, org.androidannotations.api.b.b_2
{

    private final org.androidannotations.api.b.c_2 onViewChangedNotifier_ = new org.androidannotations.api.b.c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is made current only around init_ and super.onCreate, and the previous one
        // is restored afterwards, so registrations made during creation go to this activity.
        org.androidannotations.api.b.c_2 previousNotifier = org.androidannotations.api.b.c_2.a(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.b.c_2.a(previousNotifier);
        // Setting the layout triggers a(), which binds the views, so it must follow
        // super.onCreate.
        setContentView(R.layout.activity_record_height_weight);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.a((org.androidannotations.api.b.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a((org.androidannotations.api.b.a_2) this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a((org.androidannotations.api.b.a_2) this);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.b.c_2.a((org.androidannotations.api.b.b_2) this);
    }

    @Override
    public void a(org.androidannotations.api.b.a_2 hasViews_) {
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
            babyLayout.setOnClickListener(new RecordHeightWeightBabyListener(this));
        }
        initTitleBar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeats from a held back key are ignored, and the event still goes on to super.
        if ((org.androidannotations.api.a_2.a()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

}
