/*
 * Binds the detail screen's views to its layout and then starts the screen. onCreate makes a
 * private notifier current, registers this activity as its listener, runs the parent onCreate,
 * restores the previous notifier and then sets the layout. Each setContentView overload fires the
 * notifier. Its onViewChanged callback looks up every view by id, attaches the comment and delete
 * button clicks, and only then calls initTitleBar, which depends on those fields.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.CommentInpuEt;
import com.obdeno.qbaobei.view.ContentTextView;
import com.obdeno.qbaobei.view.listView.CommentListView;
import com.obdeno.qbaobei.view.praiseview.FlowPraiseLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FamilyShareDetailActivity_ extends FamilyShareDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap must wrap init_, so that the listener registered there goes to this
        // activity's own notifier and not to whichever one was current.
        OnViewChangedNotifier previousStored = OnViewChangedNotifier .replaceNotifier(injector);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier .replaceNotifier(previousStored);
        // Runs after the previous notifier is restored; setting the layout here goes through the
        // override below, which triggers onViewChanged.
        setContentView(R.layout.activity_family_share_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector .notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector .notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector .notifyViewChanged(((HasViews) this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On platforms older than Eclair, the first back key press with no repeat is routed to
        // onBackPressed; the key is still passed to the parent handler afterwards.
        if ((SdkVersionHelper.getSdkInt()<(Build.VERSION_CODES.ECLAIR))&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        loadingContainer = ((FrameLayout) hasViews.findViewById(R.id.loading_container));
        likeLayout = ((LinearLayout) hasViews.findViewById(R.id.like_ll));
        avatarView = ((SimpleDraweeView) hasViews.findViewById(R.id.user_avatar));
        delButton = ((Button) hasViews.findViewById(R.id.deleteBtn));
        commentsContainer = ((LinearLayout) hasViews.findViewById(R.id.comment_container));
        userNameView = ((TextView) hasViews.findViewById(R.id.user_nick));
        praiseLayout = ((FlowPraiseLayout) hasViews.findViewById(R.id.like_gv));
        emptyView = hasViews.findViewById(R.id.comment_empty);
        scrollView = ((NestedScrollView) hasViews.findViewById(R.id.nested_scroll));
        commentInput = ((CommentInpuEt) hasViews.findViewById(R.id.comment));
        timeView = ((TextView) hasViews.findViewById(R.id.share_time));
        commentList = ((CommentListView) hasViews.findViewById(R.id.comment_list));
        contentView = ((ContentTextView) hasViews.findViewById(R.id.share_title));
        addrView = ((TextView) hasViews.findViewById(R.id.share_addr));
        commentButton = ((Button) hasViews.findViewById(R.id.commetBnt));
        // The null checks let the same binding run against a layout that lacks either button.
        if (commentButton != null) {
            commentButton .setOnClickListener(new View.OnClickListener(){


                @Override
                public void onClick(View view) {
                    commentReady(view);
                }

            }
            );
        }
        if (delButton!= null) {
            delButton .setOnClickListener(new View.OnClickListener(){


                @Override
                public void onClick(View view) {
                    delShareMsg(view);
                }

            }
            );
        }
        // Runs last, so every field looked up above is already set when initTitleBar uses it.
        initTitleBar();
    }

}
