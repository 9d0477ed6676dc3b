package com.garrilix.tool_cymt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.network.NetworkClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import server.StubServer;
import unnamed.AppConfigModel;

/**
 * The app as the tool face's tests run it: the server stand-in on a free port with the app's
 * server setting pointed at it, the activities the app starts brought up in turn, and time let
 * pass on the main looper with short real sleeps for the network replies.
 */
public class ToolTestApp {
    public final StubServer server;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    public ToolTestApp() throws Exception {
        // a fresh process: no config loaded yet
        AppConfigModel.instance = AppConfigModel.config = AppConfigModel.mAppConfigBean = new AppConfigBean();
        server = new StubServer(0).start();
        setBaseUrl(server.baseUrl());
    }

    public static void setBaseUrl(String url) {
        RuntimeEnvironment.getApplication().getSharedPreferences("key_value_store", 0).edit()
                .putString(NetworkClient.KEY_BASE_URL, url).commit();
    }

    /** Closes the app's activities (their observers of app-wide events go with them) and the server. */
    public void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> controller = stack.pop();
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** A check of what the app shows, which fails until the app has got there. */
    public interface Check {
        void run() throws Exception;
    }

    /**
     * Lets time pass, the main looper keeping pace with real time, until the check passes: the
     * server's replies come in real time, slowly on a busy machine. Past 20 s its failure is reported.
     */
    public void until(Check check) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            try {
                check.run();
                return;
            } catch (AssertionError | RuntimeException e) {
                if (System.currentTimeMillis() > end) throw e;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        }
    }

    /** Starts an activity as the launcher or the app would. */
    public <A extends Activity> A start(Class<A> cls, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup();
        stack.push(controller);
        return controller.get();
    }

    /** Lets ms pass, starting what the app starts and dropping what it finishes. */
    public void settle(long ms) throws InterruptedException {
        for (long t = 0; t <= ms; t += 50) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        }
    }

    @SuppressWarnings("unchecked")
    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                if (!stack.isEmpty() && !stack.peek().get().isFinishing()) stack.peek().pause().stop();
                stack.push(Robolectric.buildActivity(cls, next).setup());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) stack.peek().restart().resume();
        }
    }

    /** The activity on top, or null when the app has left. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Clicks the first shown view with this text (or its clickable parent), newest window first. */
    public void tap(String text) throws InterruptedException {
        View v = find(text);
        if (v == null) throw new AssertionError("no shown view with text " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle(200);
    }

    public View find(String text) {
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), text);
            if (v != null) return v;
        }
        return null;
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
