import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.garrilix.common.network.NetworkClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import server.StubServer;

/**
 * The start command's host: runs the app under Robolectric as a phone would. It starts the
 * server stand-in on 127.0.0.1 at a free port, points the app's server setting at it, launches the
 * manifest's launcher activity with the real Application, starts each activity the app starts,
 * and follows a script of user actions (a file named by -Dhost.script, else standard input):
 *   tap TEXT | tap @id_name    click the first view with that text or id in the top window (a disabled one: `!`)
 *   type @id_name TEXT          set the text of an EditText
 *   back                        press back on the top window
 *   allow | deny                answer the permission prompt the top activity waits for
 *   wait MS                     let MS milliseconds pass (the main looper runs)
 *   print                       the resumed activity, the sounds playing, shown dialogs/popups, visible texts with ids
 *   shot FILE.png               save a picture of the top window
 * Options: -Dhost.maker=Xiaomi (Build.MANUFACTURER), -Dhost.face=0 (the server's face: 1 tool,
 * 0 answer), -Dhost.realname=true (the server asks for the real-name check), -Dhost.appstatus=N (the
 * config's app_status: 2 the stop notice, 3 the stop page), -Dhost.accountstate=CODE (every config
 * request is refused with this account code, e.g. 11005), -Dhost.entry=CLASS (start
 * from another launcher entry of the manifest, e.g. com.quateto.shenguanji.activity.HomeActivity).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN")
public class StartApp {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int toastsShown;
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Test
    public void run() throws Exception {
        ShadowBuild.setManufacturer(System.getProperty("host.maker", "Google"));
        // the device plays every sound the app gives it, for 1 s; a looping one starts over at its end once
        // (Robolectric's own restart schedules that end twice, so the ends would double at each loop)
        ShadowMediaPlayer.MediaEvent end = ReflectionHelpers.getStaticField(ShadowMediaPlayer.class, "completionCallback");
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo();
            info.removeEventAtOffset(info.duration, end);
            info.scheduleEventAtOffset(info.duration, (player, shadow) -> {
                if (!player.isLooping()) {
                    end.run(player, shadow);
                    return;
                }
                shadow.setCurrentPosition(0);
                ReflectionHelpers.setField(shadow, "startTime", android.os.SystemClock.uptimeMillis());
            });
            return info;
        });
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        StubServer server = new StubServer(0).start();
        server.setFace(Integer.parseInt(System.getProperty("host.face", "1")));
        server.setRealNameRequired(Boolean.getBoolean("host.realname"));
        server.setAppStatus(Integer.getInteger("host.appstatus", 1));
        server.setAccountState(Integer.getInteger("host.accountstate", 0));
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("key_value_store", 0).edit()
                .putString(NetworkClient.KEY_BASE_URL, server.baseUrl()).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (!System.getProperty("host.entry", "").isEmpty()) {
            launch.setClassName(app, System.getProperty("host.entry"));
        }
        System.out.println("server " + server.baseUrl());
        start(launch);
        settle(200);
        String script = System.getProperty("host.script", "");
        try (Reader in = script.isEmpty() ? new InputStreamReader(System.in) : new FileReader(script);
             BufferedReader lines = new BufferedReader(in)) {
            String line;
            while ((line = lines.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                try {
                    act(line);
                } catch (RuntimeException e) {
                    System.out.println("! " + e);
                }
                settle(200);
            }
        } finally {
            server.stop();
        }
    }

    private void act(String line) throws Exception {
        String[] w = line.split("\\s+", 2);
        String arg = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "tap": {
                View v = find(arg);
                if (v == null) throw new IllegalStateException("no visible view: " + arg);
                while (v.isEnabled() && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                if (!v.isEnabled()) throw new IllegalStateException("disabled: " + arg);
                v.performClick();
                break;
            }
            case "type": {
                String[] p = arg.split("\\s+", 2);
                ((EditText) find(p[0])).setText(p.length > 1 ? p[1] : "");
                break;
            }
            case "back": {
                // the key goes to the top window: a dialog's, or the activity's (its onKeyDown / onBackPressed)
                View top = roots().get(roots().size() - 1);
                top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
                break;
            }
            case "allow":
            case "deny": {
                // answers the system's permission prompt that the top activity is waiting for
                Activity top = stack.peek().get();
                org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
                if (asked == null) throw new IllegalStateException("no permission asked");
                int[] results = new int[asked.requestedPermissions.length];
                java.util.Arrays.fill(results, w[0].equals("allow") ? 0 : -1);
                if (w[0].equals("allow")) shadowOf(top.getApplication()).grantPermissions(asked.requestedPermissions);
                top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
                break;
            }
            case "wait":
                settle(Long.parseLong(arg));
                break;
            case "print":
                print();
                break;
            case "shot": {
                View top = roots().get(roots().size() - 1);
                Bitmap bmp = Bitmap.createBitmap(Math.max(1, top.getWidth()), Math.max(1, top.getHeight()), Bitmap.Config.ARGB_8888);
                top.draw(new Canvas(bmp));
                try (FileOutputStream out = new FileOutputStream(arg)) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + arg);
                break;
            }
            default:
                throw new IllegalArgumentException("unknown action: " + w[0]);
        }
    }

    /** Lets ms pass on the main looper in small steps, with real time for network replies. */
    private void settle(long ms) throws InterruptedException {
        long step = 50;
        for (long t = 0; t <= ms; t += step) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            follow();
        }
    }

    /** Starts what the app started, and drops what it finished. */
    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            start(next);
        }
        ActivityController<? extends Activity> top = stack.peek();
        for (java.util.Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> c = it.next();
            if (c.get().isFinishing()) {
                if (c == top) c.pause();
                c.stop().destroy();
                it.remove();
            }
        }
        if (!stack.isEmpty() && stack.peek() != top) stack.peek().restart().resume();
        // each toast shown, the same text again too
        List<android.widget.Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsShown)), "text"));
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            ComponentName c = intent.getComponent();
            if (c == null) {
                System.out.println("started outside the app: " + intent);
                return;
            }
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(c.getClassName());
            if (!stack.isEmpty() && !stack.peek().get().isFinishing()) stack.peek().pause().stop();
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) stack.pop().destroy();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            stack.push(controller);
            System.out.println("started " + cls.getName());
        } catch (ClassNotFoundException e) {
            System.out.println("! no activity " + intent.getComponent());
        }
    }

    /** The shown windows, bottom first: the top activity's and its dialogs and popups (the page covers those behind it). */
    private List<View> roots() {
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        Activity top = stack.isEmpty() ? null : stack.peek().get();
        List<View> shown = new ArrayList<>();
        for (View v : views) {
            Activity owner = owner(v);
            if (v.isShown() && (owner == null || owner == top)) shown.add(v);
        }
        // the activity's window lies below its dialogs, even those shown before it was added
        View base = top == null ? null : top.getWindow().getDecorView();
        if (shown.remove(base)) shown.add(0, base);
        return shown;
    }

    /** The activity whose window this is, or whose dialog or popup. */
    private Activity owner(View root) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getWindow().getDecorView() == root) return c.get();
        }
        Context c = root.getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The view in the top window: on screen, else below the fold of a scroll view (scrolled to). */
    private View find(String key) {
        View top = roots().get(roots().size() - 1);
        for (boolean onScreen : new boolean[] {true, false}) {
            View v = find(top, key, onScreen);
            if (v != null) {
                v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
                return v;
            }
        }
        return null;
    }

    private static View find(View v, String key, boolean onScreen) {
        if (!v.isShown() || (onScreen && !v.getGlobalVisibleRect(new android.graphics.Rect()))) return null;
        if (!onScreen && v instanceof androidx.viewpager2.widget.ViewPager2) {
            // only the page on screen: the pager's other pages lie beside it
            ViewGroup pages = (ViewGroup) ((ViewGroup) v).getChildAt(0);
            for (int i = 0; i < pages.getChildCount(); i++) {
                View page = pages.getChildAt(i);
                View f = page.getGlobalVisibleRect(new android.graphics.Rect()) ? find(page, key, false) : null;
                if (f != null) return f;
            }
            return null;
        }
        if (key.startsWith("@") ? key.substring(1).equals(idName(v))
                : v instanceof TextView && key.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), key, onScreen);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return "";
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private void print() {
        System.out.println("activity: " + (stack.isEmpty() ? "none" : stack.peek().get().getClass().getName()));
        for (ShadowMediaPlayer p : players) {
            if (p.getState() == ShadowMediaPlayer.State.STARTED) {
                System.out.println("sound: " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(p.getSourceResId()) + " playing");
            }
        }
        for (View root : roots()) {
            String window = "[dialog/popup]";
            for (ActivityController<? extends Activity> c : stack) {
                if (c.get().getWindow().getDecorView() == root) window = "[activity " + c.get().getClass().getSimpleName() + "]";
            }
            System.out.println(window);
            texts(root, "  ");
        }
    }

    private static void texts(View v, String indent) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = idName(v);
            System.out.println(indent + (id.isEmpty() ? "" : "@" + id + " ") + "\"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), indent);
        }
    }
}
