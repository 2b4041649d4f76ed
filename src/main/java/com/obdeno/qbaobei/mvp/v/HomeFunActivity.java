/*
 * Presents a popup of shortcut buttons; most of them open another screen and close this one. Until
 * the photo button has been pressed once, a TourGuide overlay points at that button on each
 * opening, and pressing it stores a preference flag that onCreate checks. The photo button leaves
 * this screen open; onActivityResult then handles the returned results and keeps the chosen baby
 * in mCurrBaby between them.
 */
package com.obdeno.qbaobei.mvp.v;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obdeno.common.util.Logger;
import com.obdeno.common.util.PreferenceHelper;
import com.obdeno.qbaobei.IntentHelper;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.m.UserSession;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.BabyInfo;
import com.obdeno.qbaobei.mvp.view.AddBabyRemindActivity_;
import com.obdeno.qbaobei.mvp.view.BaseActivity;
import com.obdeno.qbaobei.mvp.view.InviteMemberActivity_;
import com.obdeno.qbaobei.mvp.view.RecordActivity;
import com.obdeno.qbaobei.mvp.view.RecordHeightWeightActivity_;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import tourguide.tourguide.Overlay;
import tourguide.tourguide.Pointer;
import tourguide.tourguide.ToolTip;
import tourguide.tourguide.TourGuide;

public class HomeFunActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set only by a code 801 result; if a code 5 result arrives without one, RecordActivity
     * receives null.
     */
    private BabyInfo mCurrBaby;
    /**
     * Non-null only when showGuide ran in this instance; the photo button uses it to decide
     * whether to clean up and record the guide as seen.
     */
    private TourGuide mTourGuide;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeFunActivity.class));
    }

    /**
     * Builds a full-size image inside a tinted FrameLayout and uses it as the tooltip's custom
     * view, while the overlay is transparent with a circular cutout around anchor. The guide is
     * played on anchor, and the returned instance is kept so onClick can call cleanUp on it.
     */
    private void showGuide(View anchor) {
        FrameLayout overlay = new FrameLayout(this);
        ImageView overlayView = new ImageView(this);
        overlayView.setLayoutParams(new FrameLayout.LayoutParams(
                -1, -1));
        overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
        overlayView.setImageResource(R.drawable.icon_home_guide_new);
        overlay.setBackgroundColor(getResources().getColor(R.color.color_frm_disable));
        overlay.addView(overlayView);
        mTourGuide = TourGuide.init(this)
                .with(TourGuide.Technique.Click)
                .motionType(TourGuide.MotionType.ClickOnly)
                .setPointer(new Pointer())
                .setToolTip(new ToolTip().setShadow(false).setCustomView(overlay).setGravity(80))
                .setOverlay(new Overlay(true, getResources().getColor(R.color.transparent),
                        Overlay.Style.Circle))
                .playOn(anchor);
    }

    /**
     * All six views route to onClick; a tap on root_layout closes the screen just like
     * btn_push_down.
     */
    private void initClickListeners() {
        findViewById(R.id.btn_push_down).setOnClickListener(this);
        findViewById(R.id.tv_photo).setOnClickListener(this);
        findViewById(R.id.tv_doc).setOnClickListener(this);
        findViewById( R.id.tv_grow).setOnClickListener(this);
        findViewById(R.id.root_layout).setOnClickListener(this);
        findViewById(R.id.ib_invite).setOnClickListener(this);
    }

    /**
     * Logs the analytics event first, then opens the album picker through the inherited helper.
     */
    private void takePhoto() {
        MobclickAgent.onEvent(this, "Index_TakephotoBtn_Click");
        openPhotoAlbumWithLimit(20, 300, 300);
    }

    /**
     * Every result except code 801 closes this screen, whether cancelled or not. Code 801 brings back the chosen
     * baby and expects at least one entry; it then reopens the photo picker and keeps the screen open. Code 5
     * passes the picked images and that baby to RecordActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 801:
                    ArrayList list = (ArrayList) data.getSerializableExtra("selected_baby");
                    // Only the first entry is used, even when several babies come back.
                    mCurrBaby = (BabyInfo) list.get(0);
                    openPhotoAlbumWithLimit(20, 300, 300);
                    return;
                case 5:
                    ArrayList images = (ArrayList) data.getSerializableExtra("SELECT_IMAGES");
                    RecordActivity.start(this, ShareSource.SOURCE_PHOTO, images, mCurrBaby);
                    break;
            }

            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_photo:
                // The flag is written only when the guide was shown here, under the same key
                // onCreate reads, so it will not be shown again.
                if (mTourGuide != null) {
                    PreferenceHelper.getInstance().putBoolean("home_fun_guide_key", true);
                    mTourGuide.cleanUp();
                }
                takePhoto();
                // 不用finish了
                break;
            case R.id.btn_push_down:
            case R.id.root_layout:
                finish();
                break;
            case R.id.tv_doc:
                // The baby count is compared as a string; at "0" the user is sent to add a baby
                // instead of to the record screen.
                if(UserSession.getBabyCount().equals("0")){
                    IntentHelper.startPage(this, AddBabyRemindActivity_.class, false, null);
                }else{
                    RecordActivity.start(this, ShareSource.SOURCE_FIRST, null, null);
                }
                finish();
                break;
            case R.id.tv_grow:
                MobclickAgent.onEvent(this, "Index_GrowBtn_Click");
                // Both branches end by finishing this screen; the early return only skips the
                // shared finish below.
                if(UserSession.getBabyCount().equals("0")){
                    IntentHelper.startPage(this, AddBabyRemindActivity_.class, false, null);
                    finish();
                    return;
                }else {
                    IntentHelper.startPage(this, RecordHeightWeightActivity_.class, false, null);
                }

                finish();
                break;
            case R.id.ib_invite:
                InviteMemberActivity_.intent(this).start();
                Logger.logDebug("home---邀请亲友");
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fun_bubble);
        hideTitleBar();
        initClickListeners();
        // The guide appears on each opening until the photo button has stored true under this key.
        if (!PreferenceHelper.getInstance().getBoolean2("home_fun_guide_key")) {
            showGuide(findViewById(R.id.tv_photo));
        }
    }
}
