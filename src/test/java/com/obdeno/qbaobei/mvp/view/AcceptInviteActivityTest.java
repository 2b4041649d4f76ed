/*
 * Follows one invitation from sending to accepting against the shared test server. The mother logs
 * in, adds a baby and sends an invite by mobile through the API with relation type 5. The invited
 * account then logs in and opens AcceptInviteActivity with her user id, and the test checks the
 * shown name, relation, baby heading and baby list. After the accept button is tapped, it checks
 * the page's changed views and layout. It then reads the family list through the family helper,
 * once as each account, because each logIn changes the account the API calls answer for.
 */
package com.obdeno.qbaobei.mvp.view;

import static com.obdeno.qbaobei.JobTestSupport.PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.JobTestSupport.Reply;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendInviteByMobileParam;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 41: a mother has invited a grandfather's number as 外公; he logs in, opens her invitation
 * (AcceptInviteActivity, as the events list does), sees her, the relation and her boy, and
 * accepts: the page turns to the friend state and both now list each other as family.
 */
@RunWith(RobolectricTestRunner.class)
public class AcceptInviteActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void acceptsAnInvitationAndBothAreFamily() throws Exception {
        String momId = JobTestSupport.logIn("13900060014", "Mom", "0").getUserId();
        JobTestSupport.addBaby("Tom");
        SendInviteByMobileParam invite = new SendInviteByMobileParam();
        invite.setMobile(new NameHolder("13900060015"));
        // Type "5" is the relation code that the page must render as 外公, as checked below.
        invite.setType(new NameHolder("5"));
        Reply<Void> invited = new Reply<Void>();
        ApiReqModel.center_invite_sendInviteByMobile(PROVIDER, invite, invited);
        invited.await();
        JobTestSupport.logIn("13900060015", "Grandpa", "1");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcceptInviteActivity.class);
        // The extra is an int, so the string id from the login reply is parsed first; a
        // non-numeric id would throw here.
        intent.putExtra(IntentKey.USER_ID.key, Integer.parseInt(momId));
        AcceptInviteActivity accept = Robolectric.buildActivity(AcceptInviteActivity.class, intent).setup().get();
        // Lets the page's loads settle before its texts are read.
        JobTestSupport.idleUntilQuiet();
        assertEquals("Mom", shown(accept, R.id.name_text));
        assertEquals("外公", shown(accept, R.id.relation_text));
        assertEquals("她的小孩", shown(accept, R.id.baby_title_text));
        // The list's text is trimmed, so whitespace around the single name is allowed, but any
        // second baby would break the match.
        assertEquals("Tom", JobTestSupport.textOf(accept.findViewById(R.id.baby_list)).trim());

        accept.findViewById(R.id.add_btn).performClick();
        JobTestSupport.idleUntilQuiet();
        // The visibilities are compared with exact constants, so a button left INVISIBLE instead
        // of GONE fails.
        assertEquals(View.GONE, accept.findViewById(R.id.add_btn).getVisibility());
        assertEquals(View.VISIBLE, accept.findViewById(R.id.reminder_text).getVisibility());
        // the arrows are gone: the relation and note texts stay clear of their labels
        for (int id : new int[]{R.id.relation_text, R.id.note_text}) {
            View text = accept.findViewById(id);
            // Each text's left edge must lie right of its parent's first child, which is taken to
            // be its label. If another view took index 0, the check would compare against that
            // view instead.
            assertTrue(text.getLeft() > ((ViewGroup) text.getParent()).getChildAt(0).getRight());
        }
        GetMyFamilyReturn family = family();
        // Index 0 is checked, so the invited account is expected to have no other friends or
        // family babies.
        assertEquals(Integer.parseInt(momId), family.getMyFriend().get(0).getUserId());
        assertEquals("Tom", family.getFamilyBaby().get(0).getBabyName());
        // Logging back in as the mother switches the account, so the next family call returns her
        // list.
        JobTestSupport.logIn("13900060014", "Mom", "0");
        assertEquals("Grandpa", family().getMyFriend().get(0).getNick());
    }

    private static GetMyFamilyReturn family() throws Exception {
        // Sends an empty GetMyFamilyParam for the current account and blocks until the reply
        // arrives.
        Reply<GetMyFamilyReturn> family = new Reply<GetMyFamilyReturn>();
        ApiReqModel.center_baby_getMyFamily(PROVIDER, new GetMyFamilyParam(), family);
        family.await();
        return family.value;
    }

    private static String shown(AcceptInviteActivity accept, int id) {
        return ((TextView) accept.findViewById(id)).getText().toString();
    }
}
