/*
 * Empty subtype of SendAddressListView, inheriting showAddressList and the task key.
 */
package com.obdeno.qbaobei.mvp.view;

public interface SendAddressListSubView extends SendAddressListView {
}
