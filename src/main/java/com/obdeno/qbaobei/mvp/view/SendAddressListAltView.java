/*
 * Marker subtype of SendAddressListView that adds no methods of its own.
 */
package com.obdeno.qbaobei.mvp.view;

public interface SendAddressListAltView extends SendAddressListView {
}
