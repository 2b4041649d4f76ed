/*
 * Checks FamilyMemberInfoActivity_ end to end: helpers create a mother, a baby and a grandmother
 * on the server, the activity is built with the grandmother's user id, and its views are read once
 * the asynchronous load has filled them. The remark edit runs in a separately built
 * ChangeNameActivity_, whose result is fed back by hand. Both the remark and the removal are
 * confirmed with center_baby_getMyFamily.
 */
package com.obdeno.qbaobei.mvp.view;

import static com.obdeno.qbaobei.JobTestSupport.PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.JobTestSupport.Reply;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyReturn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Jobs 36 and 30 (remark name): a mother opens the grandmother's FamilyMemberInfoActivity_, sees
 * her name and relation, gives her the remark name "Granny" in ChangeNameActivity_, then removes
 * her from the family through the title bar's menu: the screen closes and she is no longer family.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyMemberInfoActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void setsARemarkNameThenRemovesTheRelative() throws Exception {
        JobTestSupport.logIn("13900060008", "Mom", "0");
        JobTestSupport.addBaby("Tom");
        // makeFamily returns the grandmother's login, whose user id is the extra the member screen
        // needs. The mother then logs in again so the screen runs as her.
        int grandmaId = Integer.parseInt(JobTestSupport.makeFamily("13900060009", "Grandma", "0").getUserId());
        JobTestSupport.logIn("13900060008", "Mom", "0");

        // as a tap on her row in MyFamilyActivity_ starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyMemberInfoActivity_.class);
        intent.putExtra(IntentKey.USER_ID.key, grandmaId);
        intent.putExtra(FamilyMemberInfoActivity.EXTRA_SHOW_CHAT_BTN, false);
        final FamilyMemberInfoActivity member = Robolectric.buildActivity(FamilyMemberInfoActivity_.class, intent).setup().get();
        // The relation and empty-grid checks follow only once the name shows the grandmother,
        // which proves the load has finished.
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(member, R.id.nameText_familyMemberInfo).equals("Grandma");
            }
        });
        assertEquals("外婆", shown(member, R.id.relationText));
        // she has added no child of her own: the grid's empty view says so
        assertNotNull(JobTestSupport.shownText("她还没有添加小孩"));

        member.findViewById(R.id.nicknameLayout).performClick();
        // The remark edit is started for a result. Its intent is replayed in a ChangeNameActivity_
        // built by hand.
        Intent editRemark = shadowOf(member).getNextStartedActivityForResult().intent;
        ChangeNameActivity edit = Robolectric.buildActivity(ChangeNameActivity_.class, editRemark).setup().get();
        ((EditText) edit.findViewById(R.id.et_change_name)).setText("Granny");
        edit.findViewById(R.id.iv_right_button).performClick();
        // Waits until the edit screen finishes after saving, so its result code and intent are set
        // before they are passed back.
        JobTestSupport.idleUntilFinished(edit);
        // Robolectric does not hand results back by itself, so this delivery is what makes the
        // member screen show the new remark.
        shadowOf(member).receiveResult(editRemark, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("Granny", shown(member, R.id.nicknameText_familyMemberInfo));
        // The server's family list must hold the remark too. With one relative, entry 0 is the
        // grandmother.
        Reply<GetMyFamilyReturn> family = new Reply<GetMyFamilyReturn>();
        ApiReqModel.center_baby_getMyFamily(PROVIDER, new GetMyFamilyParam(), family);
        family.await();
        assertEquals("Granny", family.value.getMyFriend().get(0).getNick());

        // the menu's second entry removes her
        member.titleBar.getRightRl().performClick();
        // Picks the entry by the text of R.string.text_set_voice_note, read through the activity
        // so it matches the label as shown.
        JobTestSupport.shownText(member.getString(R.string.text_set_voice_note)).performClick();
        JobTestSupport.idleUntilFinished(member);
        // The finished screen reports the removal through the del_info extra of its result.
        assertTrue(shadowOf(member).getResultIntent().getBooleanExtra("del_info", false));
        family = new Reply<GetMyFamilyReturn>();
        ApiReqModel.center_baby_getMyFamily(PROVIDER, new GetMyFamilyParam(), family);
        family.await();
        // An empty family list confirms that the removal reached the server.
        assertTrue(family.value.getMyFriend().isEmpty());
    }

    private static String shown(FamilyMemberInfoActivity member, int id) {
        return ((TextView) member.findViewById(id)).getText().toString();
    }
}
