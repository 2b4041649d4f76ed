/*
 * Screen where the user types or picks a phone number, sends it for invitation, and sees the
 * returned contacts in a list. Typing switches the top button between cancel and search.
 * Submitting the query, tapping a suggestion, or pressing the button in search mode calls
 * submitPhone, which normalizes the number, rejects invalid numbers and the user's own, and sends
 * one contact to the presenter. The presenter's showAddressList callback replaces the list
 * contents, and selection events from the event bus turn uninvited rows into invited ones.
 * initTitleBar wires up the list, adapter, provider, presenter and search view, and must run after
 * the views are bound because it uses searchView.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.util.PhoneValidator;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.chat.InviteStatus;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendAddressListReturn;
import com.obdeno.qbaobei.mvp.presenter.ContactsInviteListPresenter;
import com.obdeno.qbaobei.mvp.view.BaseActivity;
import com.obdeno.qbaobei.mvp.view.SendAddressListAltView;
import com.obdeno.qbaobei.view.QbbToast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchPhoneActivity extends BaseActivity implements SearchView.OnQueryTextListener, SearchView.OnSuggestionListener, SendAddressListAltView {

	private final String TAG = "SearchPhoneActivity";

	TextView cancelButton;

	SimpleDraweeView avatarView;

	SearchView searchView;

	TextView tipView;

	TextView titleView;

	TextView countView;

	RecyclerView recyclerView;

	TextView actionView;

	private ContactsInviteListPresenter contactsPresenter;
	private SearchPhoneCursorAdapter suggestionAdapter;

	/**
	 * Always returns the button to cancel mode, even when the number is then rejected.
	 */
	public void submitPhone(String name, String value) {
		searchView.clearFocus();
		cancelButton.setText(getResources().getText(R.string.cancel));
		isCancelMode = true;

		String displayName = value.equals(name) ? "" : name;
		// Same rule as the contacts helper's normalizePhone: spaces and every "+86" are stripped.
		String phone = value.replace(" ", "").replace("+86", "");

		List<ContactItem> contacts = new ArrayList<>();
		if (PhoneValidator.isValid(phone)) {
			// equals is called on the stored login phone, so that value must not be null.
			if (UserPrefs.getLoginPhone().equals(phone)) {
				QbbToast.showToast(getResources().getString(R.string.phone_is_own));
			} else {
				ContactItem item = new ContactItem();
				item.setPhone(phone);
				item.setName(displayName);
				contacts.add(item);
				// The list holds exactly the one item just added, so the presenter receives a
				// single-contact list.
				if (contacts.size() > 0) {
					contactsPresenter.sendAddressList(contacts);
				}
			}
		} else {
			// Blank input is dropped silently; only non-blank invalid text shows the
			// invalid-number toast.
			if (ValidationUtils.isNotBlank(phone)) {
				QbbToast.showToast(getResources().getString(R.string.phone_is_invalid));
			}
		}
	}

	private final String searchLabel = "搜索";
	private final String cancelLabel = "取消";
	/**
	 * True while the button reads cancel, where a press finishes the screen; false while it reads
	 * search, where a press submits the query.
	 */
	private boolean isCancelMode = true;

	/**
	 * Read from the launching intent and defaults to 0 when the extra is absent.
	 */
	int relationshipId = 0;
	ContactsAdapter contactsAdapter;
	ContactDataProvider dataProvider;

	public void initTitleBar() {
		titleBar.setVisibility(View.GONE);

		relationshipId = getIntent().getIntExtra(IntentKey.RELATIONSHIP_ID.key, 0);

		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(linearLayoutManager);

		contactsAdapter = new ContactsAdapter(this);
		dataProvider = new ContactDataProvider();
		contactsAdapter.setRecyclerDataProvider(dataProvider);

		recyclerView.setAdapter(contactsAdapter);
		contactsAdapter.setItemListener(new SearchPhoneItemClickListener(this));
		contactsAdapter.setRecyclerAdapterListener(new SearchPhoneRecyclerClickListener(this));
		contactsPresenter = new ContactsInviteListPresenter(this);

		hideTitleBar();
		// The hint is wrapped in a font tag so it renders in grey.
		searchView.setQueryHint(Html.fromHtml("<font color = #c6c6c6>" + getResources().getString(R.string.search_phone_hint) + "</font>"));
		searchView.setIconifiedByDefault(false);
		searchView.setOnQueryTextListener(this);
		searchView.setSubmitButtonEnabled(false);
		searchView.setIconified(true);

		searchView.setOnSuggestionListener(this);
		searchView.setOnCloseListener(new SearchPhoneBackListener(this));
		suggestionAdapter = new SearchPhoneCursorAdapter(this);
		searchView.setSuggestionsAdapter(suggestionAdapter);
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in onStart; registration survives stop and start, which is
		// why onStart checks before registering again.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void showAddressList(List<SendAddressListReturn> contactLists) {
		// The list is cleared even for a null or empty result, and the adapter is notified either way.
		dataProvider.clearContacts();
		if (contactLists != null && contactLists.size() > 0) {
			for (int i = 0; i < contactLists.size(); i++) {
				SendAddressListReturn list = contactLists.get(i);
				// toEntity turns each returned row into a ContactItem, whose status later selects
				// the row's view type.
				dataProvider.addContact(list.toEntity());
			}
		}
		contactsAdapter.notifyDataSetChanged();
	}

	public void clickListener(View view) {
		switch (view.getId()) {
		case R.id.cancelButton:
			if (isCancelMode) {
				finish();
			} else {
				// In search mode the button submits the current query text with an empty name.
				submitPhone("", String.valueOf(searchView.getQuery()));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onSuggestionSelect(int position) {
		suggestionAdapter.getItem(position);
		// Returning false leaves the selection to the search view's default handling.
		return false;
	}

	@Override
	public boolean onSuggestionClick(int position) {
		// The suggestion adapter's item is cast to a cursor; the number is read from DATA1 and the
		// name from DISPLAY_NAME.
		Cursor cursor = (Cursor) suggestionAdapter.getItem(position);
		String value = cursor.getString(cursor.getColumnIndex(Phone.DATA1));
		String name = cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME));
		// Passing false sets the text without submitting, so submitPhone below runs only once
		// instead of also through onQueryTextSubmit.
		searchView.setQuery(value, false);

		submitPhone(name, value);
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String value) {
		submitPhone("", value);
		// Returning false lets the search view also run its default submit action.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String value) {
		// Empty text puts the button in cancel mode; any text puts it in search mode.
		if (TextUtils.isEmpty(value)) {
			cancelButton.setText(getResources().getText(R.string.cancel));
			isCancelMode = true;
		} else {
			cancelButton.setText(getResources().getText(R.string.search));
			isCancelMode = false;
		}
		return false;
	}

	/**
	 * The event bus delivers SelectableItem events to this method while the activity is
	 * registered; the event's position indexes the data provider.
	 */
	public void onEvent(SelectableItem event) {
		ContactItem contact = dataProvider.getContact(event.getPosition());
		// Only the two uninvited states move to their invited counterparts; other states stay as
		// they are, but the row is redrawn either way.
		if (contact.getStatus() == InviteStatus.UNINVITE_REGISTERED.code) {
			dataProvider.getContact(event.getPosition()).setStatus(InviteStatus.INVITE_REGISTERED.code);
		} else if (contact.getStatus() == InviteStatus.UNINVITE_UNREGISTERED.code) {
			dataProvider.getContact(event.getPosition()).setStatus(InviteStatus.INVITE_UNREGISTERED.code);
		}
		contactsAdapter.notifyItemChanged(event.getPosition());
	}

	@Override
	public void onStart() {
		super.onStart();
		// The check prevents a second registration when the activity is started again without
		// being destroyed.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

}
