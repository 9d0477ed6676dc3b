package com.garrilix.answerqy.ui.activity

import android.view.KeyEvent
import android.widget.EditText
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
        return start(AnswerHomeActivity::class.java).also { settle(1500) }
    }

    @Test
    fun newUserTakesThePacketThenItsDoubleAfterTheVideo() {
        start(AnswerHomeActivity::class.java)
        settle { find("开") != null }
        tap("开")
        assertEquals(30, user(server).getInt("money", 0))
        settle(7000) { user(server).getInt("money", 0) == 60 }
        assertEquals(60, user(server).getInt("money", 0))
        assertEquals("再领0.30元", toast())
    }

    @Test
    fun closingTheNewUserPacketTakesNothing() {
        start(AnswerHomeActivity::class.java)
        settle { find("开") != null }
        val popup = find("开")!!.rootView
        popup.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        popup.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        settle(7000)
        assertNull(find("开"))
        assertNull(user(server).state["red_did"])
    }

    @Test
    fun rtaCashBindsAlipayFirstThenPays() {
        openAsReturningUser(rtaPaid = false)
        assertNotNull(find("恭喜获得现金红包"))
        tap("立即提现至支付宝", 2000)
        assertEquals(true, user(server).state["alipay"])
        assertEquals(true, user(server).state["rta_paid"])
        assertTrue(AppConfigModel.mAppConfigBean.isRta_is_tx)
        assertEquals("0.30元已打款到支付宝", toast())
    }

    @Test
    fun rtaCashWithoutBindingIsRefused() {
        openAsReturningUser(rtaPaid = false, zfbSignIn = false)
        tap("开心收下")
        assertEquals("请先绑定支付宝", toast())
        assertNull(user(server).state["rta_paid"])
        assertFalse(AppConfigModel.mAppConfigBean.isRta_is_tx)
    }

    @Test
    fun withdrawBindsThePhoneThenAlipayThenPays() {
        user(server).state["money"] = 80
        openAsReturningUser()
        tap("提现")
        val form = find("获取验证码")!!.rootView
        form.findViewById<EditText>(R.id.et_phone).setText("1391234567")
        tap("获取验证码")
        assertEquals("手机号不正确", toast())
        form.findViewById<EditText>(R.id.et_phone).setText("13912345678")
        tap("获取验证码")
        form.findViewById<EditText>(R.id.et_code).setText("x")
        tap("提交")
        assertEquals("验证码错误", toast())
        form.findViewById<EditText>(R.id.et_code).setText(user(server).state["sms_code"] as String)
        tap("提交")
        assertEquals("13912345678", user(server).state["phone"])
        assertNull(find("提交"))

        tap("提现", 2000)
        assertEquals("支付宝打款失败", find("支付宝打款失败")?.text)
        tap("去绑定")
        tap("提现", 2000)
        assertEquals(0, user(server).getInt("money", -1))
        assertEquals("提现成功，已打款到支付宝", toast())
    }

    @Test
    fun signInsClaimOncePerDayAndCashNeedsABoundAccount() {
        openAsReturningUser()
        tap("今天")
        assertEquals("签到成功，体力+1", toast())
        tap("今天")
        assertEquals(1, user(server).state.keys.count { it.startsWith("energy_day_") })

        tap("可领取")
        assertNotNull(find("支付宝打款失败"))
        assertNull(user(server).state["cash_day_1"])
    }

    @Test
    fun oneTapBindsTheDevicePhoneAndSignupIsOnce() {
        openAsReturningUser()
        tap("一键绑定手机")
        assertEquals("13800138000", user(server).state["phone"])
        tap("活动报名")
        assertEquals("报名成功", toast())
        tap("活动报名")
        assertEquals("您已报名", toast())
    }

    @Test
    fun backAsksBeforeLeavingAndLogoutReturnsToLogin() {
        val home = openAsReturningUser()
        home.onBackPressed()
        settle(1000)
        assertNotNull(find("再闯1关就能领0.10元，确定要离开吗？"))
        tap("取消")
        assertFalse(home.isFinishing)

        tap("退出登录")
        tap("退出登录")
        assertFalse(KeyValueStore.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", true))
        assertTrue(startNext() is LoginActivity)
        assertTrue(home.isFinishing)
    }
}
