/*
 * Runs the address-book invite flow with a contacts provider fed from AddressBook.CONTACTS. One
 * contact's number already has an account and the other's has none. The test checks each row's
 * text and the side bar's letter index. It then taps the uncle and drives
 * InviteRelationshipSetActivity until it starts an SMS intent. Finally it returns the SMS result
 * and checks both the row and the server's invited flag.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

import static com.obdeno.qbaobei.JobTestSupport.PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.JobTestSupport.Reply;
import com.obdeno.qbaobei.PhoneContent.AddressBook;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMobileInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMobileInfoReturn;
import com.obdeno.qbaobei.mvp.view.InviteRelationshipSetActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Job 39 (address book): a mother opens "手机通讯录" (PhoneContactsActivity_); her address book
 * goes to the server and comes back marked: the grandfather has an account, the uncle has none.
 * She invites the uncle by text message from InviteRelationshipSetActivity: the message names her
 * boy, the server holds the invitation and the list marks the uncle invited.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneContactsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void sendsTheAddressBookAndInvitesAContactByTextMessage() throws Exception {
        // CONTACTS is a static list, so it is cleared before the rows are added. The numbers carry
        // spaces and +86, and the screen shows them stripped to eleven digits.
        AddressBook.CONTACTS.clear();
        AddressBook.CONTACTS.add(new String[] {"Grandpa", "139 0006 0020"});
        AddressBook.CONTACTS.add(new String[] {"Uncle", "+86 13900060021"});
        // Registers the provider under the Phone content authority, so the screen's contact query
        // reaches these rows.
        Robolectric.setupContentProvider(AddressBook.class, Phone.CONTENT_URI.getAuthority());
        JobTestSupport.logIn("13900060020", "Grandpa", "1");
        // Grandpa logs in first so his number has an account. Mom logs in last, and the screens
        // below act as her.
        JobTestSupport.logIn("13900060019", "Mom", "0");
        JobTestSupport.addBaby("Tom");

        Activity contacts = Robolectric.buildActivity(PhoneContactsActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), PhoneContactsActivity_.class)).setup().get();
        JobTestSupport.idleUntilQuiet();
        RecyclerView rows = (RecyclerView) contacts.findViewById(R.id.contact_list);
        // A contact with an account shows that account's name after 亲信：, and one without shows the
        // normalized number; both rows end with 邀请.
        assertEquals("Grandpa\n亲信：Grandpa\n邀请", JobTestSupport.textOf(JobTestSupport.rowWithText(rows, "Grandpa")).trim());
        assertEquals("Uncle\n13900060021\n邀请", JobTestSupport.textOf(JobTestSupport.rowWithText(rows, "Uncle")).trim());
        // the side bar spreads its two letters over its height: a touch in the upper half is G
        SideBar bar = (SideBar) contacts.findViewById(R.id.sideBar);
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        // The touch is 40% down the bar. With two letters, G then U, that falls in the upper half,
        // so G shows in the letter overlay.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() * 0.4f, 0));
        assertEquals("G", ((TextView) contacts.findViewById(R.id.fast_position_letter)).getText().toString());

        JobTestSupport.rowWithText(rows, "Uncle").performClick();
        // Clicking the uncle's row starts the invite screen for a result. That screen is built
        // from the same intent so it receives the contact.
        Intent set = shadowOf(contacts).getNextStartedActivityForResult().intent;
        final InviteRelationshipSetActivity invite = Robolectric.buildActivity(InviteRelationshipSetActivity.class, set).setup().get();
        JobTestSupport.idleUntilQuiet();
        // Presses send_message until the invite screen has started an activity for result, which
        // is the SMS intent checked next.
        JobTestSupport.tapUntil(invite.findViewById(R.id.send_message), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(invite).peekNextStartedActivityForResult() != null;
            }
        });
        Intent sms = shadowOf(invite).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS goes to the number without +86 or spaces.
        assertEquals("smsto:13900060021", sms.getDataString());
        assertEquals("来亲信和我一起记录Tom的成长吧!", sms.getStringExtra("sms_body"));
        // the messaging app comes back once the message is sent
        shadowOf(invite).receiveResult(sms, Activity.RESULT_CANCELED, null);
        JobTestSupport.idleUntilQuiet();
        // After the messaging app returns, the uncle's row no longer ends with 邀请, so the list
        // marks him invited.
        assertEquals("Uncle\n13900060021", JobTestSupport.textOf(JobTestSupport.rowWithText(rows, "Uncle")).trim());

        GetMobileInfoParam param = new GetMobileInfoParam();
        param.setMobile(new UrlHolder("13900060021"));
        Reply<GetMobileInfoReturn> info = new Reply<GetMobileInfoReturn>();
        ApiReqModel.center_invite_getMobileInfo(PROVIDER, param, info);
        info.await();
        // The server reports the uncle's number as invited, so the invitation is stored there and
        // not only shown in the list.
        assertEquals(1, info.value.getIsInvited());
    }
}
