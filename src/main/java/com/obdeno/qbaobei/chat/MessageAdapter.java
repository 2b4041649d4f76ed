/*
 * Adapts a list of EMMessage objects to chat rows in a RecyclerView. getItemViewType turns each
 * message into a view-type code, using a system-message attribute or the body type and direction.
 * onCreateViewHolder goes through createHolder to buildHolder, which inflates a layout per code.
 * onBindViewHolder goes through bindHolder, which gives the holder its row tag, the shared
 * chatItem, a time label, the position and the message, then calls bindMessage. Every bind shares
 * messages and chatItem, so chatItem should be set before rows bind.
 */
package com.obdeno.qbaobei.chat;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chat.EMMessage;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.ChatItem;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<ChatViewHolder> {

    /**
     * Row order is list order. Every lookup indexes it directly, and bindHolder also reads the
     * previous entry to build time labels.
     */
    protected List<EMMessage> messages = new ArrayList<>();
    /**
     * Passed unchanged to every holder on bind; it stays null until setChatItem is called.
     */
    protected ChatItem chatItem;

    /**
     * View-type codes. Each must be distinct, because RecyclerView keys holder creation and
     * recycling on them.
     */
    public static final int MESSAGE_TYPE_RECV_TXT = 0;
    public static final int MESSAGE_TYPE_SENT_TXT = 1;
    public static final int MESSAGE_TYPE_SENT_IMAGE = 2;
    public static final int MESSAGE_TYPE_SENT_LOCATION = 3;
    public static final int MESSAGE_TYPE_RECV_LOCATION = 4;
    public static final int MESSAGE_TYPE_RECV_IMAGE = 5;

    public static final int MESSAGE_TYPE_SENT_VOICE = 6;
    public static final int MESSAGE_TYPE_RECV_VOICE = 7;

    public static final int MESSAGE_TYPE_SENT_VIDEO = 8;
    public static final int MESSAGE_TYPE_RECV_VIDEO = 9;

    public static final int MESSAGE_TYPE_SENT_FILE = 10;
    public static final int MESSAGE_TYPE_RECV_FILE = 11;

    /**
     * Also the value the "hx_message_type" int attribute must carry for a message to be shown as a
     * system row.
     */
    public static final int TYPE_SYSTEM_MESSAGE = 14;


    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {

        EMMessage message = messages.get(position);
        // A null entry gets -1, the same code as an unhandled body type.
        if (message == null) {
            return -1;
        }

        // extend message for system message type
        if (TYPE_SYSTEM_MESSAGE == message.getIntAttribute("hx_message_type", -1)) {
            // The attribute is checked before the body type, so a tagged message of any type
            // becomes a system row.
            return TYPE_SYSTEM_MESSAGE;
        }

        // Each handled type maps by direction; anything other than RECEIVE gets the sent code.
        EMMessage.Type msgType = message.getType();
        if (msgType == EMMessage.Type.TXT) {
            return message.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_TXT
                    : MESSAGE_TYPE_SENT_TXT;
        }
        if (msgType == EMMessage.Type.IMAGE) {
            return message.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_IMAGE
                    : MESSAGE_TYPE_SENT_IMAGE;
        }
        if (msgType == EMMessage.Type.LOCATION) {
            return message.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_LOCATION
                    : MESSAGE_TYPE_SENT_LOCATION;
        }
        if (msgType == EMMessage.Type.VOICE) {
            return message.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE
                    : MESSAGE_TYPE_SENT_VOICE;
        }
        if (msgType == EMMessage.Type.VIDEO) {
            return message.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO
                    : MESSAGE_TYPE_SENT_VIDEO;
        }
        if (msgType == EMMessage.Type.FILE) {
            return message.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_FILE
                    : MESSAGE_TYPE_SENT_FILE;
        }

        // Types outside these six get -1.
        return -1;
    }

    public ChatViewHolder createHolder(ViewGroup viewGroup, int type) {

        // buildHolder returns null for codes it doesn't handle, including location, voice, video,
        // file and -1.
        return buildHolder(viewGroup, type);
    }

    public void bindHolder(ChatViewHolder holder, int position) {
        EMMessage message = messages.get(position);
        //set itemview tag
        holder.itemView.setTag(Integer.valueOf(position));
        //set chatItem
        holder.setChatItem(chatItem);
        //set time


        if (position > 1) {
            // From the third row on, the label compares with the previous message. With isCommand
            // true, it is null when the two are under 5 minutes apart. For example, 10:00 then
            // 10:03 gives null, while 10:00 then 10:07 gives "10:07" if both are today.
            long prevTime = messages.get(position - 1).getMsgTime();
            String msgTime = ChatTimeUtil.formatTime(message.getMsgTime(), prevTime, true);
            holder.setText(msgTime);
        } else if (position == 1) {
            try {
                // The second row gets a label only when the first row is a system message, and
                // then always a non-null one because isCommand is false. Otherwise setText isn't
                // called for this row here, and any exception in this block is swallowed.
                if (TYPE_SYSTEM_MESSAGE == messages.get(position - 1).getIntAttribute("hx_message_type", -1)) {
                    long prevTime = messages.get(position - 1).getMsgTime();
                    String msgTime = ChatTimeUtil.formatTime(message.getMsgTime(), prevTime, false);
                    holder.setText(msgTime);
                }
            } catch (Exception e) {
            }
        } else {
            // The first row passes prevTime 0, which disables the 5-minute suppression, so it
            // always gets a label.
            String msgTime = ChatTimeUtil.formatTime(message.getMsgTime(), 0, true);
            holder.setText(msgTime);
        }

        //set position
        holder.setPosition(position);
        //set message
        holder.setMessage(message);

        //bind
        holder.bindMessage(message);

    }


    public void setChatItem(ChatItem chatItem) {
        // Doesn't notify the adapter, so rows already bound keep the old item until they are bound
        // again.
        this.chatItem = chatItem;
    }

    private ChatViewHolder buildHolder(ViewGroup parent, int viewType) {
        ChatViewHolder chatViewHolder = null;
        switch (viewType) {
            case TYPE_SYSTEM_MESSAGE:
                // Each case inflates its layout with attachToRoot false, leaving attachment to
                // RecyclerView, and passes this adapter to the holder.
                View systemMessageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_received_system_message, parent, false);
                chatViewHolder = new SystemMessageHolder(parent.getContext(), systemMessageView, this);
                break;
            case MESSAGE_TYPE_RECV_TXT:
                View txtRecvMessageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_received_message, parent, false);
                chatViewHolder = new TextMessageHolder(parent.getContext(), txtRecvMessageView, this);
                break;
            case MESSAGE_TYPE_SENT_TXT:
                View sendTxtMessageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sent_message, parent, false);
                chatViewHolder = new TextSendHolder(parent.getContext(), sendTxtMessageView, this);
                break;
            case MESSAGE_TYPE_RECV_IMAGE:
                View revImageMessageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_received_picture, parent, false);
                chatViewHolder = new ImageReceiveHolder(parent.getContext(), revImageMessageView, this);
                break;
            case MESSAGE_TYPE_SENT_IMAGE:
                View sendImageMessageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sent_picture, parent, false);
                chatViewHolder = new ImageSendHolder(parent.getContext(), sendImageMessageView, this);
                break;
            // Any other code leaves the holder null.
            default:
                break;
        }

        return chatViewHolder;
    }
}
