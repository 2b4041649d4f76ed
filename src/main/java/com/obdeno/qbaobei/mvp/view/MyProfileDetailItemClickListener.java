/*
 * Handles taps on rows of the profile detail list. The row's type code picks the action: open the
 * photo album, open the name editor, choose gender in a bottom popup, or pick a province.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.view.View;

import com.obdeno.common.util.PreferenceHelper;
import com.obdeno.qbaobei.mvp.model.UserPrefs;

import app.popup.view.SlideFormBottomPopup;
import zalmeno.refreshlayout.listener.OnItemActionListener;

class MyProfileDetailItemClickListener implements OnItemActionListener {
    final MyProfileDetailActivity activity;

    MyProfileDetailItemClickListener(MyProfileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(View v, int position) {

    }

    @Override
    public void onItemClick(View v, int position) {
        // The row is looked up by position in the adapter's data provider, so position must be
        // within its size. Types other than 33–36 do nothing, and long clicks are ignored.
        switch (activity.adapter.getRecyclerDataProvider().get(position).getType()) {
            case 33://修改头像
                // The two 180 arguments are passed through to openPhotoAlbum unchanged.
                activity.openPhotoAlbum(180, 180);
                break;
            case 34://修改昵称
                // The row's current nickname is stored in activity.pendingCity and also sent as
                // the "name" extra, with change_type 0.
                activity.pendingCity = activity.adapter.getRecyclerDataProvider().get(position).getContent();
                Intent intent = new Intent();
                intent.putExtra("name", activity.pendingCity);
                intent.putExtra("change_type", 0);
                intent.setClass(activity, ChangeNameActivity_.class);
                // Request code 999 is how the activity's result handling tells this editor's reply
                // apart from the province picker's 1001.
                activity.startActivityForResult(intent, 999);
                break;
            case 35://修改性别
                SlideFormBottomPopup slideFormBottomPopup = new SlideFormBottomPopup(activity);
                slideFormBottomPopup.setTexts("男", "女", "取消");
                // The popup listener keeps a reference to this listener so it can reach the
                // activity's presenter.
                slideFormBottomPopup.setItemClickListener(new MyProfileDetailPopupListener(this));
                slideFormBottomPopup.show();
                break;
            case 36://修改地址
                // Passes the saved city id, province id and province name so the picker can start
                // from the current values. The result returns under request code 1001.
                Intent intent2 = new Intent(activity, ChooseProvinceActivity_.class);
                intent2.putExtra(ChooseCityActivity.CITY_ID_KEY, UserPrefs.getCityId());
                intent2.putExtra("proveince_id", PreferenceHelper.getInstance().getString2("proveince_id"));
                intent2.putExtra("proveince_name", UserPrefs.getProvinceName());
                activity.startActivityForResult(intent2, 1001);
                break;
            default:
                break;
        }
    }
}
