/*
 * Callback that reports the adapter position of a contact row the user selected.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

public interface ItemSelectCallback {

    void onItemSelected(int position);

}
