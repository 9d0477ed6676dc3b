/*
 * Checks the answer home's popups against the StubServer's user state: tasks, rankings, energy,
 * grades, draws, settings and login. Each test seeds server state first; openHome then loads the
 * config again and starts a home with isRta_is_tx set. tap clears the toasts and lets 400 ms pass,
 * so a null toast right after it means the step raised none. Money is in hundredths of a yuan.
 */
package com.garrilix.answerqy.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.answerqy.R
import com.garrilix.answerqy.ui.activity.AnswerHomeActivity
import com.garrilix.common.TestApp.*
import com.garrilix.common.event.AppUpdateEvent
import com.quateto.shenguanji.activity.LotteryActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppConfigModel
import unnamed.KeyValueStore
import java.time.LocalDate

/** The answer home's popups, each opened by its button on the home of a returning user. */
@RunWith(RobolectricTestRunner::class)
class AnswerDialogsTest {

    @Before
    fun setUp() {
        startServer().setFace(0)
        loadConfig()
    }

    @After
    fun tearDown() = close()

    private fun openHome(): AnswerHomeActivity {
        loadConfig()
        AppConfigModel.mAppConfigBean.isRta_is_tx = true
        val home = start(AnswerHomeActivity::class.java, null)
        until("the home's data") { home.findViewById<TextView>(R.id.tv_home_info).text.startsWith("用户") }
        return home
    }

    private fun money() = user().getInt("money", 0)

    /** The status button on the task row with this text, once shown. */
    private fun taskButton(row: String): View {
        until("task $row") { find(row) != null }
        // The status button is looked up under the row text's parent, so it must sit beside that
        // text in the row layout.
        return (find(row)!!.parent as View).findViewById(R.id.stv_btn)
    }

    @Test
    fun taskButtonsFollowTheirStatus() {
        openHome()
        tap("任务")
        // Walks up from the 新手任务 text through its parents to the GameTaskDialog view, kept to
        // check its EventBus registration after it closes. first throws if no parent is one.
        val popup = generateSequence(find("新手任务") as View?) { it.parent as? View }.first { it is GameTaskDialog }
        tap("领取")
        expectToast("恭喜您领了0.05元")
        assertEquals(5, money())
        until("the tasks closed") { find("新手任务") == null }
        // closed, it claims nothing on a later popup's video
        assertFalse(EventBus.getDefault().isRegistered(popup))

        tap("任务")
        // Reopened, the video task already paid shows a disabled button.
        until("the claimed task") { !taskButton("看一段视频 +0.05元").isEnabled }
        tap("成长任务")
        taskButton("摇一摇领红包 +0.10元").performClick()
        expectToast("摇一摇获得0.10元")
        // 5 from the first task plus 10 from shaking gives 15.
        assertEquals(15, money())

        tap("任务")
        tap("成长任务")
        taskButton("参加活动 +0.20元").performClick()
        // 15 plus the activity's 20 gives 35. The payment comes with a web page whose Url carries
        // task_id=6.
        until("the activity paid") { money() == 35 }
        val web = follow()!!
        assertEquals("https://activity.example/yqs?task_id=6", web.intent.getStringExtra("Url"))
        web.finish()

        tap("任务")
        taskButton("闯过1关 +0.20元").performClick()
        assertTrue(follow() is BaseReplaceFragmentActivity)
    }

    @Test
    fun rankAndTaskPopupsShowWhatLiesBelowTheirLists() {
        openHome()
        tap("排行榜")
        // A positive height means tv_pass was laid out with room to show.
        until("the own rank") { find("关闭")!!.rootView.findViewById<View>(R.id.tv_pass).height > 0 }
        tap("关闭")
        tap("任务")
        until("the tasks' 关闭") { find("关闭")!!.height > 0 }
    }

    @Test
    fun aReopenedEnergyPopupReplaysNoReward() {
        openHome()
        tap("体力")
        // The popup's counter reads 3 before the first video and 2 after, which is how the test
        // tells the two openings apart.
        until("the energy") { find("3") != null }
        find("3")!!.rootView.findViewById<View>(R.id.btn_video).performClick()
        expectToast("成功领取体力")
        tap("关闭")
        tap("体力")
        until("the energy") { find("2") != null }
        // tap 体力 cleared the toasts, so null means reopening replayed no reward.
        assertNull(toast())
        // closed, so it answers no later test's video
        tap("关闭")
    }

