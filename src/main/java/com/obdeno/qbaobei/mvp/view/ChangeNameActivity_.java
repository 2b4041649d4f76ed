/*
 * Subclass of ChangeNameActivity that sets activity_change_name in onCreate and reacts to each
 * content change. It binds the clear button, tip text and name field, wires the clear button to
 * clearText and iv_right_button to clickListener, and then calls initTitleBar. The fields must be
 * bound before initTitleBar because that method reads and writes these views. Every setContentView
 * overload notifies the listeners, so the binding follows any layout change.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.ContainsEmojiEditTextForComment;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangeNameActivity_
    extends ChangeNameActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is replaced with this instance's notifier during init_ and
        // super.onCreate, so this activity registers as its listener. The old notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call triggers onViewChanged, so initTitleBar runs inside onCreate, after
        // super.onCreate.
        setContentView(R.layout.activity_change_name);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5 the back key is sent to onBackPressed by hand; later levels do
        // this themselves.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout leaves its field null. clearButton is used without a
        // check in initTitleBar, so the layout must contain it.
        clearButton = ((ImageView) hasViews.findViewById(R.id.clear_checkbox));
        tipView = ((TextView) hasViews.findViewById(R.id.tv_tips));
        nameInput = ((ContainsEmojiEditTextForComment) hasViews.findViewById(R.id.et_change_name));
        if (clearButton!= null) {
            clearButton.setOnClickListener(new OnClickListener() {


            	public void onClick(View view) {
                    ChangeNameActivity_.this.clearText();
                }

            }
            );
        }
        // Tapping iv_right_button saves through clickListener; without that view nothing can
        // trigger a save.
        View view_iv_right_button = hasViews.findViewById(R.id.iv_right_button);
        if (view_iv_right_button!= null) {
            view_iv_right_button.setOnClickListener(new OnClickListener() {


            	public void onClick(View view) {
                    ChangeNameActivity_.this.clickListener();
                }

            }
            );
        }
        // This runs after every content change, so a second setContentView would repeat the whole
        // title and field setup.
        initTitleBar();
    }

}
