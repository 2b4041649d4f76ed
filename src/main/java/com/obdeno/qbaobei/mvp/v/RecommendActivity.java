/*
 * Lists recommended contacts in a RecyclerView and lets the user go on to the main screen.
 * RecommendActivity_ binds the view fields and then calls initViews, which wires the buttons and
 * calls initRecyclerView. That method builds the adapter around a shared ContactsModel and starts
 * LoadRecommendTask. Results come back through the RecommendView methods: showRecommendations
 * refills the model, showLoadError shows a retry area, and onInviteSuccess updates the row the
 * adapter has selected.
 */
package com.obdeno.qbaobei.mvp.v;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.InviteStatus;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendRecommendReturn;
import com.obdeno.qbaobei.mvp.m.contacts.ContactsModel;
import com.obdeno.qbaobei.mvp.presenter.InvitePresenter;
import com.obdeno.qbaobei.mvp.v.adapter.ContactsAdapter;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendAddressListReturn;
import com.obdeno.qbaobei.mvp.view.BaseActivity;
import com.obdeno.qbaobei.mvp.view.MainActivity_;

import java.util.List;

public class RecommendActivity extends BaseActivity implements View.OnClickListener, RecommendView {

    TextView inviteButton;

    /**
     * Read from the intent in initViews; 0 when the extra is missing.
     */
    int relationshipId = 0;
    TextView emptyText;

    TextView headerTitle;//标题

    TextView skipButton;

    LinearLayout loadingLayout;

    View listContainer;

    RecyclerView recyclerView;

    ContactsAdapter contactsAdapter;

    ContactsModel contactsModel;

    InvitePresenter inviteHelper;

    List<SendAddressListReturn> contacts;

    View headerView;

    TextView statusText;

    /**
     * Must run after every view field is bound; it hides the loading area before the first request
     * starts.
     */
    public void initViews() {
        titleBar.setCenterTitle("亲友推荐");
        titleBar.getLeftBackRl().setVisibility(View.GONE);

        loadingLayout.setVisibility(View.GONE);
        relationshipId = getIntent().getIntExtra(IntentKey.RELATIONSHIP_ID.key, 0);
        //初始化RecyclerView
        initRecyclerView();
        skipButton.setOnClickListener(this);
        inviteButton.setOnClickListener(this);
        loadingLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // loadingLayout is registered here too, but its id matches no case, so taps on it do
        // nothing until showLoadError installs RetryLoadListener.
        switch (v.getId()) {
            case R.id.invite_button:
            // Inviting and skipping both open the main screen with the new-task and clear-task flags.
            case R.id.skip_button:
                MainActivity_.intentBuilder(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
                break;

        }
    }

    /**
     * The adapter and this activity share one ContactsModel, so model changes show only after a
     * notify call on the adapter.
     */
    public void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        contactsAdapter = new ContactsAdapter(this);
        contactsModel = new ContactsModel();
        contactsAdapter.setModel(contactsModel);
        recyclerView.setAdapter(contactsAdapter);
        contactsAdapter.setItemClickListener(new ContactItemClickListener(this));
        //获取数据
        loadRecommendations();


    }

    private void loadRecommendations() {
        LoadRecommendTask loadRecommendTask = new LoadRecommendTask(this);
        loadRecommendTask.execute();
    }

    //网络请求成功返回数据的显示
    @Override
    public void showRecommendations(SendRecommendReturn data) {
        loadingLayout.setVisibility(View.GONE);
        //两个列表都为空
        if (data.getUserEntityList().size() == 0 && data.getFamilyEntityList().size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("通讯录中没有正在使用亲信的好友");
        } else {
            emptyText.setVisibility(View.GONE);
            try {
                //清除列表数据
                contactsModel.clear();
                //然后加载最新数据
                if (data.getFamilyEntityList().size() > 0) {
                    // Family entries are added before user entries.
                    contactsModel.addAll(data.getFamilyEntityList());
                }
                if (data.getUserEntityList().size() > 0) {
                    contactsModel.addAll(data.getUserEntityList());
                }

                contactsAdapter.notifyDataSetChanged();
            } finally {
                // dismissProgress runs even if filling the list throws; its own failure is printed
                // and swallowed, so it cannot replace the first exception.
                try {
                    dismissProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }



        }
    }

    @Override
    public void showLoadError(String message, String status) {
        // Shows the loading area and replaces its listener, so taps there now go to
        // RetryLoadListener.
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.setOnClickListener(new RetryLoadListener(this));
    }

    @Override
    public void onInviteSuccess() {
        // Relies on the adapter's selected position pointing at the invited row. Only the two
        // uninvited states change, each to the invited state with the same registered flag; any
        // other type is left as it is, but the row is refreshed either way.
        SendAddressListReturn contact = contactsModel.getItem(contactsAdapter.getSelectedPosition());
        if (contact.getType() == InviteStatus.UNINVITE_REGISTERED.code) {
            contactsModel.getItem(contactsAdapter.getSelectedPosition()).setType(InviteStatus.INVITE_REGISTERED.code);
        } else if (contact.getType() == InviteStatus.UNINVITE_UNREGISTERED.code) {
            contactsModel.getItem(contactsAdapter.getSelectedPosition()).setType(InviteStatus.INVITE_UNREGISTERED.code);
        }
        contactsAdapter.notifyItemChanged(contactsAdapter.getSelectedPosition());
    }
}
