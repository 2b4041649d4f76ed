/*
 * Chains three screens by hand under Robolectric. The family member screen starts the relation
 * chooser for a result, and the chooser starts the name editor for a result. Each result is fed
 * back with receiveResult, using the finished child's result code and intent. The grandmother is
 * made a family member over the test server, and the mother logs in again so the member screen
 * acts for her. After the custom relation is typed, saved and picked from the reloaded list, the
 * test checks the member screen's text and then the relation name the server holds for that
 * member.
 */
package com.obdeno.qbaobei.mvp.view;

import static com.obdeno.qbaobei.JobTestSupport.PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.JobTestSupport.Reply;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFriendInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFriendInfoReturn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Job 37 (and 30's custom relation): on the grandmother's FamilyMemberInfoActivity_ a mother taps
 * the relation, adds "干妈" through "添加关系" (ChangeNameActivity_), picks it in the reloaded list
 * of ChooseRelationshipActivity_: the screen returns it, the page shows it, the server holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseRelationshipActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void addsACustomRelationAndSetsIt() throws Exception {
        JobTestSupport.logIn("13900060010", "Mom", "0");
        JobTestSupport.addBaby("Tom");
        // The user id comes back as a string; the parsed int goes into the intent and the later
        // friend query.
        int grandmaId = Integer.parseInt(JobTestSupport.makeFamily("13900060011", "Grandma", "0").getUserId());
        JobTestSupport.logIn("13900060010", "Mom", "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyMemberInfoActivity_.class);
        intent.putExtra(IntentKey.USER_ID.key, grandmaId);
        final FamilyMemberInfoActivity member = Robolectric.buildActivity(FamilyMemberInfoActivity_.class, intent).setup().get();
        // The member screen loads from the server; 外婆 appearing marks that load as done.
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) member.findViewById(R.id.relationText)).getText().toString().equals("外婆");
            }
        });

        member.findViewById(R.id.nameLayout).performClick();
        // Robolectric does not launch the next activity, so the chooser is built from the captured
        // intent, and that same intent later keys the result.
        Intent choose = shadowOf(member).getNextStartedActivityForResult().intent;
        ChooseRelationshipActivity relations = Robolectric.buildActivity(ChooseRelationshipActivity_.class, choose).setup().get();
        ListView list = (ListView) relations.findViewById(R.id.listView);
        // Waits for the relation list to load before the checked row is read.
        JobTestSupport.idleUntilQuiet();
        // her present relation is the one checked
        assertEquals("外婆", checked(list));
        // 添加关系 opens the name editor for a result; the typed text becomes the new relation once
        // the editor's right button is clicked.
        JobTestSupport.shownText("添加关系").performClick();
        Intent add = shadowOf(relations).getNextStartedActivityForResult().intent;
        ChangeNameActivity edit = Robolectric.buildActivity(ChangeNameActivity_.class, add).setup().get();
        ((EditText) edit.findViewById(R.id.et_change_name)).setText("干妈");
        edit.findViewById(R.id.iv_right_button).performClick();
        JobTestSupport.idleUntilFinished(edit);
        // Returning the editor's result makes the chooser reload its list, which is why the next
        // step waits before looking for 干妈.
        shadowOf(relations).receiveResult(add, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        JobTestSupport.idleUntilQuiet();
        // Tapping the row picks the relation and finishes the chooser with it.
        JobTestSupport.tapListRow(list, "干妈");
        JobTestSupport.idleUntilFinished(relations);
        // The member screen gets the choice back through the same request intent it used to start
        // the chooser.
        shadowOf(member).receiveResult(choose, shadowOf(relations).getResultCode(), shadowOf(relations).getResultIntent());
        assertEquals("干妈", ((TextView) member.findViewById(R.id.relationText)).getText().toString());

        GetFamilyFriendInfoParam param = new GetFamilyFriendInfoParam();
        param.setFid(new UrlHolder(String.valueOf(grandmaId)));
        Reply<GetFamilyFriendInfoReturn> info = new Reply<GetFamilyFriendInfoReturn>();
        ApiReqModel.center_friend_friendInfo(PROVIDER, param, info);
        info.await();
        // The server's record of the member, read by its fid, must now carry the custom name.
        assertEquals("干妈", info.value.getRelation().getRelationName());
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row from the adapter with no recycled view, so rows off screen can be
        // read too.
        return list.getAdapter().getView(position, null, list);
    }

    private static String checked(ListView list) {
        // Returns the name in the first row whose radio button is checked, or null when none is,
        // so a list with nothing checked fails the assertion.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            if (((RadioButton) row.findViewById(R.id.rbItemRelationship)).isChecked()) {
                return ((TextView) row.findViewById(R.id.tvNameItemRelation)).getText().toString();
            }
        }
        return null;
    }
}
