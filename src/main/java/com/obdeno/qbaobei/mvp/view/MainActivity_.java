/*
 * Subclass of MainActivity that reads the launch extras and binds layout views before the screen's
 * setup runs. onCreate registers it with its own view-change notifier, reads the exit extra, runs
 * the parent onCreate and then sets the main layout. Each setContentView overload notifies, which
 * fills the view fields and calls initTitleBar.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdeno.qbaobei.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_
        extends MainActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around super.onCreate, so the listener registered in
        // init_ attaches to this activity's notifier; the earlier one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the status bar view added there already
        // exists when initTitleBar runs.
        setContentView(R.layout.activity_main);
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
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MainActivityIntentBuilder intentBuilder(Context context) {
        return new MainActivityIntentBuilder(context);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Extras are read again whenever the intent is replaced, so exitRequested follows the
        // newest intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // exitRequested changes only when the key is present; without it the earlier value is
            // kept.
            if (extras_.containsKey("exit")) {
                this.exitRequested = extras_.getBoolean("exit");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.rootLayout));
        logoView = ((ImageView) hasViews.findViewById(R.id.btn_main_logo));
        shadowView = hasViews.findViewById(R.id.main_shadow_vew);
        // initTitleBar runs after every setContentView call and needs the fields above bound
        // first.
        initTitleBar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key handling below Eclair; on later versions only the superclass handles the key.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
