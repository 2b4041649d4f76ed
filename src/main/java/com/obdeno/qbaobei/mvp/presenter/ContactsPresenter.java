/*
 * Turns a list of phone contacts into a send-address-list request. The list is sorted, split into
 * parallel phone and name arrays, and sent through ApiReqModel. A SendAddressListCallback then
 * reports progress and the result back to the view.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendAddressListParam;
import com.obdeno.qbaobei.mvp.view.SendAddressListView;
import com.obdeno.qbaobei.mvp.view.phonecontacts.ContactComparator;
import com.obdeno.qbaobei.mvp.view.phonecontacts.ContactItem;

import java.util.Collections;
import java.util.List;

public class ContactsPresenter {

    SendAddressListView view;
    public ContactsPresenter(SendAddressListView view) {
        this.view = view;
    }

    public void sendAddressList(List<ContactItem> list) {
        // A null list sends nothing, while an empty list still sends a request holding two
        // zero-length arrays.
        if (list == null)
            return;
        // Sorts the caller's list in place, so the caller sees the new order and the request
        // carries contacts in ContactComparator order.
        Collections.sort(list, new ContactComparator());
        SendAddressListParam param = new SendAddressListParam();

        // mobiles[i] and names[i] come from the same contact, so both arrays must keep the same
        // length and order.
        NameHolder[] mobiles = new NameHolder[list.size()];
        NameHolder[] names = new NameHolder[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ContactItem item = list.get(i);
            mobiles[i] = new NameHolder(item.getPhone());
            names[i] = new NameHolder(item.getName());
        }
        param.setMobiles(mobiles);
        param.setNames(names);
        ApiReqModel.center_invite_sendAddressList(view, param, new SendAddressListCallback(this));
    }
}
