package com.obdeno.qbaobei;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AcceptInviteParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AcceptInviteReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddBabyParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddBabyReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddPraiseReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyPraiseParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginByCodeParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginByCodeReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyNickGenderParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendInviteByMobileParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendMobileCodeParam;
import com.obdeno.qbaobei.mvp.model.UserPrefs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

/**
 * What the job tests share: the stand-in API server on a free loopback port, reached through the
 * api.base.url setting, a user logged in through the app's own ApiReqModel, and waiting for the
 * replies, which arrive on the main looper.
 */
public final class JobTestSupport {

    public static final TaskKeyProvider PROVIDER = new TaskKeyProvider() {
        @Override
        public String getHttpTaskKey() {
            return "test";
        }
    };

    private static ApiServer server;

    private JobTestSupport() {
    }

    /** Starts the server once per test JVM; call it before the application is created. */
    public static synchronized ApiServer startServer() throws Exception {
        if (server == null) {
            File uploads = Files.createTempDirectory("apiserver").toFile();
            server = new ApiServer(0, new File("stubs/apiserver/data"), uploads, AppConfig.appKey);
            server.start();
        }
        // read by QbaobeiApp.initServerUrl when the application starts
        System.setProperty("api.base.url", server.getBaseUrl());
        return server;
    }

