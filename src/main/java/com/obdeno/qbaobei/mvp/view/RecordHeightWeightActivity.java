/*
 * Collects a baby's height, weight, record date and up to 20 photos, then queues them as a share
 * upload. After the subclass binds the views, initTitleBar settles the current baby from the
 * intent or from the last-used preferences. It then asks the presenter for the baby list and
 * prepares the photo grid, the task manager and the date picker. The GrowthRecordView getters
 * expose the form as strings, while showBabyList, onActivityResult and the baby chooser keep
 * babyInfo and selectedBabies in step. commitShare turns the form into a cached ItemEntity and a
 * SingleBabyInfoTask, queues the task, remembers the baby and moves to the baby home screen.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jf.gallery.data.MediaItem;
import com.jf.gallery.view.GridNoScrollView;
import com.obdeno.common.util.JsonUtils;
import com.obdeno.common.util.StringUtils;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.IntentHelper;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.RefreshFlags;
import com.obdeno.qbaobei.RefreshType;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyBabyListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.BabyInfo;
import com.obdeno.qbaobei.mvp.m.commitmodel.TaskManager;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.cache.ItemEntity;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.core.UploadEntity;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.imp.SingleBabyInfoTask;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.presenter.SharePresenter2;
import com.obdeno.qbaobei.view.DialogUtil;
import com.obdeno.qbaobei.view.DialogUtil.QbbDialog;
import com.obdeno.qbaobei.view.QbbToast;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecordHeightWeightActivity extends BaseActivity implements AdapterView.OnItemClickListener,GrowthRecordView {

    RelativeLayout babyLayout;
    TextView babyNameText;
    EditText heightEdit;
    EditText weightEdit;
    TextView dateText;
    GridNoScrollView photoGrid;

    /**
     * Last list delivered to showBabyList; it is handed to the baby chooser and stays null until
     * that callback runs.
     */
    GetMyBabyListReturn babyListReturn;

    SharePresenter2 presenter;
    TaskManager taskManager;

    /**
     * The same cap goes to the grid and to the album picker, so both agree on 20 photos.
     */
    private int maxPhotoCount = 20;

    /**
     * Created in initTitleBar with today as the maximum date, then reconfigured and shown on each
     * tap of the date row.
     */
    com.github.jjobes.slidedatetimepicker.SlideDateTimePicker.Builder dateTimePicker;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Bound to this activity and set to null in onDestroy after the base teardown.
     */
    private com.github.jjobes.slidedatetimepicker.SlideDateTimeListener dateTimeListener = new RecordDatePickListener(this);

    /**
     * Only the OK button gets a listener here; the cancel button keeps whatever behaviour
     * DialogUtil gives it.
     */
    final void showConfirmDialog() {
        final QbbDialog dialog = DialogUtil.createConfirmDialog(this, getString(R.string.title_confirm_give_up_edit),getString(R.string.notice_confirm_give_up_content),
                getString(R.string.btn_confirm), getString(R.string.btn_cancel));
        dialog.getOkButton().setOnClickListener(new RecordHeightWeightDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * Current baby; while it is null, getBabyId returns "" and validateInput rejects the form.
     */
    BabyInfoReturn babyInfo = null;
    /**
     * Formats selectedDate for the date label, for example as 2-digit month and day after a
     * 4-digit year, separated by dashes.
     */
    DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Starts at the moment of construction; it seeds the picker's initial date and is the source
     * of getShareTime.
     */
    Date selectedDate = new Date();

    /**
     * A null bir sends no bundle at all; otherwise the baby travels as JSON under IntentKey.BABY.
     * The RecordHeightWeightActivity_ subclass is started because that class binds the views.
     */
    public static void launch(Context context, BabyInfoReturn bir){
        Bundle bundle = null;
        if(bir != null) {
            bundle = new Bundle();
            bundle.putString(IntentKey.BABY.key, JsonUtils.toJson(bir, BabyInfoReturn.class));
        }
        IntentHelper.startPage(context,RecordHeightWeightActivity_.class, false, bundle);
    }

    /**
     * Checks height, weight, date and baby in that order and toasts only the first blank one. For
     * example, with height filled and weight empty, only the weight message shows and the result
     * is false.
     */
    final boolean validateInput(){
        boolean isCanSubmit = false;
        if (!ValidationUtils.isNotBlank(getHeight())) {
            QbbToast.showToast(getString(R.string.record_height_is_null));
        } else if (!ValidationUtils.isNotBlank(getWeight())) {
            QbbToast.showToast(getString(R.string.record_weight_is_null));
        } else if (!ValidationUtils.isNotBlank(getDate())) {
            QbbToast.showToast(getString(R.string.record_date_is_null));
        } else if (!ValidationUtils.isNotBlank(getBabyId())) {
            QbbToast.showToast(getString(R.string.perfect_data_no_choose_baby));
        } else {
            isCanSubmit = true;
        }
        return isCanSubmit;
    }

    /**
     * A null list is ignored, so the grid keeps its current photos.
     */
    @Override
    public void onImagesChanged(Intent data, ArrayList<MediaItem> images) {
        if (images != null) {
            photoGrid.updateDatas(images);
        }
    }

    /**
     * Requires addShareParam to carry non-null geo address and content values, because toString is
     * called on each of them.
     */
    @Override
    public void commitShare(AddShareParam addShareParam) {
        // Both lists use each MediaItem's name: as plain paths for the local cache and as one
        // UploadEntity per photo for the upload.
        List<String> localPictures = new ArrayList<>();
        List<UploadEntity> imgs = new ArrayList<>();


        if (ValidationUtils.isNotEmpty(photoGrid.getDatas())) {
            for (MediaItem picPath : photoGrid.getDatas()) {
                localPictures.add(picPath.name);
                imgs.add(new UploadEntity(picPath.name));
            }
        }
        ItemEntity cache = new ItemEntity();
        // The baby id is copied into the cache only when one is present, so a missing baby leaves
        // the cache's id unset.
        if (ValidationUtils.isNotBlank(getBabyId()))
            cache.setBabyid(Integer.valueOf(getBabyId()));
        cache.setAddr(addShareParam.getGeoaddr().getValue().toString());
        cache.setTitle(addShareParam.getContent().getValue().toString());
        cache.setUserNick(UserPrefs.getUserNick());
        cache.setUserAvatar(UserPrefs.getAvatarUrl());
        // Both the time and date fields receive the displayed date label.
        cache.setTime(getDate());
        cache.setPics(localPictures);
        cache.setDate(getDate());
        // getShareTime yields seconds as a decimal string, which is parsed back here.
        cache.setTimestamp(Long.valueOf(getShareTime()));
        // Wall-clock milliseconds at queueing time, unlike timestamp, which is the selected date
        // in seconds.
        cache.setTimeKey(System.currentTimeMillis());
        cache.setLunar("");
        cache.setRelation("");
        cache.setShareId(-1);
        SingleBabyInfoTask task = new SingleBabyInfoTask();
        task.setImgs(imgs);
        task.setParam(addShareParam);
        task.setCache(cache);
        // The upload continues inside the TaskManager instance, since this screen finishes a few
        // lines later.
        taskManager.addTask(task);

        // The center title is set and the returned view is then hidden.
        titleBar.setCenterTitle(getString(R.string.submit_has_been_puted_in_queue)).setVisibility(View.GONE);

        // Saves this baby as last used; initTitleBar reads it back when the screen opens with
        // extras but without a baby.
        UserPrefs.setLastBabyId(String.valueOf(babyInfo.getBabyId()));
        UserPrefs.setLastBabyName(babyInfo.getName());
        RefreshFlags.getInstance().markChanged(RefreshType.REFRESH_BABY_INFO);


        // Opens that baby's home with IS_NEW_SHARE set, then finishes, so pressing back does not
        // return to the filled form.
        Intent intent = new Intent(this, BabyHomeActivity_.class);
        intent.putExtra(IntentKey.BABY_ID.key, babyInfo.getBabyId());
        intent.putExtra(IntentKey.IS_NEW_SHARE.key,true);
        startActivity(intent);

        finish();
    }

    /**
     * Set to true only in showBabyList and never cleared there.
     */
    private boolean babyMatched = false;

    /**
     * Searches both the user's own babies and the family babies for babyInfo's id. On a match,
     * babyInfo takes the server name and a BabyInfo copy is added to selectedBabies and shown. For
     * example, with id 5 present only in the family list, the name is refreshed; with id 5 in
     * neither list, the selection, label and babyInfo are all cleared.
     */
    @Override
    public void showBabyList(GetMyBabyListReturn data) {
        babyListReturn = data;
        for(BabyInfo info:data.getMyBaby()){
            if(babyInfo != null && info.getBabyId() == babyInfo.getBabyId()){
                babyInfo.setName(info.getBabyName());
                babyMatched = true;
            }
        }
        for(BabyInfo info:data.getFamilyBaby()){
            if(babyInfo != null && info.getBabyId() == babyInfo.getBabyId()){
                babyInfo.setName(info.getBabyName());
                babyMatched = true;
            }
        }
        if(babyMatched){
            // This local variable shadows the field, so the field is reached through this.
            BabyInfo babyInfo = new BabyInfo();
            babyInfo.setBabyId(this.babyInfo.getBabyId());
            babyInfo.setBabyName(this.babyInfo.getName());
            selectedBabies.add(babyInfo);
            babyNameText.setText(babyInfo.getBabyName());
        }else{
            selectedBabies = new ArrayList<>();
            babyNameText.setText("");
            babyInfo = null;
        }
    }

    /**
     * The base class handles the selection first, and the grid is then refreshed with the non-null
     * list.
     */
    @Override
    public void onImagesSelected(Intent data,ArrayList<MediaItem> images) {
        super.onImagesSelected(data,images);
        if (images != null) photoGrid.updateDatas(images);
    }

    /**
     * The date row opens a 12-hour picker starting at selectedDate. The baby row opens the chooser
     * with the current selection and list.
     */
    public void clickListener(View view){
        switch (view.getId()){
            case R.id.mRecordHWDateRL:
                dateTimePicker
                        .setIs24HourTime(false)
                        .setListener(dateTimeListener)
                        .setInitialDate(selectedDate)
                        .setTitle(getString(R.string.baby_birthday_hint))
                        .build()
                        .show();
                break;
            case R.id.babyLayout:
                // babyListReturn stays null until showBabyList has run.
                ChooseBabyActivity.start(this,
                        ShareSource.SOURCE_RECORD_HEIGHT_WEIGHT.code, selectedBabies, babyListReturn, 1);
                break;
        }
    }


    /**
     * Runs from onViewChanged, so the bound text fields already exist. The send button goes to
     * RecordHeightWeightSendListener and the back area to RecordHeightWeightClickListener.
     */
    void initTitleBar() {
        presenter = new SharePresenter2(this);
        titleBar.setCenterTitle(getResources().getString(R.string.title_record_height_weight));
        titleBar.setRightTextView(getString(R.string.title_share_photo_send)).setOnClickListener(new RecordHeightWeightSendListener(this));
        titleBar.getLeftBackRl().setOnClickListener(new RecordHeightWeightClickListener(this));

        // With no extras, babyInfo stays null. With a parsable baby, its name and today's date are
        // shown. With extras but no parsable baby, the last-used baby from preferences is shown
        // and the date label stays empty.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            babyInfo = JsonUtils.fromJson(getIntent().getStringExtra(IntentKey.BABY.key), BabyInfoReturn.class);
            if(babyInfo != null){
                babyNameText.setText(babyInfo.getName());
                String date = dateFormatter.format(selectedDate);
                dateText.setText(date);
            }else{
                babyInfo = new BabyInfoReturn();
                babyInfo.setBabyId(StringUtils.parseIntSafe(UserPrefs.getLastBabyId()));
                babyInfo.setName(UserPrefs.getLastBabyName());
                babyNameText.setText(UserPrefs.getLastBabyName());
            }
        }

        // Requested after babyInfo is settled so that showBabyList can match it against the lists.
        presenter.getMyBabyList();

        // The photo grid is looked up here rather than in onViewChanged, so onItemClick and
        // commitShare rely on initTitleBar having run.
        photoGrid = (GridNoScrollView) findViewById(R.id.mRecordPhotoGV);
        photoGrid.setListMaxNum(maxPhotoCount);
        photoGrid.setOnItemClickListener(this);

        taskManager = TaskManager.getInstance(this);

        // The builder needs the support fragment manager, and the maximum date of now keeps future
        // days out of the picker.
        dateTimePicker = new com.github.jjobes.slidedatetimepicker.SlideDateTimePicker.Builder(getSupportFragmentManager());
        dateTimePicker.setMaxDate(new Date());
    }

    @Override
    public String getSync() {
        return ShareSource.RECORD_HW.code;
    }

    /**
     * Reacts only to RESULT_OK for request 801 with data. Only a single selected baby replaces
     * babyInfo and fills the label; with two babies the loop appends nothing, so the label becomes
     * empty while babyInfo keeps its old value. An empty result also clears only the label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 801 && data != null) {
            selectedBabies = (ArrayList<BabyInfo>) data.getSerializableExtra("selected_baby");
            if (ValidationUtils.isNotEmpty(selectedBabies)) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < selectedBabies.size();i++) {
                    BabyInfo model = selectedBabies.get(i);
                    // only a single selection becomes the current baby
                    if(selectedBabies.size() == 1){
                        if(babyInfo == null) babyInfo = new BabyInfoReturn();
                        babyInfo.setBabyId(model.getBabyId());
                        babyInfo.setName(model.getBabyName());
                        sb.append(model.getBabyName());
                    }
                }
                babyNameText.setText(sb.toString());
            }else{
                babyNameText.setText("");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dateTimeListener = null;
    }

    /**
     * Current choice passed to the chooser; it is replaced by the chooser's result list or reset
     * in showBabyList.
     */
    ArrayList<BabyInfo> selectedBabies = new ArrayList<BabyInfo>();

    /**
     * The add cell opens the album with the current photos, the 20-photo cap and 300 by 300 as the
     * size arguments; any other cell opens a preview at that position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (photoGrid.getGridNoScrollAdapter().isAddButton(position)) {
            MobclickAgent.onEvent(this, "Grow_TakephotoBtn_Click");
            openPhotoAlbumWithItems(photoGrid.getDatas(), maxPhotoCount, 300, 300);
        } else {
            openPreview(photoGrid.getDatas(), position, true, true);
        }
    }

    @Override
    public String getShareType() {
        return "2";
    }

    /**
     * Decimal form of the id, or "" when no baby is set, which validateInput treats as blank.
     */
    @Override
    public String getBabyId() {
        return babyInfo == null ? "" : String.valueOf(babyInfo.getBabyId());
    }

    @Override
    public String getHeight() {
        return heightEdit.getText().toString().trim();
    }

    @Override
    public String getWeight() {
        return weightEdit.getText().toString().trim();
    }

    /**
     * Reads the label, not selectedDate, so the value stays empty until a date is shown.
     */
    @Override
    public String getDate() {
        return dateText.getText().toString().trim();
    }

    /**
     * Whole seconds since the epoch as a decimal string, using the current time when selectedDate
     * is null; for example, 86400500 ms gives "86400".
     */
    @Override
    public String getShareTime() {
        return selectedDate != null ? "" + (selectedDate.getTime() / 1000) : "" + (new Date().getTime() / 1000);
    }
}
