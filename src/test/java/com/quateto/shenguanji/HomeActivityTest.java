/*
 * Robolectric tests that drive HomeActivity against a stub server, which is started before each
 * test and closed after it. Each test shapes the server side first, with setConfig, server.route
 * or user().state, and then starts the home through startHome. It then taps views or labels and
 * checks the shown texts, KeyValueStore keys, toasts, the next started intent and the activity's
 * finishing state. The home field holds the controller of the current test, so a test can pause,
 * resume or destroy the home itself, and can start it a second time.
 */
package com.quateto.shenguanji;

import static com.garrilix.common.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.library_mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.common.bean.HomePageBean;
import com.garrilix.common.event.AppUpdateEvent;
import com.garrilix.common.event.TaskDoneEvent;
import com.garrilix.common.event.WxRequestCodes;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.web.WebViewActivity;
import com.quateto.shenguanji.activity.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppConfigModel;
import unnamed.AppUtils;
import unnamed.BuildInfo;
import unnamed.KeyValueStore;
import unnamed.LoginChecker;

/** HomeActivity, its home page and the settings, from the home's own launcher entry. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Controller of the home under test, used to drive pause, resume, stop and destroy; a test
     * that starts the home twice overwrites it.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        // The server must be up before startHome, since the home signs in and loads its page from
        // it.
        startServer();
    }

    @After
    public void tearDown() {
        close();
    }

    @Test
    public void homeSignsInShowsBalanceAndTasksAndOpensTheAnswerPage() {
        home = startHome();
        // Sign-in and the home page load are checked right after startHome: logged in, a zero
        // balance and both task titles.
        assertTrue(LoginChecker.isLoggedIn());
        assertTrue(shows("余额 0.00元"));
        assertTrue(shows("答对5道题"));
        assertTrue(shows("幸运抽奖1次"));
        // The guide's tap is relayed by HomeActivity to the page, which lights up the answer entry.
        expect("新手引导");
        tap(home.get().findViewById(R.id.home_guide));
        assertFalse(shows("新手引导"));
        // Dismissing the guide selects the classic answer entry and stores KEY_HOME_GUIDE as true.
        assertTrue(home.get().findViewById(R.id.home_classic).isSelected());
        assertTrue(KeyValueStore.INSTANCE.getBoolean("KEY_HOME_GUIDE", false));

        // The classic answer entry starts the fragment host activity, not an activity of its own.
        tap("经典答题");
        Intent next = nextStarted();
        assertEquals(BaseReplaceFragmentActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void comingBackReloadsTheCoins() {
        home = startHome();
        // Coins earned on another page.
        user().state.put("h_coins", 40);
        // Only pausing and resuming happens here, with no new start, yet 40 must show, so the
        // resume path fetches the coins again.
        home.pause().resume();
        expect("金币 40");
    }

    @Test
    public void stoppedServiceShowsTheNoticeAndClosedServiceOnlyTheStopPage() {
        // app_status 2 shows a notice that 我知道了 dismisses, and the home stays open.
        setConfig(config("{\"app_status\":2,\"app_stop_url\":\"https://www.cymt.example/stop\"}"));
        home = startHome();
        assertTrue(shows("服务公告"));
        tap("我知道了");
        assertFalse(shows("服务公告"));
        assertFalse(home.get().isFinishing());

        // A status the server gives only when the page signs in still closes the home.
        setConfig(new com.garrilix.common.bean.AppConfigBean());
        server.route("app/config", (p, u) -> config("{\"app_status\":3,\"app_stop_url\":\"https://www.cymt.example/stop\"}"));
        // until is needed because the home reads status 3 from the app/config reply that arrives
        // after the start; the home finishes and opens WebViewActivity with app_stop_url as the
        // Url extra.
        HomeActivity closing = start(HomeActivity.class, null);
        until("the home to close", closing::isFinishing);
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.cymt.example/stop", web.getStringExtra("Url"));
    }

    @Test
    public void updateIsOfferedAtStartUntilPutOffAndAgainOnAnUpdateEvent() {
        home = startHome();
        // The two-second settle gives the start-time update check time to show its dialog; 1.0.1
        // is the version this server answers with.
        settle(2000);
        expect("发现新版本 1.0.1");
        tap("以后再说");
        home.pause().stop().destroy();

        // After 以后再说 and a full destroy, a fresh home shows no offer, so the put-off outlives the
        // activity.
        home = startHome();
        settle(2000);
        assertFalse(shows("发现新版本"));
        // An AppUpdateEvent(true) on the default EventBus brings the offer back despite the
        // earlier put-off.
        EventBus.getDefault().post(new AppUpdateEvent(true));
        settle(2000);
        expect("发现新版本 1.0.1");
    }

    @Test
    public void backAsksToStayAndLeavingClosesTheApp() {
        // An empty config has no feature 11, so back opens the stay dialog instead of the
        // press-twice exit.
        setConfig(config("{}"));
        home = startHome();
        home.get().onBackPressed();
        expect("再答对5题即可升级");
        // The dialog records today's date, as AppUtils.getTodayDate formats it, under
        // KEY_EXIT_APP_TIPS.
        assertEquals(AppUtils.getTodayDate(), KeyValueStore.INSTANCE.getString("KEY_EXIT_APP_TIPS", ""));
        tap("继续赚钱");
        // 继续赚钱 closes the dialog and selects the same classic entry that the guide highlights.
        assertTrue(home.get().findViewById(R.id.home_classic).isSelected());
        assertFalse(home.get().isFinishing());

        // On the same day a second back press shows the dialog again, and 残忍退出 finishes the home.
        home.get().onBackPressed();
        tap("残忍退出");
        assertTrue(home.get().isFinishing());
    }

    @Test
    public void backTwiceLeavesWhenFeature11IsOnAndDoesNothingForAnUnknownUser() {
        // Feature 11 makes back press-twice: the first press only toasts, and the second finishes
        // the home.
        setConfig(config("{\"features\":[11]}"));
        home = startHome();
        home.get().onBackPressed();
        settle(100);
        assertEquals("再按一次退出成语密探", toast());
        home.get().onBackPressed();
        assertTrue(home.get().isFinishing());
        home.pause().stop().destroy();

        // The server is gone: the page cannot sign the user in, and back shows nothing.
        setConfig(new com.garrilix.common.bean.AppConfigBean());
        // With the server stopped, sign-in fails and the page offers 点击重试; back then neither shows
        // the exit dialog nor finishes the home, even after 600 ms.
        server.stop();
        home = startHome();
        assertTrue(shows("点击重试"));
        home.get().onBackPressed();
        settle(600);
        assertFalse(shows("残忍退出"));
        assertFalse(home.get().isFinishing());
    }

    @Test
    public void newUserRedPacketWechatAndTaskResultsReachTheHomePage() {
        setConfig(config("{}"));
        home = startHome();
        View floating = home.get().findViewById(R.id.home_float);
        // The floating new-user packet stays visible until it is claimed; claiming it adds 0.30 to
        // the balance, hides the float and sets isNew in the config to 0.
        assertEquals(View.VISIBLE, floating.getVisibility());
        tap("领取新人红包");
        expect("余额 0.30元");
        assertFalse(shows("领取新人红包"));
        assertEquals(View.GONE, floating.getVisibility());
        assertEquals(0, AppConfigModel.config.getUserData().getIsNew());

        tap("绑定微信");
        // until waits for the binding round trip, after which the server has stored h_wx_bind as
        // true for the user.
        until("the WeChat binding", () -> !shows("绑定微信"));
        assertEquals(Boolean.TRUE, user().state.get("h_wx_bind"));

        // The task is parsed with the app's own Gson, so it has the shape of a task sent by the
        // server.
        HomePageBean.TaskBean task = NetworkClient.gson.fromJson("{\"id\":1,\"title\":\"答对5道题\"}", HomePageBean.TaskBean.class);
        // CODE_TASK_FIRST with a task toasts that task's title; CODE_TASK_THIRD with a null task
        // toasts the daily refresh instead.
        EventBus.getDefault().post(new TaskDoneEvent(WxRequestCodes.CODE_TASK_FIRST, task));
        settle(100);
        assertEquals("任务「答对5道题」已完成，快去领取奖励", toast());
        EventBus.getDefault().post(new TaskDoneEvent(WxRequestCodes.CODE_TASK_THIRD, null));
        settle(100);
        assertEquals("新的一天，每日任务已刷新", toast());
    }

    @Test
    public void doneTaskIsClaimedOnceAndAnUndoneOneOpensItsPage() {
        setConfig(config("{}"));
        // Seeding today's date and one draw leaves a task ready to claim: 领取 adds 20 coins, turns
        // the button into 已领取 and starts no activity.
        user().state.put("h_day", java.time.LocalDate.now().toString());
        user().state.put("h_draws", 1);
        home = startHome();
        tap("领取");
        expect("金币 20");
        assertTrue(shows("已领取"));
        assertNull(nextStarted());
        // An unfinished task's 去完成 opens the fragment host activity.
        tap("去完成");
        assertEquals(BaseReplaceFragmentActivity.class.getName(),
                nextStarted().getComponent().getClassName());
    }

    @Test
    public void settingsShowCopyTheIdToggleSoundAndOpenThePolicy() {
        home = startHome();
        tap("设置");
        // The settings show the id that BuildInfo.getUserId returns, and the sound toggle writes
        // false to both audio keys.
        String uid = BuildInfo.getInstance().getUserId();
        assertTrue(shows("用户ID: " + uid));
        tap("声音：开");
        assertTrue(shows("声音：关"));
        assertFalse(KeyValueStore.INSTANCE.getBoolean("KEY_AUDIO_ON", true));
        assertFalse(KeyValueStore.INSTANCE.getBoolean("KEY_OPEN_ANSWER_MUSIC", true));
        // Copying puts that id on the system clipboard and closes the settings, so 用户ID is no
        // longer shown.
        tap("复制");
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(uid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(shows("用户ID"));

        tap("设置");
        // The policy entry opens WebViewActivity with 隐私政策 as its Title extra.
        tap("隐私政策");
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("Title"));
    }
}
