package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obdeno.qbaobei.mvp.model.region.RegionRepository;

import java.io.Serializable;

class ChooseCityItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseCityActivity activity;

    ChooseCityItemClickListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns the province name, the province id and the tapped city with RESULT_OK, then
        // finishes.
        Intent intent = new Intent();
        // pid is a string parsed as an int, so a non-numeric value throws
        // NumberFormatException. The "proveince" keys must match what the receiver reads.
        intent.putExtra("proveince_name", RegionRepository.getInstance().loadProvince((long) Integer.parseInt(activity.pid)).getName());
        intent.putExtra("proveince_id", activity.pid);
        intent.putExtra("address_city", (Serializable) activity.cities.get(position));
        intent.setClass(activity, MyProfileDetailActivity_.class);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
