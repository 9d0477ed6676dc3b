package com.quateto.shenguanji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrilix.tool_cymt.ToolTestApp;
import com.garrilix.tool_cymt.activity.ToolMainActivity;
import com.garrilix.tool_cymt.activity.ToolXiaoMiMainActivity;
import com.quateto.shenguanji.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import server.StubServer;
import unnamed.BuildInfo;
import unnamed.KeyValueStore;

/** The start: agreement on first launch, config load with its retries and account codes, real-name gate, routing. */
@RunWith(RobolectricTestRunner.class)
public class HomeSplashActivityTest {
    private ToolTestApp app;

    @Before
    public void setUp() throws Exception {
        app = new ToolTestApp();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private void launch() {
        app.start(HomeSplashActivity.class, new Intent());
    }

    @Test
    public void firstLaunchAsksForTheAgreementAndLaterLaunchesGoStraightToTheToolFace() throws Exception {
        launch();
        app.settle(300);
        assertTrue(app.top() instanceof AgreementActivity);

        app.tap("同意");
        assertFalse(KeyValueStore.INSTANCE.getBoolean("KEY_SHOW_GUIDE", true));
        app.until(() -> assertTrue(String.valueOf(app.top()), app.top() instanceof ToolMainActivity));

        ShadowBuild.setManufacturer("Xiaomi");
        launch();
        app.until(() -> assertTrue(String.valueOf(app.top()), app.top() instanceof ToolXiaoMiMainActivity));
    }

    @Test
    public void refusingTheAgreementLeavesTheApp() throws Exception {
        launch();
        app.settle(300);
        app.tap("不同意");
        app.settle(300);
        assertNull(app.top());
        assertTrue(KeyValueStore.INSTANCE.getBoolean("KEY_SHOW_GUIDE", true));
    }

    @Test
    public void theUidFlashesWhileTheConfigLoads() throws Exception {
        KeyValueStore.INSTANCE.putBoolean("KEY_SHOW_GUIDE", false);
        launch();
        TextView uid = app.top().findViewById(R.id.uid);
        assertEquals(View.VISIBLE, uid.getVisibility());
        assertEquals(BuildInfo.getInstance().getUid(), uid.getText().toString());
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.progressLay).getVisibility());
        app.until(() -> assertEquals(View.GONE, uid.getVisibility()));
    }

    @Test
    public void aCancelledAccountClosesTheApp() throws Exception {
        KeyValueStore.INSTANCE.putBoolean("KEY_SHOW_GUIDE", false);
        app.server.route("app/config", (p, u) -> {
            throw new StubServer.ApiError(11005, "");
        });
        launch();
        app.until(() -> assertNull(app.top()));
        assertEquals("您已成功注销账号，感谢您的使用！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedConfigIsLoadedAgainAndTheToolFaceStillOpens() throws Exception {
        KeyValueStore.INSTANCE.putBoolean("KEY_SHOW_GUIDE", false);
        AtomicInteger calls = new AtomicInteger();
        app.server.route("app/config", (p, u) -> {
            calls.incrementAndGet();
            throw new StubServer.ApiError(500, "busy");
        });
        launch();
        app.until(() -> assertTrue(app.top() instanceof ToolMainActivity));
        assertEquals(3, calls.get());
    }

    @Test
    public void anUnknownUserGetsANewUidAndTheConfigIsLoadedAgain() throws Exception {
        KeyValueStore.INSTANCE.putBoolean("KEY_SHOW_GUIDE", false);
        String oldUid = BuildInfo.getInstance().getUid();
        AtomicInteger calls = new AtomicInteger();
        StubServer.Route config = (p, u) -> {
            throw new StubServer.ApiError(11003, "用户信息已失效");
        };
        app.server.route("app/config", (p, u) -> calls.incrementAndGet() == 1 ? config.answer(p, u) : new com.google.gson.JsonObject());
        launch();
        app.until(() -> assertTrue(app.top() instanceof ToolMainActivity));
        assertEquals(2, calls.get());
        assertNotEquals(oldUid, BuildInfo.getInstance().getUid());
    }

    @Test
    public void theRealNameCheckHoldsTheStartUntilItPasses() throws Exception {
        KeyValueStore.INSTANCE.putBoolean("KEY_SHOW_GUIDE", false);
        app.server.setRealNameRequired(true);
        launch();
        app.until(() -> assertNotNull(app.find("提交认证")));
        assertTrue(app.top() instanceof HomeSplashActivity);
        View form = app.find("提交认证");
        ((EditText) form.getRootView().findViewById(R.id.et_real_name)).setText("张三");
        ((EditText) form.getRootView().findViewById(R.id.et_id_card)).setText("110105194912310021");
        app.tap("提交认证");
        app.until(() -> assertEquals("身份证号校验失败", ShadowToast.getTextOfLatestToast()));
        assertTrue(app.top() instanceof HomeSplashActivity);

        ((EditText) form.getRootView().findViewById(R.id.et_id_card)).setText("11010519491231002X");
        app.tap("提交认证");
        app.until(() -> assertTrue(app.top() instanceof ToolMainActivity));
    }
}
