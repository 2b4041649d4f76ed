/*
 * Lists a user's relatives and offers ways to invite more. clickListener either sends the user to
 * phone search or phone contacts, carrying the relationship id from the launching intent, or asks
 * the presenter for an invite link, or opens friend recommendations. The layout fields are
 * assigned by the InviteMemberActivity_ subclass, which then calls initTitleBar to create the
 * presenter and start the first inviteFriend request.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.UnreadCountManager;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.InviteFriendReturn;
import com.obdeno.qbaobei.mvp.presenter.InvitePresenter;
import com.obdeno.qbaobei.mvp.view.phonecontacts.PhoneContactsActivity_;
import com.obdeno.qbaobei.mvp.view.phonecontacts.SearchPhoneActivity_;
import com.obdeno.qbaobei.view.BadgeView;
import com.obdeno.qbaobei.view.retryview.LoadingAndRetryManager;

public class InviteMemberActivity extends BaseActivity {


    LinearLayout relativesLayout;
    LinearLayout hintLayout;
    LinearLayout emptyLayout;
    LinearLayout headerLayout;
    TextView countText;
    BadgeView requestBadge;
    LinearLayout recommendLayout;
    LoadingAndRetryManager loadingManager;

    InvitePresenter presenter;

    /**
     * Created together with the activity, before any view is bound; the presenter built in
     * initTitleBar is given this callback.
     */
    private InviteMemberView2 viewCallback = new InviteMemberViewImpl(this);

    public void clickListener(View v) {
        switch (v.getId()) {
            case R.id.search_phone:
                Intent it = new Intent(this, SearchPhoneActivity_.class);
                // The relationship id is forwarded with a default of 0 when the launching intent
                // lacks it; the phone contacts branch does the same.
                it.putExtra(IntentKey.RELATIONSHIP_ID.key, getIntent().getIntExtra(IntentKey.RELATIONSHIP_ID.key, 0));
                startActivity(it);
                break;
            case R.id.phone_contacts:
                Intent phoneIntent = new Intent(this, PhoneContactsActivity_.class);
                phoneIntent.putExtra(IntentKey.RELATIONSHIP_ID.key, getIntent().getIntExtra(IntentKey.RELATIONSHIP_ID.key, 0));
                startActivity(phoneIntent);
                break;
            case R.id.hint_layout:

                presenter.getInviteUrl(null);
                AppUtils.disableTemporarily(this, hintLayout, false, 500);

                break;
            case R.id.recommend_layout: {
                // The badge is zeroed and the new-friend count in UnreadCountManager cleared
                // before FriendlyRecommendActivity opens; the badge step is skipped when no badge
                // is set.
                if (requestBadge != null)
                    requestBadge.setBadgeCount(0);

                UnreadCountManager.getInstance().clearNewFriend();
                FriendlyRecommendActivity.start(this);
            }
            break;
        }
    }

    LinearLayout createRelativeView(InviteFriendReturn.DirectRelative relative) {
        // Inflated with no parent, so the item stays detached until the caller adds it; a null
        // name is shown through StringUtils.nullToEmpty.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.relative_layout_item, null);
        TextView nickText = (TextView) layout.findViewById(R.id.nick_name);
        nickText.setText(StringUtils.nullToEmpty(relative.getName()));
        layout.setOnClickListener(new InviteMemberClickListener(this, relative, layout));
        return layout;
    }

    public void initTitleBar() {
        titleBar.setCenterTitle("邀请亲友");
        emptyLayout.setVisibility(View.GONE);
        // The presenter must exist before inviteFriend below, and the loading manager wraps the
        // content child before the request starts, so it is in place before any response arrives.
        presenter = new InvitePresenter(viewCallback);

        loadingManager = LoadingAndRetryManager.generate(getContentChild(), new InviteMemberRetryListener(this));

        presenter.inviteFriend();
    }

}
