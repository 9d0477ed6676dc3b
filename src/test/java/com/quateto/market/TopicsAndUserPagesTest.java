/*
 * Covers the topic list and its study mode, then three user pages, two of them fragments and one
 * an activity, against the stub server. A topic tap starts ToolStudyIdiomActivity with an int
 * idiom_type, and the test steps through the idioms by their pinyin. The user page tests read the
 * name, level and build labels and open rows that start WebViewActivity with Url and Title extras.
 * One test listens on the EventBus for the update event, and another replaces the server's
 * user/page route with a reply that holds only the name and the id.
 */
package com.quateto.market;

import static com.garrilix.common.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garrilix.common.event.AppUpdateEvent;
import com.garrilix.common.web.WebViewActivity;
import com.google.gson.JsonObject;
import com.leying.cymt.R;
import com.quateto.market.activity.ToolStudyIdiomActivity;
import com.quateto.market.fragment.ToolSubjectFragment;
import com.quateto.market.fragment.ToolUserFragment;
import com.quateto.market.fragment.ToolUserFragment2;
import com.quateto.mvvm.ui.activity.ToolUserMvvmActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BuildInfo;

/** Topics and study mode; the three user pages and the web pages their rows open. */
@RunWith(RobolectricTestRunner.class)
public class TopicsAndUserPagesTest {
    @Before
    public void setUp() {
        // Each test loads its topics, idioms and user data from this server.
        startServer();
    }

    @After
    public void tearDown() {
        close();
    }

    /**
     * Extras for study mode; type 0 is a topic that the server has no idioms for.
     */
    private static Bundle topic(int type) {
        Bundle extras = new Bundle();
        extras.putInt("idiom_type", type);
        return extras;
    }

    @Test
    public void topicOpensStudyModeWhichGoesIdiomByIdiom() {
        Activity topics = host(new ToolSubjectFragment(), null);
        tap("动物成语");
        Intent opened = nextStarted();
        assertEquals(ToolStudyIdiomActivity.class.getName(), opened.getComponent().getClassName());
        // 动物成语 is topic 1, passed as an int extra rather than as a string.
        assertEquals(1, opened.getIntExtra("idiom_type", 0));

        // The config is loaded only now, after the topic list has already worked without it.
        loadConfig();
        Activity study = start(ToolStudyIdiomActivity.class, opened.getExtras());
        // An idiom is known by its pinyin; after 下一个 the next idiom's pinyin and one of its
        // characters appear.
        until("the idiom", () -> "huà lóng diǎn jīng".equals(text(study, R.id.pingyinTv)));
        assertNotNull(find("睛"));
        tap("下一个");
        until("the next idiom", () -> "shǒu zhū dài tù".equals(text(study, R.id.pingyinTv)));
        assertNotNull(find("兔"));
    }

    @Test
    public void topicWithoutIdiomsShowsTheServersMessage() {
        start(ToolStudyIdiomActivity.class, topic(0));
        // The toast is the message the server sends for topic 0.
        expectToast("该专题暂无成语");
    }

    /**
     * Shared by the three user pages: tapping the row by its label must start the web page with
     * that URL and with the label as its title.
     */
    private static void assertRowOpensWebPage(String row, String url) {
        tap(row);
        Intent opened = nextStarted();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(url, opened.getStringExtra("Url"));
        assertEquals(row, opened.getStringExtra("Title"));
    }

    /**
     * Set by onUpdate when an AppUpdateEvent is posted while this test is registered; it stays
     * null otherwise.
     */
    private AppUpdateEvent update;

    @Subscribe
    public void onUpdate(AppUpdateEvent event) {
        update = event;
    }

    @Test
    public void userPage2ChecksForAnUpdateAndOpensFeedback() {
        // Registered only around the calendar tap, so update holds the event from that tap, and
        // unregistering before the assert keeps later events from replacing it.
        EventBus.getDefault().register(this);
        Activity page = host(new ToolUserFragment2(), null);
        until("the user", () -> text(page, R.id.user_name).startsWith("成语达人"));
        tap(page.findViewById(R.id.ivCalendar));
        EventBus.getDefault().unregister(this);
        assertTrue(update.isUpdateAvailable());
        tap(page.findViewById(R.id.tool_Feedback));
        assertEquals("https://app-legal.example/feedback/index.html?id=24", nextStarted().getStringExtra("Url"));
    }

    @Test
    public void userPagesShowTheUserWhenTheServerSendsNoRows() {
        // The route's reply has only the name and the caller's uid, taken from u, and no rows.
        server.route("user/page", (p, u) -> {
            JsonObject o = new JsonObject();
            o.addProperty("user_uname", "成语达人");
            o.addProperty("userId", u.uid);
            return o;
        });
        String uid = BuildInfo.getInstance().getUid();
        Activity second = host(new ToolUserFragment2(), null);
        // The name label is the server's name followed by the uid.
        until("the user", () -> ("成语达人" + uid).equals(text(second, R.id.user_name)));
        // The mvvm page's reply comes in a coroutine, whose crash goes to the thread's handler.
        Thread main = Thread.currentThread();
        // The old handler is saved and put back in finally, so the capture does not outlive this
        // test.
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        Throwable[] crash = {null};
        // Stores any uncaught exception in place of the usual handling; crash must still be null
        // once the page shows the name.
        main.setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            View mvvm = start(ToolUserMvvmActivity.class, null).getWindow().getDecorView();
            until("the user", () -> find(mvvm, "成语达人") != null);
        } finally {
            main.setUncaughtExceptionHandler(handler);
        }
        assertNull(crash[0]);
    }

    @Test
    public void userPagesShowTheUserAndOpenTheirRows() {
        String uid = BuildInfo.getInstance().getUid();
        Activity first = host(new ToolUserFragment(), null);
        // The first page is loaded once its level label shows 初出茅庐, and its uid label shows the
        // build string.
        until("the user", () -> "初出茅庐".equals(text(first, R.id.user_level)));
        assertEquals("Build:100", text(first, R.id.uid));
        assertNotNull(find("当前版本V1.0.0"));
        assertRowOpensWebPage("隐私政策", "https://app-legal.example/xieyi/yinsi/index.html?id=24");

        Activity second = host(new ToolUserFragment2(), null);
        until("the user", () -> ("成语达人" + uid).equals(text(second, R.id.user_name)));
        // The second page shows the uid twice: after the name and after 用户ID:.
        assertEquals("用户ID:" + uid, text(second, R.id.user_id));
        assertEquals("初出茅庐", text(second, R.id.tool_version));
        assertRowOpensWebPage("用户协议", "https://app-legal.example/xieyi/sdyonghu/index.html?id=24");

        // This page is an activity, so its decor view is searched for the name and the build text.
        View mvvm = start(ToolUserMvvmActivity.class, null).getWindow().getDecorView();
        until("the user", () -> find(mvvm, "成语达人") != null);
        assertNotNull(find(mvvm, "Build:100"));
        assertRowOpensWebPage("关于我们", "https://app-legal.example/about/index.html?id=24");
    }
}