    /** Asks for a log-in code and reads it from the server's console, the stand-in for the SMS. */
    private static String smsCode(String mobile) throws Exception {
        SendMobileCodeParam send = new SendMobileCodeParam();
        send.setMobile(new NameHolder(mobile));
        send.setType(new NameHolder("1"));
        PrintStream console = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true, "UTF-8"));
        Reply<Void> sent = new Reply<Void>();
        try {
            ApiReqModel.passport_user_sendMobileCode(PROVIDER, send, sent);
            sent.await();
        } finally {
            System.setOut(console);
        }
        Matcher code = Pattern.compile("to " + mobile + ": code (\\d{6})").matcher(sms.toString("UTF-8"));
        assertTrue(sms.toString("UTF-8"), code.find());
        return code.group(1);
    }

    /** Logs a user in by mobile and code and, with a nickname, completes the profile (gender "0" female, "1" male). */
    public static LoginByCodeReturn logIn(String mobile, String nick, String gender) throws Exception {
        LoginByCodeParam login = new LoginByCodeParam();
        login.setMobile(new NameHolder(mobile));
        login.setCode(new NameHolder(smsCode(mobile)));
        Reply<LoginByCodeReturn> loggedIn = new Reply<LoginByCodeReturn>();
        ApiReqModel.passport_user_loginByCode(PROVIDER, login, loggedIn);
        loggedIn.await();
        UserPrefs.setAuth(loggedIn.value.getAuth());
        UserPrefs.setUserId(loggedIn.value.getUserId());
        if (nick != null) {
            ModifyNickGenderParam profile = new ModifyNickGenderParam();
            profile.setName(new NameHolder(nick));
            profile.setGender(new NameHolder(gender));
            Reply<Void> named = new Reply<Void>();
            ApiReqModel.center_user_modifyNickGender(PROVIDER, profile, named);
            named.await();
            UserPrefs.setUserNick(nick);
            UserPrefs.setGender(gender);
        }
        return loggedIn.value;
    }

    /** Adds a boy born 2023-05-01 for the logged-in user, the mother; returns its id. */
    public static int addBaby(String name) throws Exception {
        AddBabyParam baby = new AddBabyParam();
        baby.setName(new NameHolder(name));
        baby.setGender(new NameHolder("1"));
        baby.setBirthday(new NameHolder("2023-05-01"));
        baby.setUsertype(new NameHolder("1"));
        Reply<AddBabyReturn> added = new Reply<AddBabyReturn>();
        ApiReqModel.center_baby_addBaby(PROVIDER, baby, added);
        added.await();
        return Integer.parseInt(added.value.getBabyId());
    }

    /** The logged-in user praises the baby (a point of happiness, once a day). */
    public static void praiseBaby(int babyId) throws Exception {
        BabyPraiseParam praise = new BabyPraiseParam();
        praise.setBabyid(new NameHolder(String.valueOf(babyId)));
        Reply<AddPraiseReturn> praised = new Reply<AddPraiseReturn>();
        ApiReqModel.common_favorite_babyPraise(PROVIDER, praise, praised);
        praised.await();
    }

    /** Posts a text share of the logged-in user to the baby (0: to the family circle only); returns its id. */
    public static int addShare(int babyId, String content) throws Exception {
        AddShareParam share = new AddShareParam();
        share.setBabyid(new NameHolder(String.valueOf(babyId)));
        share.setContent(new NameHolder(content));
        share.setType(new NameHolder("1"));
        Reply<AddShareReturn> added = new Reply<AddShareReturn>();
        ApiReqModel.center_share_addShare(PROVIDER, share, added);
        added.await();
        return added.value.getShareId();
    }

    /**
     * The logged-in user invites the mobile as grandma (外婆) of their babies; the relative logs in
     * and accepts, and stays logged in. Returns the relative's log-in.
     */
    public static LoginByCodeReturn makeFamily(String mobile, String nick, String gender) throws Exception {
        String inviter = UserPrefs.getUserId();
        SendInviteByMobileParam invite = new SendInviteByMobileParam();
        invite.setMobile(new NameHolder(mobile));
        invite.setType(new NameHolder("6"));
        Reply<Void> invited = new Reply<Void>();
        ApiReqModel.center_invite_sendInviteByMobile(PROVIDER, invite, invited);
        invited.await();
        LoginByCodeReturn relative = logIn(mobile, nick, gender);
        AcceptInviteParam accept = new AcceptInviteParam();
        accept.setFuid(new NameHolder(inviter));
        Reply<AcceptInviteReturn> accepted = new Reply<AcceptInviteReturn>();
        ApiReqModel.family_index_acceptInvite(PROVIDER, accept, accepted);
        accepted.await();
        return relative;
    }

    /** The logged-in user comments on the share; returns the comment's id. */
    public static int comment(int shareId, String content) throws Exception {
        PostParam post = new PostParam();
        post.setContent(new NameHolder(content));
        post.setItemid(new NameHolder(String.valueOf(shareId)));
        post.setType(new NameHolder("1"));
        Reply<PostReturn> posted = new Reply<PostReturn>();
        ApiReqModel.common_comment_post(PROVIDER, post, posted);
        posted.await();
        return posted.value.getCommentId();
    }

    /** Reads the share back as the logged-in user sees it: the reply holds it, or the server's error. */
    public static Reply<GetShareReturn> readShare(int shareId) throws Exception {
        GetShareParam get = new GetShareParam();
        get.setShareid(new UrlHolder(String.valueOf(shareId)));
        final Reply<GetShareReturn> held = new Reply<GetShareReturn>();
        // without the cached copy, the server's reply always comes, even when it is the same
        held.setNeedCache(false);
        ApiReqModel.center_share_getShare(PROVIDER, get, held);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return held.done;
            }
        });
        return held;
    }

    /** Runs the main looper (and lets the network threads work) until the condition holds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    /** Runs the main looper until the screen has finished (e.g. once the server has answered). */
    public static void idleUntilFinished(final Activity screen) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
    }

    /**
     * Taps the view until the app has reacted: the app takes one tap a second (TimeUtil.tryAcquire,
     * on the wall clock), so a tap soon after another one is dropped, and a user taps again.
     */
    public static void tapUntil(final View view, final Callable<Boolean> reacted) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                if (!reacted.call()) {
                    view.performClick();
                }
                return reacted.call();
            }
        });
    }

    /** Runs the main looper until no request is in flight and the replies have been handed on. */
    public static void idleUntilQuiet() throws Exception {
        final ThreadPoolExecutor requests = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        idleUntil(new Callable<Boolean>() {
            private int quiet;

            @Override
            public Boolean call() {
                // twice in a row, as a request just handed over may not count as active yet
                quiet = requests.getActiveCount() == 0 && requests.getQueue().isEmpty() ? quiet + 1 : 0;
                return quiet == 2;
            }
        });
    }

    /** Taps the view, waits for the requests, and returns what the server printed meanwhile (its SMS, advice). */
    public static String tapAndReadServer(View view) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            view.performClick();
            idleUntilQuiet();
        } finally {
            System.setOut(console);
        }
        return printed.toString("UTF-8");
    }

    /** In the date picker on screen (the SlideDateTimePicker stand-in) sets the date (month 1-12) and taps OK. */
    public static void pickDate(int year, int month, int day) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup pickers = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((DatePicker) pickers.getChildAt(0)).updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out on a 480x4800 screen; the row of it that shows the text, or null. */
    public static View rowWithText(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4800);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shownText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the row of the list view that shows the text, as a finger does. */
    public static void tapListRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (shownText(row, text) != null) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The shown view with this text in the windows on screen (dialogs, pop-ups), top first; or null. */
    public static View shownText(String text) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View found = shownText(windows.getRootView(names[i]), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts the view and its shown children show, one a line. */
    public static String textOf(View view) {
        StringBuilder texts = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(textOf(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    private static View shownText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Keeps the reply; await runs the main looper until it has come. */
    public static final class Reply<T> extends UiCallback<T> {
        public boolean done;
        public T value;
        public String error;

        @Override
        public void success(T result) {
            value = result;
            done = true;
        }

        @Override
        public void error(String code, String msg) {
            error = code + " " + msg;
            done = true;
        }

        public void await() throws Exception {
            idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return done;
                }
            });
            assertNull(error);
        }
    }
}
