/*
 * Builds the screen for writing a new record (photos, text, tags, babies, location, time and a
 * public switch) or for editing an existing feed share, choosing the mode from the launch intent.
 * onCreate creates the presenter, then initViews binds the widgets, then initData reads the extras
 * and sets up either edit mode (a feed was passed) or one of the new-post sources. Picker screens
 * report back through onActivityResult by request code and update the shared fields tags,
 * location, selectedBabies, currentBaby and recordDate. The presenter calls back through the
 * RecordView methods: it gets the baby list and tag id, reads the post fields through the getters,
 * and receives the photos to publish through the commitShare overloads. hasChanges decides whether
 * leaving asks for confirmation, and timeChosen with recordTimeType decides whether photo changes
 * recompute the time.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jf.gallery.data.MediaItem;
import com.jf.gallery.data.SeenIdStore;
import com.jf.gallery.view.GridNoScrollView;
import com.obdeno.common.util.JsonUtils;
import com.obdeno.common.util.PreferenceHelper;
import com.obdeno.common.util.StringUtils;
import com.obdeno.common.util.TimeUtil;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddMultiShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareEditParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GeocodingReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyBabyListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareGetHotTagsReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareGetTagIdReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.BabyInfo;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Pic;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.TagInfo;
import com.obdeno.qbaobei.mvp.presenter.PublishSharePresenter;
import com.obdeno.qbaobei.view.ContainsEmojiEditTextForComment;
import com.obdeno.qbaobei.view.DialogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view for PublishSharePresenter and as its own click and grid-item listener; most
 * other listeners are separate classes that receive this activity.
 */
public class RecordActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, RecordView {
    LinearLayout tagLayout;
    TextView tagText;
    ImageView tagIcon;
    ContainsEmojiEditTextForComment contentEdit;
    GridNoScrollView photoGrid;
    SwitchCompat publicSwitch;
    RelativeLayout locationLayout;
    RelativeLayout babyLayout;
    RelativeLayout timeLayout;
    RelativeLayout permissionLayout;
    ImageView timeIcon;
    ImageView babyIcon;
    ImageView locationIcon;
    ImageView permissionIcon;
    TextView timeText;
    TextView babyText;
    TextView locationText;
    /**
     * initData replaces this default with the SOURCE_TYPE extra, which every launcher below puts
     * in; later code calls equals on it, so it must not be null.
     */
    String sourceType = "1";
    TextView photoLimitText;
    PublishSharePresenter presenter;
    /**
     * Passed to the content field as its length limit in initViews.
     */
    private static int MAX_TEXT_LENGTH = 2000;
    /**
     * Stays null until updateTimeLabel or the time picker sets it; getShareDate and getShareTime
     * fall back to the current time while it is null.
     */
    private Date recordDate = null;
    private GetMyBabyListReturn myBabyList;
    /**
     * Set by initial images, picked images and image results; confirmExit shows a dialog only when
     * it is true.
     */
    boolean hasChanges = false;
    /**
     * Filled from the edited feed, from showTagId, or replaced by the tag screen result; getTags
     * joins its ids for the request.
     */
    private ArrayList<ShareGetHotTagsReturn> tags = new ArrayList<>();
    private ArrayList<MediaItem> selectedImages = null;
    /**
     * Comes from the BABY extra, or in the first and photo sources is rebuilt from the last used
     * baby id and name.
     */
    private BabyInfo initialBaby = null;
    private int shareId = 0;
    /**
     * The baby handed to the presenter when publishing; the baby picker result can switch it to
     * another selected baby.
     */
    private BabyInfo currentBaby = null;
    /**
     * getBabyId joins these ids, and the baby picker is opened with this list so it can show the
     * current selection.
     */
    ArrayList<BabyInfo> selectedBabies = new ArrayList<>();
    // 769 = photo time, 770 = current time, 771 = custom time
    private int recordTimeType = 770;
    /**
     * Set once a time picker result arrives; after that, photo changes recompute the time only
     * while recordTimeType is 769.
     */
    private boolean timeChosen = false;
    GeocodingReturn location = null;
    GetBabyFeedReturn.Feed sharedFeed = null;
    /**
     * Only filled by startForFeed and read back through getLaunchExtra.
     */
    private int position = 0;
    private CompoundButton.OnCheckedChangeListener publicChangeListener = new RecordFamilyCheckListener(this);
    /**
     * Only ever set to true here, by showBabyList when initialBaby appears in either baby list.
     */
    private boolean babyMatched = false;


