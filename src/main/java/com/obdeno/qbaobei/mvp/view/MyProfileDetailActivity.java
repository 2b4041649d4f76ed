/*
 * Shows and edits the user's profile as four fixed rows: avatar at position 0, name at 1, gender
 * at 2 and region at 3. initTitleBar fills the rows from cached UserPrefs values and asks the
 * presenter for fresh user info, which showUserInfo writes over them. Picking an image leads to a
 * square crop; the cropped file is shown at once and uploaded, and showUploadedAvatar then swaps
 * in the returned URL. Results from the name and city screens update the rows and prefs, and a
 * name or avatar change sets a refresh flag chosen by the screen that opened this one.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.jf.gallery.data.MediaItem;
import com.obdeno.qbaobei.RefreshFlags;
import com.obdeno.qbaobei.RefreshType;
import com.obdeno.qbaobei.db.bean.City;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GeocodingReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadAvatarReturn;
import com.obdeno.qbaobei.mvp.presenter.UserPresenter2;
import com.obdeno.qbaobei.mvp.v.babyfeed.ItemDetail;
import com.obdeno.qbaobei.view.recyclerview.adapter.MyProfileDetailAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zalmeno.refreshlayout.layoutmanager.MyLinearLayoutManager;

public class MyProfileDetailActivity extends BaseActivity implements UserInfoView {

    RecyclerView recyclerView;

    UserPresenter2 presenter;
    MyProfileDetailAdapter adapter;
    /**
     * Comes from the start extra and selects which refresh flag a name or avatar change sets.
     */
    private String sourceType;
    String pendingCity = null;
    GeocodingReturn geocodingResult = null;

    /**
     * Starts the MyProfileDetailActivity_ subclass, which binds the list view and runs
     * initTitleBar.
     */
    public static void start(Context context, String sourceType) {
        Intent starter = new Intent(context, MyProfileDetailActivity_.class);
        starter.putExtra(IntentKey.SOURCE_TYPE.key, sourceType);
        context.startActivity(starter);
    }

    @Override
    public void onImageResult(Intent intent, Uri uri) {
        // An aspect of 1.0 by 1.0 gives a square avatar crop.
        cropImage(uri, 1.0F, 1.0F);
    }

    @Override
    public void onCropResult(Uri uri) {

        // Row 0 keeps the avatar image location in its title, so the local crop path shows right
        // away until the upload returns a URL.
        adapter.getRecyclerDataProvider().get(0).setTitle(uri.getPath());

        presenter.uploadAvatar(uri.getPath());

        adapter.notifyItemChanged(0);
    }

    @Override
    public void showUserInfo(GetUserInfoReturn result) {
        adapter.getRecyclerDataProvider().get(0).setTitle(result.getAvatarUrl());
        adapter.getRecyclerDataProvider().get(1).setContent(result.getUserNick());
        // Gender codes 0, 1 and 2 map to female, male and not set; any other code leaves the row
        // unchanged.
        if (result.getGender() == 0) {
            adapter.getRecyclerDataProvider().get(2).setContent("女");
        } else if (result.getGender() == 1) {
            adapter.getRecyclerDataProvider().get(2).setContent("男");
        } else if (result.getGender() == 2) {
            adapter.getRecyclerDataProvider().get(2).setContent("未设置");
        }
        adapter.getRecyclerDataProvider().get(3).setContent(result.getCityName());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUploadedAvatar(UploadAvatarReturn result) {

        adapter.getRecyclerDataProvider().get(0).setTitle(result.getAvatarUrl());
        adapter.notifyItemChanged(0);

        // Records in prefs that the user now has an avatar.
        UserPrefs.setIsAvatar("1");

        // A family-feed source and an unknown or empty source both mark friend info as changed;
        // only the baby-feed source marks baby info instead.
        if (!TextUtils.isEmpty(sourceType) && sourceType.equals(ShareSource.SOURCE_FAMILY_FEED.code)) {

            RefreshFlags.getInstance().markChanged(RefreshType.CHANGE_FRIEND_INFO);

        } else if (!TextUtils.isEmpty(sourceType) && sourceType.equals(ShareSource.SOURCE_BABY_FEED.code)) {

            RefreshFlags.getInstance().markChanged(RefreshType.CHANGE_BABY_INFO_FROM_BABYHOME);
        } else {

            RefreshFlags.getInstance().markChanged(RefreshType.CHANGE_FRIEND_INFO);
        }


    }

    @Override
    public void onImagesSelected(Intent intent, ArrayList<MediaItem> photos) {
        // Only the first selected photo is used, and a null or empty selection does nothing.
        if (photos != null && photos.size() > 0) {
            Uri uri = Uri.fromFile(new File(photos.get(0).name));
            cropImage(uri, 1.0F, 1.0F);
        }
    }

    public void initTitleBar() {

        presenter = new UserPresenter2(this);

        titleBar.setCenterTitle("个人信息");
        if (getIntent() != null) {

            sourceType = getIntent().getStringExtra(IntentKey.SOURCE_TYPE.key);
        }
        presenter.getUserInfo();
        adapter = new MyProfileDetailAdapter(this);
        adapter.setRecyclerAdapterListener(new MyProfileDetailItemClickListener(this));
        // The rows start from cached prefs so the screen shows values before getUserInfo returns;
        // each row gets its own type value for the adapter.
        List<ItemDetail> profileDetails = new ArrayList<>();
        ItemDetail item0 = new ItemDetail();
        item0.setSubtitle("头像");
        item0.setType(33);
        item0.setTitle(UserPrefs.getAvatarUrl());
        profileDetails.add(item0);

        ItemDetail item1 = new ItemDetail();
        item1.setSubtitle("名字");
        item1.setType(34);
        item1.setContent(UserPrefs.getUserNick());
        profileDetails.add(item1);

        ItemDetail item2 = new ItemDetail();
        item2.setSubtitle("性别");
        // Unlike showUserInfo, only codes 0 and 1 fill the row here, and any other code leaves it
        // blank.
        if (Integer.valueOf(UserPrefs.getGender()) == 0) {
            item2.setContent("女");
        } else if (Integer.valueOf(UserPrefs.getGender()) == 1) {
            item2.setContent("男");
        }
        item2.setType(35);
        profileDetails.add(item2);

        ItemDetail item3 = new ItemDetail();
        item3.setSubtitle("地区");
        item3.setType(36);
        item3.setContent(UserPrefs.getCityName());
        profileDetails.add(item3);

        adapter.setRecyclerDataProvider(profileDetails);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // Compares the gender from prefs as a string, rewrites only row 2 and then redraws that
        // row alone.
        if ("0".equals(UserPrefs.getGender())) {
            adapter.getRecyclerDataProvider().get(2).setContent("女");
        } else if ("1".equals(UserPrefs.getGender())) {
            adapter.getRecyclerDataProvider().get(2).setContent("男");
        } else if ("2".equals(UserPrefs.getGender())) {
            adapter.getRecyclerDataProvider().get(2).setContent("未设置");
        }

        adapter.notifyItemChanged(2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is RESULT_OK
        if (resultCode == -1) {

            // nickname edited
            if (requestCode == 999) {

                if (data != null) {
                    String name = data.getStringExtra("name");
                    adapter.getRecyclerDataProvider().get(1).setContent(name);
                    adapter.notifyItemChanged(1);

                    if (!TextUtils.isEmpty(sourceType) && sourceType.equals(ShareSource.SOURCE_FAMILY_FEED.code)) {

                        RefreshFlags.getInstance().markChanged(RefreshType.CHANGE_FRIEND_INFO);

                    } else if (!TextUtils.isEmpty(sourceType) && sourceType.equals(ShareSource.SOURCE_BABY_FEED.code)) {

                        RefreshFlags.getInstance().markChanged(RefreshType.CHANGE_BABY_INFO_FROM_BABYHOME);
                    } else {

                        RefreshFlags.getInstance().markChanged(RefreshType.CHANGE_FRIEND_INFO);
                    }
                }

            // city picked
            } else if (requestCode == 1001 && data != null) {

                // The picker result carries the province name as an intent extra and the city and
                // province id in its bundle. Prefs are updated with the picked place before
                // modifyCity is called, and the city name and id are stored only when a City came
                // back.
                Bundle bundle = data.getExtras();
                String proveinceName = data.getStringExtra("proveince_name");
                City cityName = (City) bundle.getSerializable("address_city");
                String proveinceId = bundle.getString("proveince_id");
                if (cityName != null) {
                    UserPrefs.setCityName(cityName.getName());
                    UserPrefs.setCityId(String.valueOf(cityName.getId()));
                }

                UserPrefs.setProvinceId(proveinceId);
                UserPrefs.setProvinceName(proveinceName);

                presenter.modifyCity(String.valueOf(cityName.getId()));


            }
        }
    }

    @Override
    public void hideLoading() {
        // The region text is one name when the province and city names match, and otherwise both
        // names joined by a space: province A with city B gives "A B", while A with A gives "A".
        if (UserPrefs.getProvinceName().equals(UserPrefs.getCityName())) {
            adapter.getRecyclerDataProvider().get(3).setContent(UserPrefs.getProvinceName());
        } else {
            adapter.getRecyclerDataProvider().get(3).setContent(UserPrefs.getProvinceName() + " " + UserPrefs.getCityName());
        }

        adapter.notifyItemChanged(3);
    }

    @Override
    public void showUploadProgress() {

        // Shows a progress dialog titled for the avatar upload.
        showProgressWithTitle("头像上传中...");
    }

    @Override
    public void hideUploadProgress() {

        dismissProgress();
    }
}
