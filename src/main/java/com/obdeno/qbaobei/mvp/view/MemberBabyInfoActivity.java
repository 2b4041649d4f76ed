/*
 * Shows read-only details of one relative's baby and links to that baby's home page. initTitleBar
 * reads the baby id, shows the loading view and asks BabyInfoPresenter to load. The presenter
 * answers through showBabyInfo or showLoadError, which switch the loading manager to content or to
 * retry. Five other view callbacks have empty bodies.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyUploadAvatarReturn;
import com.obdeno.qbaobei.mvp.presenter.BabyInfoPresenter;
import com.obdeno.qbaobei.view.retryview.LoadingAndRetryManager;

public class MemberBabyInfoActivity extends BaseActivity implements BabyInfoMvpView {
    Button homeButton;
    SimpleDraweeView avatarView;
    TextView nameView;
    TextView todayView;
    TextView genderView;
    TextView birthdayView;
    TextView heightWeightView;
    TextView fatherView;
    TextView motherView;

    /**
     * Id of the last uploaded avatar. It starts as "0" and is replaced in onAvatarUploaded.
     */
    private String uploadedAvatarId = "0";

    BabyInfoPresenter presenter;
    String babyId;

    LoadingAndRetryManager loadingManager;

    @Override
    public void showAvatarUploading() {

    }

    @Override
    public void onBabyDeleted() {

    }

    @Override
    public void hideAvatarUploading() {

    }

    @Override
    public void onBabyInfoUpdated() {

    }

    @Override
    public void onBabyInfoSaved() {

    }

    @Override
    public void showBabyInfo(BabyInfoReturn babyReturn) {
        // Content is shown before the fields are filled. A null avatar URL leaves the current
        // image.
        loadingManager.showContent();
        if (babyReturn.getAvatarUrl() != null) {
            avatarView.setImageURI(Uri.parse(babyReturn.getAvatarUrl()));
        }
        nameView.setText(babyReturn.getName());
        todayView.setText(babyReturn.getBabyTodayString());

        // Gender code 1 shows the boy label and 0 the girl label; any other value shows the
        // not-filled label.
        if (babyReturn.getGender() == 1) {
            genderView.setText("男孩");

        } else if (babyReturn.getGender() == 0) {
            genderView.setText("女孩");

        } else {
            genderView.setText("未填");
        }

        birthdayView.setText(babyReturn.getBirthday());

        // Height and weight are joined with a slash as returned, e.g. 80 and 11 give "80/11".
        heightWeightView.setText(babyReturn.getHeight() + "/" + babyReturn.getWeight());

        // A blank father or mother name shows the not-added label.
        if (ValidationUtils.isNotBlank(babyReturn.getBabyFather())) {
            fatherView.setText(babyReturn.getBabyFather());
        } else {
            fatherView.setText("未添加");
        }

        if (ValidationUtils.isNotBlank(babyReturn.getBabyMother())) {
            motherView.setText(babyReturn.getBabyMother());
        } else {
            motherView.setText("未添加");
        }
    }

    @Override
    public void onAvatarUploaded(String recordKey, BabyUploadAvatarReturn ret) {
        uploadedAvatarId = recordKey;
    }

    @Override
    public void showLoadError(String tag, String errMsg) {
        loadingManager.showRetry();
    }

    public void initTitleBar() {
        titleBar.setCenterTitle(getResources().getString(R.string.title_baby_info));
        presenter = new BabyInfoPresenter(this);
        babyId = getIntent().getStringExtra(IntentKey.BABY_ID.key);

        // Callers can set this extra to hide the home-page button.
        boolean isDelete = getIntent().getBooleanExtra("hide_babyHomePageBtn_tag", false);
        if (isDelete) {
            homeButton.setVisibility(View.GONE);
        }
        // This static retry layout is set before generate, and it stays set for managers created
        // later.
        LoadingAndRetryManager.BASE_RETRY_LAYOUT_ID = R.layout.retry_layout;
        loadingManager = LoadingAndRetryManager.generate(getContentChild(), new MemberBabyInfoRetryListener(this));
        loadingManager.showLoading();
        presenter.loadBabyInfo(babyId);
    }

    public void openBabyHome() {
        Intent intent = new Intent(this, BabyHomeActivity_.class);
        // The next screen receives the id as an Integer while this screen holds it as a String; a
        // non-numeric id throws NumberFormatException here.
        intent.putExtra(IntentKey.BABY_ID.key, Integer.valueOf(babyId));
        startActivity(intent);
    }
}
