/*
 * Address picker. start packs an optional current location as JSON and opens this screen for
 * result. initTitleBar restores that location, seeds the list with a "不显示位置" entry at position 0,
 * starts Baidu location updates and binds the list. Nearby results arrive through showGeocodings,
 * and getAddressKeyword and getCity read back the latitude and longitude of the last fix. A
 * manually entered name coming back from another screen is wrapped and returned as this screen's
 * result.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.obdeno.common.util.JsonUtils;
import com.obdeno.qbaobei.BaiduLocationHelper;
import com.obdeno.qbaobei.IntentHelper;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GeocodingReturn;
import com.obdeno.qbaobei.mvp.presenter.GeocodingPresenter;
import com.obdeno.qbaobei.mvp.view.adapter.LocationAdapter;

import java.util.List;

@SuppressWarnings("ALL")
public class AddressActivity extends BaseActivity implements GeocodingView {

    ListView listView;
    GeocodingPresenter addressPresenter;
    LocationAdapter addressAdapter;
    BaiduLocationHelper locationHelper;
    //界面一开始进来选择的位置
    private GeocodingReturn initialLocation;
    private GeocodingReturn hiddenLocation = new GeocodingReturn();
    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative value.
     */
    double sentinel = Double.MIN_VALUE;

    //后面的参数用于ActivityForResult
    public static void start(Context context, GeocodingReturn geocoding, int requestCode) {
        Bundle extra = new Bundle();
        // With no location, no extra is written, so the screen opens with nothing selected.
        if (geocoding != null) {
            extra.putString(IntentKey.LOCATION_ADDRESS.key, JsonUtils.toJson(geocoding, GeocodingReturn.class));
        }
        IntentHelper.startPageForResult(context, AddressActivity_.class, false, extra, requestCode);
    }

    @Override
    public void showGeocodings(List<GeocodingReturn> geocodes) {
        addressAdapter.addLocations(geocodes, initialLocation);
    }

    public void initTitleBar() {
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            String json = extra.getString(IntentKey.LOCATION_ADDRESS.key);
            initialLocation = JsonUtils.fromJson(json, GeocodingReturn.class);
        }

        titleBar.setCenterTitle("选择地址");
        titleBar.setRightTextView("手动输入");
        titleBar.getRightRl().setOnClickListener(new ChangeNameClickListener(this));
        addressAdapter = new LocationAdapter(this);
        hiddenLocation.setName("不显示位置");
        addressAdapter.addLocation(hiddenLocation);//添加一个隐藏位置的item

        // A location with any other name gets no selection here; it is passed to the adapter with
        // each batch in showGeocodings.
        if (initialLocation == null) {
            addressAdapter.setSelectedPosition(-1);//第一次进来，都不选
        } else if ("不显示位置".equals(initialLocation.getName())) {
            addressAdapter.setSelectedPosition(0);//默认选择隐藏位置
        }

        addressPresenter = new GeocodingPresenter(this);

        // The client started here is stopped in onDestroy.
        locationHelper = new BaiduLocationHelper(this, new AddressLocationListener(this));
        locationHelper.getLocationClient().start();
        bindAdapter();
    }


    @Override
    public String getAddressKeyword() {
        // GeocodingPresenter sends this as lat: the fix's latitude, which AddressLocationListener checked.
        return locationHelper.getLocationClient().getLastKnownLocation().getLatitude() + "";
    }

    @Override
    public String getCity() {
        // sent as lng: the fix's longitude
        return locationHelper.getLocationClient().getLastKnownLocation().getLongitude() + "";
    }

    public void bindAdapter() {
        listView.setAdapter(addressAdapter);
        listView.setOnItemClickListener(new AddressItemClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 2305 and non-null data is handled. The new object
        // carries just the name, and the returned intent keeps all of the incoming extras plus
        // location_obj.
        if (resultCode == Activity.RESULT_OK && requestCode == 2305) {
            if (data != null) {//返回手动输入的地址
                GeocodingReturn geocoding = new GeocodingReturn();
                geocoding.setName(data.getStringExtra("name"));
                data.putExtra("location_obj", geocoding);//在intent中添加对象
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initTitleBar created the helper.
        if (locationHelper != null) {
            locationHelper.stop();
        }
    }


}
