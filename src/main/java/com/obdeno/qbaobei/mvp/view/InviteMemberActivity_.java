/*
 * Subclass of InviteMemberActivity that binds its views and click handlers by resource id once
 * content is set. onCreate installs this instance's OnViewChangedNotifier while injectExtras_
 * registers the activity as its listener, then restores the previous notifier and sets the layout.
 * Every setContentView overload calls notifyViewChanged, which runs onViewChanged to fill the
 * layout fields, attach clickListener to four views, and finally call initTitleBar. The static
 * intent methods start an InviteMemberIntentBuilder from either a Context or a support Fragment.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import com.obdeno.qbaobei.R;

public final class InviteMemberActivity_
  extends InviteMemberActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static InviteMemberIntentBuilder intent(Context context)
  {
    return new InviteMemberIntentBuilder(context);
  }

  public static InviteMemberIntentBuilder intent(Fragment fragment)
  {
    return new InviteMemberIntentBuilder(fragment);
  }

  private void injectExtras_(Bundle bundle)
  {
    // Registration goes to whichever notifier is current, which during onCreate is this instance's
    // onViewChangedNotifier_; the bundle is not read.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews source)
  {
    // Fields are filled before initTitleBar runs at the end, because initTitleBar uses
    // emptyLayout; an id missing from the layout leaves its field null.
    this.headerLayout = ((LinearLayout)source.findViewById(R.id.headerLayout_inviteMember));
    this.relativesLayout = ((LinearLayout)source.findViewById(R.id.relativesLayout));
    this.emptyLayout = ((LinearLayout)source.findViewById(R.id.emptyLayout));
    this.hintLayout = ((LinearLayout)source.findViewById(R.id.hint_layout));
    this.countText = ((TextView)source.findViewById(R.id.countText));
    this.recommendLayout = ((LinearLayout)source.findViewById(R.id.recommend_layout));
    View view2 = source.findViewById(R.id.phone_contacts);
    // Each listener is attached only if its view exists, and all four forward to the shared
    // clickListener, which switches on the view id.
    if (view2 != null) { view2.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        InviteMemberActivity_.this.clickListener(view);
      }
    });
    }
    View view3 = source.findViewById(R.id.search_phone);
    if (view3 != null) { view3.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        InviteMemberActivity_.this.clickListener(view);
      }
    });
    }
    if (this.hintLayout != null) { this.hintLayout.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        InviteMemberActivity_.this.clickListener(view);
      }
    });
    }
    if (this.recommendLayout != null) { this.recommendLayout.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        InviteMemberActivity_.this.clickListener(view);
      }
    });
    }
    initTitleBar();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is put back right after super.onCreate, so the swap covers only this
    // registration step.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    injectExtras_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout after the notifier is restored still reaches onViewChangedNotifier_,
    // because the overrides below use the field directly.
    setContentView(R.layout.activity_invite_member);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // On SDK levels below 5, a first, non-repeated press of key code 4 calls onBackPressed, and
    // the normal key handling then still runs.
    if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
}
