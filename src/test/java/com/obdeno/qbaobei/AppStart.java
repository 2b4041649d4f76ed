package com.obdeno.qbaobei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.service.notification.StatusBarNotification;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.jf.gallery.data.MediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

/**
 * Starts the app as a phone does, against the stand-in API server of stubs/apiserver, and plays
 * the phone's screen and finger for a person: not a test, and out of the plain test run (run it by
 * name: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dsteps=FILE]).
 *
 * The server starts on a free loopback port before the application is made, and the app finds it
 * through the api.base.url setting (given -Dapi.base.url, that server is used instead). The
 * application comes from the manifest; the activity of the MAIN/LAUNCHER intent is launched, and
 * each activity the app starts after it is launched in turn; each service it starts is created and
 * started, and destroyed when it is stopped. After the start and after each step it prints the
 * activity in front, the texts of its visible views (with their id names), the toasts and
 * notifications shown, and writes a screenshot to target/app-start/.
 *
 * The phone has its external storage mounted, four pictures of different colours in DCIM/Camera
 * that its media store lists, three contacts in its address book (13800000000 among them), and a
 * media player that plays whatever it is given (three minutes of sound).
 *
 * Steps, one a line, from the file -Dsteps names (read as the run goes, so a named pipe works),
 * then typed at the terminal, if the run has one (Maven's own standard input doesn't reach the
 * forked test JVM):
 *   tap VIEW            VIEW is an id name (login_btn) or a text on the screen (登录); VIEW#N is
 *                       the Nth shown view of that id or text (switch_btn#2)
 *   longtap VIEW        holds the finger on VIEW past the long-press time
 *   type VIEW TEXT      puts TEXT in the field VIEW (or the field inside it), replacing its text
 *   scroll VIEW         moves the list or scroll view VIEW (or the one it is in) down by its height
 *   swipe left|right    flings across the screen on its middle line (or across VIEW, if named)
 *   back                presses the back key
 *   wait SECONDS        lets the time pass
 *   open URL            opens a link as the system does (demoapp://app.example/feed)
 *   push JSON           the push service delivers a payload ({"Type":7,"Msg":"...","Data":"..."})
 *   notification        taps the newest notification
 *   broadcast ACTION    the system sends the broadcast (android.net.conn.CONNECTIVITY_CHANGE)
 *   screenshot          shows the screen again
 */
