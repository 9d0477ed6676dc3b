/*
 * Robolectric tests that launch HomeSplashActivity against the stub server and follow where the
 * start leads. Each test either leaves KEY_SHOW_GUIDE unset to get the agreement, or stores it as
 * false to skip it. Tests can route app/config to a reply or to an ApiError with a code, or switch
 * on the server's real-name requirement. Each test then checks the top activity, a toast, the
 * stored keys or the number of config calls.
 */
package com.quateto.shenguanji.activity;

import static com.garrilix.common.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrilix.tool_cymt.activity.ToolMainActivity;
import com.garrilix.tool_cymt.activity.ToolXiaoMiMainActivity;
import com.quateto.shenguanji.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.concurrent.atomic.AtomicInteger;

import server.StubServer;
import unnamed.BuildInfo;
import unnamed.KeyValueStore;

/** The start: agreement on first launch, config load with its retries and account codes, real-name gate, routing. */
@RunWith(RobolectricTestRunner.class)
public class HomeSplashActivityTest {
    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        close();
    }

    /**
     * Starts the splash with no extras; the activities it leads to are read back through top().
     */
    private HomeSplashActivity launch() {
        return start(HomeSplashActivity.class, null);
    }

    @Test
    public void firstLaunchAsksForTheAgreementAndLaterLaunchesGoStraightToTheToolFace() {
        // With KEY_SHOW_GUIDE not yet stored, the splash hands over to AgreementActivity.
        launch();
        settle(300);
        assertTrue(top() instanceof AgreementActivity);

        tap("同意");
        // Agreeing stores KEY_SHOW_GUIDE as false, the same value the later tests seed to skip the
        // agreement.
        assertFalse(KeyValueStore.INSTANCE.getBoolean("KEY_SHOW_GUIDE", true));
        until("the tool face", () -> top() instanceof ToolMainActivity);

        // The manufacturer picks the face: Xiaomi gets ToolXiaoMiMainActivity, and the agreement
        // is not asked again.
        ShadowBuild.setManufacturer("Xiaomi");
        launch();
        until("the Xiaomi shell", () -> top() instanceof ToolXiaoMiMainActivity);
    }

    @Test
    public void refusingTheAgreementLeavesTheApp() {
        launch();
        settle(300);
        follow();
        tap("不同意");
        settle(300);
        // Refusing leaves no activity on top, and KEY_SHOW_GUIDE is not set to false, so the
        // agreement comes back on the next launch.
        assertNull(top());
        assertTrue(KeyValueStore.INSTANCE.getBoolean("KEY_SHOW_GUIDE", true));
    }

    @Test
    public void theUidFlashesWhileTheConfigLoads() {
        KeyValueStore.INSTANCE.putBoolean("KEY_SHOW_GUIDE", false);
        HomeSplashActivity splash = launch();
        TextView uid = splash.findViewById(R.id.uid);
        // While app/config is pending, the BuildInfo uid and the progress layout are visible; the
        // uid hides once the config is in.
        assertEquals(View.VISIBLE, uid.getVisibility());
        assertEquals(BuildInfo.getInstance().getUid(), uid.getText().toString());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progressLay).getVisibility());
        until("the config", () -> uid.getVisibility() == View.GONE);
    }

    @Test
    public void aCancelledAccountClosesTheApp() {
        KeyValueStore.INSTANCE.putBoolean("KEY_SHOW_GUIDE", false);
        // Code 11005 from app/config means a cancelled account: the app leaves and toasts the
        // goodbye.
        server.route("app/config", (p, u) -> {
            throw new StubServer.ApiError(11005, "");
        });
        launch();
        until("the app to leave", () -> top() == null);
        assertEquals("您已成功注销账号，感谢您的使用！", toast());
    }

    @Test
    public void aFailedConfigIsLoadedAgainAndTheToolFaceStillOpens() {
        KeyValueStore.INSTANCE.putBoolean("KEY_SHOW_GUIDE", false);
        AtomicInteger calls = new AtomicInteger();
        server.route("app/config", (p, u) -> {
            calls.incrementAndGet();
            throw new StubServer.ApiError(500, "busy");
        });
        launch();
        until("the tool face", () -> top() instanceof ToolMainActivity);
        // A config that keeps failing is requested three times in all, and the tool face still
        // opens afterwards.
        assertEquals(3, calls.get());
    }

    @Test
    public void anUnknownUserGetsANewUidAndTheConfigIsLoadedAgain() {
        KeyValueStore.INSTANCE.putBoolean("KEY_SHOW_GUIDE", false);
        String oldUid = BuildInfo.getInstance().getUid();
        AtomicInteger calls = new AtomicInteger();
        StubServer.Route config = (p, u) -> {
            throw new StubServer.ApiError(11003, "用户信息已失效");
        };
        // Code 11003 comes on the first call only; the second call gets an empty JSON object, so
        // the start goes on.
        server.route("app/config", (p, u) -> calls.incrementAndGet() == 1 ? config.answer(p, u) : new com.google.gson.JsonObject());
        launch();
        until("the tool face", () -> top() instanceof ToolMainActivity);
        // The splash asks once more, after replacing the uid that BuildInfo returns.
        assertEquals(2, calls.get());
        assertNotEquals(oldUid, BuildInfo.getInstance().getUid());
    }

    @Test
    public void theRealNameCheckHoldsTheStartUntilItPasses() {
        KeyValueStore.INSTANCE.putBoolean("KEY_SHOW_GUIDE", false);
        // With real-name checking required, the splash shows the form and stays on top until a
        // submission passes.
        server.setRealNameRequired(true);
        launch();
        expect("提交认证");
        assertTrue(top() instanceof HomeSplashActivity);
        View form = find("提交认证");
        ((EditText) form.getRootView().findViewById(R.id.et_real_name)).setText("张三");
        ((EditText) form.getRootView().findViewById(R.id.et_id_card)).setText("110105194912310021");
        tap("提交认证");
        // The first id number is refused with a toast and the splash stays on top; the second
        // differs only in its last character and passes.
        expectToast("身份证号校验失败");
        assertTrue(top() instanceof HomeSplashActivity);

        ((EditText) form.getRootView().findViewById(R.id.et_id_card)).setText("11010519491231002X");
        tap("提交认证");
        until("the tool face", () -> top() instanceof ToolMainActivity);
    }
}
