package com.garrilix.answerqy.ui.dialog

import android.view.View
import android.view.ViewGroup
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.answerqy.AnswerTestSupport.find
import com.garrilix.answerqy.AnswerTestSupport.loadConfig
import com.garrilix.answerqy.AnswerTestSupport.settle
import com.garrilix.answerqy.AnswerTestSupport.start
import com.garrilix.answerqy.AnswerTestSupport.startNext
import com.garrilix.answerqy.AnswerTestSupport.startServer
import com.garrilix.answerqy.AnswerTestSupport.tap
import com.garrilix.answerqy.AnswerTestSupport.toast
import com.garrilix.answerqy.AnswerTestSupport.user
import com.garrilix.answerqy.R
import com.garrilix.answerqy.ui.activity.AnswerHomeActivity
import com.garrilix.common.event.AppUpdateEvent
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
        return start(AnswerHomeActivity::class.java).also { settle(1500) }
    }

    /** The status button on the task row with this text. */
    private fun taskButton(row: String): View = (find(row)!!.parent as View).findViewById(R.id.stv_btn)

    @Test
    fun taskButtonsFollowTheirStatus() {
        openHome()
        tap("任务")
        tap("领取", 1500)
        assertEquals("恭喜您领了0.05元", toast())
        assertEquals(5, user(server).getInt("money", 0))
        assertNull(find("新手任务"))

        tap("任务")
        assertFalse(taskButton("看一段视频 +0.05元").isEnabled)
        tap("成长任务")
        taskButton("摇一摇领红包 +0.10元").performClick()
        settle(1000)
        assertEquals("摇一摇获得0.10元", toast())
        assertEquals(15, user(server).getInt("money", 0))

        tap("任务")
        tap("成长任务")
        taskButton("参加活动 +0.20元").performClick()
        settle(1000)
        val web = startNext()!!
        assertEquals("https://activity.example/yqs?task_id=6", web.intent.getStringExtra("Url"))
        assertEquals(35, user(server).getInt("money", 0))
        web.finish()

        tap("任务")
        taskButton("闯过1关 +0.20元").performClick()
        settle(500)
        assertTrue(startNext() is BaseReplaceFragmentActivity)
    }

    @Test
    fun rankGoldTabShowsTheUsersOwnGold() {
        user(server).state["money"] = 250
        openHome()
        tap("排行榜")
        assertNotNull(find("第1关"))
        tap("赚钱榜")
        assertNotNull(find("已获2.50元"))
    }

    @Test
    fun gradeListMarksTheGradeReachedAndTheRoleUpgradesToIt() {
        user(server).state["level"] = 4
        openHome()
        tap("等级")
        assertNotNull(find("再闯2关升级为举人"))
        // 童生 is passed (no hint), 秀才 is the current grade, 举人 on are still to reach
        assertEquals(View.GONE, (find("童生")!!.parent as ViewGroup).findViewById<View>(R.id.tv_current_tip).visibility)
        assertNull(find("完成第3题"))
        assertNotNull(find("完成第6题"))

        tap("关闭")
        tap("升级")
        assertEquals("升级为秀才，获得0.20元", toast())
        tap("升级")
        assertEquals("还不能升级，继续闯关吧", toast())
    }

    @Test
    fun energyVideoAddsLivesOncePerVideoAndARefusalLeavesTheDialogUp() {
        user(server).state["lives"] = 0
        user(server).state["life_at"] = System.currentTimeMillis()
        openHome()
        tap("体力")
        assertNotNull(find("可通过以下方式获取体力"))
        find("3")!!.rootView.findViewById<View>(R.id.btn_video).performClick()
        settle(1500)
        assertEquals("成功领取体力", toast())
        assertEquals(2, user(server).getInt("lives", 0))
        tap("关闭")

        // a closed energy popup no longer answers the next video
        tap("体力")
        find("2")!!.rootView.findViewById<View>(R.id.btn_video).performClick()
        settle(1500)
        assertEquals(4, user(server).getInt("lives", 0))
        assertEquals(1, user(server).getInt("videos", 0))

        user(server).state["videos"] = 0
        val popup = find("1")!!.rootView
        popup.findViewById<View>(R.id.btn_video).performClick()
        settle(1500)
        assertTrue(popup.isShown)
        assertEquals(View.GONE, popup.findViewById<View>(R.id.tv_video_num).visibility)
        assertEquals(4, user(server).getInt("lives", 0))
    }

    @Test
    fun settingsToggleTheMusicAndTellTheUpdateState() {
        openHome()
        tap("设置")
        tap("背景音乐：开")
        assertFalse(KeyValueStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
        assertNotNull(find("背景音乐：关"))
        tap("检查更新")
        assertEquals(View.VISIBLE, (find("检查更新")!!.parent as ViewGroup).getChildAt(1).visibility)
        EventBus.getDefault().post(AppUpdateEvent(false))
        settle(300)
        assertEquals("已是最新版本", toast())
        assertEquals(View.GONE, (find("检查更新")!!.parent as ViewGroup).getChildAt(1).visibility)
    }

    @Test
    fun loginPopupButtonsLogInWithTheServiceTheyName() {
        openHome()
        tap("登录")
        tap("微信登录")
        assertEquals("微信登录成功", toast())
        assertEquals(true, user(server).state["wechat"])
        assertNull(user(server).state["alipay"])
        tap("登录")
        tap("支付宝登录")
        assertEquals("支付宝登录成功", toast())
        assertEquals(true, user(server).state["alipay"])
    }
}