@RunWith(AppStart.Host.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** The runner: starts the API server before Robolectric makes the application. */
    public static class Host extends RobolectricTestRunner {
        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
            if (System.getProperty("api.base.url") == null) {
                try {
                    ApiServer server = new ApiServer(0, new File("stubs/apiserver/data"),
                            new File("target/app-start/uploads"), AppConfig.appKey);
                    server.start();
                    System.setProperty("api.base.url", server.getBaseUrl());
                } catch (IOException e) {
                    throw new InitializationError(e);
                }
            }
        }
    }

    /** The time one tick lets pass, on the app's clock and the real one. */
    private static final long TICK_MS = 50;
    private static final File SHOTS = new File("target/app-start");
    private static final String STEPS = "tap VIEW | longtap VIEW | type VIEW TEXT | scroll VIEW | swipe left|right [VIEW] | back"
            + " | wait SECONDS | open URL | push JSON | notification | broadcast ACTION | screenshot (VIEW#N: the Nth VIEW)";

    /** An activity on the stack, with the request code it was started for. */
    private static class Screen {
        ActivityController<? extends Activity> controller;
        Activity activity;
        int requestCode;
        boolean stopped;
    }

    private final List<Screen> stack = new ArrayList<Screen>();
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<String, ServiceController<? extends Service>>();
    private final List<Notification> notices = new ArrayList<Notification>();
    private int startIds;
    private int pushes;
    private Application app;
    private Activity anyActivity;
    private int shots;
    private int toasts;
    private BufferedReader steps;
    private BufferedReader terminal;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SHOTS.mkdirs();
        for (File old : SHOTS.listFiles()) {
            if (old.getName().endsWith(".png")) {
                old.delete();
            }
        }
        System.out.println("app " + app.getClass().getName() + ", API server " + AppConfig.apiBaseUrl);
        phone();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launch(main, -1);
        shadowOf(Looper.getMainLooper()).idle();
        show();
        // the splash stays until the app moves on by itself
        Activity splash = top();
        for (long t = 0; t < 10000 && top() == splash && splash != null; t += TICK_MS) {
            tick();
        }
        settle();
        show();
        steps = open(System.getProperty("steps", "/dev/null"));
        if (steps == null) {
            System.out.println("no steps file " + System.getProperty("steps"));
        }
        terminal = open("/dev/tty");
        String line;
        while (!stack.isEmpty() && (line = nextStep()) != null) {
            line = line.trim();
            if (line.length() == 0 || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            if (step(line)) {
                settle();
                show();
            }
        }
    }

    /** What the phone holds: storage with pictures its media store lists, an address book, a media player that plays anything. */
    private void phone() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        String[] names = {"red", "green", "blue", "yellow"};
        int[] colours = {Color.rgb(220, 70, 60), Color.rgb(70, 160, 80), Color.rgb(60, 110, 210), Color.rgb(240, 190, 50)};
        PhoneContent.Pictures.PHOTOS.clear();
        for (int i = 0; i < names.length; i++) {
            Bitmap picture = Bitmap.createBitmap(PhoneContent.Pictures.WIDTH, PhoneContent.Pictures.HEIGHT, Bitmap.Config.ARGB_8888);
            picture.eraseColor(colours[i]);
            File file = new File(camera, names[i] + ".png");
            FileOutputStream out = new FileOutputStream(file);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            MediaItem item = new MediaItem();
            item.id = String.valueOf(i + 1);
            item.name = file.getAbsolutePath();
            item.dateAdded = System.currentTimeMillis() / 1000 - i * 3600; // newest first
            PhoneContent.Pictures.PHOTOS.add(item);
        }
        Robolectric.setupContentProvider(PhoneContent.Pictures.class, "media");
        PhoneContent.AddressBook.CONTACTS.clear();
        PhoneContent.AddressBook.CONTACTS.add(new String[] {"爸爸", "13800000000"});
        PhoneContent.AddressBook.CONTACTS.add(new String[] {"外婆", "138 0000 0002"});
        PhoneContent.AddressBook.CONTACTS.add(new String[] {"舅舅", "+86 13900000003"});
        Robolectric.setupContentProvider(PhoneContent.AddressBook.class, Phone.CONTENT_URI.getAuthority());
        // a three-minute sound for any data source, prepared in a fifth of a second
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(180000, 200);
            }
        });
        System.out.println("phone: pictures " + camera + ", contacts 爸爸 13800000000, 外婆 13800000002, 舅舅 13900000003");
    }

    private static BufferedReader open(String path) {
        try {
            return new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
        } catch (IOException e) {
            return null;
        }
    }

    /** The next line of the steps file, then of the terminal; null when both are done. */
    private String nextStep() throws IOException {
        String line = null;
        while (steps != null && (line = steps.readLine()) == null && !steps.equals(terminal)) {
            steps.close();
            steps = terminal;
            if (steps != null) {
                System.out.println("steps (end with Ctrl-D): " + STEPS);
            }
        }
        return line;
    }

    /** Does one step; false when the line names none. */
    private boolean step(String line) throws InterruptedException {
        String[] words = line.split("\\s+", 3);
        String verb = words[0];
        if ((verb.equals("tap") || verb.equals("longtap")) && words.length > 1) {
            View view = find(line.substring(verb.length()).trim());
            if (view != null) {
                tap(view, verb.equals("longtap"));
            }
        } else if (verb.equals("scroll") && words.length > 1) {
            View view = find(line.substring(6).trim());
            if (view != null) {
                scroll(view);
            }
        } else if (verb.equals("swipe") && words.length > 1 && words[1].matches("left|right")) {
            View view = words.length > 2 ? find(words[2]) : null;
            if (words.length == 2 || view != null) {
                swipe(words[1].equals("left"), view);
            }
        } else if (verb.equals("open") && words.length > 1) {
            launch(new Intent(Intent.ACTION_VIEW, Uri.parse(words[1])).addCategory(Intent.CATEGORY_BROWSABLE)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
        } else if (verb.equals("push") && words.length > 1) {
            // as the push service hands a message to the app (see the Getui stand-in's client id)
            Intent push = new Intent("com.igexin.sdk.action." + app.getPackageName()).setPackage(app.getPackageName());
            push.putExtra("action", 10001);
            push.putExtra("payload", line.substring(4).trim().getBytes(StandardCharsets.UTF_8));
            push.putExtra("taskid", "task" + ++pushes);
            push.putExtra("messageid", "message" + pushes);
            app.sendBroadcast(push);
        } else if (verb.equals("notification")) {
            openNotification();
        } else if (verb.equals("broadcast") && words.length > 1) {
            app.sendBroadcast(new Intent(words[1]));
        } else if (verb.equals("type") && words.length > 2) {
            View view = find(words[1]);
            EditText field = view == null ? null : field(view);
            if (field != null) {
                field.requestFocus();
                field.setText(words[2]);
                field.setSelection(field.length());
            } else if (view != null) {
                System.out.println("  " + words[1] + " takes no text");
            }
        } else if (verb.equals("back")) {
            List<View> roots = roots();
            if (roots.isEmpty()) {
                top().onBackPressed();
            } else {
                View root = roots.get(roots.size() - 1);
                long now = SystemClock.uptimeMillis();
                root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                root.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
            }
        } else if (verb.equals("wait") && words.length > 1 && words[1].matches("[0-9]+(\\.[0-9]+)?")) {
            long end = (long) (Double.parseDouble(words[1]) * 1000);
            for (long t = 0; t < end; t += TICK_MS) {
                tick();
            }
        } else if (!verb.equals("screenshot")) {
            System.out.println("  steps are: " + STEPS);
            return false;
        }
        return true;
    }

    /**
     * A finger's tap in the middle of the view (held past the long-press time for a long one), or
     * a click where it has no place on screen yet.
     */
    private void tap(View view, boolean hold) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            if (hold) {
                view.performLongClick();
            } else {
                view.performClick();
            }
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        down.recycle();
        if (hold) {
            long press = ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + TICK_MS;
            shadowOf(Looper.getMainLooper()).idleFor(press, TimeUnit.MILLISECONDS);
        }
        MotionEvent up = MotionEvent.obtain(now, hold ? SystemClock.uptimeMillis() : now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        up.recycle();
    }

    /** Moves the list or scroll view that is VIEW or holds it down by its height, as a finger does over a screen. */
    private void scroll(View view) {
        View scroller = view;
        while (!scroller.canScrollVertically(1) && scroller.getParent() instanceof View) {
            scroller = (View) scroller.getParent();
        }
        if (!scroller.canScrollVertically(1)) {
            System.out.println("  nothing below to scroll to");
            return;
        }
        if (scroller instanceof AbsListView) {
            ((AbsListView) scroller).scrollListBy(scroller.getHeight());
        } else {
            scroller.scrollBy(0, scroller.getHeight());
        }
        scroller.requestLayout();
    }

    /** A fling across the screen on its middle line, or across the view on its own: left goes on to the next page. */
    private void swipe(boolean left, View view) {
        List<View> roots = roots();
        if (roots.isEmpty()) {
            return;
        }
        View root = view == null ? roots.get(roots.size() - 1) : view.getRootView();
        int[] at = new int[2];
        if (view == null) {
            view = root;
        } else {
            view.getLocationInWindow(at);
        }
        float y = at[1] + view.getHeight() / 2f;
        float from = at[0] + view.getWidth() * (left ? 0.8f : 0.2f);
        float to = at[0] + view.getWidth() * (left ? 0.2f : 0.8f);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            event = MotionEvent.obtain(now, SystemClock.uptimeMillis(), i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
                    from + (to - from) * i / 10, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Taps the newest notification the app shows: its content intent is sent, and it goes if it cancels itself. */
    private void openNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification newest = null;
        for (StatusBarNotification posted : shadowOf(manager).getActiveNotifications()) {
            if (newest == null || posted.getPostTime() >= newest.getPostTime()) {
                newest = posted;
            }
        }
        if (newest == null || newest.getNotification().contentIntent == null) {
            System.out.println("  no notification to open");
            return;
        }
        if ((newest.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            manager.cancel(newest.getTag(), newest.getId());
        }
        try {
            newest.getNotification().contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            System.out.println("  the notification's intent is cancelled");
        }
    }

    private static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText field = field(((ViewGroup) view).getChildAt(i));
                if (field != null) {
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * The shown view of that id name, else of that text, in the windows of the screen in front (top
     * first); NAME#N is the Nth of them.
     */
    private View find(String name) {
        String[] nth = name.split("#(?=[0-9]+$)");
        int n = nth.length > 1 ? Integer.parseInt(nth[1]) : 1;
        List<View> roots = roots();
        for (int pass = 0; pass < 2; pass++) {
            List<View> found = new ArrayList<View>();
            for (int i = roots.size() - 1; i >= 0; i--) {
                find(roots.get(i), nth[0], pass == 0, found);
            }
            if (n >= 1 && found.size() >= n) {
                return found.get(n - 1);
            }
        }
        System.out.println("  no view " + name + " on the screen");
        return null;
    }

    private void find(View view, String name, boolean byId, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (byId ? name.equals(idName(view)) : view instanceof TextView && name.equals(((TextView) view).getText().toString().trim())) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), name, byId, found);
            }
        }
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID || view.getId() >>> 24 == 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Lets TICK_MS pass: background work runs, the main looper runs what falls due, the app is followed. */
    private void tick() throws InterruptedException {
        Thread.sleep(TICK_MS);
        shadowOf(Looper.getMainLooper()).idleFor(TICK_MS, TimeUnit.MILLISECONDS);
        follow();
    }

    /** Lets time pass until the app has been quiet for half a second (at most 20 s). */
    private void settle() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long quiet = 0;
        for (long t = 0; t < 20000 && quiet < 500; t += TICK_MS) {
            Activity before = top();
            tick();
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() || top() != before;
            quiet = busy ? 0 : quiet + TICK_MS;
        }
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity;
    }

    /**
     * Launches the activities the app started, takes off the finished ones, brings back the one in
     * front; starts and stops the services the app started and stopped.
     */
    private void follow() {
        ShadowActivity.IntentForResult next;
        while (anyActivity != null && (next = shadowOf(anyActivity).getNextStartedActivityForResult()) != null) {
            shadowOf(app).getNextStartedActivity();
            launch(next.intent, next.requestCode);
        }
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            startService(service);
        }
        while ((service = shadowOf(app).getNextStoppedService()) != null) {
            stopService(service.getComponent() == null ? null : service.getComponent().getClassName());
        }
        for (Map.Entry<String, ServiceController<? extends Service>> running : new ArrayList<Map.Entry<String, ServiceController<? extends Service>>>(services.entrySet())) {
            if (shadowOf(running.getValue().get()).isStoppedBySelf()) {
                stopService(running.getKey());
            }
        }
        boolean closed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).activity.isFinishing()) {
                close(i);
                closed = true;
            }
        }
        if (closed && !stack.isEmpty() && stack.get(stack.size() - 1).stopped) {
            Screen front = stack.get(stack.size() - 1);
            front.controller.restart().resume().topActivityResumed(true);
            front.stopped = false;
            System.out.println("  back to " + front.activity.getClass().getSimpleName());
        }
    }

    /** Starts an activity the way the system does for the intent, on top of the one in front. */
    private void launch(Intent intent, int requestCode) {
        intent = handedOver(intent);
        ComponentName component = component(intent, false);
        if (component == null) {
            System.out.println("  (outside the app: " + intent + ")");
            if (requestCode >= 0 && !stack.isEmpty()) {
                shadowOf(top()).callOnActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            }
            return;
        }
        int flags = intent.getFlags();
        try {
            // the manifest's singleTask (the app has one task) brings back the one instance, as CLEAR_TOP|SINGLE_TOP does
            if (app.getPackageManager().getActivityInfo(component, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                flags |= Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                close(stack.size() - 1);
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity.getClass().getName().equals(component.getClassName())) {
                    while (stack.size() > i + 1) {
                        close(stack.size() - 1);
                    }
                    if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                        Screen same = stack.get(i);
                        if (same.stopped) {
                            same.controller.restart();
                        }
                        same.controller.newIntent(intent).resume();
                        same.stopped = false;
                        return;
                    }
                    close(i);
                    break;
                }
            }
        }
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.stopped) {
            below.controller.pause();
        }
        Screen screen = new Screen();
        Class<? extends Activity> type = load(component, Activity.class);
        intent.setComponent(component);
        System.out.println("  starts " + type.getSimpleName());
        screen.controller = Robolectric.buildActivity(type, intent);
        screen.activity = screen.controller.get();
        screen.requestCode = requestCode;
        if (anyActivity == null) {
            anyActivity = screen.activity;
        }
        stack.add(screen);
        screen.controller.setup();
        if (below != null && !below.stopped) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    /** Starts a service as the system does: created on its first start, each start handed to onStartCommand. */
    private void startService(Intent intent) {
        intent = handedOver(intent);
        ComponentName component = component(intent, true);
        if (component == null) {
            System.out.println("  (service outside the app: " + intent + ")");
            return;
        }
        ServiceController<? extends Service> service = services.get(component.getClassName());
        if (service == null) {
            Class<? extends Service> type = load(component, Service.class);
            System.out.println("  starts service " + type.getSimpleName());
            service = Robolectric.buildService(type, intent).create();
            services.put(component.getClassName(), service);
        }
        service.withIntent(intent).startCommand(0, ++startIds);
    }

    /**
     * The app's component that the intent names, or that the manifest resolves it to (a service's
     * or an activity's); null outside the app.
     */
    private ComponentName component(Intent intent, boolean service) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            PackageManager manager = app.getPackageManager();
            ResolveInfo info = service ? manager.resolveService(intent, 0) : manager.resolveActivity(intent, 0);
            if (info != null) {
                ComponentInfo found = service ? info.serviceInfo : info.activityInfo;
                component = new ComponentName(found.packageName, found.name);
            }
        }
        return component != null && component.getPackageName().equals(app.getPackageName()) ? component : null;
    }

    /** The class of the app's component, as a kind of activity or service. */
    private <T> Class<? extends T> load(ComponentName component, Class<T> kind) {
        try {
            return Class.forName(component.getClassName(), true, getClass().getClassLoader()).asSubclass(kind);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no class " + component.getClassName(), e);
        }
    }

    /** Destroys the service of that class, if it runs. */
    private void stopService(String name) {
        ServiceController<? extends Service> service = services.remove(name);
        if (service != null) {
            System.out.println("  stops service " + service.get().getClass().getSimpleName());
            service.destroy();
        }
    }

    /** Takes the activity at i off the stack, handing its result to the one below. */
    private void close(int i) {
        Screen screen = stack.remove(i);
        if (!screen.activity.isFinishing()) {
            screen.activity.finish();
        }
        if (screen.requestCode >= 0 && i > 0 && i == stack.size()) {
            ShadowActivity result = shadowOf(screen.activity);
            shadowOf(stack.get(i - 1).activity).callOnActivityResult(screen.requestCode, result.getResultCode(), handedOver(result.getResultIntent()));
        }
        if (!screen.stopped) {
            screen.controller.pause().stop();
        }
        screen.controller.destroy();
    }

    /** The intent as the system hands it to another component: a copy, marshalled into a parcel and read back. */
    private static Intent handedOver(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(intent, 0);
            byte[] bytes = parcel.marshall();
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return parcel.readParcelable(Intent.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    /** The windows of the screen in front: its own and the dialogs and pop-ups shown over it. */
    @SuppressWarnings("unchecked")
    private List<View> roots() {
        List<View> roots = new ArrayList<View>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            View decor = top() == null ? null : top().getWindow().peekDecorView();
            for (View root : new ArrayList<View>((List<View>) views.get(instance))) {
                if (root == decor) {
                    roots.clear();
                }
                if (root.getVisibility() == View.VISIBLE) {
                    roots.add(root);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    /** Prints the screen in front and the toasts since the last step, and writes its screenshot. */
    private void show() throws IOException {
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification posted : shadowOf(manager).getActiveNotifications()) {
            Notification notice = posted.getNotification();
            if (!notices.contains(notice)) {
                notices.add(notice);
                System.out.println("  notification: " + notice.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + " - " + notice.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        if (stack.isEmpty()) {
            System.out.println("[screen] none: the app has closed");
            return;
        }
        Activity front = top();
        System.out.println("[screen] " + front.getClass().getSimpleName());
        List<View> roots = roots();
        for (View root : roots) {
            if (root != front.getWindow().peekDecorView()) {
                System.out.println("  -- over it: " + root.getClass().getSimpleName());
            }
            texts(root);
        }
        System.out.println("  screenshot " + screenshot(roots, front));
    }

    private void texts(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String id = idName(view);
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString().trim();
            if (shown.length() == 0 && text.getHint() != null && text.getHint().length() > 0) {
                shown = "(hint: " + text.getHint() + ")";
            } else {
                shown = "\"" + shown.replace("\n", " ") + "\"";
            }
            if (!shown.equals("\"\"") || id != null) {
                System.out.println("  " + (id != null ? id + " " : "") + shown + (view.isEnabled() ? "" : " (disabled)"));
            }
        } else if (id != null && view.isClickable()) {
            System.out.println("  " + id + " (" + view.getClass().getSimpleName() + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Draws the windows as the screen shows them into a PNG under target/app-start. */
    private String screenshot(List<View> roots, Activity front) throws IOException {
        View decor = front.getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : front.getResources().getDisplayMetrics().widthPixels;
        int height = decor.getHeight() > 0 ? decor.getHeight() : front.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                continue;
            }
            Rect place = new Rect(0, 0, root.getWidth(), root.getHeight());
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams && root != decor) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
                }
                int gravity = params.gravity == 0 ? Gravity.TOP | Gravity.START : params.gravity;
                Gravity.apply(gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, width, height), params.x, params.y, place, root.getLayoutDirection());
            }
            canvas.save();
            canvas.translate(place.left, place.top);
            root.draw(canvas);
            canvas.restore();
        }
        File file = new File(SHOTS, String.format("%02d-%s.png", ++shots, front.getClass().getSimpleName()));
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getPath();
    }
}
