/*
 * Adapts the contact provider to a recycler list, choosing a row holder from each item's status
 * code and serving as the section indexer for the side bar. Each call to getSections rebuilds
 * three lookups from the provider's current items: the section headers, section to first position,
 * and position to section. getPositionForSection and getSectionForPosition only read those
 * lookups. That means getSections must run before either of them, and their answers reflect the
 * items as they were at its last call.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

import android.content.Context;
import android.util.SparseIntArray;
import android.widget.SectionIndexer;

import com.obdeno.qbaobei.chat.InviteStatus;
import com.obdeno.qbaobei.mvp.v.phonecontacts.holder.AvatarAltButtonContactHolder;
import com.obdeno.qbaobei.mvp.v.phonecontacts.holder.AvatarButtonContactHolder;
import com.obdeno.qbaobei.mvp.v.phonecontacts.holder.AvatarContactHolder;
import com.obdeno.qbaobei.mvp.v.phonecontacts.holder.AvatarInviteContactHolder;
import com.obdeno.qbaobei.mvp.v.phonecontacts.holder.AvatarStatusContactHolder;
import com.obdeno.qbaobei.mvp.v.phonecontacts.holder.BasicContactHolder;
import com.obdeno.qbaobei.view.recyclerview.adapter.BaseAbstractDataAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zalmeno.refreshlayout.item.RecyclerItemHolder;

public class ContactsAdapter extends BaseAbstractDataAdapter implements SectionIndexer {

	private SparseIntArray positionSections;
	private SparseIntArray sectionPositions;
	private List<String> sectionHeaders;

	/**
	 * Letters used to fill the letter map, each mapped to itself.
	 */
	static final String[] LETTERS = { "?", "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private final HashMap<String, String> letterMap = new LetterMap(this);

	private ItemSelectCallback itemListener;

	public ContactsAdapter(Context context) {
		super(context);
		mContext = context;
	}

	public ItemSelectCallback getItemListener() {
		return itemListener;
	}

	public void setItemListener(ItemSelectCallback itemListener) {
		this.itemListener = itemListener;
	}

	@Override
	protected RecyclerItemHolder getBaseViewHolder(int viewType) {
		// A view type that matches no invite status code leaves this null, and null is returned.
		RecyclerItemHolder basicHolder = null;
		if (viewType == InviteStatus.INVITE_REGISTERED.code) {
			basicHolder = new AvatarContactHolder(mContext, this);
		} else if (viewType == InviteStatus.INVITE_UNREGISTERED.code) {
			basicHolder = new AvatarInviteContactHolder(mContext, this);
		} else if (viewType == InviteStatus.UNINVITE_REGISTERED.code) {
			basicHolder = new AvatarButtonContactHolder(mContext, this);
		} else if (viewType == InviteStatus.UNINVITE_UNREGISTERED.code) {
			basicHolder = new AvatarAltButtonContactHolder(mContext, this);
		} else if (viewType == InviteStatus.FRIENDED.code) {
			basicHolder = new AvatarStatusContactHolder(mContext, this);
		} else if (viewType == InviteStatus.HEADER.code) {
			basicHolder = new BasicContactHolder(mContext, this);
		}
		return basicHolder;
	}

	@Override
	public int getPositionForSection(int i) {
		// SparseIntArray.get returns 0 for a missing key, so an unknown section maps to position
		// 0.
		return sectionPositions.get(i);
	}

	@Override
	public int getSectionForPosition(int position) {
		// The same default applies here: a position past the last item yields section 0.
		return positionSections.get(position);
	}

	@Override
	public Object[] getSections() {
		sectionPositions = new SparseIntArray();
		positionSections = new SparseIntArray();
		sectionHeaders = new ArrayList<>();

		// A new section starts whenever an item's pinyin differs from the latest header, so equal
		// letters form one section only when adjacent. For example, pinyin A, A, B, C gives
		// headers A, B, C; section positions {0:0, 1:2, 2:3}; and position sections {0:0, 1:0,
		// 2:1, 3:2}.
		int count = getRecyclerDataProvider().getCount();
		if (count > 0) {
			String name = ((ContactItem) getRecyclerDataProvider().getItem(0)).getPinyin();
			sectionHeaders.add(name);
			sectionPositions.put(0, 0);
			positionSections.put(0, 0);

			int section = 0;
			for (int i = 1; i < count; i++) {
				name = ((ContactItem) getRecyclerDataProvider().getItem(i)).getPinyin();

				section = sectionHeaders.size() - 1;
				// When the latest header is null, no new section is started, so a null header
				// absorbs every later item.
				if (sectionHeaders.get(section) != null && !sectionHeaders.get(section).equals(name)) {
					sectionHeaders.add(name);
					section++;
					sectionPositions.put(section, i);
				}
				positionSections.put(i, section);
			}

		}
		// With an empty provider this returns an empty array and leaves both lookups empty.
		return sectionHeaders.toArray(new String[sectionHeaders.size()]);
	}

}
