/*
 * Map from each letter in the adapter's letter table to itself, filled once at construction; it
 * also keeps a reference to the owning adapter.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

import java.util.HashMap;

class LetterMap extends HashMap<String, String> {

	final ContactsAdapter adapter;

	LetterMap(final ContactsAdapter adapter) {

		this.adapter = adapter;

		for (String letter : ContactsAdapter.LETTERS) {
			this.put(letter, letter);
		}
	}

}
