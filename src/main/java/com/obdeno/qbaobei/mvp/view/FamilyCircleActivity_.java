/*
 * Subclass that binds the family circle layout. onCreate installs its own OnViewChangedNotifier,
 * registers itself with it, runs the parent's onCreate and then sets the layout. Each
 * setContentView call notifies, so onViewChanged looks up commentInput and runs initTitleBar only
 * after the parent's onCreate has built what initTitleBar uses.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.CommentInpuEt;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FamilyCircleActivity_
    extends FamilyCircleActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static FamilyCircleIntentBuilder intentBuilder(Context context) {
        return new FamilyCircleIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The replacement must be current when restoreState registers this activity, because
        // registration goes to the current notifier; the previous one is put back before the
        // layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_family_circle);
    }

    /**
     * Does not read the Bundle; its only job is the listener registration.
     */
    private void restoreState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload notifies, so initTitleBar runs again whenever the content view is replaced.
     */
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
        // Key code 4 is the back key; below SDK 5 the platform does not route it to onBackPressed,
        // so it is called here once per press, with repeats skipped.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == 4)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        commentInput = ((CommentInpuEt) hasViews.findViewById(R.id.commentInput_familyCircle));
        initTitleBar();
    }

}
