/*
 * Holds an in-memory list of contact items for a list adapter; callers add, clear, remove and
 * fetch items by index, and fetches are bounds-checked.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

import com.obdeno.common.provider.ItemProvider;
import com.obdeno.common.provider.ListItem;

import java.util.ArrayList;
import java.util.List;

public class ContactDataProvider extends ItemProvider {

	String tag = "PhoneContactsDataProvider";

	// data list
	private List<ContactItem> contacts;

	/**
	 * removeItem records the removed item and its index here; a position of -1 means nothing has
	 * been removed yet.
	 */
	private ContactItem removedItem;
	private int removedPosition;

	private ContactComparator comparator;

	public ContactDataProvider() {
		contacts = new ArrayList<ContactItem>();
		removedPosition = -1;
		comparator = new ContactComparator();
	}

	@Override
	public int getCount() {
		return contacts == null ? 0 : contacts.size();
	}

	@Override
	public ListItem getItem(int index) {
		return getContact(index);
	}

	@Override
	public void removeItem(int position) {
		// List.remove shifts every later item down by one, so positions after this one refer to
		// different contacts afterwards.
		removedItem = contacts.remove(position);
		removedPosition = position;
	}

	public void addContact(ContactItem contact) {
		contacts.add(contact);
	}

	public void clearContacts() {
		contacts.clear();
	}

	public ContactItem getContact(int index) {
		// Valid indices run from 0 to getCount() - 1; with three contacts, index 3 throws with the
		// message "index = 3".
		if (index < 0 || index >= getCount()) {
			throw new IndexOutOfBoundsException("index = " + index);
		}

		return contacts.get(index);
	}

}