    private void initViews() {
        titleBar.setImgBack().setVisibility(View.GONE);
        // The 50 for the left-title margin is in pixels, because setMargins takes raw pixels.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(50, 0, 0, 0);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        titleBar.setLeftTitle(getString(R.string.publish_share_title_text)).setLayoutParams(lp);
        titleBar.setRightTextView(getString(R.string.publish_share_title_right_text));
        // Publishing and back handling are done by separate listener classes that receive this
        // activity.
        titleBar.getRightRl().setOnClickListener(new RecordSendClickListener(this));
        titleBar.getLeftBackRl().setOnClickListener(new RecordActionClickListener(this));
        permissionLayout = (RelativeLayout) findViewById(R.id.permission_layout);
        tagIcon = (ImageView) findViewById(R.id.iv_share_tag);
        // The tag icon and the tag text share one onClick case, so either one opens the tag
        // screen.
        tagIcon.setOnClickListener(this);

        contentEdit = (ContainsEmojiEditTextForComment) findViewById(R.id.et_content);
        // Caps the text at MAX_TEXT_LENGTH characters, which is 2000.
        contentEdit.setEtCoustomLength(MAX_TEXT_LENGTH);
        contentEdit.setOnTouchListener(new RecordTouchListener(this));
        contentEdit.addTextChangedListener(new RecordTextWatcher(this));

        photoGrid = (GridNoScrollView) findViewById(R.id.publish_share_grid);
        photoGrid.setOnItemClickListener(this);
        tagText = (TextView) findViewById(R.id.tv_share_tag);
        tagLayout = (LinearLayout) findViewById(R.id.tag);
        tagText.setOnClickListener(this);

        photoLimitText = (TextView) findViewById(R.id.tv_num_limit);
        publicSwitch = (SwitchCompat) findViewById(R.id.switch_btn_family);
        // The switch listener is created with the field, so it exists before initViews attaches it
        // here.
        publicSwitch.setOnCheckedChangeListener(publicChangeListener);

        timeLayout = (RelativeLayout) findViewById(R.id.rl_time);
        timeIcon = (ImageView) findViewById(R.id.iv_time);
        timeText = (TextView) findViewById(R.id.tv_time);

        permissionIcon = (ImageView) findViewById(R.id.iv_permission);
        babyIcon = (ImageView) findViewById(R.id.iv_baby);

        locationIcon = (ImageView) findViewById(R.id.iv_location);
        locationText = (TextView) findViewById(R.id.tv_location);
        locationLayout = (RelativeLayout) findViewById(R.id.rl_location);
        babyLayout = (RelativeLayout) findViewById(R.id.rl_baby);
        babyText = (TextView) findViewById(R.id.tv_baby);
    }

