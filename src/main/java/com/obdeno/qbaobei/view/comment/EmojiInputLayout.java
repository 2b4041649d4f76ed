/*
 * Input panel that switches a bound EditText between the soft keyboard and a paged emoji grid.
 * onFinishInflate builds the pager from EmojiUtil's page lists, grid taps come back through
 * onItemClick to insert a span or delete, and the emoji panel's visibility drives the switch
 * button's icon. mIsChangeStatus, shared by the toggle, close and keybordGone, records that the
 * keyboard was hidden on purpose to show emoji. setInputET must be called before the text-field
 * methods are used.
 */
package com.obdeno.qbaobei.view.comment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.Utility;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.mvp.m.KeyboardHeightStore;
import com.obdeno.qbaobei.view.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class EmojiInputLayout extends RelativeLayout implements View.OnClickListener,
        AdapterView.OnItemClickListener, EmojiLayout.EmojiLayoutInterface {
    ImageButton emojiSwitchBtn;

    /**
     * True while the switch button has hidden the keyboard to show emoji; keybordGone checks it to
     * tell that apart from a real dismissal.
     */
    boolean mIsChangeStatus;

    private EmojiLayout emojiLayout;

    private EditText mInput;

    private Context mContext;

    private boolean isOpenMax;

    /**
     * Largest raw keyboard height seen so far, kept before any bottom-height adjustment;
     * setKeybordHeight ignores anything not larger.
     */
    private int mKeybordHeight;

    public EmojiInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For an Activity's touch dispatch: on a touch down, it looks up from the focused view the
     * layout stored under the container tag id and closes that layout when the touch falls outside
     * it. Returns true only when it closed one.
     */
    public static boolean closeIfTouchOut(Activity activity, MotionEvent ev) {
        if (Utility.isTouchDown(activity, ev)) {
            View focus = activity.getCurrentFocus();
            if (focus != null) {
                Object view = Utility.findParentByTag(focus,
                        R.id.emoji_layout_container_tag_id);
                if (view != null) {
                    EmojiInputLayout layout = (EmojiInputLayout) view;
                    if (!Utility.isTouchInside(layout, ev)) {
                        layout.close();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds one EmojiAdapter per page list and hands them all to the pager with this layout as
     * the grid click listener; the indicator follows the pager.
     */
    private void initEmojiLayout() {
        emojiLayout = (EmojiLayout) findViewById(R.id.emoji_layout);
        emojiLayout.setEmojiLayoutInterface(this);
        ViewPager pager = (ViewPager) findViewById(R.id.emoji_pager);
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        emojiSwitchBtn = (ImageButton) findViewById(R.id.emoji_switch_btn);
        emojiSwitchBtn.setOnClickListener(this);
        ArrayList<EmojiAdapter> emojiBeans = new ArrayList<>();
        List<List<EmojiEntity>> emojiLists = EmojiUtil.getInstance().getEmojiLists(getContext());
        for (int i = 0; i < emojiLists.size(); i++) {
            EmojiAdapter mAdapter = new EmojiAdapter(getContext(), emojiLists.get(i));
            emojiBeans.add(mAdapter);
        }
        EmojiPageAdapter adapter = new EmojiPageAdapter(emojiBeans, getContext(), this);
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
    }

    public void clearInputContent() {
        mInput.getText().clear();
    }

    /**
     * Hides the panel at once but the soft keyboard only after 500 ms, and clears the switch state
     * so a later keyboard loss closes normally.
     */
    public void close() {
        setVisibility(View.GONE);
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideInputMethod();

            }
        }, 500);
        mIsChangeStatus = false;
    }

    public void hideEmojiLayout() {
        emojiLayout.setVisibility(View.GONE);
    }

    public void hideInputMethod() {
        Utility.hideSoftInput(getContext(), mInput);
    }

    /**
     * Called when the keyboard disappears; closes the panel unless the switch button hid the
     * keyboard to show emoji.
     */
    public void keybordGone() {
        if (!mIsChangeStatus) {
            close();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.emoji_switch_btn:
                // From emoji mode, bring the keyboard back; otherwise set the flag before hiding
                // the keyboard, so keybordGone sees it and keeps the panel open.
                if (mIsChangeStatus) {
                    mIsChangeStatus = false;
                    showInputMethod();
                    emojiSwitchBtn.setImageResource(R.mipmap.emoji_switch_keybord_bg);
                } else {
                    mIsChangeStatus = true;
                    hideInputMethod();

                    emojiSwitchBtn.setImageResource(R.mipmap.emoji_switch_emoji_default_bg);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onEmojiLayoutVisiblityChanged(View changeView, int visibility) {
        emojiSwitchBtn.setImageResource(visibility == View.VISIBLE ? R.mipmap.emoji_switch_emoji_default_bg
                : R.mipmap.emoji_switch_keybord_bg);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContext = getContext();
        this.setOnClickListener(this);
        // The tag must be in place for closeIfTouchOut, which finds this layout through it.
        Utility.setViewTag(this, R.id.emoji_layout_container_tag_id, this);
        initEmojiLayout();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mInput == null)
            return;
        EmojiEntity emo = (EmojiEntity) parent.getAdapter().getItem(position);
        int index = mInput.getSelectionStart();// 取得光标
        Editable editable = mInput.getText();
        // The last cell is the delete cell: on a page of 20 emoji the count is 21, so position 20
        // sends one DEL key-down to the field; any other position inserts the entity's image span
        // at the cursor.
        if (position == parent.getAdapter().getCount() - 1) {
            KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            mInput.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
        } else {
            editable.insert(index, EmojiUtil.getInstance().addEmoji(mInput, emo.getEmojiDes(), 
                    emo.getEmojiId()));
        }

    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        Logger.logDebug("onWindowVisibilityChanged " + visibility);
        super.onWindowVisibilityChanged(visibility);
    }

    public void setEmojiLayoutHeight(int height) {
        RelativeLayout.LayoutParams lays = (RelativeLayout.LayoutParams) emojiLayout.getLayoutParams();
        lays.height = height;
        emojiLayout.setLayoutParams(lays);
    }

    public void setInputET(EditText input) {
        mInput = input;
    }

    public void setKeybordHeight(int keyBoardHeight) {
        // Heights only grow: after 800, a report of 700 is ignored and 900 replaces it. On API 20
        // and above the AppUtils bottom height is subtracted first, so with 100 the panel becomes
        // 800 while mKeybordHeight keeps 900.
        if (mKeybordHeight < keyBoardHeight) {
            mKeybordHeight = keyBoardHeight;
            Logger.logDebug("emojiInputLayout setKeybordHeight =" + keyBoardHeight);
            if (Build.VERSION.SDK_INT >= 20) {
                int bottomHeight = AppUtils.getBottomHeight(getContext());
                Logger.logDebug("emojiInputLayout setKeybordHeight =" + keyBoardHeight + "--bottomHeight = " + bottomHeight);
                keyBoardHeight -= bottomHeight;
            }
            KeyboardHeightStore.getInstance().setKeyboardHeight(keyBoardHeight);
            setEmojiLayoutHeight(keyBoardHeight);
        }
    }

    public void showInputMethod() {
        mInput.requestFocus();
        Utility.showSoftInput(getContext(), mInput);
        // After 200 ms, giving the keyboard time to appear, the layout is made visible if needed
        // and its bounds are requested on screen; the switch state and icon are reset either way.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getVisibility() != VISIBLE) {
                    setVisibility(View.VISIBLE);
                    Rect rect = new Rect();
                    rect.left = getLeft();
                    rect.top = getTop();
                    rect.right = getRight();
                    rect.bottom = getBottom();
                    requestRectangleOnScreen(rect, true);
                }
                mIsChangeStatus = false;
                emojiSwitchBtn.setImageResource(R.mipmap.emoji_switch_keybord_bg);

            }
        }, 200);

    }

    public void showSoft() {
        Utility.showSoftInput(getContext(), mInput);
    }


}
