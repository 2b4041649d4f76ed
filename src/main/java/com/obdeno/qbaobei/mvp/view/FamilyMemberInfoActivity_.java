/*
 * Subclass that binds the member info layout. onCreate swaps in its own OnViewChangedNotifier,
 * registers itself, runs the parent's onCreate and then sets the layout; every setContentView
 * overload notifies, which runs onViewChanged. That method looks up the view fields, sends clicks
 * on the chat button and the name and nickname rows to clickListener, and only then calls
 * initView, which needs those fields.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FamilyMemberInfoActivity_
    extends FamilyMemberInfoActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in restoreState goes to whichever notifier is current, so this one must
        // be installed first; the previous notifier is restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_family_member_info);
    }

    /**
     * Does not read the Bundle; its only job is the listener registration.
     */
    private void restoreState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload notifies, so the views are rebound and initView runs again whenever the
     * content view is replaced.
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
        // findViewById returns null for ids missing from the layout, so these fields can be null
        // when the layout lacks a view.
        chatButton = ((Button) hasViews.findViewById(R.id.chatButton));
        nameText = ((TextView) hasViews.findViewById(R.id.nameText_familyMemberInfo));
        babyGrid = ((GridView) hasViews.findViewById(R.id.babyGrid));
        relationText = ((TextView) hasViews.findViewById(R.id.relationText));
        nicknameText = ((TextView) hasViews.findViewById(R.id.nicknameText_familyMemberInfo));
        avatarView = ((SimpleDraweeView) hasViews.findViewById(R.id.avatarView_familyMemberInfo));
        idText = ((TextView) hasViews.findViewById(R.id.idText));
        childLabel = ((TextView) hasViews.findViewById(R.id.childLabel));
        {
            // Each listener is attached only when its view exists, and each one forwards the
            // clicked view so clickListener can switch on its id.
            if (chatButton!= null) {
                chatButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FamilyMemberInfoActivity_.this.clickListener(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.nicknameLayout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FamilyMemberInfoActivity_.this.clickListener(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.nameLayout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FamilyMemberInfoActivity_.this.clickListener(view);
                    }

                }
                );
            }
        }
        // Called last because initView uses chatButton and babyGrid, which are bound above.
        initView();
    }

}
