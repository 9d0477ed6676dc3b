package com.quateto.market;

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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;
import unnamed.AppConfigModel;
import unnamed.FailCallback;
import unnamed.ResultListener;

/** The market tests' server stand-in, screens, taps and waits. */
final class MarketTestSupport {

    private MarketTestSupport() {
    }

    /** Starts the server stand-in and points the app at it; the device user is not logged in yet. */
    static StubServer startServer() throws Exception {
        AppConfigModel.instance = AppConfigModel.config = AppConfigModel.mAppConfigBean = new AppConfigBean();
        StubServer server = new StubServer(0).start();
        app().getSharedPreferences("key_value_store", 0).edit()
                .putString(NetworkClient.KEY_BASE_URL, server.baseUrl()).commit();
        return server;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Loads the app config as the splash does, which logs the device user in. */
    static void login() throws Exception {
        class Listener implements ResultListener, FailCallback {
            public void onResult(int code, String data) {
            }

            public void onToken(String message) {
            }

            public void onRtaResult(RtaIsTargetBean result) {
            }

            public void onFail(int code, String msg) {
                throw new AssertionError(msg);
            }
        }
        new AppConfigModel(new Listener()).load();
        until("the login", unnamed.LoginChecker::isLoggedIn);
    }

    /** Lets time pass on the main looper (timers, animations). */
    static void settle(long ms) throws InterruptedException {
        for (long t = 0; t <= ms; t += 50) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Runs the main looper until done holds, a millisecond of its time per 10 ms of real time (the
     * server's replies come in real time; the screen gets its frames).
     */
    static void until(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
    }

    /** Waits until the activity shows a view with this text. */
    static void expect(Activity activity, String text) throws InterruptedException {
        until(text, () -> shows(activity, text));
    }

    /** Waits until the top window shows this text (a dialog or popup), and gives that window. */
    static View expectTop(String text) throws InterruptedException {
        until(text, () -> !texts(top(), text).isEmpty());
        return top();
    }

    static <T extends Activity> T start(Class<T> cls, Bundle extras) throws Exception {
        Intent intent = new Intent(app(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle(1500);
        return activity;
    }

    /** Hosts a tab fragment the way the proposed join opens it: in BaseReplaceFragmentActivity. */
    static Activity host(Fragment fragment, Bundle args) throws Exception {
        BaseReplaceFragmentActivity.start(fragment, Robolectric.buildActivity(Activity.class).setup().get(), args);
        return start(BaseReplaceFragmentActivity.class, nextStarted().getExtras());
    }

    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The shown TextViews with this text, in layout order. */
    static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View v, String text, List<TextView> found) {
        if (!v.isShown()) return;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) found.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, found);
        }
    }

    static boolean shows(Activity activity, String text) {
        return !texts(root(activity), text).isEmpty();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The top shown window: a dialog or popup when one is up, else the activity's. */
    static View top() {
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        View top = null;
        for (View v : views) if (v.isShown()) top = v;
        return top;
    }

    /** Taps the first shown view with this text (or its clickable parent) once it shows, then settles. */
    static void tap(View root, String text) throws InterruptedException {
        until(text, () -> !texts(root, text).isEmpty());
        click(texts(root, text).get(0));
    }

    static void click(View v) throws InterruptedException {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle(300);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
