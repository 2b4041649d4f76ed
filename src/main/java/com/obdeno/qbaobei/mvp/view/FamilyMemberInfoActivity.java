/*
 * Shows one family member's profile: initView reads the user id from the Intent, sets up two
 * loading views and asks FriendInfoPresenter for the data, which comes back through
 * showFamilyFriendInfo, showMessage or showResult. friendInfo holds the last reply and is edited
 * in place when the relationship or nickname screens return, while the chat button reads the
 * presenter's own friendInfo. start opens the FamilyMemberInfoActivity_ subclass, which binds the
 * views before initView runs. Changes are reported to other pages through RefreshFlags.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.IntentHelper;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.RefreshFlags;
import com.obdeno.qbaobei.RefreshType;
import com.obdeno.qbaobei.chat.Gender;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFriendInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.ChatItem;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Relation;
import com.obdeno.qbaobei.mvp.presenter.FriendInfoPresenter;
import com.obdeno.qbaobei.mvp.view.adapter.BabyAdapter;
import com.obdeno.qbaobei.view.QbbToast;
import com.obdeno.qbaobei.view.retryview.LoadingAndRetryManager;

import app.popup.view.SlideFormBottomPopup;

public class FamilyMemberInfoActivity extends BaseActivity implements FamilyMemberInfoView {
    Button chatButton;
    TextView nameText, relationText, nicknameText, idText;
    SimpleDraweeView avatarView;
    GridView babyGrid;
    TextView childLabel;

    FriendInfoPresenter presenter;
    /**
     * Intent extra key; when its value is true, initView hides the chat button.
     */
    public static String EXTRA_SHOW_CHAT_BTN = "isShowChatBtn";

    SlideFormBottomPopup deleteDialog;

    Intent chatIntent;
    LoadingAndRetryManager infoLoadingManager;
    LoadingAndRetryManager babyLoadingManager;
    /**
     * Starts as an empty reply so code reading it before data arrives works on that object rather
     * than null.
     */
    private GetFamilyFriendInfoReturn friendInfo = new GetFamilyFriendInfoReturn();

    /**
     * On every call it marks a friend deletion in RefreshFlags. With the delete popup showing it
     * only attaches FamilyMemberDeleteListener; otherwise it returns RESULT_OK with del_info set
     * to true and closes the page.
     */
    @Override
    public void initTitleBar() {
        RefreshFlags.getInstance().markChanged(RefreshType.DELETE_FRIEND);
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.setItemClickListener(new FamilyMemberDeleteListener(this));
        } else {
            setResult(RESULT_OK, new Intent().putExtra("del_info", true));
            finish();
        }
    }

    /**
     * Runs from the subclass's onViewChanged, after every view field is bound, because it changes
     * chatButton and wraps babyGrid.
     */
    public void initView() {
        titleBar.setCenterTitle(getString(R.string.title_member_info));
        titleBar.setImgBack();
        titleBar.setRightButton("").setBackgroundResource(R.mipmap.icon_more);
        titleBar.getRightRl().setOnClickListener(new FamilyMemberMenuClickListener(this));


        // Set before generate reads it; being static, it also applies to babyLoadingManager
        // created below.
        LoadingAndRetryManager.BASE_EMPTY_LAYOUT_ID = R.layout.view_member_info_empty;
        infoLoadingManager = LoadingAndRetryManager.generate(getContentChild(), new FamilyMemberLoadingListener(this));
        infoLoadingManager.showLoading();

        // A second manager covers only the baby grid, so an empty baby list shows its own empty
        // view while the rest of the profile stays visible.
        babyLoadingManager = LoadingAndRetryManager.generate(babyGrid, new FamilyMemberEmptyListener(this));
        babyLoadingManager.showContent();

        presenter = new FriendInfoPresenter(this);
        if (getIntent() != null) {
            // A missing extra leaves userId at 0, which is still sent to the presenter as "0".
            userId = getIntent().getIntExtra(IntentKey.USER_ID.key, 0);
            boolean isShowChatBtn = getIntent().getBooleanExtra(EXTRA_SHOW_CHAT_BTN, false);
            if (isShowChatBtn) {
                chatButton.setVisibility(View.GONE);
            }
            presenter.loadFriendInfo(String.valueOf(userId));
        }
    }

    /**
     * Fills the profile and keeps the reply in friendInfo for later edits. The gender id string is
     * parsed and compared with the Gender values to choose the child label and the empty-list tip;
     * for OTHER, and when no gender is given, the tip stays the member_info_tips string.
     */
    @Override
    public void showFamilyFriendInfo(GetFamilyFriendInfoReturn getFamilyFriendInfoReturn) {
        infoLoadingManager.showContent();
        friendInfo = getFamilyFriendInfoReturn;
        avatarView.setImageURI(Uri.parse(getFamilyFriendInfoReturn.getInfo().getAvatar()));
        nameText.setText(getFamilyFriendInfoReturn.getInfo().getUserName());
        idText.setText(getString(R.string.app_name) + "ID:" + getFamilyFriendInfoReturn.getInfo().getUserId());
        nicknameText.setText(getFamilyFriendInfoReturn.getInfo().getNickName());
        relationText.setText(getFamilyFriendInfoReturn.getRelation().getRelationName());
        String tips = getString(R.string.member_info_tips);
        if (getFamilyFriendInfoReturn.getInfo().getGender() != null) {
            if (Integer.valueOf(getFamilyFriendInfoReturn.getInfo().getGender().getGenderId()) == Gender.MALE.value) {
                childLabel.setText("他的小孩");
                tips = "他还没有添加小孩";
            } else if (Integer.valueOf(getFamilyFriendInfoReturn.getInfo().getGender().getGenderId()) == Gender.FEMALE.value) {
                childLabel.setText("她的小孩");
                tips = "她还没有添加小孩";
            } else if (Integer.valueOf(getFamilyFriendInfoReturn.getInfo().getGender().getGenderId()) == Gender.OTHER.value) {
                childLabel.setText("TA的小孩");
            }
        }

        // With babies, the grid gets an adapter and a click listener holding this reply; without
        // them, the tip text goes into the grid's empty view before it is shown.
        if (ValidationUtils.isNotEmpty(getFamilyFriendInfoReturn.getBabies())) {
            babyGrid.setAdapter(new BabyAdapter(this, getFamilyFriendInfoReturn.getBabies()));
            babyGrid.setOnItemClickListener(new FamilyFriendItemClickListener(this, getFamilyFriendInfoReturn));
        } else {
            View emptyView = babyLoadingManager.mLoadingAndRetryLayout.getEmptyView();
            if (emptyView != null) {
                TextView tip = (TextView) emptyView.findViewById(R.id.inspect_general_text);
                if (tip != null) {
                    tip.setText(tips);
                }
            }
            babyLoadingManager.showEmpty();
        }
    }

    /**
     * Puts the message into the page's empty view and hides the title bar's menu button, so no
     * member actions are offered without loaded data.
     */
    @Override
    public void showMessage(String message) {
        View emptyView = infoLoadingManager.mLoadingAndRetryLayout.getEmptyView();
        if (emptyView != null) {
            TextView tip = (TextView) emptyView.findViewById(R.id.inspect_general_text);
            if (tip != null) {
                tip.setText(message);
            }
        }
        infoLoadingManager.showEmpty();
        titleBar.getRightRl().setVisibility(View.GONE);
    }

    /**
     * Ignores code and msg and shows the retry view over the whole page.
     */
    @Override
    public void showResult(String code, String msg) {
        infoLoadingManager.showRetry();
    }

    /**
     * Starts the FamilyMemberInfoActivity_ subclass, since only it binds the views and calls
     * initView; the two extras are the ones initView reads.
     */
    public static void start(Context context, int userId, boolean isShowChatBtn) {
        Bundle bundle = new Bundle();
        bundle.putInt(IntentKey.USER_ID.key, userId);
        bundle.putBoolean(EXTRA_SHOW_CHAT_BTN, isShowChatBtn);
        IntentHelper.startPage(context, FamilyMemberInfoActivity_.class, false, bundle);
    }

    /**
     * Dispatches on the clicked view's id; the subclass attaches this method to chatButton,
     * nameLayout and nicknameLayout.
     */
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.chatButton:
                // Chat needs the presenter's reply for the contact's Hx, nickname and avatar;
                // without it a toast is shown. This page is closed once the chat opens.
                if (presenter.friendInfo != null) {
                    chatIntent = new Intent(this, ChatActivity.class);
                    ChatItem chatItem = new ChatItem();
                    chatItem.setUserId(userId);
                    chatItem.setHx(presenter.friendInfo.getInfo().getHx());
                    chatItem.setUserNick(presenter.friendInfo.getInfo().getNickName());
                    chatItem.setAvatarUrl(presenter.friendInfo.getInfo().getAvatar());
                    chatIntent.putExtra("Hx", chatItem);
                    startActivity(chatIntent);
                    finish();
                } else {
                    QbbToast.showToast("点击进入单聊失败");
                }
                break;
            case R.id.nameLayout:
                // Request code 2305 is matched in onActivityResult to update the relation.
                ChooseRelationshipActivity.start(this, friendInfo.getRelation(), userId, 2305, true);
                break;
            case R.id.nicknameLayout:
                Intent intent = new Intent();
                String name = nicknameText.getText().toString().trim();
                if (name == null) {
                    name = "";
                }
                intent.putExtra("name", name);
                intent.putExtra("change_type", 3);
                intent.putExtra(IntentKey.USER_ID.key, userId);
                intent.setClass(this, ChangeNameActivity_.class);
                // Request code 3 is matched in onActivityResult to update the nickname.
                startActivityForResult(intent,
                        3);
                break;
            default:
                break;
        }
    }

    /**
     * Member id read from the Intent in initView; 0 until then.
     */
    int userId = 0;

    /**
     * Only RESULT_OK results are handled. A returned Relation updates friendInfo in place and the
     * relation text; a returned name updates the nickname text and marks CHANGE_FRIEND_INFO in
     * RefreshFlags so other pages can refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 2305) {
                if (data != null) {
                    Relation relation = (Relation) data.getSerializableExtra(IntentKey.RELATIONSHIP.key);
                    if (relation != null) {
                        friendInfo.getRelation().setRelationId(relation.getRelationId());
                        friendInfo.getRelation().setRelationName(relation.getRelationName());
                        relationText.setText("" + relation.getRelationName());
                    }
                }
            } else if (requestCode == 3) {
                if (data != null) {
                    String info = data.getStringExtra("name");
                    nicknameText.setText("" + info);

                    RefreshFlags.getInstance().markChanged(RefreshType.CHANGE_FRIEND_INFO);
                }
            }
        }
    }
}
