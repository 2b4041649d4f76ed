/*
 * Abstract RecyclerView row for chat messages that stores the bound message, its position, chat
 * item and subtitle text, and draws the avatar, text body, progress and status icons. Subclasses
 * implement bindMessage and call the protected helpers. The setters must run before those helpers,
 * because the helpers read the stored fields. Send and resend callbacks report back through
 * refreshOnUi, which posts to the activity's UI thread and then notifies the adapter at the stored
 * position.
 */
package com.obdeno.qbaobei.chat;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.ChatItem;

public abstract class ChatViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView avatarView;
    public TextView subtitleView;
    public TextView timeView;
    public RelativeLayout contentLayout;
    public LinearLayout progressLayout;
    public ImageView failIcon;
    public ProgressBar loadingBar;
    public ImageView resendIcon;
    public TextView progressText;
    public TextView contentText;
    public TextView dateView;
    public TextView nameView;
    protected LayoutInflater inflater;
    protected Context context;
    protected RecyclerView.Adapter adapter;
    protected Activity activity;
    protected int position;
    protected EMMessage message;
    protected ChatItem chatItem;
    protected String text;
    protected EMCallBack progressCallback;
    protected EMCallBack statusCallback;

    public ChatViewHolder(Context context, View itemView, RecyclerView.Adapter adapter) {
        super(itemView);

        this.context = context;
        // The cast needs the context to be an Activity, otherwise it throws here; the activity is
        // kept for runOnUiThread in refreshOnUi and in the callback classes.
        this.activity = (Activity) context;

        this.adapter = adapter;

        inflater = LayoutInflater.from(this.context);
    }

    /**
     * notifyItemChanged reads this value, so it must match the adapter position of the message now
     * bound.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setMessage(EMMessage message) {
        this.message = message;
    }

    public void setChatItem(ChatItem chatItem) {
        this.chatItem = chatItem;
    }

    public void setText(String text) {
        this.text = text;
    }

    abstract public void bindMessage(EMMessage message);

    /**
     * The subtitle shows only for non-empty text; null or an empty string sets GONE, so the view
     * takes no space.
     */
    protected void bindSubtitle() {
        if (!TextUtils.isEmpty(text)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(text);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Own messages show the stored user avatar and open the profile screen. Received messages need
     * chatItem and open that member's info. A received message with no chatItem leaves the
     * previous image and listener in place.
     */
    protected void bindAvatar(EMMessage message) {
        if (message.direct == EMMessage.Direct.SEND) {
            avatarView.setImageURI(Uri.parse(UserPrefs.getAvatarUrl()));

            avatarView.setOnClickListener(new AvatarClickListener(this));
        } else if (message.direct == EMMessage.Direct.RECEIVE && (chatItem != null)) {
            avatarView.setImageURI(Uri.parse(chatItem.getAvatarUrl()));
            avatarView.setOnClickListener(new FamilyMemberClickListener(this));
        }
    }

    /**
     * The send callback is created once per holder and reused for every message bound later; each
     * call attaches it as that message's status callback.
     */
    protected void bindSendCallback() {
        if (progressCallback == null) {
            progressCallback = new SendProgressCallback(this);
        }

        message.setMessageStatusCallback(progressCallback);
    }

    /**
     * Uses the same single lazy instance as bindSendCallback, but keeps the resend callback in its
     * own field.
     */
    protected void bindResendCallback() {
        if (statusCallback == null) {
            statusCallback = new ResendProgressCallback(this);
        }

        message.setMessageStatusCallback(statusCallback);
    }

    protected void bindResendClick() {
        failIcon.setOnClickListener(new ResendClickListener(this));
    }

    protected void bindTextBody(EMMessage message) {
        // Assumes the body is a TextMessageBody; any other body type makes the cast throw.
        contentText.setText(((TextMessageBody) message.getBody()).getMessage());
    }

    protected void updateProgress(EMMessage message) {
        // Tags progressText with the message id, which ties the label to the message shown now.
        progressText.setTag(message.getMsgId());
        failIcon.setVisibility(View.GONE);

        // Example: INPROGRESS at 45 shows the progress layout with "45%". FAIL hides the layout
        // and shows failIcon. Any other status only hides failIcon and leaves the layout as it
        // was.
        if (message.status == EMMessage.Status.SUCCESS) {
            progressLayout.setVisibility(View.GONE);
        } else if (message.status == EMMessage.Status.INPROGRESS) {
            progressLayout.setVisibility(View.VISIBLE);
            progressText.setText(message.progress + "%");
        } else if (message.status == EMMessage.Status.FAIL) {
            progressLayout.setVisibility(View.GONE);
            failIcon.setVisibility(View.VISIBLE);
            progressText.setText(message.progress + "%");
        }
    }

    protected void notifyItemChanged() {
        adapter.notifyItemChanged(position);
    }

    protected void updateStatusIcons(EMMessage message) {
        // Both icons are hidden first, so a recycled row keeps no icon from an earlier message.
        // After that, INPROGRESS shows the loading bar and FAIL shows the fail icon.
        loadingBar.setVisibility(View.GONE);
        failIcon.setVisibility(View.GONE);

        if (message.status == EMMessage.Status.SUCCESS) {
            loadingBar.setVisibility(View.GONE);
        } else if (message.status == EMMessage.Status.INPROGRESS) {
            loadingBar.setVisibility(View.VISIBLE);
        } else if (message.status == EMMessage.Status.FAIL) {
            loadingBar.setVisibility(View.GONE);
            failIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The send and resend callbacks call this. The adapter refresh runs on the UI thread through
     * RefreshOnFailureRunnable.
     */
    protected void refreshOnUi() {
        activity.runOnUiThread(new RefreshOnFailureRunnable(this));
    }
}
