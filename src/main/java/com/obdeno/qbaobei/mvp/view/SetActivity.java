/*
 * Settings screen that opens account info, new-message settings and a safety web page, clears the
 * cache and logs out. initTitleBar creates the SettingsPresenter and starts the cache-size
 * calculation and the version check. Logout goes straight through only when TaskManager reports no
 * running task; otherwise a confirm dialog warns that pending submissions would be dropped. A
 * sticky EventBus registration held between onResume and onPause delivers TokenHolder events to
 * onEvent, which shows the phone through showPhone.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.RefreshFlags;
import com.obdeno.qbaobei.UnreadCountManager;
import com.obdeno.qbaobei.mvp.m.commitmodel.TaskManager;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.presenter.SettingsPresenter;
import com.obdeno.qbaobei.state.TokenHolder;
import com.obdeno.qbaobei.view.DialogUtil;
import com.obdeno.qbaobei.view.DialogUtil.QbbDialog;

import de.greenrobot.event.EventBus;

public class SetActivity extends BaseActivity implements PhoneCodeView {

    /**
     * Reused for each navigation tap and overwritten every time.
     */
    Intent nextIntent;
    TextView cacheSizeText;
    RelativeLayout safetyLayout;
    SettingsPresenter presenter;

    /**
     * Clears user data, logs the chat out and clears unread counts and refresh flags before opening
     * login, so the next session starts empty.
     */
    final void logout() {
        UserPrefs.clearUserData();
        EMChatManager.getInstance().logout();
        UnreadCountManager.getInstance().reset();
        RefreshFlags.getInstance().clearFlags();
        // Finishing here keeps the settings screen out of the back stack behind login.
        LoginActivity_.intentBuilder(this).start();
        finish();
    }


    @Override
    public void showLoading() {
        showProgress();
    }

    /**
     * Posts SetNicknameUpdater so the update runs on the UI thread, whichever thread calls this
     * method.
     */
    @Override
    public void showPhone(String phone) {
        runOnUiThread(new SetNicknameUpdater(this, phone));
    }

    @Override
    public void showCode(String code) {

    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showError() {
    }

    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.mAccountInfoLayout:
                //跳转到"账号信息"
                nextIntent = new Intent(SetActivity.this, AccountInfoActivity_.class);
                startActivity(nextIntent);
                break;
            case R.id.mSetBabyLayout:
                //跳转到"新消息提醒"
                nextIntent = new Intent(SetActivity.this, SettingNewMsgActivity_.class);
                startActivity(nextIntent);
                break;
            case R.id.mSafetyLayout:
                //跳转到"安全中心"
                AppWebActivity_.builder(SetActivity.this).url("http://m.app.example/help/safe.html").start();
                break;
            case R.id.mClearCacheLayout:
                //"清除缓存"
                presenter.clearCache();
                break;
            case R.id.mLogoutLayout:

                // A running task routes to the confirm dialog; otherwise the presenter is told
                // first and the local state is then cleared by logout().
                if (!TaskManager.getInstance(this).checkRunTask()) {
                    //"退出账号"
                    presenter.logout();
                    logout();
                } else {
                    final QbbDialog dialog = DialogUtil.createConfirmDialog(this, "提示", "您还有信息正在提交，退出将会放弃提交。", "退出", "取消");
                    // The dialog's OK handler decides the logout; cancelling leaves the session
                    // and the queued tasks as they are.
                    dialog.getOkButton().setOnClickListener(new SetLogoutDialogListener(this, dialog));
                    dialog.show();
                }

                break;
        }
    }


    /**
     * Called from onViewChanged once the rows are bound, so the presenter exists before any row
     * can be tapped.
     */
    public void initTitleBar() {
        titleBar.setCenterTitle(getResources().getString(R.string.title_set));
        presenter = new SettingsPresenter(this);
        presenter.calculateCache();
        presenter.checkVersion(this);
    }


    /**
     * A null token value is shown as an empty string.
     */
    public void onEvent(TokenHolder holder) {
        showPhone(StringUtils.nullToEmpty(holder.getValue()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering while paused stops event delivery to a screen that is not visible.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The registration check avoids registering twice, and the sticky registration replays the
        // last posted TokenHolder at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

}
