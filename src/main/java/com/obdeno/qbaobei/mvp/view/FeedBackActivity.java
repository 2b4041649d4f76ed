/*
 * Screen for typing and sending feedback. initTitleBar creates the AdvicePresenter, focuses the
 * text box and wires the title bar's send and back buttons to listener classes. refreshData hides
 * the keyboard and closes the screen.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.presenter.AdvicePresenter;
import com.obdeno.qbaobei.view.QbbToast;

public class FeedBackActivity extends BaseActivity implements RefreshableView {
    /**
     * Time in milliseconds of the last back press that showed the exit toast.
     */
    long lastBackPressTime; //ms
    EditText contentEdit;

    AdvicePresenter presenter;

    String draft;

    public void hideKeyboard(EditText editText) { //隐藏键盘

        InputMethodManager imm =(InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(),0);
    }

    public void initTitleBar() {
        presenter = new AdvicePresenter(this);
        titleBar.setCenterTitle(this.getResources().getString(R.string.setting_feed_back));
        titleBar.setRightTextView("发送");
        contentEdit.setFocusable(true);
        contentEdit.setFocusableInTouchMode(true);
        contentEdit.requestFocus();
        contentEdit.findFocus();

        titleBar.getRightRl().setOnClickListener(new FeedBackSubmitListener(this));
        titleBar.getLeftBackRl().setOnClickListener(new FeedBackCloseListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // A press more than 2000 ms after the recorded one shows the toast and records the time. A
        // press within that window finishes and starts MainActivity in a fresh, cleared task with
        // the exit flag.
        if(System.currentTimeMillis()-lastBackPressTime>2000){
            QbbToast.showToast("再按一次退出");
            lastBackPressTime=System.currentTimeMillis();
        }else{
            finish();
            MainActivity_.intentBuilder(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).withExit(true).start();
        }
    }

    @Override
    public void refreshData() {
        hideKeyboard(contentEdit);
        this.finish();
    }
}
