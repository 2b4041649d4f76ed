/*
 * Compound view holding a RecyclerView of chat messages backed by a MessageAdapter, inflated from
 * its own layout when it is constructed. getMsgs exposes the adapter's own message list, so
 * changes to that list show up only after refresh, refreshToLast or scrollToPosition notifies the
 * adapter. Those methods notify before scrolling, so the scroll uses the new item count. setUser
 * passes the chat partner on to the adapter.
 */
package com.obdeno.qbaobei.chat;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.easemob.chat.EMMessage;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.ChatItem;

import java.util.List;

public class ChatMessageList extends RelativeLayout {

    protected RecyclerView recyclerView;
    protected MessageAdapter adapter;
    protected Context context;
    protected LinearLayoutManager layoutManager;
    protected boolean showUserNick;
    protected ChatItem user;

    public ChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatMessageList(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_chat_message_list, this);
        // 1 equals LinearLayoutManager.VERTICAL, so rows stack from top to bottom.
        final int POSITION = 1;
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(POSITION);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MessageAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void scrollToPosition(int position) {
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(position);
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public void refreshToLast() {
        adapter.notifyDataSetChanged();
        // getItemCount() - 1 is the last index; for example, 10 messages scroll to position 9, and
        // an empty list gives -1.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    public void scrollToBottom() {
        // Does not notify the adapter, so it relies on the adapter already knowing the current
        // count.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public RecyclerView getListView() {
        return recyclerView;
    }

    public List<EMMessage> getMsgs() {
        return adapter.messages;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setItemClickListener(ChatActionListener listener) {

    }

    public void setShowUserNick(boolean show) {
        this.showUserNick = show;
    }

    /**
     * Keeps the partner here and hands the same object to the adapter.
     */
    public void setUser(ChatItem user) {
        this.user = user;
        adapter.setChatItem(user);
    }


}
