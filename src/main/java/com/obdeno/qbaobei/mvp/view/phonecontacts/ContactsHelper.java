/*
 * Reads the device's phone numbers through the contacts content provider, filters them, and turns
 * each one into a contact item with an index letter. loadContacts queries names and numbers sorted
 * by the alternative sort key and passes each row through buildContactPair. That step normalizes
 * the number and drops invalid numbers and the logged-in user's own number; the index letter is
 * then taken from the name. Results go into the shared static list, which each load clears first,
 * so every call returns that same list object.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;

import com.obdeno.common.util.IndexLetterUtil;
import com.obdeno.common.util.PhoneValidator;
import com.obdeno.qbaobei.mvp.model.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class ContactsHelper {

	private static final String[] DISPLAY_PROJECTION = new String[] { Phone.DISPLAY_NAME, // 0
	        Phone.NUMBER, // 1
	        Phone._ID // 2
	};

	/**
	 * Shared by every caller; a later loadContacts clears and refills it, changing any list an
	 * earlier caller still holds.
	 */
	public static List<ContactItem> contacts = new ArrayList<ContactItem>();

	public synchronized static Cursor queryPhones(Context context, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return context.getContentResolver().query(Phone.CONTENT_URI, projection, selection, selectionArgs, sortOrder);
	}

	public static List<ContactItem> loadContacts(Context context) {
		contacts.clear();
		// Row order follows Phone.SORT_KEY_ALTERNATIVE ascending, and the items are not re-sorted
		// afterwards.
		Cursor cursor = queryPhones(context, DISPLAY_PROJECTION, null, null, Phone.SORT_KEY_ALTERNATIVE + " ASC");
		if (cursor != null) {
			int columnIndex = cursor.getColumnIndex(Phone.DISPLAY_NAME);
			int phoneCol = cursor.getColumnIndex(Phone.NUMBER);
			while (cursor.moveToNext()) {
				String name = cursor.getString(columnIndex);
				String phone = cursor.getString(phoneCol);

				String result[] = buildContactPair(name, phone);
				if (result != null) {
					ContactItem item = new ContactItem();
					item.setName(result[0]);
					item.setPhone(result[1]);
					// The letter comes from result[0], which is an empty string when the contact's
					// name equals its number.
					item.setPinyin(IndexLetterUtil.firstLetter(item.getName()));

					contacts.add(item);
				}
			}
			cursor.close();
		}

		return contacts;
	}

	public static String[] buildContactPair(String name, String value) {
		String [] result = null;
		String displayName = null;
		if (!TextUtils.isEmpty(value)) {
			// A name identical to the raw number becomes "", so the number is not also shown as a
			// name.
			displayName = value.equals(name) ? "" : name;
			String phone = normalizePhone(value);
			// Returns null for an empty number, an invalid one, or one equal to the logged-in
			// phone; the caller skips those rows.
			if (PhoneValidator.isValid(phone) && !phone.equals(UserPrefs.getLoginPhone())) {
				result = new String[] { displayName, phone };
			}
		}

		return result;
	}

	public static String normalizePhone(String value) {
		// Removes every space and every "+86"; for example, "+86 123 4567" becomes "1234567".
		return value.replace(" ", "").replace("+86", "");
	}

}
