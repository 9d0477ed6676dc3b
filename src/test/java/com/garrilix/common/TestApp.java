package com.garrilix.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.library_mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.RtaIsTargetBean;
import com.garrilix.common.network.NetworkClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StubServer;
import unnamed.AppConfigModel;
import unnamed.BuildInfo;
import unnamed.FailCallback;
import unnamed.KeyValueStore;
import unnamed.ResultListener;

/**
 * The app as the tests run it: the server stand-in on a free port with the app's server setting
 * pointed at it, the activities the test and the app start, time let pass on the main looper while
 * the server answers in real time, and a user's taps on what shows.
 */
public final class TestApp {
    /** The server stand-in of the running test. */
    public static StubServer server;
    private static final List<ActivityController<? extends Activity>> activities = new ArrayList<>();

    private TestApp() {
    }

    /** Starts the server stand-in and points the app at it, as a fresh process with no config loaded yet. */
    public static StubServer startServer() {
        setConfig(new AppConfigBean());
        try {
            server = new StubServer(0).start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        setBaseUrl(server.baseUrl());
        return server;
    }

    public static void setBaseUrl(String url) {
        KeyValueStore.INSTANCE.putString(NetworkClient.KEY_BASE_URL, url);
    }

    /** Closes the activities (their observers of app-wide events go with them) and the server. */
    public static void close() {
        for (ActivityController<? extends Activity> controller : activities) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        activities.clear();
        server.stop();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void setConfig(AppConfigBean config) {
        AppConfigModel.instance = AppConfigModel.config = AppConfigModel.mAppConfigBean = config;
    }

    /** A loaded config: the signed-in device user, with these fields set over config.json's. */
    public static AppConfigBean config(String json) {
        JsonObject config = StubServer.data("config").getAsJsonObject();
        config.getAsJsonObject("user_data").addProperty("isNew", 1);
        for (Map.Entry<String, JsonElement> e : NetworkClient.gson.fromJson(json, JsonObject.class).entrySet()) {
            config.add(e.getKey(), e.getValue());
        }
        return NetworkClient.gson.fromJson(config, AppConfigBean.class);
    }

    /** Loads the config as the splash does, which signs the device user in; a first load says isNew 1. */
    public static void loadConfig() {
        boolean[] done = {false};
        class Listener implements ResultListener, FailCallback {
            public void onResult(int code, String data) {
                done[0] = true;
            }

            public void onToken(String message) {
            }

            public void onRtaResult(RtaIsTargetBean result) {
            }

            public void onFail(int code, String msg) {
                done[0] = true;
            }
        }
        new AppConfigModel(new Listener()).load();
        until("the config", () -> done[0]);
    }

    /** The device user's state on the server. */
    public static StubServer.User user() {
        return server.user(BuildInfo.getInstance().getUid());
    }

    /** Lets ms pass on the main looper (timers, animations), a fifth of it in real time for the server. */
    public static void settle(long ms) {
        for (long t = 0; t < ms; t += 50) step(50);
    }

    /** Runs the main looper in step with real time until done holds (the server answers in real time); fails after 30 s. */
    public static void until(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            step(10);
        }
    }

    private static void step(long ms) {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts an activity as the launcher or the app would. */
    public static <A extends Activity> A start(Class<A> cls, Bundle extras) {
        Intent intent = new Intent(app(), cls);
        if (extras != null) intent.putExtras(extras);
        return build(cls, intent).get();
    }

    private static <A extends Activity> ActivityController<A> build(Class<A> cls, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
        activities.add(controller);
        return controller;
    }

    /** The home page, once it has signed the user in (or failed to, or closed). */
    public static ActivityController<HomeActivity> startHome() {
        ActivityController<HomeActivity> home = build(HomeActivity.class, new Intent(app(), HomeActivity.class));
        HomeActivity page = home.get();
        until("the home page to sign in", () -> page.isFinishing() || page.findViewById(R.id.home_status).isShown()
                || ((TextView) page.findViewById(R.id.home_money)).length() > 0);
        return home;
    }

    /** Hosts a page the way the app opens its tabs' pages: in BaseReplaceFragmentActivity; its first load comes in. */
    public static Activity host(Fragment fragment, Bundle args) {
        BaseReplaceFragmentActivity.start(fragment, start(Activity.class, null), args);
        Activity host = follow();
        settle(1500);
        return host;
    }

    /** The activity the app started next, not started; null if none. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Starts the activity the app started next, as the system would; null if none. */
    public static Activity follow() {
        Intent next = nextStarted();
        if (next == null || next.getComponent() == null) return null;
        try {
            return build(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity on top once those the app started are started and the finished ones closed; null when the app has left. */
    public static Activity top() {
        while (follow() != null) {
        }
        while (!activities.isEmpty()) {
            ActivityController<? extends Activity> last = activities.get(activities.size() - 1);
            if (!last.get().isFinishing() && !last.get().isDestroyed()) return last.get();
            if (!last.get().isDestroyed()) last.pause().stop().destroy();
            activities.remove(last);
        }
        return null;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown TextView with this text, top window first; null if none. */
    public static TextView find(String text) {
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = windows.size() - 1; i >= 0; i--) {
            TextView found = find(windows.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The first shown TextView under root with this text, in layout order; null if none. */
    public static TextView find(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether a shown TextView's text holds this text. */
    public static boolean shows(String text) {
        for (View window : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            if (holds(window, text)) return true;
        }
        return false;
    }

    private static boolean holds(View v, String text) {
        if (!v.isShown()) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Waits until a shown text holds this text. */
    public static void expect(String text) {
        until(text, () -> shows(text));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast says this. */
    public static void expectToast(String text) {
        until("the toast " + text, () -> text.equals(toast()));
    }

    /** Taps the view with this text once it shows, top window first. */
    public static void tap(String text) {
        until(text, () -> find(text) != null);
        tap(find(text));
    }

    /** Taps the view (its nearest clickable parent) with the toasts started over, then lets the app answer. */
    public static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        ShadowToast.reset();
        v.performClick();
        settle(400);
    }
}
