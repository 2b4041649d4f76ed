/*
 * Binds the contact-upload logic of ContactsPresenter to a SendAddressListSubView, and also keeps
 * the view under that narrower type.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.mvp.view.SendAddressListSubView;

public class ContactsInvitePresenter extends ContactsPresenter {

    private SendAddressListSubView view;
    public ContactsInvitePresenter(SendAddressListSubView view) {
        super(view);
        this.view = view;
    }
}
