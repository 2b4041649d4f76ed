package com.obdeno.qbaobei.mvp.m.contacts;

import com.obdeno.common.adapter.ListDataAdapter;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendAddressListReturn;

import java.util.List;

/**
 * The contacts listed on the recommendation screen, in the order they were added.
 */
public class ContactsModel extends ListDataAdapter<SendAddressListReturn> {

    public void addAll(List<SendAddressListReturn> list) {
        items.addAll(list);
    }

    public void clear() {
        items.clear();
    }
}
