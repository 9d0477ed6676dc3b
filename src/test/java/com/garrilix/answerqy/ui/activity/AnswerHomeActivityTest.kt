package com.garrilix.answerqy.ui.activity

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.garrilix.answerqy.AnswerTestSupport.await
import com.garrilix.answerqy.AnswerTestSupport.awaitToast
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
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer
import unnamed.AppConfigModel
import unnamed.KeyValueStore

/** The answer home as the splash or the login page opens it. */
@RunWith(RobolectricTestRunner::class)
class AnswerHomeActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startServer()
        loadConfig()
    }

    @After
    fun tearDown() = server.stop()

    /** A returning user (the config no longer says new, so no packet opens), [rta] paid or not. */
    private fun openAsReturningUser(rtaPaid: Boolean = true, zfbSignIn: Boolean = true): AnswerHomeActivity {
        loadConfig()
        AppConfigModel.mAppConfigBean.isRta_is_tx = rtaPaid
        AppConfigModel.mAppConfigBean.isIs_show_zfb_sign_in = zfbSignIn
        val home = start(AnswerHomeActivity::class.java)
        await("the home's data") { home.findViewById<TextView>(R.id.tv_home_info).text.startsWith("用户") }
        return home
    }

    private fun money() = user(server).getInt("money", 0)

    @Test
    fun newUserTakesThePacketThenItsDoubleAfterAVideo() {
        start(AnswerHomeActivity::class.java)
        tap("开")
        await("the packet") { money() == 30 }
        await("the double") { find("看视频领取") != null }
        find("看视频领取")!!.rootView.findViewById<View>(R.id.cl_main_take).performClick()
        awaitToast("再领0.30元")
        assertEquals(60, money())
    }

    @Test
    fun theDoubleTakesItselfWhenItsCountdownEnds() {
        start(AnswerHomeActivity::class.java)
        tap("开")
        await("the double after its countdown") { money() == 60 }
    }

    @Test
    fun closingTheNewUserPacketTakesNothing() {
        start(AnswerHomeActivity::class.java)
        await("the packet") { find("开") != null }
        val popup = find("开")!!.rootView
        popup.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        popup.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // past the packet's countdown (5 s)
        settle(6000)
        assertNull(find("开"))
        assertNull(user(server).state["red_did"])
    }

    @Test
    fun rtaCashBindsAlipayFirstThenPays() {
        openAsReturningUser(rtaPaid = false)
        tap("立即提现至支付宝")
        awaitToast("0.30元已打款到支付宝")
        assertEquals(true, user(server).state["alipay"])
        assertEquals(true, user(server).state["rta_paid"])
        assertTrue(AppConfigModel.mAppConfigBean.isRta_is_tx)
    }

    @Test
    fun rtaCashWithoutBindingIsRefused() {
        openAsReturningUser(rtaPaid = false, zfbSignIn = false)
        tap("开心收下")
        awaitToast("请先绑定支付宝")
        assertNull(user(server).state["rta_paid"])
        assertFalse(AppConfigModel.mAppConfigBean.isRta_is_tx)
    }

    @Test
    fun withdrawBindsThePhoneThenAlipayThenPays() {
        user(server).state["money"] = 80
        val vm = ViewModelProvider(openAsReturningUser())[AnswerHomeViewModel::class.java]
        tap("提现")
        await("the verification") { find("获取验证码") != null }
        val form = find("获取验证码")!!.rootView
        form.findViewById<EditText>(R.id.et_phone).setText("1391234567")
        tap("获取验证码")
        awaitToast("手机号不正确")
        form.findViewById<EditText>(R.id.et_phone).setText("13912345678")
        tap("获取验证码")
        awaitToast("获取成功")
        form.findViewById<EditText>(R.id.et_code).setText("x")
        tap("提交")
        awaitToast("验证码错误")
        form.findViewById<EditText>(R.id.et_code).setText(user(server).state["sms_code"] as String)
        tap("提交")
        awaitToast("手机号绑定成功")
        assertEquals("13912345678", user(server).state["phone"])
        assertNull(find("提交"))

        await("the home's phone") { vm.answerHome.value?.data?.is_bind_mobile == 1 }
        tap("提现")
        tap("去绑定")
        awaitToast("绑定支付宝成功")
        tap("提现")
        awaitToast("提现成功，已打款到支付宝")
        assertEquals(0, money())
    }

    @Test
    fun signInsClaimOncePerDayAndCashNeedsABoundAccount() {
        val vm = ViewModelProvider(openAsReturningUser())[AnswerHomeViewModel::class.java]
        tap("今天")
        awaitToast("签到成功，体力+1")
        await("today's row claimed") { vm.answerHome.value?.data?.sign_in?.daily_gold?.none { it.is_signed == 1 } == true }
        tap("今天")
        settle(1000)
        assertNull(toast())
        assertEquals(1, user(server).state.keys.count { it.startsWith("energy_day_") })

        tap("可领取")
        await("打款失败") { find("支付宝打款失败") != null }
        assertNull(user(server).state["cash_day_1"])
    }

    @Test
    fun oneTapBindsTheDevicePhoneAndSignupIsOnce() {
        openAsReturningUser()
        tap("一键绑定手机")
        awaitToast("手机号绑定成功")
        assertEquals("13800138000", user(server).state["phone"])
        tap("活动报名")
        awaitToast("报名成功")
        tap("活动报名")
        awaitToast("您已报名")
    }

    @Test
    fun backAsksBeforeLeavingAndLogoutReturnsToLogin() {
        val home = openAsReturningUser()
        home.onBackPressed()
        await("the stay question") { find("闯过第1关就能领0.10元，确定要离开吗？") != null }
        tap("取消")
        assertFalse(home.isFinishing)

        tap("退出登录")
        tap("退出登录")
        assertFalse(KeyValueStore.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", true))
        assertTrue(startNext() is LoginActivity)
        assertTrue(home.isFinishing)
    }
}
