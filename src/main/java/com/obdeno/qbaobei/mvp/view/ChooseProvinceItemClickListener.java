/*
 * When a province is picked, starts the city chooser with request code 1002, passing the chosen
 * province id as a string along with the previously held province and city ids.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ChooseProvinceItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseProvinceActivity activity;

    ChooseProvinceItemClickListener(ChooseProvinceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // String concatenation turns the numeric id into a String extra, stored under the same
        // proveince_id key that the city result also uses.
        intent.putExtra("proveince_id", "" + activity.adapter.provinces.get(position).getId());
        intent.putExtra("last_pro_id", activity.pid);
        intent.putExtra("last_city_id", activity.cid);
        intent.setClass(activity, ChooseCityActivity_.class);
        activity.startActivityForResult(intent, 1002);
    }
}
