/*
 * Chat screen for one contact. The ChatItem passed as the "Hx" extra picks the conversation, its
 * stored messages are loaded into a ChatMessageList, and text or a single picture is sent through
 * ChatManager. New messages reach it through HXBroadcastReceiver, which is registered in onCreate
 * and unregistered in onDestroy; the list is reloaded when a message comes from this contact.
 * onResume asks FriendInfoPresenter for the contact's profile, and showFamilyFriendInfo applies
 * the result to the ChatItem and title. finish marks the conversation read. A delete result for
 * request 0x110 sends a delete command, removes the conversation and closes the chat.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.jf.gallery.data.MediaItem;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.BroadcastCallback;
import com.obdeno.qbaobei.chat.ChatManager;
import com.obdeno.qbaobei.chat.ChatMessageList;
import com.obdeno.qbaobei.chat.ChatTimeUtil;
import com.obdeno.qbaobei.chat.HXBroadcastReceiver;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFriendInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.ChatItem;
import com.obdeno.qbaobei.mvp.presenter.FriendInfoPresenter;
import com.obdeno.qbaobei.view.QbbToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页
 * 
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener, View.OnLayoutChangeListener, FamilyMemberInfoView, BroadcastCallback {

	/* UI elements */
	RelativeLayout extraPanel;
	/**
	 * Layout changes of this root view drive the scroll to the bottom when the keyboard appears.
	 */
	private View rootView;
	private View panelView;
	Button sendButton;
	ImageButton extraButton;
	private AppCompatEditText messageInput;
	private ImageView pictureButton;
	private ImageView moreButton;

	/* Logic element */
	ChatItem chatItem;

	ChatMessageList messageList;

	/**
	 * Holds the list returned by messageList.getMsgs(). Sends and reloads change this list and
	 * then refresh messageList.
	 */
	List<EMMessage> messages;

	/**
	 * Set to a third of screenHeight in onCreate.
	 */
	private int panelHeight = 0;

	/**
	 * While false, sending is refused with a toast and finish deletes the conversation.
	 */
	private boolean isFriend = true;

	private FriendInfoPresenter chatPresenter;

	private HXBroadcastReceiver messageReceiver = new HXBroadcastReceiver();

	protected RecyclerView.OnScrollListener messageListener = new ChatScrollListener(this);

	/**
	 * Sends imageUrl as an image message. An empty or null path is ignored, and the message is
	 * sent with retry. A created message is added locally and the list jumps to its end; a null
	 * message only shows a toast.
	 */
	private void sendTextMessage(String imageUrl) {
		if (!isFriend) {
			QbbToast.showToast("你不是对方好友,无法发送信息");
			return;
		}
		if (!TextUtils.isEmpty(imageUrl)) {
			EMMessage message = ChatManager.getInstance().createImageMessage(chatItem.getHx(), imageUrl, UserPrefs.getUserNick(), UserPrefs.getAvatarUrl());
			ChatManager.getInstance().sendToConversationWithRetry(chatItem.getHx(), message, new SendMessageCallback(this));
			if (message != null) {
				messages.add(message);
				messageList.refreshToLast();
			} else {
				QbbToast.showToast("连接服务器失败");
			}
		}
	}

	private void sendInputText() {
		if (!isFriend) {
			QbbToast.showToast("你不是对方好友,无法发送信息");
			return;
		}
		// Whitespace-only input trims to empty and sends nothing. The field is cleared only after
		// a message was created.
		String text = String.valueOf(messageInput.getText()).trim();
		if (!TextUtils.isEmpty(text)) {
			EMMessage message = ChatManager.getInstance().createTextMessage(chatItem.getHx(), text, UserPrefs.getUserNick(), UserPrefs.getAvatarUrl());
			ChatManager.getInstance().sendToConversation(chatItem.getHx(), message, new SendMessageCallback(this));
			if (message != null) {
				messages.add(message);
				messageList.refreshToLast();
				messageInput.setText("");
			} else {
				QbbToast.showToast("连接服务器失败");
			}
		}
	}

	/**
	 * This must run before initData, which uses messageList and the messages list bound here.
	 */
	private void initViews() {
		titleBar.setRightButton("").setBackgroundResource(R.mipmap.icon_chat_member);

		titleBar.getRightRl().setOnClickListener(new ChatFamilyMemberClickListener(this));

		rootView = findViewById(R.id.ll_chat_root_view);
		panelView = findViewById(R.id.ll_chat_send_panel);

		extraPanel = (RelativeLayout) findViewById(R.id.extraPanel);

		sendButton = (Button) findViewById(R.id.btn_chat_send);
		extraButton = (ImageButton) findViewById(R.id.btn_chat_extra);

		pictureButton = (ImageView) findViewById(R.id.ib_chat_battery_pic);
		moreButton = (ImageView) findViewById(R.id.ib_chat_more_btn);

		rootView.addOnLayoutChangeListener(this);

		pictureButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		extraButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);

		messageInput = (AppCompatEditText) findViewById(R.id.rl_chat_input);

		messageList = (ChatMessageList) findViewById(R.id.ml_chat_messages);
		messageList.setOnScrollListener(this.messageListener);

		messageInput.addTextChangedListener(new ChatTextWatcher(this));

		messageInput.setOnClickListener(this);
		messageInput.setOnFocusChangeListener(new ChatInputFocusListener(this));

		messages = messageList.getMsgs();

	}

	private void initData() {
		chatPresenter=new FriendInfoPresenter(this);
		// The ChatItem arrives as a Serializable under "Hx", and later calls on chatItem depend on
		// it being present.
		chatItem = (ChatItem) getIntent().getSerializableExtra("Hx");
		messageList.setUser(chatItem);

		// 此处是用户名称
		titleBar.setCenterTitle(chatItem.getUserNick());

		// This local list shadows the field. A null history leaves the list as it was.
		List<EMMessage> messages = ChatManager.getInstance().getAllMessages2(chatItem.getHx());
		if (messages != null) {
			this.messages.addAll(messages);
			messageList.refreshToLast();
		}
	}

	@Override
	public void onImagesSelected(Intent intent, ArrayList<MediaItem> items) {
		// Only the first selected item is sent; a null or empty selection does nothing.
		if (items == null || items.size() <= 0) {
			return;
		}
		sendTextMessage(items.get(0).name);
	}

	@Override
	public void onImageResult(Intent intent, Uri imageUri) {
		if (imageUri == null) {
			return;
		}
		sendTextMessage(imageUri.getPath());
	}

	@Override
	public void finish() {
		// This runs on every exit, including the delete flow, so the conversation is marked read
		// each time the screen closes.
		if (!isFriend) {
			ChatManager.getInstance().deleteConversation2(chatItem.getHx());
		}
		ChatManager.getInstance().markAllRead(chatItem.getHx());
		super.finish();
	}

	@Override
	public void initTitleBar() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_chat_send:
			sendInputText();
			break;
		case R.id.ib_chat_more_btn:
			extraPanel.setVisibility(View.GONE);
			openCamera();
			break;
		case R.id.ib_chat_battery_pic:
			openPhotoAlbumWithLimit(1, 0, 0);
			extraPanel.setVisibility(View.GONE);
			break;
		case R.id.rl_chat_input:
			extraPanel.setVisibility(View.GONE);
			break;
		case R.id.btn_chat_extra:
			// The extra button toggles the panel. Opening the panel hides the keyboard so the two
			// are not shown together.
			switch (extraPanel.getVisibility()) {
			case View.GONE:
				extraPanel.setVisibility(View.VISIBLE);
				ChatTimeUtil.hideKeyboard(this);
				break;
			case View.VISIBLE:

				extraPanel.setVisibility(View.GONE);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		// Derived before the views are set up; for example, a screenHeight of 1920 gives 640.
		this.panelHeight = this.screenHeight / 3;

		initViews();
		initData();
		// New messages from the chat client reach this screen through the receiver.
		messageReceiver.setListener(this);
		// Listening starts only after initData, because onReceive compares senders against
		// chatItem.
		registerReceiver(messageReceiver, new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction()));
	}

	@Override
	protected void onDestroy() {
		// This matches the registration in onCreate; leaving it out would leak the receiver past
		// the activity.
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}

	/**
	 * A new message from this chat's contact: the list is reloaded from the conversation, which
	 * already holds it. Messages from other users are left to their own chats.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		if (chatItem.getHx().equals(intent.getStringExtra("from"))) {
			// Clearing first keeps the reload from duplicating messages already shown.
			messages.clear();
			messages.addAll(ChatManager.getInstance().getAllMessages2(chatItem.getHx()));
			messageList.refreshToLast();
		}
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		if (bottom < oldBottom) { /* Keyboard on */
			// A smaller bottom means the keyboard took space, and scrolling keeps the latest
			// message in view.
			messageList.scrollToBottom();
		}
	}

	@Override
	public void showFamilyFriendInfo(GetFamilyFriendInfoReturn result) {
		chatItem.setAvatarUrl(result.getInfo().getAvatar());
		// An empty nickname falls back to the user name, so a contact without a nickname is titled
		// by user name.
		if (!TextUtils.isEmpty(result.getInfo().getNickName())) {
			chatItem.setUserNick(result.getInfo().getNickName());
		} else {
			chatItem.setUserNick(result.getInfo().getUserName());
		}
		// The hx id is replaced as well, so later sends, reloads and finish use the value from the
		// result.
		chatItem.setHx(result.getInfo().getHx());

		// 此处是用户名称
		titleBar.setCenterTitle(chatItem.getUserNick());
	}

	@Override
	public void showMessage(String msg) {

	}

	@Override
	public void showResult(String type, String msg) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 0x110 is handled here; every other request code goes to the superclass.
		if (requestCode == 0x110) {
			if (resultCode == RESULT_OK) {
				if (data != null) {
					boolean isDelete = data.getBooleanExtra("del_info", false);
					if (isDelete) { // 删除会话
						// The contact is sent a "delete" command message before the local
						// conversation is removed and the screen closes.
						EMMessage msg = ChatManager.getInstance().sendCmdMessage(chatItem.getHx() + "", "delete");
						ChatManager.getInstance().sendMessage2(msg, new DeleteMessageCallback(this));
						ChatManager.getInstance().deleteConversation2(chatItem.getHx() + "");
						finish();
					}

				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The profile is reloaded on every resume, and the list is refreshed to show changes made
		// while the screen was paused.
		chatPresenter.loadFriendInfo(String.valueOf(chatItem.getUserId()));
		messageList.refresh();
	}

}
