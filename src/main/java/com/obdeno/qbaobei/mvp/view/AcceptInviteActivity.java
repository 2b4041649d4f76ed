/*
 * Shows another user's invite profile and lets the viewer accept the link as a friend. onCreate
 * sets the layout and calls initViews, which reads the user id, puts one loading overlay over the
 * page and one over the child grid, and asks InviteInfoPresenter for the data; the answer comes
 * back through onInviteInfo or onInviteError. The received GetInviteInfoReturn is held in
 * inviteInfo and shared by the later steps: relation picking (request 2305) edits its relation
 * fields, note editing (request 3) edits noteText, and clickListener sends both to acceptInvite.
 * Once accepted, or when the user already is a friend, markAsFriend locks the page read-only.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.IntentHelper;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.RefreshFlags;
import com.obdeno.qbaobei.RefreshType;
import com.obdeno.qbaobei.chat.Gender;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AcceptInviteReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Relation;
import com.obdeno.qbaobei.mvp.presenter.InviteInfoPresenter;
import com.obdeno.qbaobei.mvp.view.adapter.BabyAdapter;
import com.obdeno.qbaobei.view.listView.FullGridView;
import com.obdeno.qbaobei.view.retryview.LoadingAndRetryManager;

public class AcceptInviteActivity extends BaseActivity implements InviteView {
    private SimpleDraweeView avatarView;
    private TextView nameText, idText, relationText, noteText, reminderText, babyTitleText;
    private Button addButton;
    private RelativeLayout relationLayout, noteLayout;
    private ImageView relationArrow, noteArrow;

    private FullGridView babyGrid;
    private InviteInfoPresenter presenter;

    private BabyAdapter babyAdapter;

    /**
     * Null until onInviteInfo runs; clickListener and setChildRel act only once it is set.
     */
    GetInviteInfoReturn inviteInfo;

    /**
     * Stays 0 when the extra is absent; it is sent as a string in both presenter requests.
     */
    private int userId = 0;

    LoadingAndRetryManager loadingManager, listManager;

    /**
     * Stores the id under IntentKey.USER_ID, the key initViews reads it back from.
     */
    public static void start(Context context, int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt(IntentKey.USER_ID.key, userId);

        IntentHelper.startPage(context, AcceptInviteActivity.class, false, bundle);
    }

    private void initViews() {
        avatarView = (SimpleDraweeView) findViewById(R.id.avatarView);
        nameText = (TextView) findViewById(R.id.name_text);
        idText = (TextView) findViewById(R.id.id_text);
        relationText = (TextView) findViewById(R.id.relation_text);
        noteText = (TextView) findViewById(R.id.note_text);
        addButton = (Button) findViewById(R.id.add_btn);
        babyGrid = (FullGridView) findViewById(R.id.baby_list);
        reminderText = (TextView) findViewById(R.id.reminder_text);
        babyTitleText = (TextView) findViewById(R.id.baby_title_text);
        relationArrow = (ImageView) findViewById(R.id.relation_arrow);
        noteArrow = (ImageView) findViewById(R.id.note_arrow);
        relationLayout = (RelativeLayout) findViewById(R.id.relation_layout);
        noteLayout = (RelativeLayout) findViewById(R.id.note_layout);


        titleBar.setCenterTitle("亲友验证");

        presenter = new InviteInfoPresenter(this);

        userId = getIntent().getIntExtra(IntentKey.USER_ID.key, 0);

        // BASE_EMPTY_LAYOUT_ID is static and shared, so it is set before each generate call; the
        // error and empty-list paths later look up R.id.emptyTextView inside that empty view.
        LoadingAndRetryManager.BASE_EMPTY_LAYOUT_ID = R.layout.layout_empty_view;
        loadingManager = LoadingAndRetryManager.generate(getContentChild(), new AcceptInviteLoadingListener(this));
        // The whole page shows loading until onInviteInfo calls showContent or onInviteError
        // switches to the empty view.
        loadingManager.showLoading();

        LoadingAndRetryManager.BASE_EMPTY_LAYOUT_ID = R.layout.layout_empty_view;
        listManager = LoadingAndRetryManager.generate(babyGrid, new AcceptInviteLoadingListener2(this));
        // The grid overlay starts on content and only turns to empty when the invite lists no
        // children.
        listManager.showContent();

        presenter.loadInviteInfo(String.valueOf(userId));
    }

    /**
     * Reached from onAcceptInvite and from onInviteInfo when isFriend is 1. babyAdapter is null
     * when no children were listed, and then the grid step is skipped.
     */
    private void markAsFriend() {
        if (babyAdapter != null) {
            babyAdapter.setEditMode(false);
            babyAdapter.notifyDataSetChanged();

            babyGrid.setOnItemClickListener(new AcceptInviteItemClickListener(this));
        }
        addButton.setVisibility(View.GONE);
        reminderText.setVisibility(View.VISIBLE);

        // for this state :true friend
        relationArrow.setVisibility(View.GONE);
        noteArrow.setVisibility(View.GONE);
        relationLayout.setClickable(false);
        noteLayout.setClickable(false);

        // Records ADD_FRIEND as changed in the shared RefreshFlags instance; this also runs when
        // the page merely opens on an existing friend.
        RefreshFlags.getInstance().markChanged(RefreshType.ADD_FRIEND);
    }

    @Override
    public void onAcceptInvite(AcceptInviteReturn data) {
        // clickListener already disabled the button before the request; markAsFriend then hides
        // it.
        addButton.setEnabled(false);

        markAsFriend();
    }

    @Override
    public void onInviteInfo(GetInviteInfoReturn data) {
        loadingManager.showContent();

        inviteInfo = data;
        avatarView.setImageURI(Uri.parse(data.getAvatar()));
        nameText.setText(data.getUserNick());
        // For user id 42 this shows the user_id string followed by "ID:42".
        idText.setText(getString(R.string.user_id) + "ID:" + data.getUserId());

        relationText.setText(data.getRelationName());

        // The note starts as the user's nickname; setNoteName can change it, and clickListener
        // sends its current text as the note name.
        noteText.setText(data.getUserNick());

        reminderText.setText(data.getReminder());

        String emptyText = getString(R.string.none);

        // Gender picks the heading and the empty-list text; any other value keeps the neutral
        // heading and R.string.none as the empty text.
        if (data.getGender() == Gender.FEMALE.value) {
            babyTitleText.setText("她的小孩");
            emptyText = "她还没有添加小孩";
        } else if (data.getGender() == Gender.MALE.value) {
            babyTitleText.setText("他的小孩");
            emptyText = "他还没有添加小孩";
        } else {
            babyTitleText.setText("TA的小孩");
        }

        if (ValidationUtils.isNotEmpty(data.getBabys())) {
            babyAdapter = new BabyAdapter(this, data.getBabys());

            // Edit mode stays on while the two users are not yet friends; markAsFriend turns it
            // off.
            babyAdapter.setEditMode(true);
            babyGrid.setAdapter(babyAdapter);

        } else {
            // The text is written before showEmpty; if either lookup returns null, the layout's
            // own default text stays.
            View emptyView = listManager.mLoadingAndRetryLayout.getEmptyView();
            if (emptyView != null) {
                TextView textView = (TextView) emptyView.findViewById(R.id.emptyTextView);
                if (textView != null) {
                    textView.setText(emptyText);
                }
            }
            listManager.showEmpty();

        }
        // Only exactly 1 counts as already a friend; any other value shows the add button.
        if (1 == data.getIsFriend()) {
            markAsFriend();
        } else {
            addButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onInviteError(String msg) {
        // Same lookup as in the empty-list path, but on the page overlay, so the server message
        // replaces the whole content.
        View emptyView = loadingManager.mLoadingAndRetryLayout.getEmptyView();
        if (emptyView != null) {
            TextView textView = (TextView) emptyView.findViewById(R.id.emptyTextView);
            if (textView != null) {
                textView.setText(msg);
            }
        }
        loadingManager.showEmpty();
        titleBar.getRightRl().setVisibility(View.GONE);
    }

    public void clickListener(View view) {
        // Disabled at once so repeated taps cannot send a second request; nothing in this class
        // enables it again.
        addButton.setEnabled(false);

        if (inviteInfo != null) {
            String noteName = String.valueOf(noteText.getText());
            // The relation id is turned into a string by concatenation; the note name is whatever
            // noteText holds now.
            presenter.acceptInvite(String.valueOf(userId), inviteInfo.getRelationId() + "", inviteInfo.getRelationName(), noteName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // 2305: relation picked, 3: note name changed
            if (requestCode == 2305) {
                if (data != null) {
                    Relation rel = (Relation) data.getSerializableExtra(IntentKey.RELATIONSHIP.key);
                    if (rel != null) {
                        // Writes into inviteInfo so a later accept sends the picked relation; the
                        // label changes only when the new name is not blank.
                        inviteInfo.setRelationId(rel.getRelationId());
                        inviteInfo.setRelationName(rel.getRelationName());
                        if (ValidationUtils.isNotBlank(rel.getRelationName())) {
                            relationText.setText(rel.getRelationName());
                        }
                    }
                }
            } else if (requestCode == 3) {
                if (data != null) {
                    String name = data.getStringExtra("name");
                    // Blank names are ignored and the previous note stays.
                    if (ValidationUtils.isNotBlank(name)) {
                        noteText.setText(name);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);

        initViews();
    }


    public void setChildRel(View v) {

        if (inviteInfo != null) {
            Relation relation = new Relation();
            relation.setRelationName(inviteInfo.getRelationName());
            relation.setRelationId(inviteInfo.getRelationId());
            // Request code 2305 is the one onActivityResult matches; the current relation is
            // passed in as the preset choice.
            ChooseRelationshipActivity.start(this, relation, inviteInfo.getUserId(), 2305, false);
        }
    }

    public void setNoteName(View v) {
        Intent mIntent = new Intent();
        // getText gives a CharSequence; the result comes back under "name" with request code 3.
        mIntent.putExtra("name", noteText.getText());
        mIntent.putExtra("change_type", 3);
        mIntent.putExtra(IntentKey.USER_ID.key, inviteInfo.getUserId());
        mIntent.putExtra("local_result", false);
        mIntent.setClass(this, ChangeNameActivity_.class);
        startActivityForResult(mIntent, 3);
    }

}
