/*
 * View contract that receives the address list result as a list of SendAddressListReturn, plus a
 * task key.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendAddressListReturn;

import java.util.List;

public interface SendAddressListView extends TaskKeyProvider {
    void showAddressList(List<SendAddressListReturn> result);
}