    private void initData() {
        // Images, source, baby, feed JSON, position and share id are read together; an extra that
        // is absent leaves its field null or 0, and the non-null source rule on sourceType still
        // holds.
        if (getIntent() != null) {
            selectedImages = (ArrayList<MediaItem>) getIntent().getSerializableExtra("imgs_tag");
            sourceType = getIntent().getStringExtra(IntentKey.SOURCE_TYPE.key);
            initialBaby = (BabyInfo) getIntent().getSerializableExtra(IntentKey.BABY.key);
            sharedFeed = JsonUtils.fromJson(getIntent().getStringExtra(IntentKey.SHARE.key), GetBabyFeedReturn.Feed.class);
            position = getIntent().getIntExtra(IntentKey.POSITION.key, 0);
            shareId = getIntent().getIntExtra(IntentKey.SHARE_ID.key, 0);

        }

        // Edit mode hides the baby, location, time and tag rows and the photo-limit note, so only
        // the text, photos and switch stay editable.
        if (sharedFeed != null) {
            titleBar.setCenterTitle("编辑记录");
            babyLayout.setVisibility(View.GONE);
            locationLayout.setVisibility(View.GONE);
            timeLayout.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
            findViewById(R.id.v_line3).setVisibility(View.GONE);
            findViewById(R.id.v_line4).setVisibility(View.GONE);
            photoLimitText.setVisibility(View.GONE);
            currentBaby = initialBaby;
            // The baby from the intent becomes the only selection, so getBabyId sends just its id.
            selectedBabies.add(currentBaby);
            fillFromFeed(sharedFeed);
        } else {
            // These row listeners are attached only for new posts; onClick also checks isShareMode
            // as a second guard.
            locationLayout.setOnClickListener(this);
            babyLayout.setOnClickListener(this);
            timeLayout.setOnClickListener(this);
            // A family-feed post is forced public, with the permission and time rows hidden and a
            // different send label.
            if (sourceType.equals(ShareSource.SOURCE_FAMILY_FEED.code)) {
                contentEdit.setHint(R.string.family_feed_hint);
                publicSwitch.setChecked(true);
                permissionLayout.setVisibility(View.GONE);
                timeLayout.setVisibility(View.GONE);
                titleBar.setRightTextView(getString(R.string.share_ok));
            } else if (sourceType.equals(ShareSource.SOURCE_FIRST.code) || sourceType.equals(ShareSource.SOURCE_PHOTO.code)) {
                if (sourceType.equals(ShareSource.SOURCE_PHOTO.code)) {
                    // Posts from the photo source start with photo time (769) instead of current
                    // time (770).
                    recordTimeType = 769;
                }
                // Without a baby extra, the last used baby from the preferences stands in; a
                // missing or non-numeric id is parsed by parseIntSafe into the id used below.
                if (initialBaby == null) {
                    initialBaby = new BabyInfo();
                    initialBaby.setBabyId(StringUtils.parseIntSafe(UserPrefs.getLastBabyId()));
                    initialBaby.setBabyName(UserPrefs.getLastBabyName());
                }
                // The baby list is only fetched for a positive id; showBabyList then checks that
                // the baby still belongs to the user or the family.
                if (initialBaby.getBabyId() > 0) {
                    presenter.getMyBabyList();
                } else {
                    babyText.setText(R.string.record_all_babies);
                }
                contentEdit.setHint(R.string.publish_share_hint);
            }
            // On the first run the second hint overrides the hint set above, and the stored flag
            // stops it from showing again.
            if (!PreferenceHelper.getInstance().getBoolean2("record_first_hint")) {
                contentEdit.setHint(R.string.publish_share_hint2);
                PreferenceHelper.getInstance().putBoolean("record_first_hint", true);
            }

            // A first-record post gets its label here, while showTagId later adds the tag itself
            // to tags once the presenter returns the id.
            if (sourceType.equals(ShareSource.SOURCE_FIRST.code)) {
                tagText.setText(R.string.tag_first3);
                presenter.getTagId();
            } else {
                tagText.setText(R.string.add_tag_hint2);
            }

            // Family-feed posts allow at most 9 photos, and other sources allow 20.
            if (sourceType.equals(ShareSource.SOURCE_FAMILY_FEED.code)) {
                photoGrid.setListMaxNum(9);
            } else {
                photoGrid.setListMaxNum(20);
            }

            // Photos handed in at launch count as a change, so leaving without posting asks for
            // confirmation.
            if (ValidationUtils.isNotEmpty(selectedImages)) {
                hasChanges = true;
                photoGrid.getDatas().addAll(selectedImages);
                photoGrid.updateDatas(selectedImages);
            }

            if (sourceType.equals(ShareSource.SOURCE_FAMILY_FEED.code)) {
                setPublicFlag("1");
                photoLimitText.setVisibility(View.GONE);
            } else {
                // setPublicFlag runs before updatePhotoLimit so that more than 9 photos turn the
                // switch off even when the saved preference is "1".
                updateTimeLabel(selectedImages);
                setPublicFlag(UserPrefs.getLastFamilyGroup());
                updatePhotoLimit(selectedImages);
            }
        }
    }

    private boolean isShareMode() {
        return sharedFeed != null;
    }

    /**
     * With no changes it finishes at once; otherwise the dialog's OK listener, a separate class,
     * decides what to do.
     */
    final void confirmExit() {
        if (hasChanges) {
            final DialogUtil.QbbDialog dialog = DialogUtil.createConfirmDialog(this,
                    getString(R.string.record_exit_title),
                    getString(R.string.record_exit_confirm),
                    getString(R.string.toast_ok),
                    getString(R.string.toast_cancel));
            dialog.getOkButton().setOnClickListener(new RecordDialogConfirmListener(this, dialog));
            dialog.show();
        } else {
            finish();
        }
    }

    /**
     * Called when the baby list confirms initialBaby or when loading it fails; the icon is marked
     * only for a positive id, so a placeholder baby with id 0 shows its name unmarked.
     */
    private void fillCurrentBaby() {
        babyText.setText(initialBaby.getBabyName());
        currentBaby = initialBaby;
        selectedBabies.add(currentBaby);
        if (currentBaby != null && currentBaby.getBabyId() > 0) {
            babyIcon.setSelected(true);
        }
    }

