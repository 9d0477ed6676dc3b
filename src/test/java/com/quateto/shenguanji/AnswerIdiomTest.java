/*
 * Plays the classic answer page opened from the home page, using the stub server's per-user state
 * map, user().state, both to set up each case and to check what the server recorded. setUp loads
 * an empty config, stores two home page keys and registers for TaskDoneEvent. openAt sets passes
 * and level, goes through the home page and returns the loaded page. answer() reads the level from
 * the page, gets the right character from answerOf, and taps an option that matches it or one that
 * does not. The tests cover rewards after videos, lives and the lottery, the withdrawal task, the
 * phone and SMS checks, a guest and a failed load.
 */
package com.quateto.shenguanji;

import static com.garrilix.common.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.library_mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.event.ContinueEvent;
import com.garrilix.common.event.TaskDoneEvent;
import com.garrilix.common.event.WxRequestCodes;
import com.garrilix.common.helper.txauth.MessageAuthActivity;
import com.google.gson.JsonArray;
import com.quateto.shenguanji.activity.LotteryActivity;
import com.quateto.shenguanji.fragment.AnswerIdiomFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;
import unnamed.KeyValueStore;

/** The classic answer page, opened from the home page, with its rewards, lives and payouts. */
@RunWith(RobolectricTestRunner.class)
public class AnswerIdiomTest {
    /**
     * Collects each TaskDoneEvent posted while this instance is registered; the withdrawal test
     * checks the task type of the last one.
     */
    private final List<TaskDoneEvent> taskEvents = new ArrayList<>();

    @Before
    public void setUp() {
        startServer();
        // An empty JSON config; the guest test replaces it with a default AppConfigBean, and no
        // rewards are then shown.
        setConfig(config("{}"));
        KeyValueStore.INSTANCE.putBoolean("KEY_HOME_GUIDE", true);
        // The home's update offer would come over the page after 2 s.
        KeyValueStore.INSTANCE.putInt("KEY_UPDATE_IGNORED_VERSION", 101);
        // Unregistered in tearDown, so this instance stops collecting events once its test ends.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        close();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onTaskDone(TaskDoneEvent event) {
        taskEvents.add(event);
    }

    /** The user has answered passes questions right; the page opens on the next one. */
    private Activity openAt(int passes) {
        // The server counts right answers in h_passes and plays level passes + 1, so openAt(4)
        // opens on level 5; h_classic_seen skips the first-visit guide that the first test shows.
        user().state.put("h_passes", passes);
        user().state.put("h_level", passes + 1);
        user().state.put("h_classic_seen", true);
        startHome();
        tap("经典答题");
        // follow() gives the activity that the tap started, and question() waits for its level
        // label.
        return question(follow());
    }

    /** Taps the wheel and waits for the draw's outcome to be told. */
    private void draw() {
        tap("抽奖");
        // A draw is done when a toast shows; callers then read the toast's text.
        until("the draw", () -> toast() != null);
    }

    /** The character that fills the blank of this level's question (the server's rule). */
    private static String answerOf(int level) {
        // Follows the server's list: level n takes idiom (n-1) mod size and its character at index
        // n mod 4. Level 1 takes idiom 0 at index 1, the 龙 that the first test sees in 画？点睛.
        JsonArray idioms = StubServer.data("home_idioms").getAsJsonArray();
        String idiom = idioms.get((level - 1) % idioms.size()).getAsJsonObject().get("idiom").getAsString();
        return idiom.substring(level % 4, level % 4 + 1);
    }

    /** The answer page once its question has loaded. */
    private static Activity question(Activity page) {
        until("the question", () -> ((TextView) page.findViewById(R.id.idiom_level)).length() > 0);
        return page;
    }

