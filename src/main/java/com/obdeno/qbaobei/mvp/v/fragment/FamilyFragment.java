/*
 * Shows a list of invites and chat contacts with swipe-to-refresh, and keeps the chat service
 * login up. InviteListPresenter loads the list, which comes back through showInviteAndFriendList
 * and is wrapped in a ChatListProvider that feeds FamilyAdapter and toggles an empty view.
 * connectHxIfNeeded updates the host title and logs in with stored credentials; without them it
 * asks the presenter, and showHxInfo stores the reply and logs in. Item type 1 is treated as an
 * invite and type 2 as a chat, which decides both the tap target and the long-press dialog.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.EMCallBack;
import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.ChatManager;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHxInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteAndFriendListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.ChatItem;
import com.obdeno.qbaobei.mvp.presenter.InviteListPresenter;
import com.obdeno.qbaobei.mvp.view.AcceptInviteActivity;
import com.obdeno.qbaobei.mvp.view.ChatActivity;
import com.obdeno.qbaobei.mvp.view.InviteMemberView;
import com.obdeno.qbaobei.mvp.view.MainActivity_;
import com.obdeno.qbaobei.mvp.v.babyfeed.ChatListProvider;
import com.obdeno.qbaobei.view.DialogUtil;
import com.obdeno.qbaobei.view.recyclerview.adapter.FamilyAdapter;

import zalmeno.refreshlayout.listener.OnItemActionListener;

/**
 * 家庭
 */
@Deprecated
public class FamilyFragment extends BasePageFragment implements SwipeRefreshLayout.OnRefreshListener, InviteMemberView, OnItemActionListener {

    private RecyclerView recyclerView;
    private FamilyAdapter adapter;
    private View emptyView;
    SwipeRefreshLayout refreshLayout;
    InviteListPresenter presenter;
    private ChatListProvider dataProvider;
    DialogUtil.QbbDialog confirmDialog;
    /**
     * One callback instance is shared by every login2 call made from this fragment.
     */
    private EMCallBack hxCallBack = new ChatLoginCallback(this);


    /**
     * confirmDialog only ever references the most recently shown dialog; the OK handler receives
     * the long-pressed item.
     */
    private void showDeleteDialog(ChatItem clickItem) {
        String title = "提示";
        String text = "确定删除这条信息?";
        String okLabel = "是";
        String cancelLabel = "否";

        confirmDialog = DialogUtil.createConfirmDialog(this.getContext(), title, text, okLabel, cancelLabel);

        confirmDialog.getOkButton().setOnClickListener(new ChatStartClickListener(this, clickItem));
        confirmDialog.show();
    }

    private void handleIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * 显示清除聊天记录的对话框
     */
    private void showClearHistoryDialog(ChatItem clickItem) {
        String title = "提示";
        String text = "清除聊天记录?";
        String okLabel = "是";
        String cancelLabel = "否";

        confirmDialog = DialogUtil.createConfirmDialog(this.getContext(), title, text, okLabel, cancelLabel);

        confirmDialog.getOkButton().setOnClickListener(new ConversationDeleteListener(this, clickItem));
        confirmDialog.show();
    }

    @Override
    public void fetchData() {

    }

    protected void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FamilyAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (presenter == null)
            presenter = new InviteListPresenter(this);

        // With a null parent, layout_ attributes on the root element are not turned into layout
        // params here.
        View rootView = inflater.inflate(R.layout.family_fragment_layout, null);

        emptyView = rootView.findViewById(R.id.recyclerview_nodata_layout);
        emptyView.setOnClickListener(new InviteClickListener(this));
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycleview);
        refreshLayout.setOnRefreshListener(this);

        return rootView;
    }

    /**
     * Also called from onResume, so the list reloads on every resume as well as on each swipe.
     */
    public void loadData() {
        if (presenter == null)
            presenter = new InviteListPresenter(this);
        presenter.loadInviteList();
    }

    @Override
    public void onRefresh() {
        loadData();
        connectHxIfNeeded();
    }

    protected void onViewReady(View view) {
        // A new layout listener is added each time the view is created, and the login check runs
        // right away.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(this, view));
        connectHxIfNeeded();
    }
    //若未处于连接状态,则用已保存的环信账号登录,没有账号时请求获取环信信息
    public void connectHxIfNeeded() {
        try {
            // Title updates cast the host to MainActivity_; any exception in this block, including
            // a failed cast, is caught and printed. The not-connected title is set before a login
            // attempt and is not reset here on success, only by a later call that finds the
            // session logged in.
            if (!ChatManager.getInstance().isLoggedIn2()) {
                ((MainActivity_) getActivity()).titleBar.setCenterTitle("家庭(未连接)");
                if (!TextUtils.isEmpty(UserPrefs.getHxUser())
                        && !TextUtils.isEmpty(UserPrefs.getHxPwd())) {
                    ChatManager.getInstance().login2(hxCallBack);
                } else {
                    // Needs both stored user and password; if either is empty the presenter
                    // fetches them and showHxInfo completes the login.
                    presenter.loadHxInfo();
                }
            } else {
                ((MainActivity_) getActivity()).titleBar.setCenterTitle("家庭");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        ChatItem clickItem = (ChatItem) adapter.getRecyclerDataProvider().getItem(position);
        // Type 1 asks to delete the invite, type 2 asks to clear chat history, and any other type
        // does nothing.
        switch (clickItem.getType()) {
            case 1:
                //删除邀请
                showDeleteDialog(clickItem);
                break;
            case 2:
                //清除聊天记录
                showClearHistoryDialog(clickItem);
                break;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are only read for a log line.
        Bundle bundle = getArguments();
        if (bundle != null) {
            Logger.logInfo("push test id = " + bundle.getInt(IntentKey.KEY.key));
        }
        initRecyclerView();
        onViewReady(view);
    }

    @Override
    public void showHxInfo(GetHxInfoReturn result) {
        // Credentials are saved before logging in so a later connectHxIfNeeded can log in without
        // another request.
        UserPrefs.setHxUser(result.getUser());
        UserPrefs.setHxPwd(result.getPwd());
        ChatManager.getInstance().login2(hxCallBack);
    }

    @Override
    public void showInviteAndFriendList(GetInviteAndFriendListReturn getInviteAndFriendListReturn) {
        // Each result builds a new provider that replaces the whole list, and the item listener is
        // attached again each time.
        refreshLayout.setRefreshing(false);
        dataProvider = new ChatListProvider(this.getContext(), getInviteAndFriendListReturn);
        adapter.setRecyclerDataProvider(dataProvider);
        adapter.setRecyclerAdapterListener(this);
        adapter.notifyDataSetChanged();
        // An empty result gives an item count of 0, which shows the empty view; any rows hide it.
        if (adapter.getItemCount() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshInviteList() {
        //刷新列表
        presenter = new InviteListPresenter(this);
        presenter.loadInviteList();
    }

    @Override
    public void onItemClick(View view, int position) {
        ChatItem clickItem = (ChatItem) adapter.getRecyclerDataProvider().getItem(position);
        switch (clickItem.getType()) {
            case 2:
                // The whole ChatItem goes in as the Hx extra; the launch goes through handleIntent
                // and BasePageFragment's startActivity, which adds the slide transition.
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("Hx", clickItem);
                handleIntent(intent);
                break;
            case 1:
                // Type 1 opens the accept screen for the item's user id.
                AcceptInviteActivity.start(getActivity(), clickItem.getUserId());
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }


    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public String getHttpTaskKey() {
        return null;
    }
}
