/*
 * Rejects emoji typed or pasted into a comment field. A TextWatcher takes a snapshot of the text
 * before each change and then checks only the inserted characters. If any of them falls outside
 * the accepted character ranges, it shows a toast and restores the snapshot through EmojiUtil. The
 * resetText flag is shared between the watcher callbacks so that the restoring setText is neither
 * checked nor reported. Accepted edits are passed to an optional TextChildChangeListener, and the
 * view also holds back drag moves from its parent and can cap the text length.
 */
package com.obdeno.qbaobei.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Toast;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.view.comment.EmojiUtil;

public class ContainsEmojiEditTextForComment extends EditText {

    int cursorPos;
    /**
     * Snapshot taken in beforeTextChanged and restored when an insert is rejected, so it has to be
     * captured before the change lands in the text.
     */
    String inputAfterText;//输入表情前EditText中的文本
    /**
     * Set just before the restoring setText and cleared by the onTextChanged call that this
     * setText itself triggers; while it is set, the watcher neither takes a snapshot nor checks
     * anything.
     */
    boolean resetText;//是否重置了EditText的内容

    //包含 emoji表情的字符串的监测函数
    public static boolean containsEmoji(String source) {
        // Scans char by char and returns at the first char that isEmojiCharacter rejects. An emoji
        // outside the Basic Multilingual Plane arrives as a surrogate pair whose halves lie in
        // 0xD800–0xDFFF, a gap in the accepted ranges, so it returns true. An empty string returns
        // false.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }
    Context mContext;
    TextChildChangeListener textChildChangeListener; //文本改变的监听

    public ContainsEmojiEditTextForComment(Context context) {
        super(context);
        mContext = context;
        initEditText();
    }

    public ContainsEmojiEditTextForComment(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initEditText();
    }

    public ContainsEmojiEditTextForComment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initEditText();
    }

    // 初始化edittext 控件
    private void initEditText() {
        addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                // Skipped during a restore so that the snapshot still holds the text from before
                // the emoji.
                if (!resetText) {
                    cursorPos = getSelectionEnd();
                    inputAfterText = arg0.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!resetText) {
                    // Deletions report count 0 and reach the listener without any check.
                    if (count >= 1) {//表情符号的字符长度最小为1
                        // The inserted range starts at the change offset. If it would
                        // run past the end, the check is skipped so subSequence cannot throw.
                        if (start + count > s.length()) {
                            return;
                        }
                        // Only the inserted range is checked, so text that was already present is
                        // not scanned again on each keystroke.
                        CharSequence input = s.subSequence(start, start + count);
                        if (containsEmoji(input.toString())) {
                            // Must be set before setText, because setText calls back into
                            // onTextChanged synchronously and that call has to land in the else
                            // branch that clears the flag.
                            resetText = true;
                            Toast.makeText(mContext, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                            //是表情符号就将文本还原为输入表情符号之前的内容
                            setText(EmojiUtil.getInstance().getEmojiString(ContainsEmojiEditTextForComment.this, inputAfterText));
                            // Moves the cursor to the end of the restored text so that typing
                            // continues after it.
                            CharSequence text = getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        } else {
                            if (textChildChangeListener != null) {
                                textChildChangeListener.onTextChanged();
                            }
                        }
                    } else {
                        if (textChildChangeListener != null) {
                            textChildChangeListener.onTextChanged();
                        }
                    }
                } else {
                    // Reached from the restoring setText; clearing the flag here turns the check
                    // back on for the next user edit.
                    resetText = false;
                }
            }

        });
    }

    /**
     * Returns true for NUL, tab, line feed, carriage return and the ranges 0x20–0xD7FF and
     * 0xE000–0xFFFD. Other control characters, surrogate halves, 0xFFFE and 0xFFFF return false.
     * Each checked character is also written to the debug log.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        Logger.logDebug("isEmojiCharacter = " + codePoint);
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // During a drag the parent is told not to intercept, and returning false keeps the move
        // event away from the EditText's own handling.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    /**
     * 设置允许输入的长度
     */
    public void setEtCoustomLength(int maxNum) {
        // Replaces any existing filters with a single length cap; a value of zero or below leaves
        // the current filters as they are.
        if (maxNum > 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNum)});
        }
    }

    /**
     * Called after each change that passes the check, deletions included, but not for a rejected
     * insert or the restore that follows it.
     */
    public interface TextChildChangeListener {
        void onTextChanged();
    }

    public void setTextChildChangeListener(TextChildChangeListener textChildChangeListener) {
        this.textChildChangeListener = textChildChangeListener;
    }
}
