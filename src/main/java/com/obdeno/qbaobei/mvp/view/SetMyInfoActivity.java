/*
 * Profile setup screen for nickname, gender and avatar. Tapping the avatar opens the album; the
 * first chosen image, or an image result, is cropped 1:1. onCropResult previews the crop through
 * Fresco and asks the presenter to upload it, and showUploadedAvatar then shows the server URL.
 * Submit requires a non-blank nickname before the presenter saves the nickname and gender it reads
 * through getNickname and getGender. On success, MainActivity starts in a cleared task, and
 * leaving by back needs two presses within 2000 ms.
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
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadAvatarReturn;
import com.obdeno.qbaobei.mvp.presenter.ProfilePresenter2;
import com.obdeno.qbaobei.view.QbbToast;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

public class SetMyInfoActivity extends BaseActivity implements UploadAvatarView {

    SimpleDraweeView avatarView;
    EditText nameEdit;
    TextView maleText;
    TextView femaleText;

    private ProfilePresenter2 presenter;
    /**
     * Last cropped image, stored when a crop result arrives.
     */
    private Uri avatarUri;

    /**
     * "1" shows the male icon as selected; any other value, such as "0", shows the female icon as
     * selected.
     */
    String gender = "1";

    /**
     * setCompoundDrawables draws nothing without bounds, so each icon gets bounds from its minimum
     * size first.
     */
    final void updateGenderIcons(){
        Drawable maleIcon;
        Drawable femaleIcon;
        if("1".equals(gender)){
            maleIcon = getResources().getDrawable(R.drawable.male_selected);
            femaleIcon = getResources().getDrawable(R.drawable.female_unselected);
        }else {
            maleIcon = getResources().getDrawable(R.drawable.male_unselected);
            femaleIcon = getResources().getDrawable(R.drawable.female_selected);
        }
        maleIcon.setBounds(0, 0, maleIcon.getMinimumWidth(), maleIcon.getMinimumHeight());
        maleText.setCompoundDrawables(maleIcon, null, null, null);
        femaleIcon.setBounds(0, 0, femaleIcon.getMinimumWidth(), femaleIcon.getMinimumHeight());
        femaleText.setCompoundDrawables(femaleIcon, null, null, null);
    }

    /**
     * Toasts and returns false for a blank, already trimmed nickname.
     */
    private boolean validateName() {
        boolean isValidate = false;
        if (!ValidationUtils.isNotBlank(getNickname())) {
            QbbToast.showToast("请填写名字");
        } else {
            isValidate = true;
        }
        return isValidate;
    }

    @Override
    public void onImageResult(Intent data, Uri uri) {
        cropImage(uri, 1.0F, 1.0F);
    }

    /**
     * The crop is shown at once with auto-rotation, and its file path is sent for upload.
     */
    @Override
    public void onCropResult(Uri uri) {
        avatarUri = uri;
        com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri)
                .setAutoRotateEnabled(true).build();
        com.facebook.drawee.controller.AbstractDraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setImageRequest(request).build();
        avatarView.setController(controller);
        presenter.uploadAvatar(uri.getPath());
    }

    @Override
    public void showUploadedAvatar(UploadAvatarReturn avatarReturn) {
        // Replaces the local preview with the URL returned by the upload.
        avatarView.setImageURI(Uri.parse(avatarReturn.getAvatarUrl()));
    }

    @Override
    public void onImagesSelected(Intent data, ArrayList<MediaItem> images) {
        // Only the first selected image is cropped, and an empty or null list does nothing.
        if (images != null && images.size() > 0) {
            cropImage(Uri.fromFile(new File(images.get(0).name)), 1.0F, 1.0F);
        }
    }

    /**
     * Hides back navigation. An enterTag of "1" forces male. An enterTag of "2" with relationship
     * "1" pre-fills "<name>的妈妈" and female, and relationship "2" pre-fills "<name>的爸爸" and male.
     * For example, name X with relationship "1" gives X的妈妈 and gender "0". Other values keep the
     * default gender.
     */
    public void initTitleBar() {
        presenter = new ProfilePresenter2(this);
        titleBar.setCenterTitle("我的信息");
        titleBar.getLeftBackRl().setVisibility(View.GONE);

        if(getIntent() != null){
            String enterTag = getIntent().getStringExtra("enterTag");
            String name = getIntent().getStringExtra("AddBabyName");
            String relationship = getIntent().getStringExtra("AddBabyRelationship");
            if("1".equals(enterTag)){
                gender = "1";

            }else if("2".equals(enterTag)){
                //通过添加宝宝进入
                if ("1".equals(relationship)) {
                    //关系为妈妈
                    nameEdit.setText(name+"的"+"妈妈");
                    gender = "0";
                } else if ("2".equals(relationship)) {
                    //关系为爸爸
                    nameEdit.setText(name+"的"+"爸爸");
                    gender = "1";
                }
            }
            updateGenderIcons();

        }

        // The two labels act as a toggle through their own listeners.
        maleText.setOnClickListener(new SetMyInfoToggleOnListener(this));
        femaleText.setOnClickListener(new SetMyInfoToggleOffListener(this));
    }

    @Override
    public String getNickname() {
        return nameEdit.getText().toString().trim();
    }

    @Override
    public String getGender() {
        return gender;
    }

    /**
     * New-task and clear-task flags drop this screen and everything beneath it from the back
     * stack.
     */
    @Override
    public void onModifySuccess() {
        MainActivity_.intentBuilder(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
        finish();
    }

    @Override
    public void showLoading() {
        showProgressWithTitle("头像上传中...");
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    /**
     * Time of the last back press that showed the hint; 0 makes the first press always show the
     * hint.
     */
    private long lastBackPressTime = 0;

    /**
     * A press more than 2000 ms after the last recorded one shows the hint and records the time. A
     * press within 2000 ms finishes and starts MainActivity with a cleared task and
     * withExit(true). For example, a press at t and another at t+1500 ms exits.
     */
    @Override
    public void onBackPressed() {
        if ((System.currentTimeMillis() - lastBackPressTime > 2000)) {
            QbbToast.showToast("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            MainActivity_.intentBuilder(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).withExit(true).start();
        }
    }

    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.avatarView:
                // Both arguments are 180 here.
                openPhotoAlbum(180, 180);
                break;
            case R.id.submitBtn:
                // The analytics event and the save both run only after the nickname check passes.
                if (validateName()) {
                    MobclickAgent.onEvent(SetMyInfoActivity.this, "My_infoFinish_Btn");
                    presenter.modifyNickGender();
                }
                break;

        }

    }
}
