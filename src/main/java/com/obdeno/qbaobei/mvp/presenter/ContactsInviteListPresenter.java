/*
 * Binds the contact-upload logic of ContactsPresenter to a SendAddressListAltView, and also keeps
 * the view under that narrower type.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.mvp.view.SendAddressListAltView;

public class ContactsInviteListPresenter extends ContactsPresenter {

    private SendAddressListAltView view;
    public ContactsInviteListPresenter(SendAddressListAltView view) {
        super(view);
        this.view = view;
    }
}
