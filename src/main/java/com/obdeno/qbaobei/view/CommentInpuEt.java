/*
 * A comment input bar: an emoji-aware edit text plus a send button, backed by one Comment draft
 * held in commentSendData. initInputCommentEt and initInputCommentEtNoInput rebuild that draft
 * either as a plain comment by the current user or as a reply to another user's comment; the first
 * of the two also shows the bar and keyboard. Pressing send validates the text, writes it into the
 * draft and hands the draft to SendCommentListener. onSizeChanged infers whether the soft keyboard
 * is showing from how much the view's height shrank and reports it to KeyBordStateListener.
 */
package com.obdeno.qbaobei.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.common.util.Logger;
import com.obdeno.common.util.SoftInputUtil;
import com.obdeno.common.util.PreferenceHelper;
import com.obdeno.common.util.TimeUtil;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.model.UserPrefs;

public class CommentInpuEt extends RelativeLayout implements View.OnClickListener {
    //评论内容的最大长度
    private int commentMaxLength = 2000;
    private TextView commentInputBtn;
    /**
     * Reset to false each time showInputCommentEt runs.
     */
    public boolean isOpenMax = false;
    ContainsEmojiEditTextForComment commentInputEt;
    /**
     * The only receiver of the send action. While it is null, pressing send does nothing at all,
     * not even the validation toasts.
     */
    private SendCommentListener sendCommentListener;
    //当前待发送评论的数据
    private Comment commentSendData;

    /**
     * Codes passed to KeyBordStateListener.stateChange by onSizeChanged.
     */
    public final static int KEYBORAD_SHOW = 0x101;
    public final static int KEYBORAD_HIDE = 0x102;
    private KeyBordStateListener keyBordStateListener;
    /**
     * Pixel threshold compared against the drop in this view's height in onSizeChanged.
     */
    private int SOFTKEYPAD_MIN_HEIGHT = 50;

    public interface SendCommentListener {
        void onClickSendComent(Comment data);
    }

    public interface KeyBordStateListener {
        public void stateChange(int type); // 当软键盘出现或隐藏时
    }

    public void setKeyBordStateListener(KeyBordStateListener l) {
        keyBordStateListener = l;
    }

    public CommentInpuEt(Context context) {
        super(context);
        initView();
    }

