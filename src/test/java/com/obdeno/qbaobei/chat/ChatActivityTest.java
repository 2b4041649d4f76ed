package com.obdeno.qbaobei.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.jf.gallery.data.MediaItem;
import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.ChatItem;
import com.obdeno.qbaobei.mvp.view.ChatActivity;
import com.obdeno.qbaobei.mvp.view.LoginActivity_;
import com.obdeno.qbaobei.mvp.view.SetActivity_;
import com.obdeno.qbaobei.view.QbbValidatorEt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A parent writes a text and sends a picture from ChatActivity to a relative over the chat
 * stand-in (the app's QbaobeiApp initialises the chat client and logs in a saved session, the log-in
 * screen logs it in with the account the server hands out, the settings' log-out logs it out); both
 * land in both users' conversations and show in both chat screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void textAndPictureLandInBothConversationsAndShowInTheList() throws Exception {
        String momHx = JobTestSupport.logIn("13900060001", "Mom", "0").getHx().getUser();
        String grandpaHx = JobTestSupport.logIn("13900060002", "Grandpa", "1").getHx().getUser();
        // the relative has his chat with the parent open
        logIn("13900060002");
        ChatActivity grandpaChat = openChat(momHx, 1, "Mom");

        logIn("13900060001");
        ChatActivity momChat = openChat(grandpaHx, 2, "Grandpa");
        ((EditText) momChat.findViewById(R.id.rl_chat_input)).setText("Hello grandpa");
        momChat.findViewById(R.id.btn_chat_send).performClick();

        // the album returns one picture, as the gallery hands it back
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "baby.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(photo);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        momChat.findViewById(R.id.ib_chat_battery_pic).performClick();
        Intent album = shadowOf(momChat).getNextStartedActivityForResult().intent;
        MediaItem picked = new MediaItem();
        picked.name = photo.getAbsolutePath();
        ArrayList<MediaItem> items = new ArrayList<MediaItem>();
        items.add(picked);
        shadowOf(momChat).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("SELECT_IMAGES", items));
        shadowOf(Looper.getMainLooper()).idle();

        List<EMMessage> sent = EMChatManager.getInstance().getConversation(grandpaHx).getAllMessages();
        assertEquals(2, sent.size());
        assertEquals("Hello grandpa", ((TextMessageBody) sent.get(0).getBody()).getMessage());
        assertEquals(EMMessage.Type.IMAGE, sent.get(1).getType());
        assertEquals(EMMessage.Status.SUCCESS, sent.get(1).status);
        assertShown(momChat, MessageAdapter.MESSAGE_TYPE_SENT_TXT, MessageAdapter.MESSAGE_TYPE_SENT_IMAGE);

        // her phone starts again (the chat client starts logged out): the saved session logs it in
        EMChatManager.getInstance().logout();
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(EMChat.getInstance().isLoggedIn());

        // the parent logs out in the settings, which logs her chat out
        SetActivity_ settings = Robolectric.buildActivity(SetActivity_.class).setup().get();
        JobTestSupport.idleUntilQuiet();
        settings.findViewById(R.id.mLogoutLayout).performClick();
        assertFalse(EMChat.getInstance().isLoggedIn());
        JobTestSupport.idleUntilQuiet();

        // the relative logs in again: the messages are announced and reach his open chat
        logIn("13900060002");
        shadowOf(Looper.getMainLooper()).idle();
        List<EMMessage> received = EMChatManager.getInstance().getConversation(momHx).getAllMessages();
        assertEquals(2, received.size());
        assertEquals(sent.get(0).getMsgId(), received.get(0).getMsgId());
        assertEquals(sent.get(1).getMsgId(), received.get(1).getMsgId());
        assertEquals(EMMessage.Direct.RECEIVE, received.get(1).direct);
        assertShown(grandpaChat, MessageAdapter.MESSAGE_TYPE_RECV_TXT, MessageAdapter.MESSAGE_TYPE_RECV_IMAGE);
    }

    /** Logs the user in on the log-in screen with the code the server sends; the app logs the chat in. */
    private static void logIn(String mobile) throws Exception {
        LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        ((QbbValidatorEt) login.findViewById(R.id.phone_edit)).getQbbValidatorEt().setText(mobile);
        Matcher code = Pattern.compile("to " + mobile + ": code (\\d{6})").matcher(JobTestSupport.tapAndReadServer(login.findViewById(R.id.time_btn)));
        assertTrue(code.find());
        ((EditText) login.findViewById(R.id.code_edit)).setText(code.group(1));
        login.findViewById(R.id.login_btn).performClick();
        JobTestSupport.idleUntilFinished(login);
        assertTrue(EMChat.getInstance().isLoggedIn());
    }

    /** As a tap on a chat row of FamilyFragment does. */
    private static ChatActivity openChat(String hx, int userId, String nick) {
        ChatItem item = new ChatItem();
        item.setHx(hx);
        item.setUserId(userId);
        item.setUserNick(nick);
        item.setAvatarUrl("");
        item.setType(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("Hx", item);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static void assertShown(ChatActivity chat, int textType, int imageType) {
        RecyclerView list = ((ChatMessageList) chat.findViewById(R.id.ml_chat_messages)).getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(textType, list.getAdapter().getItemViewType(0));
        assertEquals(imageType, list.getAdapter().getItemViewType(1));
        View textRow = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Hello grandpa", ((TextView) textRow.findViewById(R.id.item_text_body)).getText().toString());
        assertNotNull(list.getLayoutManager().findViewByPosition(1));
    }
}
