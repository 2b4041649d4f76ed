/*
 * A form for adding a child: name, birthday, gender, relation and an optional avatar, which
 * BabyPresenter2 reads through the BabyInfoView getters. initTitleBar creates the presenter, reads
 * the entry type, chooses the default relation from the user's own gender and wires the toggles.
 * Avatar flow: onClickView opens the album, onImagesSelected or onImageResult crops a square,
 * onCropResult uploads it, and the presenter answers through setAvatar and showUploadedAvatar.
 * showProgress serves as the success callback: with entry type 4097 it continues to
 * SetMyInfoActivity_, otherwise it flags ADD_BABY, posts a sticky BlankEvent and opens
 * BabyHomeActivity.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jf.gallery.data.MediaItem;
import com.obdeno.common.util.TimeUtil;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.RefreshFlags;
import com.obdeno.qbaobei.RefreshType;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyUploadAvatarReturn;
import com.obdeno.qbaobei.mvp.presenter.BabyPresenter2;
import com.obdeno.qbaobei.state.BlankEvent;
import com.obdeno.qbaobei.view.QbbToast;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * getBirthday gives the birthday text, getGender selectedGender, getUserType relationCode and
 * getAvatar whether an avatar was uploaded.
 */
public class AddBabyActivity extends BaseActivity implements BabyInfoView {
    /**
     * Intent key for the entry type; the value 4097 turns on the skip button, hides the back
     * button, enables double-press exit and continues to SetMyInfoActivity_.
     */
    public static String ENTER_TYPE_KEY = "enter_type";
    SimpleDraweeView avatarView;
    EditText nameEdit;
    TextView birthdayText;
    TextView maleText, femaleText;
    TextView parentOneView, parentTwoView;


    TextView skipView;

    /**
     * Time of the last back press, used for the 2000 ms exit window in onBackPressed.
     */
    long lastBackPressTime;