    /**
     * The context is cast to Activity to get a result back, so callers must pass an Activity.
     */
    public static void startForResult(Context context, ShareSource source, ArrayList<MediaItem> imgs, int requestCode) {
        Intent intent = new Intent(context, RecordActivity.class);
        intent.putExtra(IntentKey.SOURCE_TYPE.key, source.code);
        intent.putExtra("imgs_tag", imgs);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Fire-and-forget launch; the baby extra is added only when a baby is given, and otherwise
     * initData falls back to the saved last baby.
     */
    public static void start(Context context, ShareSource source, ArrayList<MediaItem> imgs, BabyInfo babyInfo) {
        Intent intent = new Intent(context, RecordActivity.class);
        intent.putExtra(IntentKey.SOURCE_TYPE.key, source.code);
        if (babyInfo != null) {
            intent.putExtra(IntentKey.BABY.key, babyInfo);
        }
        intent.putExtra("imgs_tag", imgs);
        context.startActivity(intent);
    }

    /**
     * The feed travels as JSON and initData parses it back with JsonUtils.fromJson; no BABY extra
     * is put here.
     */
    public static void startForShare(Context context, GetBabyFeedReturn.Feed sharedFeed, String sourceType, int shareId, int requestCode) {
        Intent intent = new Intent(context, RecordActivity.class);
        intent.putExtra(IntentKey.SHARE_ID.key, shareId);
        intent.putExtra(IntentKey.SHARE.key, JsonUtils.toJson(sharedFeed, GetBabyFeedReturn.Feed.class));
        intent.putExtra(IntentKey.SOURCE_TYPE.key, sourceType);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Edit mode launched with the baby and the feed position, returned later by getLaunchExtra.
     */
    public static void startForFeed(Context context, GetBabyFeedReturn.Feed sharedFeed, String sourceType, BabyInfo babyInfo, int position) {
        Intent intent = new Intent(context, RecordActivity.class);
        intent.putExtra(IntentKey.BABY.key, babyInfo);
        intent.putExtra(IntentKey.SHARE.key, JsonUtils.toJson(sharedFeed, GetBabyFeedReturn.Feed.class));
        intent.putExtra(IntentKey.POSITION.key, position);
        intent.putExtra(IntentKey.SOURCE_TYPE.key, sourceType);
        context.startActivity(intent);
    }

    /**
     * Rebuilds the screen from the edited share: its title into the text field, its tags into tags
     * and the label, and its pictures into grid items.
     */
    private void fillFromFeed(GetBabyFeedReturn.Feed sharedFeed) {
        if (sharedFeed != null) {
            ShareGetHotTagsReturn subTag;
            contentEdit.setText(sharedFeed.getShare().getTitle());
            List<TagInfo> tagResults = sharedFeed.getShare().getTags();
            if (ValidationUtils.isNotEmpty(tagResults)) {
                StringBuilder buffer = new StringBuilder();
                for (TagInfo tag : tagResults) {
                    subTag = new ShareGetHotTagsReturn();
                    subTag.setTagId(tag.getTagId());
                    subTag.setTagName(tag.getTagName());
                    tags.add(subTag);
                    // The label wraps every name in hashes, so tags "a" and "b" give "#a#b#".
                    buffer.append("#").append(subTag.getTagName());
                }
                buffer.append("#");
                tagText.setText(buffer.toString());
            } else {
                // An edited share without tags hides the tag row.
                tagLayout.setVisibility(View.GONE);
            }
            if (ValidationUtils.isNotEmpty(sharedFeed.getShare().getPics())) {
                selectedImages = new ArrayList<>();
                for (Pic pic : sharedFeed.getShare().getPics()) {
                    // Grid items for existing pictures keep the photo id as index, the photo time
                    // as tag, the 800 size as name and the 150 size as path, but get no id.
                    MediaItem subImg = new MediaItem();
                    subImg.setIndex(pic.getPhotoId());
                    subImg.setTag(pic.getPhotoTime());
                    subImg.name = pic.getSize800();
                    subImg.path = pic.getSize150();
                    subImg.dateAdded = TimeUtil.parseTime(pic.getPhotoTime());
                    selectedImages.add(subImg);
                }
                if (ValidationUtils.isNotEmpty(selectedImages)) {
                    photoGrid.getDatas().addAll(selectedImages);
                    photoGrid.updateDatas(selectedImages);
                    updateTimeLabel(selectedImages);
                }
            }
            // Family groups 1 and 3 allow 9 photos, the same limit as family-feed posts; any other
            // value allows 20.
            if (sharedFeed.getShare().getFamilyGroup() == 1 || sharedFeed.getShare().getFamilyGroup() == 3) {
                photoGrid.setListMaxNum(9);
            } else {
                photoGrid.setListMaxNum(20);
            }
        }
    }

    /**
     * "1" turns the switch on and "2" turns it off. Any other value, including null, leaves the
     * switch as it is. getSync maps it back the same way.
     */
    private void setPublicFlag(String flag) {
        if ("1".equals(flag)) {
            publicSwitch.setChecked(true);
        } else if ("2".equals(flag)) {
            publicSwitch.setChecked(false);
        }
    }

    /**
     * The presenter's earliest photo time is in seconds and is multiplied by 1000 for Date, so
     * 1600000000 becomes 1600000000000 ms.
     */
    private void updateTimeLabel(ArrayList<MediaItem> imgs) {
        if (ValidationUtils.isNotEmpty(imgs)) {
            if (recordDate == null) {
                recordDate = new Date(presenter.getEarliestTime(imgs) * 1000L);
            } else {
                recordDate.setTime(presenter.getEarliestTime(imgs) * 1000L);
            }
            timeText.setText("拍摄时间  " + TimeUtil.formatDate(recordDate.getTime()));
            // The photo-time prefix goes with type 769, which matches the prefixes shown for a
            // picker result.
            recordTimeType = 769;
            timeIcon.setSelected(true);
        } else {
            // With no photos the label shows the current time, but recordTimeType keeps its
            // earlier value.
            recordDate = new Date();
            timeText.setText("当前时间  " + TimeUtil.formatDate(recordDate.getTime()));
            timeIcon.setSelected(true);
        }
    }

    /**
     * Above 9 photos the public switch is turned off and disabled; for example 10 photos force "2"
     * from getSync, while 9 or fewer re-enable the switch without turning it back on.
     */
    private void updatePhotoLimit(List<MediaItem> imgs) {
        if (imgs != null && imgs.size() > 9) {
            // The limit note is shown only for new posts, because edit mode hides it.
            if (sharedFeed != null) {
                photoLimitText.setVisibility(View.GONE);
            } else {
                photoLimitText.setVisibility(View.VISIBLE);
            }
            publicSwitch.setChecked(false);
            publicSwitch.setEnabled(false);
        } else {
            photoLimitText.setVisibility(View.GONE);
            publicSwitch.setEnabled(true);
        }
        // The divider is visible exactly while the switch is disabled.
        if (publicSwitch.isEnabled()) {
            findViewById(R.id.publish_divider_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.publish_divider_layout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public long getShareDate() {
        // Milliseconds since the epoch, unlike getShareTime, which is in seconds.
        return recordDate != null ? recordDate.getTime() : new Date().getTime();
    }

    @Override
    public int getLaunchExtra() {
        // Returns the feed position from startForFeed; it is 0 for any other launch.
        return position;
    }

    @Override
    public void onBabyListError() {
        // If the list cannot be loaded, the launch baby is shown without checking whether it still
        // belongs to the user.
        fillCurrentBaby();
    }

    @Override
    public void onImageResult(Intent data, Uri imageFileUri) {
        super.onImageResult(data, imageFileUri);
        // Any image result counts as an unsaved change.
        hasChanges = true;
    }

    /**
     * The time label is recomputed from the photos unless the user picked a time and that choice
     * was not photo time (769). Unlike onImagesSelected, this does not set hasChanges.
     */
    @Override
    public void onImagesChanged(Intent data, ArrayList<MediaItem> imgs) {
        if (imgs != null) {
            photoGrid.updateDatas(imgs);
        }
        if (!sourceType.equals(ShareSource.SOURCE_FAMILY_FEED.code)) {
            if (!timeChosen || recordTimeType == 769) {
                updateTimeLabel(imgs);
            }
        }
        updatePhotoLimit(imgs);
    }

    /**
     * Integer.parseInt throws NumberFormatException for a null or non-numeric id, so every grid
     * item must carry a numeric id here. New posts only hold picked photos; items rebuilt from a
     * feed get an index but no id, which is why the edit commitShare skips blank ids.
     */
    @Override
    public void commitShare(AddMultiShareParam param) {
        for (MediaItem item : photoGrid.getDatas()) {
            SeenIdStore.getInstance(getApplicationContext()).markSeen(Integer.parseInt(item.id));
        }
        titleBar.setCenterTitle(getString(R.string.title_text)).setVisibility(View.GONE);
        presenter.publishNewShare(this, photoGrid.getGridNoScrollAdapter(), currentBaby, sourceType, contentEdit, param);
    }

    @Override
    public void commitShare(AddShareEditParam param) {
        // Items rebuilt by fillFromFeed have no id, so blank ids are skipped before parsing.
        for (MediaItem item : photoGrid.getDatas()) {
            if (item != null && ValidationUtils.isNotBlank(item.id)) {
                SeenIdStore.getInstance(getApplicationContext()).markSeen(Integer.parseInt(item.id));
            }
        }
        // Unlike the new-post overloads, the title bar is left unchanged and the original feed
        // goes to the presenter.
        presenter.publishShareEdit(this, photoGrid.getGridNoScrollAdapter(), currentBaby, sourceType, contentEdit, param, sharedFeed);
    }

    @Override
    public void commitShare(AddShareParam param) {
        for (MediaItem item : photoGrid.getDatas()) {
            SeenIdStore.getInstance(getApplicationContext()).markSeen(Integer.parseInt(item.id));
        }
        // Same steps as the multi-share overload, with the single-share parameter.
        titleBar.setCenterTitle(getString(R.string.title_text)).setVisibility(View.GONE);
        presenter.publishNewShare(this, photoGrid.getGridNoScrollAdapter(), currentBaby, sourceType, contentEdit, param);
    }


    @Override
    public void showBabyList(GetMyBabyListReturn returnObj) {
        myBabyList = returnObj;
        // Both the user's own babies and the family babies are searched by id.
        for (BabyInfo baby : myBabyList.getMyBaby()) {
            if (initialBaby != null && baby.getBabyId() == initialBaby.getBabyId()) {
                babyMatched = true;
            }
        }
        for (BabyInfo baby : myBabyList.getFamilyBaby()) {
            if (initialBaby != null && baby.getBabyId() == initialBaby.getBabyId()) {
                babyMatched = true;
            }

        }
        // If the baby is not found, the selection is cleared, so getBabyId sends "0", and the
        // label falls back to the all-babies text.
        if (!babyMatched) {
            selectedBabies = new ArrayList<>();
            babyText.setText(R.string.record_all_babies);
            babyIcon.setSelected(false);
        } else {
            fillCurrentBaby();
        }
    }

    @Override
    public void showTagId(ShareGetTagIdReturn returnObj) {
        ShareGetHotTagsReturn subTag = new ShareGetHotTagsReturn();
        subTag.setTagId(returnObj.getTagId());
        // The tag name comes from a string resource; only the id comes from the server.
        subTag.setTagName(getString(R.string.tag_first2));
        tags.add(subTag);
    }

    @Override
    public void onImagesSelected(Intent data, ArrayList<MediaItem> imgs) {
        super.onImagesSelected(data, imgs);
        if (imgs != null) {
            photoGrid.updateDatas(imgs);
        }
        // Family-feed posts hide the time row, so their time is not recomputed.
        if (!sourceType.equals(ShareSource.SOURCE_FAMILY_FEED.code)) {
            if (!timeChosen || recordTimeType == 769) {
                updateTimeLabel(imgs);
            }
        }
        updatePhotoLimit(imgs);
        // Unlike onImagesChanged, a new selection marks the screen as changed.
        hasChanges = true;
    }

    @Override
    public String getBabyId() {
        // "0" is sent when no baby is selected.
        String strBabyIds = "0";
        if (ValidationUtils.isNotEmpty(selectedBabies)) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < selectedBabies.size(); i++) {
                BabyInfo subBaby = selectedBabies.get(i);
                // The one-item and last-item branches both append the bare id; every other item
                // gets a trailing comma, so ids 3 and 7 give "3,7".
                if (selectedBabies.size() == 1) {
                    buffer.append(subBaby.getBabyId());
                } else if (i == selectedBabies.size() - 1) {
                    buffer.append(subBaby.getBabyId());
                } else {
                    buffer.append(subBaby.getBabyId() + ",");
                }
            }
            strBabyIds = buffer.toString();
        }
        return strBabyIds;
    }

    @Override
    public String getShareType() {
        // Only the first-record source maps to the FIRST code; family feed and every other source
        // map to SHARE.
        String sourceType = ShareSource.SHARE.code;
        if (ShareSource.SOURCE_FIRST.code.equals(this.sourceType)) {
            sourceType = ShareSource.FIRST.code;
        } else if (ShareSource.SOURCE_FAMILY_FEED.code.equals(this.sourceType)) {
            sourceType = ShareSource.SHARE.code;
        } else {
            sourceType = ShareSource.SHARE.code;
        }
        return sourceType;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; a cancelled picker leaves every field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 784) {
                // The returned list replaces the tags wholesale, so a first-record tag from
                // showTagId survives only if the tag screen hands it back. An empty result
                // clears the label.
                tags = (ArrayList<ShareGetHotTagsReturn>) data.getSerializableExtra(AddTagActivity.EXTRA_TAGS);
                StringBuilder buffer = new StringBuilder();
                if (ValidationUtils.isNotEmpty(tags)) {
                    for (ShareGetHotTagsReturn subTag : tags) {
                        buffer.append("#").append(subTag.getTagName());
                    }
                    buffer.append("#");
                }
                tagText.setText(buffer.toString());
            } else if (requestCode == 528) {
                if (data != null) {
                    location = (GeocodingReturn) data.getSerializableExtra("location_obj");
                    if (location != null) {
                        // The "hide location" entry is kept as the location but shown unselected,
                        // and getGeoAddr sends it as "".
                        if ("不显示位置".equals(location.getName())) {
                            locationIcon.setSelected(false);
                        } else {
                            locationIcon.setSelected(true);
                        }
                        locationText.setText(location.getName());
                    }
                }
                // Clears focus from the text field after returning from the address screen.
                if (contentEdit != null) {
                    contentEdit.clearFocus();
                }
            } else if (requestCode == 801) {
                if (data != null) {
                    selectedBabies = (ArrayList<BabyInfo>) data.getSerializableExtra("selected_baby");
                    if (ValidationUtils.isNotEmpty(selectedBabies)) {
                        List<BabyInfo> subSelectedBabies = new ArrayList<>();
                        boolean mustContainFirstBaby = false;
                        for (int i = 0; i < selectedBabies.size(); i++) {
                            BabyInfo subBaby = selectedBabies.get(i);
                            if (initialBaby != null && initialBaby.getBabyId() == subBaby.getBabyId()) {
                                currentBaby = initialBaby;
                                mustContainFirstBaby = true;
                            }
                        }
                        // The launch baby is moved to the front of the label only, and
                        // selectedBabies keeps the returned order: with initialBaby id 5 and picks
                        // 2 "A", 5 "B", 9 "C", currentBaby becomes initialBaby and the label reads
                        // "B,A,C".
                        if (mustContainFirstBaby) {
                            subSelectedBabies.add(initialBaby);
                        } else {
                            // When the launch baby is not among the picks, the first pick becomes
                            // the baby sent to the presenter.
                            currentBaby = selectedBabies.get(0);
                        }
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < selectedBabies.size(); i++) {
                            BabyInfo subBaby = selectedBabies.get(i);
                            if (initialBaby == null || initialBaby.getBabyId() != subBaby.getBabyId()) {
                                subSelectedBabies.add(subBaby);
                            }
                        }
                        for (int i = 0; i < subSelectedBabies.size(); i++) {
                            BabyInfo subBaby = subSelectedBabies.get(i);
                            if (subSelectedBabies.size() == 1) {
                                buffer.append(subBaby.getBabyName());
                            } else if (i == subSelectedBabies.size() - 1) {
                                buffer.append(subBaby.getBabyName());
                            } else {
                                buffer.append(subBaby.getBabyName() + ",");
                            }
                        }
                        babyText.setText(buffer.toString());
                        babyIcon.setSelected(true);
                    } else {
                        babyText.setText(R.string.record_all_babies);
                        babyIcon.setSelected(false);
                    }
                }
            } else if (requestCode == 785) {
                if (data != null) {
                    timeChosen = true;
                    recordDate = (Date) data.getSerializableExtra("record_time");
                    recordTimeType = data.getIntExtra("record_time_type", 0);
                    if (recordDate != null) {
                        String timePrefix = "";
                        // The prefix follows the type: 769 photo time, 770 current time, 771
                        // custom time; any other type gives no prefix.
                        switch (recordTimeType) {
                            case 769:
                                timePrefix = "拍摄时间  ";
                                break;
                            case 770:
                                timePrefix = "当前时间  ";
                                break;
                            case 771:
                                timePrefix = "自定义时间  ";
                                break;
                        }
                        timeText.setText(timePrefix + TimeUtil.formatDate(recordDate.getTime()));
                        timeIcon.setSelected(true);
                    } else {
                        timeText.setText(R.string.record_all_babies);
                        timeIcon.setSelected(false);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_share_tag:
            case R.id.tv_share_tag: {
                // Every picker is guarded, so nothing opens in edit mode even though the rows are
                // hidden there.
                if (!isShareMode()) {
                    MobclickAgent.onEvent(this, "Sendinfo_Tag_Click");
                    Intent intent = new Intent(this, AddTagActivity_.class);
                    intent.putExtra(AddTagActivity.EXTRA_TAGS, tags);
                    startActivityForResult(intent, 784);
                }
            }
            break;
            case R.id.rl_baby:
                if (!isShareMode()) {
                    // The baby picker gets the current selection and the loaded list, which is
                    // null until showBabyList runs.
                    ChooseBabyActivity.start(this, sourceType, selectedBabies, myBabyList, 2);
                }
                break;
            case R.id.rl_location:
                if (!isShareMode()) {
                    AddressActivity.start(this, location, 528);
                }
                break;
            case R.id.rl_time:
                if (!isShareMode()) {
                    MobclickAgent.onEvent(this, "Sendinfo_Time_Select");
                    // The time picker gets the earliest photo time, the current record time in
                    // milliseconds and the current type.
                    ChooseRecordTimeActivity.start(this, presenter.getEarliestTime(photoGrid.getGridNoScrollAdapter()), recordDate.getTime(), recordTimeType);
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        // The presenter must exist before initData, which may call getMyBabyList and getTagId on
        // it.
        presenter = new PublishSharePresenter(this);
        // initViews must come before initData, because initData writes into the views it binds.
        initViews();
        initData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's add button opens the album with the current items and the grid limit; any
        // other cell opens a preview at that position.
        if (photoGrid.getGridNoScrollAdapter().isAddButton(position)) {
            MobclickAgent.onEvent(this, "Sendinfo_more_Click");
            openPhotoAlbumWithItems(photoGrid.getDatas(), photoGrid.getListMaxNum(), 300, 300);
        } else {
            openPreview(photoGrid.getDatas(), position, true, true);
        }
    }

    @Override
    public String getContent() {
        // Leading and trailing whitespace is trimmed, so text of only spaces is sent as "".
        return contentEdit.getText().toString().trim();
    }

    @Override
    public String getGeoAddr() {
        // No location, a blank name or the hide-location entry all send ""; otherwise the place
        // name is sent.
        return location == null ? "" : !ValidationUtils.isNotBlank(location.getName()) ? "" : "不显示位置".equals(location.getName()) ? "" : location.getName();
    }

    @Override
    public String getSync() {
        // The reverse of setPublicFlag: "1" when the switch is checked, "2" when it is not.
        return publicSwitch.isChecked() ? "1" : "2";
    }

    @Override
    public String getTags() {
        // A null list, possible after a tag result without the extra, gives "", the same as an
        // empty list.
        if (tags == null) {
            return "";
        }
        StringBuilder tagBuffer = new StringBuilder();
        // Ids are comma-separated with no trailing comma, so ids 12 and 34 give "12,34".
        for (int i = 0; i < tags.size(); i++) {
            if (i != 0) {
                tagBuffer.append(",");
            }
            tagBuffer.append(tags.get(i).getTagId());
        }
        return tagBuffer.toString().trim();
    }

    @Override
    public String getLat() {
        // A missing location or a blank latitude sends "".
        return location == null ? "" : !ValidationUtils.isNotBlank(location.getLat()) ? "" : location.getLat();
    }

    @Override
    public String getLng() {
        // A missing location or a blank longitude sends "".
        return location == null ? "" : !ValidationUtils.isNotBlank(location.getLng()) ? "" : location.getLng();
    }

    // Unix time in whole seconds
    @Override
    public String getShareTime() {
        // Milliseconds are divided by 1000 with whole-number division, so 1600000000123 becomes
        // "1600000000".
        return recordDate != null ? ("" + recordDate.getTime() / 1000L) : ("" + new Date().getTime() / 1000L);
    }

}
