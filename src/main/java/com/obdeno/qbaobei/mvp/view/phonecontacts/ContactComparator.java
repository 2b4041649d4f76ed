/*
 * Orders contact items by their pinyin field using a collator for the China locale, so the
 * comparison follows locale collation rules rather than raw character codes.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class ContactComparator implements Comparator {

	Collator collator = Collator.getInstance(Locale.CHINA);

	@Override
	public int compare(Object object1, Object object2) {
		// Both arguments must be ContactItem instances; anything else fails these casts with
		// ClassCastException.
		ContactItem k1 = (ContactItem) object1;
		ContactItem k2 = (ContactItem) object2;

		// first > second, return int > 0
		// first < second, return int < 0
		String name1 = k1.getPinyin();
		String nmae2 = k2.getPinyin();

		return collator.getCollationKey(name1).compareTo(collator.getCollationKey(nmae2));
	}

}