    public void initTitleBar() {
        presenter = new BabyPresenter2(this);
        titleBar.setCenterTitle("添加小孩");
        titleBar.setRightTextView("完成");
        titleBar.getRightRl().setOnClickListener(new AddBabyFinishClickListener(this));

        if (getIntent() != null) {
            // The current enterType, -1, is kept when the extra is missing.
            enterType = getIntent().getIntExtra(ENTER_TYPE_KEY, enterType);
        }
        if (enterType == 4097) {
            skipView.setVisibility(View.VISIBLE);
            titleBar.getLeftBackRl().setVisibility(View.GONE);
        } else {
            skipView.setVisibility(View.GONE);
        }

        // A user gender of "0" preselects relation "1", which is parentOneView; any other gender
        // preselects "2".
        if (UserPrefs.getGender().equals("0")) {
            relationCode = "1";
        } else {
            relationCode = "2";
        }
        updateRelationIcons();
        updateGenderIcons();

        parentOneView.setOnClickListener(new AddBabyToggleOnListener(this));
        parentTwoView.setOnClickListener(new AddBabyToggleOffListener(this));
        maleText.setOnClickListener(new AddBabyGenderOnListener(this));
        femaleText.setOnClickListener(new AddBabyGenderOffListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        datePickListener = null;
    }

    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    private com.github.jjobes.slidedatetimepicker.SlideDateTimeListener datePickListener = new AddBabyDatePickListener(this);

    /**
     * Only entry type 4097 moves on to SetMyInfoActivity_, with enterTag "1" (showProgress uses
     * "2"); the activity finishes in every case.
     */
    private void skip() {
        MobclickAgent.onEvent(this, "Baby_AddBaby_Skip");
        if (enterType == 4097) {
            intent = new Intent(this, SetMyInfoActivity_.class);
            intent.putExtra("enterTag", "1");
            startActivity(intent);
        }
        finish();
    }

    @Override
    public String getBirthday() {
        return birthdayText.getText().toString().trim();
    }

    @Override
    public String getGender() {
        return selectedGender;
    }

    @Override
    public String getName2() {
        return nameEdit.getText().toString().trim();
    }

    @Override
    public void showUploadedAvatar(BabyUploadAvatarReturn uploadReturn) {
        avatarView.setImageURI(Uri.parse(uploadReturn.getAvatarUrl()));
    }

    @Override
    public String getUserType() {
        return relationCode;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public void showLoading() {
        showProgressWithTitle("头像上传中...");
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void setAvatar(String uploaded) {
        avatar = uploaded;
    }

    @Override
    public void showNameAndGender(String name, String gender) {
        // Only clears the submitting flag.
        submitting = false;
    }

    /**
     * getAvatar returns "0" until setAvatar marks an uploaded avatar.
     */
    private String avatar = "0";

    /**
     * The success callback; progress is passed straight to BabyHomeActivity.launch. Both branches
     * end by setting RESULT_OK, clearing submitting and finishing.
     */
    @Override
    public void showProgress(int progress) {
        if (enterType == 4097) { // 跳转到完善个人信息
            intent = new Intent(this, SetMyInfoActivity_.class);
            intent.putExtra("AddBabyName", getName2());
            intent.putExtra("AddBabyRelationship", getUserType());
            intent.putExtra("enterTag", "2");
            startActivity(intent);
        } else { // 跳转到BabyHome

            MobclickAgent.onEvent(this, "Baby_AddSend_Succ");

            RefreshFlags.getInstance().markChanged(RefreshType.ADD_BABY);

            // A sticky post keeps the event for subscribers that register after this activity
            // finishes.
            EventBus.getDefault().postSticky(new BlankEvent());

            if (!this.isFinishing()) BabyHomeActivity.launch(this, progress);
        }
        setResult(RESULT_OK);
        submitting = false;
        finish();
    }

    int enterType = -1;
    String TAG = "AddBabyActivity";

    @Override
    public void onBackPressed() {
        if (enterType == 4097) {
            // The first press, or any press more than 2000 ms after the last one, only shows a
            // toast; for example, presses at 0 and 1500 ms exit, while presses at 0 and 2500 ms
            // show the toast twice. Exit restarts MainActivity_ in a new, cleared task.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                QbbToast.showToast("再按一次退出");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                MainActivity_.intentBuilder(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).withExit(true).start();
            }
        } else {
            finish();
        }
    }

    /**
     * The birthday picker's initial date, fixed when the activity is created.
     */
    Date next = new Date();
    private Uri avatarUri;
    private Intent intent;
    @Override
    public void onImageResult(Intent data, Uri fileUri) {
        // Ratios 1.0 by 1.0 crop the picked image to a square.
        cropImage(fileUri, 1.0F, 1.0F);
    }

    /**
     * Built once with the activity's fragment manager and reused each time the birthday picker
     * opens.
     */
    private com.github.jjobes.slidedatetimepicker.SlideDateTimePicker.Builder builder = new com.github.jjobes.slidedatetimepicker.SlideDateTimePicker.Builder(getSupportFragmentManager());
    /**
     * "1" is a boy per updateGenderIcons and is the default, so the gender check in validateInput
     * passes unless it is cleared.
     */
    String selectedGender = "1";

    @Override
    public void onCropResult(Uri resultUri) {

        this.avatarUri = resultUri;

        // The presenter reports back through showLoading, setAvatar, showUploadedAvatar and
        // hideLoading; avatarUri keeps the cropped file.
        presenter.uploadBabyAvatar("0", resultUri.getPath());
    }

    @Override
    public void onImagesSelected(Intent data, ArrayList<MediaItem> selectedPaths) {
        if (selectedPaths != null && selectedPaths.size() > 0) {
            // Only the first selected item is used, and its name field is treated as a file path.
            cropImage(Uri.fromFile(new File(selectedPaths.get(0).name)), 1.0F, 1.0F);
        }
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.topView:
                openPhotoAlbum(180, 180);
                break;
            case R.id.birthday_layout:
                // The picker opens only when TimeUtil.tryAcquire returns true, and dates after
                // today cannot be chosen.
                if (TimeUtil.tryAcquire()) {
                    builder.setListener(datePickListener).setInitialDate(next).setMaxDate(new Date()).setTitle("出生日期").build().show();
                }
                break;
            case R.id.skip:
                skip();
                break;
        }
    }

    BabyPresenter2 presenter;

    String relationCode;

    /**
     * 互相更新图标
     */
    final void updateRelationIcons() {
        // relationCode "1" marks parentOneView as selected and any other value marks
        // parentTwoView; setCompoundDrawables draws with each drawable's bounds, so they are set
        // to the minimum size first.
        Drawable left1, left2;
        if (relationCode.equals("1")) {
            left1 = getResources().getDrawable(R.drawable.border_select_yes);
            left2 = getResources().getDrawable(R.drawable.border_non_select);
        } else {
            left1 = getResources().getDrawable(R.drawable.border_non_select);
            left2 = getResources().getDrawable(R.drawable.border_select_yes);
        }
        left1.setBounds(0, 0, left1.getMinimumWidth(), left1.getMinimumHeight());
        parentOneView.setCompoundDrawables(left1, null, null, null);
        left2.setBounds(0, 0, left2.getMinimumWidth(), left2.getMinimumHeight());
        parentTwoView.setCompoundDrawables(left2, null, null, null);
    }

    final void updateGenderIcons() {
        Drawable suleft1, suleft2;
        // Any value other than "1" shows the girl option as selected.
        if (selectedGender.equals("1")) {// 选择的小孩性别是男
            suleft1 = getResources().getDrawable(R.drawable.mini_boy_select_yes);
            suleft2 = getResources().getDrawable(R.drawable.mini_girl_select_no);
        } else {// 选择的小孩性别是女
            suleft1 = getResources().getDrawable(R.drawable.mini_boy_select_no);
            suleft2 = getResources().getDrawable(R.drawable.mini_girl_select_yes);

        }
        suleft1.setBounds(0, 0, suleft1.getMinimumWidth(), suleft1.getMinimumHeight());
        maleText.setCompoundDrawables(suleft1, null, null, null);
        suleft2.setBounds(0, 0, suleft2.getMinimumWidth(), suleft2.getMinimumHeight());
        femaleText.setCompoundDrawables(suleft2, null, null, null);
    }

    /**
     * Cleared on every failed validation, in showNameAndGender and after success in showProgress.
     */
    boolean submitting = false;

    /**
     * Checks name, then gender, then birthday, then relation; the first blank field shows its
     * toast, clears submitting and returns false. For example, a filled name with no birthday
     * shows "请选择生日".
     */
    final boolean validateInput() {
        if (ValidationUtils.isNotBlank(getName2())) {
            if (ValidationUtils.isNotBlank(getGender())) {
                if (ValidationUtils.isNotBlank(getBirthday())) {
                    if (ValidationUtils.isNotBlank(getUserType())) {
                        return true;
                    } else {
                        submitting = false;
                        QbbToast.showToast("请选择关系");
                        return false;
                    }
                } else {
                    submitting = false;
                    QbbToast.showToast("请选择生日");
                    return false;
                }
            } else {
                submitting = false;
                QbbToast.showToast("请选择性别");
                return false;
            }

        } else {
            submitting = false;
            QbbToast.showToast("请填写名字");
            return false;
        }
    }

}
