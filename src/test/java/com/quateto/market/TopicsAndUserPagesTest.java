package com.quateto.market;

import static com.quateto.market.MarketTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garrilix.common.event.AppUpdateEvent;
import com.garrilix.common.web.WebViewActivity;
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
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import unnamed.BuildInfo;

/** Topics and study mode; the three user pages and the web pages their rows open. */
@RunWith(RobolectricTestRunner.class)
public class TopicsAndUserPagesTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Bundle topic(int type) {
        Bundle extras = new Bundle();
        extras.putInt("idiom_type", type);
        return extras;
    }

    @Test
    public void topicOpensStudyModeWhichGoesIdiomByIdiom() throws Exception {
        Activity topics = host(new ToolSubjectFragment(), null);
        tap(root(topics), "动物成语");
        Intent opened = nextStarted();
        assertEquals(ToolStudyIdiomActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("idiom_type", 0));

        login();
        Activity study = start(ToolStudyIdiomActivity.class, opened.getExtras());
        until("the idiom", () -> "huà lóng diǎn jīng".equals(text(study, R.id.pingyinTv)));
        assertTrue(shows(study, "睛"));
        tap(root(study), "下一个");
        until("the next idiom", () -> "shǒu zhū dài tù".equals(text(study, R.id.pingyinTv)));
        assertTrue(shows(study, "兔"));
    }

    @Test
    public void topicWithoutIdiomsShowsTheServersMessage() throws Exception {
        start(ToolStudyIdiomActivity.class, topic(0));
        until("the server's message", () -> "该专题暂无成语".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void assertRowOpensWebPage(Activity page, String row, String url) throws Exception {
        tap(root(page), row);
        Intent opened = nextStarted();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(url, opened.getStringExtra("Url"));
        assertEquals(row, opened.getStringExtra("Title"));
    }

    private AppUpdateEvent update;

    @Subscribe
    public void onUpdate(AppUpdateEvent event) {
        update = event;
    }

    @Test
    public void userPage2ChecksForAnUpdateAndOpensFeedback() throws Exception {
        EventBus.getDefault().register(this);
        Activity page = host(new ToolUserFragment2(), null);
        until("the user", () -> text(page, R.id.user_name).startsWith("成语达人"));
        click(page.findViewById(R.id.ivCalendar));
        EventBus.getDefault().unregister(this);
        assertTrue(update.isUpdateAvailable());
        click(page.findViewById(R.id.tool_Feedback));
        assertEquals("https://app-legal.example/feedback/index.html?id=24", nextStarted().getStringExtra("Url"));
    }

    @Test
    public void userPagesShowTheUserAndOpenTheirRows() throws Exception {
        String uid = BuildInfo.getInstance().getUid();
        Activity first = host(new ToolUserFragment(), null);
        until("the user", () -> "初出茅庐".equals(text(first, R.id.user_level)));
        assertEquals("Build:100", text(first, R.id.uid));
        assertTrue(shows(first, "当前版本V1.0.0"));
        assertRowOpensWebPage(first, "隐私政策", "https://app-legal.example/xieyi/yinsi/index.html?id=24");

        Activity second = host(new ToolUserFragment2(), null);
        until("the user", () -> ("成语达人" + uid).equals(text(second, R.id.user_name)));
        assertEquals("用户ID:" + uid, text(second, R.id.user_id));
        assertEquals("初出茅庐", text(second, R.id.tool_version));
        assertRowOpensWebPage(second, "用户协议", "https://app-legal.example/xieyi/sdyonghu/index.html?id=24");

        Activity mvvm = start(ToolUserMvvmActivity.class, null);
        expect(mvvm, "成语达人");
        assertTrue(shows(mvvm, "Build:100"));
        assertRowOpensWebPage(mvvm, "关于我们", "https://app-legal.example/about/index.html?id=24");
    }
}
