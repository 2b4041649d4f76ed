/*
 * Shows one phone contact's invite details and lets the user set the relation and note name, then
 * invite or add them. The contact and its list position come in through start; initTitleBar reads
 * them, presets the relation label and asks MobileInvitePresenter for the mobile info. That info
 * comes back through showMobileInfo, which picks the action views to show. Message and WeChat
 * buttons first fetch the smallest baby's name, and showSmallestBabyName builds the SMS text or
 * WeChat share from it, while hideProgress refreshes the info and posts a sticky SelectableItem
 * with the position.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.util.ShareInfo;
import com.obdeno.common.util.TimeUtil;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.common.util.WeChatShare;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.ShareHelper;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.chat.InviteStatus;
import com.obdeno.qbaobei.chat.ParentRole;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMobileInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetSmallestBabyNameReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Relation;
import com.obdeno.qbaobei.mvp.presenter.MobileInvitePresenter;
import com.obdeno.qbaobei.mvp.view.phonecontacts.ContactItem;
import com.obdeno.qbaobei.mvp.view.phonecontacts.PhoneContactsHelper;
import com.obdeno.qbaobei.mvp.view.phonecontacts.SelectableItem;
import com.obdeno.qbaobei.state.CountHolder;
import com.obdeno.qbaobei.state.PageType;
import com.obdeno.qbaobei.view.QbbToast;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 邀请关系设置
 */

public class InviteRelationshipSetActivity extends BaseActivity implements View.OnClickListener, MobileInfoView {

    private TextView relationText;
    private TextView nameText;
    private TextView userNickText;
    private TextView mobileText;
    private ImageView messageButton;
    private ImageView wechatButton;
    private Button addButton;
    private LinearLayout inviteLayout;
    private LinearLayout networkLayout;
    private SimpleDraweeView avatarView;

    /**
     * Set from the phone_entity extra and may stay null; hideProgress, request code 99 and the
     * CountHolder handler use it without a check, so they rely on it being set.
     */
    private ContactItem phoneContact;
    private int position = 0;
    private MobileInvitePresenter presenter;
    /**
     * Starts from the RELATIONSHIP_ID extra, 0 if absent. showMobileInfo may replace it with the
     * server's id, and onActivityResult with a chosen relation. Every sendInviteByMobile call
     * sends its current value.
     */
    private int relationId = 0;


