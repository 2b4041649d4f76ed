package com.obdeno.qbaobei.mvp.m.contacts;

import com.obdeno.qbaobei.mvp.v.phonecontacts.ContactEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts listed on the recommendation screen, in the order they were added.
 */
public class ContactsModel {
    private List<ContactEntity> contacts = new ArrayList<>();

    public ContactEntity getItem(int position) {
        return contacts.get(position);
    }

    public void addAll(List<ContactEntity> list) {
        contacts.addAll(list);
    }

    public void clear() {
        contacts.clear();
    }

    public int size() {
        return contacts.size();
    }
}
