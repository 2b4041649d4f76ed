/*
 * Phone-contacts screen that lists contacts grouped under pinyin headers and lets the user mark
 * them as invited. On setup, initTitleBar loads the saved contacts and sends them through
 * ContactsInvitePresenter. The reply arrives in showAddressList, which rebuilds the rows and the
 * side-bar index and replaces the local Contacts table. Searching queries that table and rebuilds
 * the rows the same way. Selection events from EventBus update one row's status and write it back
 * to the table. The side bar is shown or hidden to follow the search state.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;

import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.QbaobeiApp;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.db.bean.Contacts;
import com.obdeno.qbaobei.db.dao.ContactsDao;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.chat.InviteStatus;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendAddressListReturn;
import com.obdeno.qbaobei.mvp.presenter.ContactsInvitePresenter;
import com.obdeno.qbaobei.mvp.view.BaseActivity;
import com.obdeno.qbaobei.mvp.view.SendAddressListSubView;
import com.obdeno.qbaobei.view.QbbToast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PhoneContactsActivity extends BaseActivity implements SearchView.OnQueryTextListener,
        SendAddressListSubView {

    /**
     * The view fields are assigned by the subclass's onViewChanged before initTitleBar runs.
     */
    View indexContainer;


    SideBar sideBar;

    SearchView searchView;


    View emptyView;

    View headerContainer;

    RecyclerView contactsList;

    ContactDataProvider contactProvider;
    ContactsInvitePresenter contactsPresenter;
    ContactsAdapter contactsAdapter;
    private List<String> phoneNumbers;
    private List<ContactItem> savedContacts;
    /**
     * Read from the launching Intent, with 0 when absent.
     */
    int relationshipId = 0;


    /**
     * Matches the query as a substring of nickname, mobile or name, joined with OR. A blank query
     * lists every stored contact. The rows are then rebuilt with header rows inserted wherever the
     * pinyin changes.
     */
    private void searchContacts(String queryText) {
        ContactsDao couldDao = QbaobeiApp.getDaoSession(getApplicationContext()).getContactsDao();
        List<Contacts> contactsList = new ArrayList<>();
        if (ValidationUtils.isNotBlank(queryText)) {
            contactsList = couldDao.queryBuilder().whereOr(ContactsDao.Properties.UserNick.like("%" + queryText + "%"),
                    ContactsDao.Properties.Mobile.like("%" + queryText + "%"),
                    ContactsDao.Properties.Name.like("%" + queryText + "%")).list();
        } else {
            contactsList = couldDao.queryBuilder().list();
        }
        contactProvider.clearContacts();
        for (int i = 0; i < contactsList.size(); i++) {
            Contacts contacts = contactsList.get(i);
            // The first contact always opens a group. Its header is a converted copy of that
            // contact with HEADER status, and the contact itself is added below it.
            if (i - 1 < 0) {
                ContactItem entity = PhoneContactsHelper.toPhoneEntity(contactsList.get(i));
                entity.setPinyin(entity.getPinyin());
                entity.setStatus(InviteStatus.HEADER.code);
                contactProvider.addContact(entity);
            } else {
                ContactItem beforeEntity = PhoneContactsHelper.toPhoneEntity(contactsList.get(i - 1));
                ContactItem entity = PhoneContactsHelper.toPhoneEntity(contactsList.get(i));
                // A new header is added only when the previous pinyin is non-null and differs. For
                // example, pinyins A, A, B give header A, contact, contact, header B, contact. A
                // null previous pinyin adds no header.
                if (beforeEntity.getPinyin() != null && !beforeEntity.getPinyin().equals(entity.getPinyin())) {
                    ContactItem headerEntity = new ContactItem();
                    headerEntity.setPinyin(entity.getPinyin());
                    headerEntity.setStatus(InviteStatus.HEADER.code);
                    contactProvider.addContact(headerEntity);
                }
            }
            contactProvider.addContact(PhoneContactsHelper.toPhoneEntity(contacts));
        }

        contactsAdapter.notifyDataSetChanged();
        // An empty result hides the index and shows a "no results" toast.
        if (contactsList.size() == 0) {
            sideBar.setVisibility(View.GONE);
            QbbToast.showToast("无结果");
        } else {
            sideBar.setVisibility(View.VISIBLE);
        }
    }


    private void initSearchView() {
        searchView.setOnQueryTextListener(this);
        searchView.setSubmitButtonEnabled(false);
        searchView.setQueryRefinementEnabled(true);
        searchView.setIconified(true);
        // Closing the search restores the full list and the side-bar index.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                searchContacts("");
                sideBar.setVisibility(View.VISIBLE);
                return false;
            }
        });
        SearchView.SearchAutoComplete mSearchText = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        mSearchText.setTextSize(14.0F);
        mSearchText.setBackgroundResource(R.drawable.search_bg_login_account);
    }

    /**
     * Rebuilds the list from the server reply using the same header rule as searchContacts. Each
     * header's pinyin is also collected for the side bar. The local table is then wiped and
     * refilled in one transaction, so searches afterwards see only this reply.
     */
    @Override
    public void showAddressList(List<SendAddressListReturn> result) {
        try {
            ContactsDao couldDao = QbaobeiApp.getDaoSession(getApplicationContext()).getContactsDao();
            contactProvider.clearContacts();
            couldDao.deleteAll();
            List<Contacts> list = new ArrayList<>();
            phoneNumbers = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                SendAddressListReturn contactsItem = result.get(i);
                if (i - 1 < 0) {
                    ContactItem entity = result.get(i).toEntity();
                    entity.setPinyin(entity.getPinyin());
                    entity.setStatus(InviteStatus.HEADER.code);
                    contactProvider.addContact(entity);
                    phoneNumbers.add(entity.getPinyin());
                } else {
                    ContactItem beforeEntity = result.get(i - 1).toEntity();
                    ContactItem entity = result.get(i).toEntity();
                    if (beforeEntity.getPinyin() != null && !beforeEntity.getPinyin().equals(entity.getPinyin())) {
                        ContactItem headerEntity = new ContactItem();
                        headerEntity.setPinyin(entity.getPinyin());
                        headerEntity.setStatus(InviteStatus.HEADER.code);
                        contactProvider.addContact(headerEntity);
                        phoneNumbers.add(headerEntity.getPinyin());
                    }
                }
                contactProvider.addContact(contactsItem.toEntity());
                list.add(contactsItem.toContacts());
            }
            // Receives one pinyin per header, in list order.
            sideBar.setLetters(phoneNumbers);
            couldDao.insertOrReplaceInTx(list);
            contactsAdapter.notifyDataSetChanged();
        } finally {
            try {
                dismissProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returning true only for a non-empty query marks it handled; an empty submit falls through to
     * the default handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        sideBar.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(query)) {
            searchContacts(query);
            return true;
        }
        return false;
    }

    /**
     * Every keystroke re-runs the database search, and the index shows only while the text is
     * blank.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        searchContacts(newText);
        if (ValidationUtils.isNotBlank(newText)) {
            sideBar.setVisibility(View.GONE);
        } else {
            sideBar.setVisibility(View.VISIBLE);
        }
        return true;
    }


    public void initTitleBar() {
        titleBar.setCenterTitle("手机通讯录");
        relationshipId = getIntent().getIntExtra(IntentKey.RELATIONSHIP_ID.key, 0);

        contactsList = (RecyclerView) findViewById(R.id.contact_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        contactsList.setLayoutManager(layoutManager);
        // Hides the keyboard while the list scrolls.
        contactsList.addOnScrollListener(new ScrollKeyboardHider(PhoneContactsActivity.this));
        contactsAdapter = new ContactsAdapter(this);
        contactProvider = new ContactDataProvider();
        contactsAdapter.setRecyclerDataProvider(contactProvider);
        contactsList.setAdapter(contactsAdapter);
        contactsAdapter.setItemListener(new ItemSelectListener(PhoneContactsActivity.this));
        contactsAdapter.setRecyclerAdapterListener(new ItemClickListener(PhoneContactsActivity.this));

        savedContacts = ContactsHelper.loadContacts(this);

        contactsPresenter = new ContactsInvitePresenter(this);

        // With no saved contacts nothing is sent to the server, and only the empty view is shown.
        if (savedContacts != null && savedContacts.size() > 0) {
            headerContainer.setVisibility(View.VISIBLE);
            indexContainer.setVisibility(View.VISIBLE);
            contactsList.setVisibility(View.VISIBLE);
            sideBar.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            contactsPresenter.sendAddressList(savedContacts);
        } else {
            headerContainer.setVisibility(View.GONE);
            indexContainer.setVisibility(View.GONE);
            contactsList.setVisibility(View.GONE);
            sideBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        // The side bar is linked to the list in both branches.
        sideBar.setRecyclerView(contactsList);
        initSearchView();

    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // Marks the selected contact as invited and stores the new status
    public void onEvent(SelectableItem selectableItem) {
        // Only the two uninvited states change, each to its invited counterpart. Any other status,
        // headers included, is left as it is, yet the row is still refreshed and written back to
        // the table.
        final ContactItem item = contactProvider.getContact(selectableItem.getPosition());
        if (item.getStatus() == InviteStatus.UNINVITE_REGISTERED.code) {
            contactProvider.getContact(selectableItem.getPosition()).setStatus(InviteStatus.INVITE_REGISTERED.code);
        } else if (item.getStatus() == InviteStatus.UNINVITE_UNREGISTERED.code) {
            contactProvider.getContact(selectableItem.getPosition()).setStatus(InviteStatus.INVITE_UNREGISTERED.code);
        }
        contactsAdapter.notifyItemChanged(selectableItem.getPosition());
        ContactsDao couldDao = QbaobeiApp.getDaoSession(getApplicationContext()).getContactsDao();
        couldDao.update(PhoneContactsHelper.toContacts(contactProvider.getContact(selectableItem.getPosition())));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps a repeated onStart from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
