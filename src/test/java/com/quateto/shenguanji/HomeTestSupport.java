package com.quateto.shenguanji;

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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quateto.shenguanji.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;
import unnamed.AppConfigModel;
import unnamed.BuildInfo;

/** The home tests' server stand-in, screens, taps and waits. */
final class HomeTestSupport {

    private HomeTestSupport() {
    }

    /** Starts the server stand-in, points the app at it, and forgets any earlier config. */
    static StubServer startServer() {
        StubServer server;
        try {
            server = new StubServer(0).start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        app().getSharedPreferences("key_value_store", 0).edit()
                .putString(NetworkClient.KEY_BASE_URL, server.baseUrl()).commit();
        setConfig(new AppConfigBean());
        return server;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void setConfig(AppConfigBean config) {
        AppConfigModel.instance = config;
        AppConfigModel.config = config;
        AppConfigModel.mAppConfigBean = config;
    }

    /** A loaded config: the signed-in device user, with these fields set over config.json's. */
    static AppConfigBean config(String json) {
        JsonObject cfg = StubServer.data("config").getAsJsonObject();
        cfg.getAsJsonObject("user_data").addProperty("isNew", 1);
        for (java.util.Map.Entry<String, JsonElement> e : NetworkClient.gson.fromJson(json, JsonObject.class).entrySet()) {
            cfg.add(e.getKey(), e.getValue());
        }
        return NetworkClient.gson.fromJson(cfg, AppConfigBean.class);
    }

    static StubServer.User user(StubServer server) {
        return server.user(BuildInfo.getInstance().getUid());
    }

    /** Lets time pass on the main looper (timers, animations). */
    static void settle(long ms) {
        for (long t = 0; t <= ms; t += 50) {
            sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Runs the main looper until done holds, a millisecond of its time per 10 ms of real time (the
     * server's replies come in real time; the screen gets its frames).
     */
    static void until(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    static ActivityController<HomeActivity> startHome() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity page = home.get();
        until("the home page to sign in", () -> page.isFinishing() || page.findViewById(R.id.home_status).isShown()
                || ((TextView) page.findViewById(R.id.home_money)).length() > 0);
        return home;
    }

    /** Destroys the activities follow() started, so none of them hears the next test's events. */
    static void closeAll() {
        for (ActivityController<? extends Activity> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
    }

    /** Starts the activity the app started last (or null), as the system would. */
    static Activity follow() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
            started.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown windows, top last. */
    static List<View> windows() {
        List<View> shown = new ArrayList<>();
        for (View v : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            if (v.isShown()) shown.add(v);
        }
        return shown;
    }

    /** The shown TextView with exactly this text (else one containing it), top window first; null if none. */
    static TextView find(String text) {
        TextView found = find(text, true);
        return found != null ? found : find(text, false);
    }

    private static TextView find(String text, boolean exact) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            TextView found = find(windows.get(i), text, exact);
            if (found != null) return found;
        }
        return null;
    }

    private static TextView find(View v, String text, boolean exact) {
        if (!v.isShown()) return null;
        if (v instanceof TextView) {
            String shown = ((TextView) v).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text, exact);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean shows(String text) {
        return find(text) != null;
    }

    /** Waits until a view with this text shows. */
    static void expect(String text) {
        until(text, () -> shows(text));
    }

    /** Taps the view with this text (or its clickable parent) once it shows, then settles. */
    static void tap(String text) {
        expect(text);
        View v = find(text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle(400);
    }

    /** The character that fills the blank of this level's question (the server's rule). */
    static String answerOf(int level) {
        com.google.gson.JsonArray idioms = StubServer.data("home_idioms").getAsJsonArray();
        String idiom = idioms.get((level - 1) % idioms.size()).getAsJsonObject().get("idiom").getAsString();
        return idiom.substring(level % 4, level % 4 + 1);
    }

    /** The answer page once its question has loaded. */
    static Activity question(Activity page) {
        until("the question", () -> ((TextView) page.findViewById(R.id.idiom_level)).length() > 0);
        return page;
    }

    /**
     * Taps the option of the shown question that is right (or, with right false, one that is
     * wrong), waits for the server's answer, and lets the next question come.
     */
    static void answer(Activity page, boolean right) {
        TextView result = page.findViewById(R.id.idiom_result);
        result.setText("");
        int level = Integer.parseInt(((TextView) page.findViewById(R.id.idiom_level)).getText().toString().replaceAll("\\D", ""));
        ViewGroup options = page.findViewById(R.id.idiom_options);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = options.getChildAt(i).findViewById(R.id.idiom_answer);
            if (right == answerOf(level).contentEquals(option.getText())) {
                option.performClick();
                until("the answer", () -> result.length() > 0);
                settle(1200);
                return;
            }
        }
        throw new AssertionError("no such option");
    }
}
