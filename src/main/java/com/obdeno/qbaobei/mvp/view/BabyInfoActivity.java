/*
 * Shows and edits one baby's profile: avatar, name, gender, birthday, height and weight, and
 * parent. The screen is started with a baby id, and optionally a share source and a flag that
 * hides the home-page entry. initTitleBar runs once the views are bound: it reads those extras,
 * shows the loading view and asks the presenter for the profile. The presenter answers through
 * showBabyInfo, showLoadError, onAvatarUploaded and onBabyDeleted. Row taps reach
 * setRlRecordHeightWeight, which opens the album, pickers, popups or other screens. Changes raise
 * RefreshFlags entries, and onResume reads those flags to close the screen after a delete or to
 * reload.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jf.gallery.data.MediaItem;
import com.obdeno.common.util.DateParser;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.RefreshFlags;
import com.obdeno.qbaobei.RefreshType;
import com.obdeno.qbaobei.chat.Gender;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyUploadAvatarReturn;
import com.obdeno.qbaobei.mvp.presenter.BabyInfoPresenter;
import com.obdeno.qbaobei.view.retryview.LoadingAndRetryManager;

import app.popup.view.SlideFormBottomPopup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BabyInfoActivity
  extends BaseActivity
  implements BabyInfoMvpView
{
  TextView nameText;
  SimpleDraweeView avatarView;
  TextView genderText;
  TextView birthdayText;
  TextView heightWeightText;
  TextView parentText;
  RelativeLayout parentRow;
  ImageView arrowIcon;
  TextView homeEntry;
  RelativeLayout recordRow;
  TextView recordLabel;
  private BabyInfoReturn babyInfo;
  private String uploadedAvatarKey = "0";
  Intent babyHomeIntent;
  /**
   * Becomes null when the screen is started without a source extra. onBabyDeleted calls equals on
   * the constant, so a null value simply takes the DELETE_BABY branch.
   */
  private String sourceType = "";
  /**
   * Falls back to 0 when the intent has no baby id.
   */
  int babyId;
  BabyInfoPresenter babyInfoPresenter;
  LoadingAndRetryManager loadingManager;
  /**
   * Starts as the current time and is replaced by the parsed birthday; it is the picker's initial
   * date.
   */
  Date birthday = new Date();
  /**
   * One builder is reused on every tap of the birthday row, so each build picks up the listener
   * and dates set just before it.
   */
  private com.github.jjobes.slidedatetimepicker.SlideDateTimePicker.Builder datePicker = new com.github.jjobes.slidedatetimepicker.SlideDateTimePicker.Builder(getSupportFragmentManager());
  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
  private com.github.jjobes.slidedatetimepicker.SlideDateTimeListener dateListener = new BabyInfoBirthdayListener(this);
  SlideFormBottomPopup popupMenu;
  
  public static void startWithBabyId(Context context, int babyId)
  {
    // Targets the subclass with the underscore suffix, because only that class binds the views and
    // calls initTitleBar.
    Intent intent = new Intent(context, BabyInfoActivity_.class);
    intent.putExtra(IntentKey.BABY_ID.key, babyId);
    context.startActivity(intent);
  }
  
  public static void startFromSource(Context context, ShareSource source, int babyId, boolean hideBabyHomePageButton)
  {
    Intent intent = new Intent(context, BabyInfoActivity_.class);
    intent.putExtra(IntentKey.SOURCE_TYPE.key, source.code);
    // This literal key must match the one read in initTitleBar, or the home entry stays visible.
    intent.putExtra("hide_babyHomePageBtn_tag", hideBabyHomePageButton);
    intent.putExtra(IntentKey.BABY_ID.key, babyId);
    context.startActivity(intent);
  }
  
  @Override
  public void onImageResult(Intent data, Uri uri)
  {
    // Ratios of 1.0 and 1.0 ask for a square crop.
    cropImage(uri, 1.0F, 1.0F);
  }
  
  @Override
  public void onCropResult(Uri uri)
  {
    // The cropped file's path is uploaded, with the id sent as a string.
    babyInfoPresenter.uploadAvatar(String.valueOf(babyId), uri.getPath());
  }
  
  @Override
  public void showBabyInfo(BabyInfoReturn info)
  {
    babyInfo = info;
    loadingManager.showContent();
    avatarView.setImageURI(Uri.parse(info.getAvatarUrl()));
    heightWeightText.setText(info.getHeight() + info.getWeight());
    nameText.setText(info.getName());
    // A gender value matching none of the three constants leaves the previous text in place.
    if (info.getGender() == Gender.MALE.value) {
      genderText.setText("男孩");
    } else if (info.getGender() == Gender.FEMALE.value) {
      genderText.setText("女孩");
    } else if (info.getGender() == Gender.OTHER.value) {
      genderText.setText("未填");
    }
    birthdayText.setText(info.getBirthday());
    // Parsed so that the birthday picker opens on the stored date.
    birthday = DateParser.parseDate(info.getBirthday());
    // Shows height and weight joined by a slash; for example, 80 and 12 display as "80/12".
    heightWeightText.setText(info.getHeight() + "/" + info.getWeight());
    // A creator value of 1 shows the parent and a "more" button in the title bar. A value of 0
    // shows the parent row only for the user's own baby, with the arrow hidden and the row not
    // tappable. Any other value changes none of these views.
    if (info.getCreator() == 1)
    {
      parentText.setText(info.getParentName());
      titleBar.setRightButton("").setBackgroundResource(R.mipmap.icon_more);
      titleBar.getRightRl().setOnClickListener(new BabyInfoRelationClickListener(this));
    }
    else if (info.getCreator() == 0)
    {
      if (info.getIsMyBaby() == 1)
      {
        parentRow.setVisibility(0);
        // Visibility 4 is INVISIBLE, so the arrow still keeps its space; 8 below is GONE, which
        // removes the row from the layout.
        arrowIcon.setVisibility(4);
        parentRow.setClickable(false);
        parentText.setText(info.getParentName());
      }
      else
      {
        parentRow.setVisibility(8);
        parentRow.setClickable(true);
      }
    }
  }
  
  @Override
  public void onAvatarUploaded(String avatarKey, BabyUploadAvatarReturn uploadResult)
  {
    uploadedAvatarKey = avatarKey;
    avatarView.setImageURI(Uri.parse(uploadResult.getAvatarUrl()));
    // Other screens see this flag and reload the baby's changed details.
    RefreshFlags.getInstance().markChanged(RefreshType.CHANGE_BABY_INFO);
  }
  
  @Override
  public void showLoadError(String code, String message)
  {
    // Every failure shows the retry view, whatever the code or message.
    loadingManager.showRetry();
  }
  
  @Override
  public void onImagesSelected(Intent data, ArrayList<MediaItem> items)
  {
    // Only the first selected item is cropped; an empty selection does nothing.
    if (items.size() > 0) {
      cropImage(Uri.fromFile(new File(items.get(0).name)), 1.0F, 1.0F);
    }
  }
  
  public void initTitleBar()
  {
    titleBar.setCenterTitle(getResources().getString(R.string.title_baby_info));
    titleBar.getLeftBackRl().setVisibility(0);
    // This is a static setting, so it applies to every generate call made after this point, not
    // just this screen.
    LoadingAndRetryManager.BASE_RETRY_LAYOUT_ID = R.layout.retry_layout;
    loadingManager = LoadingAndRetryManager.generate(getContentChild(), new BabyInfoRetryListener(this));
    // The extras are read, the presenter is created and the request is sent only when an intent is
    // present.
    if (getIntent() != null)
    {
      sourceType = getIntent().getStringExtra(IntentKey.SOURCE_TYPE.key);
      babyId = getIntent().getIntExtra(IntentKey.BABY_ID.key, 0);
      if (getIntent().getBooleanExtra("hide_babyHomePageBtn_tag", false)) {
        homeEntry.setVisibility(8);
      }
      babyInfoPresenter = new BabyInfoPresenter(this);
      loadingManager.showLoading();
      babyInfoPresenter.loadBabyInfo(String.valueOf(babyId));
    }
  }
  
  public void openBabyHome()
  {
    babyHomeIntent = new Intent();
    babyHomeIntent.putExtra(IntentKey.BABY_ID.key, Integer.valueOf(babyId));
    babyHomeIntent.setClass(this, BabyHomeActivity_.class);
    startActivity(babyHomeIntent);
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // A result of -1 is RESULT_OK. Only request code 1 with data updates the shown name, and it
    // then flags the change for other screens.
    if ((resultCode == -1) && (requestCode == 1) && (data != null))
    {
      String name = data.getStringExtra("name");
      nameText.setText(name);
      RefreshFlags.getInstance().markChanged(RefreshType.CHANGE_BABY_INFO);
    }
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    dateListener = null;
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    // Both checks run on every resume, so a pending reload can still start after finish is called.
    if (RefreshFlags.getInstance().isBabyHomeDeleted()) {
      finish();
    }
    if (RefreshFlags.getInstance().isRefreshBabyInfo()) {
      babyInfoPresenter.loadBabyInfo(String.valueOf(babyId));
    }
  }
  
  @Override
  public void onBabyInfoUpdated()
  {
    RefreshFlags.getInstance().markChanged(RefreshType.CHANGE_BABY_INFO);
  }
  
  @Override
  public void onBabyInfoSaved()
  {
    RefreshFlags.getInstance().markChanged(RefreshType.CHANGE_BABY_INFO);
  }
  
  @Override
  public void onBabyDeleted()
  {
    // A delete started from the baby feed raises a different refresh type from other deletes,
    // which lets that screen tell them apart.
    if (ShareSource.SOURCE_BABY_FEED.code.equals(sourceType)) {
      RefreshFlags.getInstance().markChanged(RefreshType.DELETE_BABY_FROM_BABYHOME);
    } else {
      RefreshFlags.getInstance().markChanged(RefreshType.DELETE_BABY);
    }
    // The deleted baby was the last one shown, so forget it
    if (babyId == StringUtils.parseIntSafe(UserPrefs.getLastBabyId()))
    {
      UserPrefs.setLastBabyId("0");
      UserPrefs.setLastBabyName("");
    }
    // If the popup menu is still showing, closing the screen waits for the popup's item click;
    // otherwise the screen finishes at once.
    if ((popupMenu != null) && (popupMenu.isShowing())) {
      popupMenu.setItemClickListener(new BabyInfoFinishListener(this));
    } else {
      finish();
    }
  }
  
  @Override
  public void showAvatarUploading()
  {
    showProgressWithTitle("头像上传中...");
  }
  
  public void setRlRecordHeightWeight(View view)
  {
    // A single click target for all profile rows, chosen by view id; an unknown id does nothing.
    switch (view.getId())
    {
    case R.id.avatarRow: 
      openPhotoAlbum(180, 180);
      break;
    case R.id.nameRow: 
      // Passes the current name, trimmed, so the editor opens with it filled in.
      ChangeNameActivity.start(this, nameText.getText().toString().trim(), "详情", babyId, 1, 1);
      break;
    case R.id.genderRow: 
      {
        SlideFormBottomPopup genderPopup = new SlideFormBottomPopup(this);
        genderPopup.setTexts("男孩", "女孩", "取消");
        genderPopup.setItemClickListener(new BabyInfoGenderPopupListener(this));
        genderPopup.showPopupWindow();
        break;
      }
    case R.id.birthdayRow: 
      // The picker opens on the stored birthday and cannot go past today.
      datePicker.setListener(dateListener).setInitialDate(birthday).setMaxDate(new Date()).setTitle("出生日期").build().show();
      break;
    case R.id.recordRow: 
      RecordHeightWeightActivity.launch(this, babyInfo);
      break;
    case R.id.parentRow: 
      {
        SlideFormBottomPopup parentPopup = new SlideFormBottomPopup(this);
        parentPopup.setTexts("爸爸", "妈妈", "取消");
        parentPopup.setItemClickListener(new BabyInfoParentPopupListener(this));
        parentPopup.showPopupWindow();
        break;
      }
    default: 
      break;
    }
  }
  
  @Override
  public void hideAvatarUploading()
  {
    // Closes the progress shown by showAvatarUploading.
    dismissProgress();
  }
}
