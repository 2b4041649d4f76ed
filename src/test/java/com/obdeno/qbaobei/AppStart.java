package com.obdeno.qbaobei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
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
 * each activity the app starts after it is launched in turn. After the start and after each step
 * it prints the activity in front, the texts of its visible views (with their id names), the
 * toasts shown, and writes a screenshot to target/app-start/.
 *
 * Steps, one a line, from the file -Dsteps names (read as the run goes, so a named pipe works),
 * then typed at the terminal, if the run has one (Maven's own standard input doesn't reach the
 * forked test JVM):
 *   tap VIEW            VIEW is an id name (login_btn) or a text on the screen (登录)
 *   type VIEW TEXT      puts TEXT in the field VIEW (or the field inside it), replacing its text
 *   back                presses the back key
 *   wait SECONDS        lets the time pass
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

    /** An activity on the stack, with the request code it was started for. */
    private static class Screen {
        ActivityController<? extends Activity> controller;
        Activity activity;
        int requestCode;
        boolean stopped;
    }

    private final List<Screen> stack = new ArrayList<Screen>();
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
                System.out.println("steps (end with Ctrl-D): tap VIEW | type VIEW TEXT | back | wait SECONDS | screenshot");
            }
        }
        return line;
    }

    /** Does one step; false when the line names none. */
    private boolean step(String line) throws InterruptedException {
        String[] words = line.split("\\s+", 3);
        String verb = words[0];
        if (verb.equals("tap") && words.length > 1) {
            View view = find(line.substring(3).trim());
            if (view != null) {
                tap(view);
            }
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
            System.out.println("  steps are: tap VIEW | type VIEW TEXT | back | wait SECONDS | screenshot");
            return false;
        }
        return true;
    }

    /** A finger's tap in the middle of the view, or a click where it has no place on screen yet. */
    private void tap(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.performClick();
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
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        up.recycle();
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

    /** The shown view of that id name, else of that text, in the windows of the screen in front (top first). */
    private View find(String name) {
        List<View> roots = roots();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                View view = find(roots.get(i), name, pass == 0);
                if (view != null) {
                    return view;
                }
            }
        }
        System.out.println("  no view " + name + " on the screen");
        return null;
    }

    private View find(View view, String name, boolean byId) {
        if (!view.isShown()) {
            return null;
        }
        if (byId ? name.equals(idName(view)) : view instanceof TextView && name.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), name, byId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** Launches the activities the app started, takes off the finished ones, brings back the one in front. */
    private void follow() {
        ShadowActivity.IntentForResult next;
        while (anyActivity != null && (next = shadowOf(anyActivity).getNextStartedActivityForResult()) != null) {
            shadowOf(app).getNextStartedActivity();
            launch(next.intent, next.requestCode);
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
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null) {
                component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            System.out.println("  (outside the app: " + intent + ")");
            if (requestCode >= 0 && !stack.isEmpty()) {
                shadowOf(top()).callOnActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            }
            return;
        }
        int flags = intent.getFlags();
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
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName(), true, getClass().getClassLoader());
            intent.setComponent(component);
            System.out.println("  starts " + type.getSimpleName());
            screen.controller = Robolectric.buildActivity(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no class " + component.getClassName(), e);
        }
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

    /** Takes the activity at i off the stack, handing its result to the one below. */
    private void close(int i) {
        Screen screen = stack.remove(i);
        if (!screen.activity.isFinishing()) {
            screen.activity.finish();
        }
        if (screen.requestCode >= 0 && i > 0 && i == stack.size()) {
            ShadowActivity result = shadowOf(screen.activity);
            shadowOf(stack.get(i - 1).activity).callOnActivityResult(screen.requestCode, result.getResultCode(), result.getResultIntent());
        }
        if (!screen.stopped) {
            screen.controller.pause().stop();
        }
        screen.controller.destroy();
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