    /**
     * Taps the option of the shown question that is right (or, with right false, one that is
     * wrong), waits for the server's answer, and lets the next question come.
     */
    private static void answer(Activity page, boolean right) {
        TextView result = page.findViewById(R.id.idiom_result);
        // Cleared first, so that the wait below sees only the result of this answer.
        result.setText("");
        // Removes every non-digit, so 第3关 gives 3.
        int level = Integer.parseInt(text(page, R.id.idiom_level).replaceAll("\\D", ""));
        ViewGroup options = page.findViewById(R.id.idiom_options);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = options.getChildAt(i).findViewById(R.id.idiom_answer);
            // With right true this taps the first option equal to the answer, with right false the
            // first one that differs; if none is found the loop ends in the AssertionError.
            if (right == answerOf(level).contentEquals(option.getText())) {
                option.performClick();
                until("the answer", () -> result.length() > 0);
                // 1200 ms lets the page move on to the next question before the caller goes on.
                settle(1200);
                return;
            }
        }
        throw new AssertionError("no such option");
    }

    @Test
    public void firstVisitGuidesThenARightAnswerBringsARedPackTakenAfterAVideo() {
        user().state.remove("h_classic_seen");
        startHome();
        tap("经典答题");
        Activity page = question(follow());
        // The home page opens the answer fragment inside a BaseReplaceFragmentActivity.
        assertTrue(page instanceof BaseReplaceFragmentActivity);
        assertEquals("第1关", text(page, R.id.idiom_level));
        assertEquals("画？点睛", text(page, R.id.idiom_text));
        assertEquals(1, KeyValueStore.INSTANCE.getInt("KEY_CP_AD_OPEN_ANSWER2", 0));
        assertTrue(shows("玩法说明"));
        tap("我知道了");

        answer(page, true);
        assertTrue(shows("「龙」回答正确！金币+10"));
        assertTrue(shows("闯关成功，获得现金红包"));
        // Not taken on its own: the button plays the video, and its report pays the coins.
        tap("看视频领取");
        // The coins reach 40 only after the video's report, and the page has moved on to level 2.
        until("the red pack's coins", () -> "金币 40".equals(text(page, R.id.idiom_coins)));
        assertEquals("第2关", text(page, R.id.idiom_level));
    }

    @Test
    public void redPacketThenInterstitialThenTheExplanationAfterAVideoAndAWrongAnswerCostsALife() {
        Activity page = openAt(1);
        answer(page, true);
        // openAt(1) answers level 2, whose reward is a cash red packet of 0.05 that reaches the
        // balance after 开心收下.
        assertTrue(shows("+0.05元"));
        tap("开心收下");
        until("the balance", () -> text(page, R.id.idiom_money).equals("余额 0.05元"));
        assertEquals(50, KeyValueStore.INSTANCE.getInt("KEY_CP_AD_PASS_RED", 0));

        tap("看视频查看释义");
        // After the video, the explanation begins with level 2's idiom, 守株待兔.
        assertTrue(text(page, R.id.idiom_explain).startsWith("守株待兔："));

        // A wrong answer still moves on to level 3, lowers the lives bar to 4 and shows a
        // countdown to the next life.
        answer(page, false);
        assertTrue(shows("回答错误，体力-1"));
        assertEquals("第3关", text(page, R.id.idiom_level));
        assertEquals(4, ((android.widget.ProgressBar) page.findViewById(R.id.idiom_lives_bar)).getProgress());
        assertTrue(text(page, R.id.idiom_lives).endsWith("后+1"));
    }

    @Test
    public void livesComeFreeByVideoOrByLotteryUntilTheDayHasNoneLeft() {
        // No lives and a fresh h_live_time, so the page opens with its options hidden and the
        // prompt to get lives shown.
        user().state.put("h_lives", 0);
        user().state.put("h_live_time", System.currentTimeMillis());
        Activity page = openAt(0);
        tap("体力不足，点击领取体力");
        // The free life can be taken once, and it shows the options again.
        tap("免费领取体力（剩1次）");
        until("the free life", () -> page.findViewById(R.id.idiom_options).getVisibility() == View.VISIBLE);

        answer(page, false);
        // Each wrong answer spends the life just gained, so the video (3 left) and then the
        // lottery (3 left) are tried in turn.
        tap("看视频领体力（剩3次）");
        until("the video's life", () -> page.findViewById(R.id.idiom_options).getVisibility() == View.VISIBLE);
        assertEquals(1, user().getInt("h_lives", 0));
        assertEquals(1, user().getInt("h_ad_used", 0));

        answer(page, false);
        tap("幸运抽奖赢体力（剩3次）");
        // The lottery's Intent is kept before follow(), so that its result can be delivered back
        // to the page later.
        Intent lotteryIntent = shadowOf(page).peekNextStartedActivity();
        Activity lottery = follow();
        assertTrue(lottery instanceof LotteryActivity);
        expect("(3次)");
        draw();
        assertEquals("恭喜抽中体力+2", toast());
        expect("(2次)");
        tap("返回");
        assertTrue(lottery.isFinishing());
        // Delivering RESULT_OK to the page makes it show the options again with the lives won.
        shadowOf(page).receiveResult(lotteryIntent, Activity.RESULT_OK, null);
        until("the lives won", () -> page.findViewById(R.id.idiom_options).getVisibility() == View.VISIBLE);

        // Nothing left today: a toast instead of the dialog.
        user().state.put("h_lives", 0);
        // The video and draw counts at 3, with the free life already used, leave nothing to offer
        // today.
        user().state.put("h_ad_used", 3);
        user().state.put("h_draws", 3);
        tap("加体力");
        // The toast uses its own view, so its text is read from that view's textView rather than
        // through toast().
        until("the toast", () -> ShadowToast.getLatestToast().getView() != null
                && ShadowToast.getLatestToast().getView().findViewById(R.id.textView) != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.textView);
        assertEquals("体力值不足", toast.getText().toString());
        assertFalse(shows("幸运抽奖赢体力"));
    }

    @Test
    public void fullLivesKeepTheQuestionAndTheServerAddsNoLifePastTheMaximum() {
        Activity page = openAt(0);
        tap("加体力");
        // With full lives, 加体力 refuses in a toast and opens no dialog.
        assertEquals("体力已满", toast());
        assertFalse(shows("体力不足"));

        answer(page, false);
        tap("加体力");
        // The lives came back meanwhile: the free life is refused, and not counted.
        user().state.put("h_lives", 5);
        tap("免费领取体力（剩1次）");
        expectToast("体力已满");
        assertEquals(0, user().getInt("h_free_used", 0));
        tap("关闭");
        // Closing the dialog leaves the question's options shown.
        assertEquals(View.VISIBLE, page.findViewById(R.id.idiom_options).getVisibility());
    }

    @Test
    public void lotteryTriesAgainWithoutCountingAndStopsWhenTheDrawsAreUsedUp() {
        // With 2 of today's draws used and h_day set to today, one draw is left, shown as (1次).
        user().state.put("h_draw_turn", 1);
        user().state.put("h_day", java.time.LocalDate.now().toString());
        user().state.put("h_draws", 2);
        Activity lottery = start(LotteryActivity.class, null);
        expect("(1次)");
        draw();
        // In this setup the first draw is a retry that uses no draw, and the second pays coins and
        // uses the last one.
        assertEquals("再来一次，本次不消耗抽奖次数", toast());
        expect("(1次)");
        draw();
        assertEquals("获得金币+10，明天再来", toast());
        expect("(0次)");
        tap("抽奖");
        // With no draws left the tap only shows a toast, and the lottery stays open.
        expectToast("本日抽奖次数已用尽");
        assertFalse(lottery.isFinishing());
    }

    @Test
    public void wonDrawOpensTheWithdrawalTaskWhichPaysOnceItsAnswersAreDone() {
        // openAt(7) answers level 8, whose reward is a draw that is won.
        Activity page = openAt(7);
        answer(page, true);
        tap("立即打开");
        assertTrue(shows("恭喜抽中"));
        tap("立即提现");
        // The withdrawal needs 3 more right answers; 继续答题 closes the task dialog.
        expect("再答对3题即可提现（0/3）");
        tap("继续答题");
        assertFalse(shows("提现任务"));

        // The server state jumps to 10 passes, and the CODE_TASK continue event reloads the page
        // at level 11, where one right answer completes the task.
        user().state.put("h_passes", 10);
        user().state.put("h_level", 11);
        EventBus.getDefault().post(new ContinueEvent(5000, WxRequestCodes.CODE_TASK));
        until("the page again", () -> "第11关".equals(text(page, R.id.idiom_level)));
        answer(page, true);
        expect("任务已完成，点击立即提现");
        tap("立即提现");
        expect("+0.50元现金");
        settle(4000);
        until("the payout", () -> "余额 0.50元".equals(text(page, R.id.idiom_money)));
        // The payout also posts a TaskDoneEvent, and the last one collected carries
        // CODE_TASK_SECOND.
        assertEquals(WxRequestCodes.CODE_TASK_SECOND, taskEvents.get(taskEvents.size() - 1).getTaskType());
    }

    @Test
    public void aWonDrawLeftWithBackLeavesTheNextDrawShown() {
        Activity page = openAt(7);
        answer(page, true);
        tap("立即打开");
        assertTrue(shows("恭喜抽中"));
        // Back dismisses the won draw's dialog without taking the prize.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertFalse(shows("恭喜抽中"));

        // The next draw, within the won one's 10 s, is shown in the same dialog.
        user().state.put("h_passes", 12);
        user().state.put("h_level", 13);
        EventBus.getDefault().post(new ContinueEvent(5000, WxRequestCodes.CODE_TASK));
        until("the page again", () -> "第13关".equals(text(page, R.id.idiom_level)));
        answer(page, true);
        tap("立即打开");
        settle(10000);
        assertTrue(shows("很遗憾，本次未抽中"));
    }

    @Test
    public void lostDrawOnlyOffersToPlayOn() {
        // openAt(2) answers level 3, whose draw is lost; 继续玩 closes the dialog, and the page is at
        // level 4.
        Activity page = openAt(2);
        answer(page, true);
        tap("立即打开");
        assertTrue(shows("很遗憾，本次未抽中"));
        tap("继续玩");
        assertFalse(shows("很遗憾"));
        assertEquals("第4关", text(page, R.id.idiom_level));
    }

    @Test
    public void newLevelPaysOutAfterTheVideoThePhoneCheckAndWechat() {
        // The permission is granted and a line number is set, so the phone check passes without
        // SMS; the next test has neither and goes by SMS.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app().getSystemService(TelephonyManager.class)).setLine1Number("+8613800138000");
        Activity page = openAt(4);
        answer(page, true);
        assertTrue(shows("恭喜升到第2级"));
        tap("看视频领取");
        expect("升级成功");
        tap("立即提现");
        expect("升级奖励提现成功");
        assertEquals(Boolean.TRUE, user().state.get("h_verified"));
        assertEquals(Boolean.TRUE, user().state.get("h_wx_bind"));
        // After the payout the server has marked the phone verified and bound, and has recorded 30
        // as withdrawn.
        assertEquals(30, user().getInt("h_withdrawn", 0));
        tap("我知道了");
    }

    @Test
    public void withoutAPhoneNumberTheCheckGoesBySms() {
        // Already bound, so only the phone check is left.
        user().state.put("h_wx_bind", true);
        Activity page = openAt(4);
        answer(page, true);
        tap("看视频领取");
        tap("立即提现");
        until("the permission asked", () -> shadowOf(page).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        // The denial is delivered by hand, which sends the page to the SMS check with CODE_TX_AUTH
        // as its position.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        until("the SMS check", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent sms = shadowOf(app()).peekNextStartedActivity();
        assertEquals(WxRequestCodes.CODE_TX_AUTH, sms.getIntExtra("position", 0));
        Activity auth = follow();
        assertTrue(auth instanceof MessageAuthActivity);
        ((EditText) auth.findViewById(R.id.auth_phone)).setText("13900139000");
        tap("获取验证码");
        until("the SMS", () -> user().state.get("h_sms_code") != null);
        ((EditText) auth.findViewById(R.id.auth_code)).setText("000000");
        tap("验证并提现");
        // A wrong code is refused in a toast; the code that the server stored in h_sms_code then
        // passes.
        expectToast("验证码错误");
        ((EditText) auth.findViewById(R.id.auth_code)).setText((String) user().state.get("h_sms_code"));
        tap("验证并提现");
        until("the check to pass", auth::isFinishing);
        expect("升级奖励提现成功");
    }

    @Test
    public void aGuestGetsNoRewardsAndOtherAdReportsAreIgnored() {
        // A default AppConfigBean: a right answer moves to level 2 with no reward dialog, and the
        // server keeps 30 pending.
        setConfig(new AppConfigBean());
        user().state.put("h_classic_seen", true);
        Activity page = question(host(new AnswerIdiomFragment(), null));
        answer(page, true);
        assertFalse(shows("闯关成功"));
        assertEquals("第2关", text(page, R.id.idiom_level));
        assertEquals(30, user().getInt("h_pending_red", 0));
        // Neither the CODE_RED_PACK report nor the unknown code 999 pays the pending 30 out.
        EventBus.getDefault().post(new ContinueEvent(4000, WxRequestCodes.CODE_RED_PACK));
        EventBus.getDefault().post(new ContinueEvent(5000, 999));
        settle(400);
        assertEquals(30, user().getInt("h_pending_red", 0));
    }

    @Test
    public void aPageThatFailedToLoadLoadsAgainOnATap() {
        // Stopped before the fragment is hosted, so the first load fails; after the restart,
        // tapping the message loads level 1.
        server.stop();
        Activity page = host(new AnswerIdiomFragment(), null);
        expect("加载失败，点击重试");
        startServer();
        tap("加载失败，点击重试");
        question(page);
        assertEquals("第1关", text(page, R.id.idiom_level));
    }
}
