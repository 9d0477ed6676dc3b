package com.garrilix.answerqy.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.answerqy.AnswerTestSupport.await
import com.garrilix.answerqy.AnswerTestSupport.awaitToast
import com.garrilix.answerqy.AnswerTestSupport.find
import com.garrilix.answerqy.AnswerTestSupport.loadConfig
import com.garrilix.answerqy.AnswerTestSupport.start
import com.garrilix.answerqy.AnswerTestSupport.startNext
import com.garrilix.answerqy.AnswerTestSupport.startServer
import com.garrilix.answerqy.AnswerTestSupport.tap
import com.garrilix.answerqy.AnswerTestSupport.toast
import com.garrilix.answerqy.AnswerTestSupport.user
import com.garrilix.answerqy.R
import com.garrilix.answerqy.ui.activity.AnswerHomeActivity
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
import server.StubServer
import unnamed.AppConfigModel
import unnamed.KeyValueStore
import java.time.LocalDate

/** The answer home's popups, each opened by its button on the home of a returning user. */
@RunWith(RobolectricTestRunner::class)
class AnswerDialogsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startServer()
        loadConfig()
    }

    @After
    fun tearDown() = server.stop()

    private fun openHome(): AnswerHomeActivity {
        loadConfig()
        AppConfigModel.mAppConfigBean.isRta_is_tx = true
        val home = start(AnswerHomeActivity::class.java)
        await("the home's data") { home.findViewById<TextView>(R.id.tv_home_info).text.startsWith("用户") }
        return home
    }

    private fun money() = user(server).getInt("money", 0)

    /** The status button on the task row with this text, once shown. */
    private fun taskButton(row: String): View {
        await("task $row") { find(row) != null }
        return (find(row)!!.parent as View).findViewById(R.id.stv_btn)
    }

    @Test
    fun taskButtonsFollowTheirStatus() {
        openHome()
        tap("任务")
        tap("领取")
        awaitToast("恭喜您领了0.05元")
        assertEquals(5, money())
        await("the tasks closed") { find("新手任务") == null }

        tap("任务")
        await("the claimed task") { !taskButton("看一段视频 +0.05元").isEnabled }
        tap("成长任务")
        taskButton("摇一摇领红包 +0.10元").performClick()
        awaitToast("摇一摇获得0.10元")
        assertEquals(15, money())

        tap("任务")
        tap("成长任务")
        taskButton("参加活动 +0.20元").performClick()
        await("the activity paid") { money() == 35 }
        val web = startNext()!!
        assertEquals("https://activity.example/yqs?task_id=6", web.intent.getStringExtra("Url"))
        web.finish()

        tap("任务")
        taskButton("闯过1关 +0.20元").performClick()
        assertTrue(startNext() is BaseReplaceFragmentActivity)
    }

    @Test
    fun rankAndTaskPopupsShowWhatLiesBelowTheirLists() {
        openHome()
        tap("排行榜")
        await("the own rank") { find("关闭")!!.rootView.findViewById<View>(R.id.tv_pass).height > 0 }
        tap("关闭")
        tap("任务")
        await("the tasks' 关闭") { find("关闭")!!.height > 0 }
    }

    @Test
    fun aReopenedEnergyPopupReplaysNoReward() {
        openHome()
        tap("体力")
        await("the energy") { find("3") != null }
        find("3")!!.rootView.findViewById<View>(R.id.btn_video).performClick()
        awaitToast("成功领取体力")
        tap("关闭")
        tap("体力")
        await("the energy") { find("2") != null }
        assertNull(toast())
        // closed, so it answers no later test's video
        tap("关闭")
    }

    @Test
    fun rankGoldTabShowsTheUsersOwnGold() {
        user(server).state["money"] = 250
        openHome()
        tap("排行榜")
        await("the level board") { find("第1关") != null }
        tap("赚钱榜")
        await("the gold board") { find("已获2.50元") != null }
    }

    @Test
    fun gradeListMarksTheGradeReachedAndTheRoleUpgradesToIt() {
        user(server).state["level"] = 4
        openHome()
        tap("等级")
        await("the grades") { find("再闯2关升级为举人") != null }
        // 童生 is passed (no hint), 秀才 is the current grade, 举人 on are still to reach
        assertEquals(View.GONE, (find("童生")!!.parent as ViewGroup).findViewById<View>(R.id.tv_current_tip).visibility)
        assertNull(find("完成第3题"))
        assertNotNull(find("完成第6题"))

        tap("关闭")
        tap("升级")
        awaitToast("升级为秀才，获得0.20元")
        tap("升级")
        awaitToast("还不能升级，继续闯关吧")
    }

    @Test
    fun energyVideoAddsLivesOncePerVideoAndARefusalLeavesTheDialogUp() {
        user(server).state["lives"] = 0
        user(server).state["life_at"] = System.currentTimeMillis()
        openHome()
        tap("体力")
        await("the energy") { find("可通过以下方式获取体力") != null }
        find("3")!!.rootView.findViewById<View>(R.id.btn_video).performClick()
        awaitToast("成功领取体力")
        assertEquals(2, user(server).getInt("lives", 0))
        tap("关闭")

        // a closed energy popup no longer answers the next video
        tap("体力")
        await("the energy") { find("2") != null }
        find("2")!!.rootView.findViewById<View>(R.id.btn_video).performClick()
        await("the free videos counted") { find("1") != null }
        assertEquals(4, user(server).getInt("lives", 0))
        assertEquals(1, user(server).getInt("videos", 0))

        user(server).state["videos"] = 0
        val popup = find("1")!!.rootView
        popup.findViewById<View>(R.id.btn_video).performClick()
        await("the refusal") { popup.findViewById<View>(R.id.tv_video_num).visibility == View.GONE }
        assertTrue(popup.isShown)
        assertEquals(4, user(server).getInt("lives", 0))
    }

    @Test
    fun luckyDrawOpensTheDrawPageWhileTodaysDrawsLast() {
        user(server).state["h_day"] = LocalDate.now().toString()
        user(server).state["h_draws"] = 3
        openHome()
        tap("体力")
        await("the energy") { find("体力值已满，快去闯关吧！") != null }
        tap("幸运抽奖")
        awaitToast("今天抽奖次数已用完，请明日再来！")
        tap("关闭")

        user(server).state["h_draws"] = 2
        openHome()
        tap("体力")
        await("the energy") { find("体力值已满，快去闯关吧！") != null }
        tap("幸运抽奖")
        assertEquals(LotteryActivity::class.java, startNext()!!.javaClass)
    }

    @Test
    fun settingsToggleTheMusicAndTellTheUpdateState() {
        openHome()
        tap("设置")
        tap("背景音乐：开")
        assertFalse(KeyValueStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
        assertNotNull(find("背景音乐：关"))
        tap("检查更新")
        await("the update's red dot") { (find("检查更新")!!.parent as ViewGroup).getChildAt(1).visibility == View.VISIBLE }
        EventBus.getDefault().post(AppUpdateEvent(false))
        awaitToast("已是最新版本")
        assertEquals(View.GONE, (find("检查更新")!!.parent as ViewGroup).getChildAt(1).visibility)
    }

    @Test
    fun loginPopupButtonsLogInWithTheServiceTheyName() {
        openHome()
        tap("登录")
        tap("微信登录")
        awaitToast("微信登录成功")
        assertEquals(true, user(server).state["wechat"])
        assertNull(user(server).state["alipay"])
        tap("登录")
        tap("支付宝登录")
        awaitToast("支付宝登录成功")
        assertEquals(true, user(server).state["alipay"])
    }
}