    @Test
    fun rankGoldTabShowsTheUsersOwnGold() {
        user().state["money"] = 250
        openHome()
        tap("排行榜")
        until("the level board") { find("第1关") != null }
        tap("赚钱榜")
        // 250 hundredths show as 已获2.50元.
        until("the gold board") { find("已获2.50元") != null }
    }

    @Test
    fun gradeListMarksTheGradeReachedAndTheRoleUpgradesToIt() {
        user().state["level"] = 4
        openHome()
        tap("等级")
        // Level 4 plus the 2 levels in the hint gives 6, the number in the 完成第6题 row still shown,
        // while 完成第3题 is not.
        until("the grades") { find("再闯2关升级为举人") != null }
        // 童生 is passed (no hint), 秀才 is the current grade, 举人 on are still to reach
        assertEquals(View.GONE, (find("童生")!!.parent as ViewGroup).findViewById<View>(R.id.tv_current_tip).visibility)
        assertNull(find("完成第3题"))
        assertNotNull(find("完成第6题"))

        tap("关闭")
        tap("升级")
        expectToast("升级为秀才，获得0.20元")
        tap("升级")
        // A second tap at the same level is refused.
        expectToast("还不能升级，继续闯关吧")
    }

    @Test
    fun energyVideoAddsLivesOncePerVideoAndARefusalLeavesTheDialogUp() {
        user().state["lives"] = 0
        user().state["life_at"] = System.currentTimeMillis()
        openHome()
        tap("体力")
        until("the energy") { find("可通过以下方式获取体力") != null }
        find("3")!!.rootView.findViewById<View>(R.id.btn_video).performClick()
        expectToast("成功领取体力")
        // Each video adds 2 lives: 0 to 2 here, then 2 to 4 below.
        assertEquals(2, user().getInt("lives", 0))
        tap("关闭")

        // a closed energy popup no longer answers the next video
        tap("体力")
        until("the energy") { find("2") != null }
        find("2")!!.rootView.findViewById<View>(R.id.btn_video).performClick()
        until("the free videos counted") { find("1") != null }
        assertEquals(4, user().getInt("lives", 0))
        assertEquals(1, user().getInt("videos", 0))

        // With the server's video count reset to 0, the next video is refused: the count hides,
        // the popup stays up and lives stay at 4.
        user().state["videos"] = 0
        val popup = find("1")!!.rootView
        popup.findViewById<View>(R.id.btn_video).performClick()
        until("the refusal") { popup.findViewById<View>(R.id.tv_video_num).visibility == View.GONE }
        assertTrue(popup.isShown)
        assertEquals(4, user().getInt("lives", 0))
    }

    @Test
    fun luckyDrawOpensTheDrawPageWhileTodaysDrawsLast() {
        user().state["h_day"] = LocalDate.now().toString()
        user().state["h_draws"] = 3
        openHome()
        tap("体力")
        until("the energy") { find("体力值已满，快去闯关吧！") != null }
        tap("幸运抽奖")
        // Three draws dated today are refused; two, below, still open LotteryActivity.
        expectToast("今天抽奖次数已用完，请明日再来！")
        tap("关闭")

        user().state["h_draws"] = 2
        // A second home is started on top of the first; both stay open until close.
        openHome()
        tap("体力")
        until("the energy") { find("体力值已满，快去闯关吧！") != null }
        tap("幸运抽奖")
        assertEquals(LotteryActivity::class.java, follow()!!.javaClass)
    }

    @Test
    fun settingsToggleTheMusicAndTellTheUpdateState() {
        openHome()
        tap("设置")
        tap("背景音乐：开")
        assertFalse(KeyValueStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
        assertNotNull(find("背景音乐：关"))
        tap("检查更新")
        // Child 1 beside the 检查更新 text is the dot the test watches: shown after the tap, hidden
        // again once AppUpdateEvent(false) is posted.
        until("the update's red dot") { (find("检查更新")!!.parent as ViewGroup).getChildAt(1).visibility == View.VISIBLE }
        EventBus.getDefault().post(AppUpdateEvent(false))
        expectToast("已是最新版本")
        assertEquals(View.GONE, (find("检查更新")!!.parent as ViewGroup).getChildAt(1).visibility)
    }

    @Test
    fun loginPopupButtonsLogInWithTheServiceTheyName() {
        openHome()
        tap("登录")
        tap("微信登录")
        expectToast("微信登录成功")
        assertEquals(true, user().state["wechat"])
        // WeChat login leaves the alipay state unset, so each button logs in with only its own
        // service.
        assertNull(user().state["alipay"])
        tap("登录")
        tap("支付宝登录")
        expectToast("支付宝登录成功")
        assertEquals(true, user().state["alipay"])
    }
}