    /**
     * Maps an invite status code to the action area: either registered status shows only the add
     * button, either unregistered status shows only the invite layout, and FRIENDED shows the add
     * button labelled 已添加; any other code leaves visibility unchanged.
     */
    private void updateActionViews(int status) {
        if (status == InviteStatus.INVITE_REGISTERED.code || status == InviteStatus.UNINVITE_REGISTERED.code) {
            //添加
            inviteLayout.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);

        } else if (status == InviteStatus.INVITE_UNREGISTERED.code || status == InviteStatus.UNINVITE_UNREGISTERED.code) {
            //可以邀请
            inviteLayout.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.GONE);
        } else if (status == InviteStatus.FRIENDED.code) {
            //已经添加
            addButton.setText("已添加");
            addButton.setVisibility(View.VISIBLE);
            inviteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only the contact, as a Serializable, and its position are added, so when launched this way
     * relationId reads as 0 from the absent RELATIONSHIP_ID extra.
     */
    public static final void start(Context context, ContactItem entity, int position) {
        Intent it = new Intent(context, InviteRelationshipSetActivity.class);
        it.putExtra("phone_entity", entity);
        it.putExtra("phone_position", position);
        context.startActivity(it);
    }

    private void initTitleBar() {
        avatarView = (SimpleDraweeView) findViewById(R.id.avatar_view);
        mobileText = (TextView) findViewById(R.id.invite_mobile);
        userNickText = (TextView) findViewById(R.id.user_nick);
        relationText = (TextView) findViewById(R.id.relative_mobile);
        nameText = (TextView) findViewById(R.id.search_nick_name);
        networkLayout = (LinearLayout) findViewById(R.id.network_layout);
        wechatButton = (ImageView) findViewById(R.id.wechat_revite);
        wechatButton.setOnClickListener(this);
        messageButton = (ImageView) findViewById(R.id.send_message);
        messageButton.setOnClickListener(this);
        addButton = (Button) findViewById(R.id.invite_button);
        addButton.setOnClickListener(this);
        inviteLayout = (LinearLayout) findViewById(R.id.invite_content_layout);
        titleBar.setCenterTitle("关系设置");
        // The WeChat share row is shown only when WeChat is installed.
        if (WeChatShare.isWeChatInstalled(this)) {
            networkLayout.setVisibility(View.VISIBLE);
        } else {
            networkLayout.setVisibility(View.GONE);
        }
        presenter = new MobileInvitePresenter(this);

        if (getIntent() != null) {
            phoneContact = (ContactItem) getIntent().getSerializableExtra("phone_entity");
            relationId = getIntent().getIntExtra(IntentKey.RELATIONSHIP_ID.key, 0);
            position = getIntent().getIntExtra("phone_position", 0);
        }
        // A father or mother id sets the label now; any other id waits for the server's relation
        // name in showMobileInfo.
        if (relationId == ParentRole.FATHER.value) {
            relationText.setText("爸爸");
        } else if (relationId == ParentRole.MOTHER.value) {
            relationText.setText("妈妈");
        }

        // Mobile info is requested only when a contact arrived, and the answer comes back through
        // showMobileInfo.
        if (phoneContact != null) {
            presenter.getMobileInfo(phoneContact.getPhone(), phoneContact.getName(), phoneContact.getKind());
        }
    }

    @Override
    public void showMobileInfo(GetMobileInfoReturn info) {

        // For father and mother the local choice wins and is written into the info; otherwise
        // relationId adopts the server's id, so later invites send the relation that the label
        // shows.
        if (relationId == ParentRole.FATHER.value) {
            info.setRelationId(relationId);
            info.setRelationName("爸爸");
        } else if (relationId == ParentRole.MOTHER.value) {
            info.setRelationId(relationId);
            info.setRelationName("妈妈");
        } else {
            relationId = info.getRelationId();
        }
        //亲子关系
        relationText.setText(info.getRelationName());
        avatarView.setImageURI(Uri.parse(info.getAvatar()));
        // The nickname is preferred, and the name is used when the nickname is blank.
        if (ValidationUtils.isNotBlank(info.getNickName()))
            nameText.setText(info.getNickName());
        else
            nameText.setText(info.getName());
        //注册邀请状态不同展示不同内容
        PhoneContactsHelper.bindInviteStatus(info.getType(), mobileText, userNickText, info.getName(), info.getMobile(), info.getUserNick());
        // The info type is used here as an InviteStatus code.
        updateActionViews(info.getType());
    }

    @Override
    public void showSmallestBabyName(GetSmallestBabyNameReturn data, boolean isWechat) {
        // isWechat is true when the request came from the WeChat button and false when it came
        // from the message button.
        if (isWechat) {
            ShareInfo info = new ShareInfo();
            // The share image is the user's avatar only when the IsAvatar pref is "1"; otherwise
            // it is an empty URL.
            if ("1".equals(UserPrefs.getIsAvatar())) {
                info.setImageUrl(UserPrefs.getAvatarUrl());
            } else {
                info.setImageUrl("");
            }
            String title = new StringBuilder().append("来亲信和我一起记录").append(data.getName()).append("的成长吧!").toString();
            // A HaveBaby pref of "0" replaces the baby-name title with a generic one.
            if ("0".equals(UserPrefs.getHaveBaby())) {
                title = "我在亲信关注了亲友小孩的动态，你也来试一下吧!";
            }
            info.setTitle(title);
            info.setDescription("点击下载亲信APP，登录后即可与我在亲信，记录小孩成长的每一刻。");
            // The share link carries the current user id as its uid parameter.
            String mUrl = new StringBuilder().append("http://m.inviteshare.example/app/invite.php?do=weixin&uid=").append(UserPrefs.getUserId()).toString();
            info.setUrl(mUrl);
            WeChatShare.share(this, info);
        } else {
            String name = data.getName();
            // A null or empty name picks SHARE_TEXTS[0]; otherwise every "?" in SHARE_TEXTS[1]
            // becomes the name, so a template "a?b" with the name "Tom" gives "aTomb".
            String text = TextUtils.isEmpty(name) ? ShareHelper.SHARE_TEXTS[0]
                    : ShareHelper.SHARE_TEXTS[1].replace("?", name);
            // The message button reaches this point only after checking that phoneContact is set.
            new ShareHelper(this).sendSms(this, phoneContact.getPhone(), text);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void hideProgress() {
        // Treated as the point where a send succeeded: the info is fetched again so the status and
        // action views refresh, and the sticky SelectableItem carries this contact's list position
        // for the PhoneContact page.
        MobclickAgent.onEvent(this, "Invite_Send_Succ");
        QbbToast.showToast("已发送");
        presenter.getMobileInfo(phoneContact.getPhone(), phoneContact.getName(), phoneContact.getKind());

        SelectableItem item = new SelectableItem(PageType.PhoneContact);
        item.setPosition(position);
        EventBus.getDefault().postSticky(item);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // 2305 equals 0x901, the value setChildRel passes to ChooseRelationshipActivity.start;
            // the returned Relation replaces both the id and the label.
            if (requestCode == 2305) {
                if (data != null) {
                    Relation r = (Relation) data.getSerializableExtra(IntentKey.RELATIONSHIP.key);
                    if (r != null) {
                        relationId = r.getRelationId();
                        relationText.setText(r.getRelationName());
                    }
                }
            } else if (requestCode == 3) {
                if (data != null) {
                    String name = data.getStringExtra("name");
                    nameText.setText(name + "");
                }
            }
        }
        // Request code 99 sends the invite with the current relation and note name, whatever the
        // result code was.
        if (requestCode == 99) {
            presenter.sendInviteByMobile(String.valueOf(phoneContact.getPhone()), phoneContact.getKind() + "",
                    relationId, relationText.getText().toString().trim(),
                    nameText.getText().toString().trim());
        }
    }

    // 关系
    public void setChildRel(View view) {
        // The relation can change only before the contact is FRIENDED; the current label and id
        // are passed to the chooser.
        if (phoneContact != null) {
            if (phoneContact.getStatus() != InviteStatus.FRIENDED.code) {
                Relation r = new Relation();
                r.setRelationName(relationText.getText().toString());
                r.setRelationId(relationId);
                ChooseRelationshipActivity.start(InviteRelationshipSetActivity.this, r, phoneContact.getKind(), 0x901, false);
            }
        }
    }

    // 备注名
    public void setNoteName(View view) {
        // Like setChildRel, this does nothing for a FRIENDED contact; the current name goes to
        // ChangeNameActivity_ with change_type 3 and local_result false.
        if (phoneContact != null) {
            if (phoneContact.getStatus() != InviteStatus.FRIENDED.code) {
                Intent intent = new Intent();
                intent.putExtra("name", nameText.getText());
                intent.putExtra("change_type", 3);
                intent.putExtra("local_result", false);
                intent.setClass(InviteRelationshipSetActivity.this, ChangeNameActivity_.class);
                startActivityForResult(intent, 3);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_message:
                //短信邀请
                if (phoneContact != null) {
                    if (phoneContact.getStatus() != InviteStatus.FRIENDED.code) {
                        MobclickAgent.onEvent(this, "Invite_Message_Btn_Click");
                        boolean isSend = TimeUtil.tryAcquire();
                        if (isSend) {//点击频繁控制
                            // The false flag makes showSmallestBabyName take the SMS branch.
                            presenter.getSmallestBabyName(false);
                        }
                    }
                }

                break;
            case R.id.wechat_revite:
                //微信邀请
                MobclickAgent.onEvent(this, "Invite_Wechat_Btn_Click");
                // Unlike the message button, this path needs no contact, so it runs for any
                // status.
                presenter.getSmallestBabyName(true);

                break;
            case R.id.invite_button:
                if (phoneContact != null) {
                    if (phoneContact.getStatus() != InviteStatus.FRIENDED.code) {
                            // The relation label and the note name are trimmed before sending.
                            presenter.sendInviteByMobile(phoneContact.getPhone(), phoneContact.getKind() + "",
                                    relationId, relationText.getText().toString().trim(),
                                    nameText.getText().toString().trim());

                    }
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_relationship_set);
        initTitleBar();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onStart, so this activity stays registered while stopped and
        // stops receiving events only when destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(CountHolder holder) {
        if (holder != null) {
            // Only a count of exactly 0 acts: the sticky SelectableItem is posted first, then the
            // invite is sent as from the invite button, but without the FRIENDED check.
            if (holder.getCount() == 0) {
                SelectableItem item = new SelectableItem(PageType.PhoneContact);
                item.setPosition(position);
                EventBus.getDefault().postSticky(item);
                presenter.sendInviteByMobile(phoneContact.getPhone(), phoneContact.getKind() + "",
                        relationId, relationText.getText().toString().trim(),
                        nameText.getText().toString().trim());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // isRegistered(this) is checked first so that register(this) is not repeated when the activity restarts.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

}
