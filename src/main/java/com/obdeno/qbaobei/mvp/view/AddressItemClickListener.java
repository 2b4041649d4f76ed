/*
 * Turns a tap on an address row into the activity's result. The row is marked selected, its
 * location goes back under "location_obj" with RESULT_OK, and the activity closes.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AddressItemClickListener implements AdapterView.OnItemClickListener {

    final AddressActivity activity;

    AddressItemClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long row) {
        try {
            activity.addressAdapter.setSelectedPosition(position);
            Intent intent = new Intent();
            intent.putExtra("location_obj", activity.addressAdapter.getLocation(position));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