    public CommentInpuEt(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommentInpuEt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Builds a default draft as a plain comment by the current user, so that send works even
     * before any init method is called. The user id goes through Integer.valueOf before it is
     * stored.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.include_comment_input_et, this);
        commentInputBtn = ((TextView) findViewById(R.id.comment_input_btn));
        commentInputBtn.setOnClickListener(this);
        commentInputEt = ((ContainsEmojiEditTextForComment) findViewById(R.id.comment_input_et));
        commentSendData = new Comment();
        commentSendData.setUserId(Integer.valueOf(UserPrefs.getUserId()));
        commentSendData.setUserNick(UserPrefs.getUserNick());

    }

    public void setSendCommentListener(SendCommentListener sendCommentListener) {
        this.sendCommentListener = sendCommentListener;
    }

    public void clearInputContent() {
        commentInputEt.getText().clear();
    }

    /**
     * 初始化用于评价的评论数据
     *
     * @param commentData
     */
    public void initInputCommentEt(Comment commentData) {
        // A fresh Comment is created on each call, so reply fields from an earlier target never
        // carry over. The bar and keyboard are shown before the branch, so both paths open input.
        commentSendData = new Comment();
        showInputCommentEt();
        //没有回复对象或回复自己时按普通评论处理
        if (commentData == null || commentData.getUserId() == Integer.valueOf(UserPrefs.getUserId()).intValue()) {
            if (!PreferenceHelper.getInstance().getBoolean2("comment_first_hint")) {
                commentInputEt.setHint(getContext().getString(R.string.input_comment));
                PreferenceHelper.getInstance().putBoolean("comment_first_hint", true);
            }

            commentSendData.setUserId(Integer.valueOf(UserPrefs.getUserId()));
            commentSendData.setUserNick(UserPrefs.getUserNick());
            return;
        }
        // A reply takes the target's comment id and its user id, nick and avatar as the reply
        // fields. The author fields come from the current user's prefs, and the hint becomes
        // "回复<nick>:".
        if (commentData != null) {
            commentSendData.setCommentId(commentData.getCommentId());
            commentSendData.setUserId(Integer.valueOf(UserPrefs.getUserId()));
            commentSendData.setUserNick(UserPrefs.getUserNick());
            commentSendData.setUserAvatar(UserPrefs.getAvatarUrl());
            commentSendData.setCommentId(commentData.getCommentId());
            commentSendData.setReplyUserId(commentData.getUserId());
            commentSendData.setReplyUserNick(commentData.getUserNick());
            commentSendData.setReplyAvatar(commentData.getUserAvatar());
            commentInputEt.setHint("回复" + commentData.getUserNick() + ":");
        }
    }

    /**
     * 初始化用于评价的评论数据，但是不弹出键盘操作
     *
     * @param commentData
     */
    public void initInputCommentEtNoInput(Comment commentData) {
        // Builds the same draft as initInputCommentEt but does not show the bar or keyboard.
        // Unlike that method, a plain comment here always gets the hint "评论".
        commentSendData = new Comment();
        //没有回复对象或回复自己时按普通评论处理
        if (commentData == null || commentData.getUserId() == Integer.valueOf(UserPrefs.getUserId()).intValue()) {
            commentInputEt.setHint("评论");
            commentSendData.setUserId(Integer.valueOf(UserPrefs.getUserId()));
            commentSendData.setUserNick(UserPrefs.getUserNick());
            return;
        }
        if (commentData != null) {
            commentSendData.setCommentId(commentData.getCommentId());
            commentSendData.setUserId(Integer.valueOf(UserPrefs.getUserId()));
            commentSendData.setUserNick(UserPrefs.getUserNick());
            commentSendData.setUserAvatar(UserPrefs.getAvatarUrl());
            commentSendData.setCommentId(commentData.getCommentId());
            commentSendData.setReplyUserId(commentData.getUserId());
            commentSendData.setReplyUserNick(commentData.getUserNick());
            commentSendData.setReplyAvatar(commentData.getUserAvatar());
            commentInputEt.setHint("回复" + commentData.getUserNick() + ":");
        }
    }

    /**
     * 关闭键盘
     */
    public void closeKebord() {
        SoftInputUtil.closeSoftInput(commentInputEt, getContext());
    }

    /**
     * 显示输入评论控件
     */
    public void showInputCommentEt() {
        // Focus is requested before the keyboard opens so that input goes to the edit text. For
        // one specific brand and manufacturer pair, both matching, opening is posted 350ms later
        // through a different helper; all other devices open it immediately.
        isOpenMax = false;
        setVisibility(View.VISIBLE);
        commentInputEt.requestFocus();
        String BRAND = android.os.Build.BRAND;
        String MANUFACTURER = android.os.Build.MANUFACTURER;
        //魅族机型延迟弹出软键盘
        if ("Meizu".equals(BRAND) && "Meizu".equals(MANUFACTURER)) {
            commentInputEt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SoftInputUtil.showSoftInputView(getContext(), commentInputEt);
                }
            }, 350);
        } else {
            SoftInputUtil.openSoftInput(commentInputEt, getContext());
        }
    }

    /**
     * Only the text is cleared. commentSendData keeps its reply target until the next init call.
     */
    public void hidInputCommentEt() {
        setVisibility(GONE);
        clearInputContent();
        closeKebord();
    }

    public void initHint(String content) {
        commentInputEt.setHint(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_input_btn:
                if (!TimeUtil.tryAcquire()) {
                }
                // Order of checks: listener present, then text not blank, then length at most
                // commentMaxLength. The draft object itself is passed, with its content
                // overwritten on each send.
                if (sendCommentListener != null) {
                    String sendComment = commentInputEt.getText().toString();
                    if (ValidationUtils.isNotBlank(sendComment)) {
                        // Length counts UTF-16 chars: 2000 passes and 2001 shows the toast.
                        if (sendComment.length() <= commentMaxLength) {
                            commentSendData.setContent(sendComment);
                            sendCommentListener.onClickSendComent(commentSendData);
                        } else {
                            QbbToast.showToast("评论内容太多！");
                        }
                    } else {
                        QbbToast.showToast("评论内容不能为空");
                    }
                }
                break;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t , int r , int b) {
        super.onLayout(changed, l, t , r , b);
        Logger.logDebug("t="+t+"---b="+b);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The height drop is oldh - h. For example, oldh 1200 and h 700 give 500 > 50, which
        // reports SHOW. Any growth, or a drop of 50 or less, reports HIDE, including the first
        // sizing, where oldh is 0.
        super.onSizeChanged(w, h, oldw, oldh);
        Logger.logDebug("w="+w+"---h="+h+"---oldw="+oldw+"---oldh="+oldh);
        if (oldh - h > SOFTKEYPAD_MIN_HEIGHT) {
            if (keyBordStateListener != null) {
                keyBordStateListener.stateChange(KEYBORAD_SHOW);
            }
        } else {
            if (keyBordStateListener != null) {
                keyBordStateListener.stateChange(KEYBORAD_HIDE);
            }
        }
    }
}
